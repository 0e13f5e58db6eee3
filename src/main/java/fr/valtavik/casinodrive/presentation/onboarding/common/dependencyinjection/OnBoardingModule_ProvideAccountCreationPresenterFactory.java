/*
 * Widens an AccountCreationPresenter to IAccountCreationPresenter through OnBoardingModule, either
 * lazily via get() or directly via the static helper that DaggerOnBoardingComponent calls.
 */
package fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.onboarding.creation.presenters.AccountCreationPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.creation.presenters.IAccountCreationPresenter;

import javax.inject.Provider;

public final class OnBoardingModule_ProvideAccountCreationPresenterFactory implements Provider<IAccountCreationPresenter>{
    private  OnBoardingModule module;

    private Provider<AccountCreationPresenter> presenterProvider;

    public OnBoardingModule_ProvideAccountCreationPresenterFactory(OnBoardingModule module, Provider<AccountCreationPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IAccountCreationPresenter get() {
        // A new presenter is pulled from the provider on every call, so nothing is cached.
        return provideAccountCreationPresenter(module, presenterProvider.get());
    }

    /**
     * A null result from the module's bind method throws a NullPointerException instead of being
     * returned.
     */
    public static IAccountCreationPresenter provideAccountCreationPresenter(OnBoardingModule instance, AccountCreationPresenter impl) {
        return Preconditions.checkNotNull(
                instance.bindAccountCreationPresenter(impl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

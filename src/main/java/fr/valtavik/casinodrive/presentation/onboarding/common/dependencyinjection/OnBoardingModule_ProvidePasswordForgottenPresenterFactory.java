/*
 * Exposes PasswordForgottenPresenter as IPasswordForgottenPresenter by way of OnBoardingModule.
 * get() pulls a presenter from the wrapped provider, and the static helper performs the bind and
 * the null check.
 */
package fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.IPasswordForgottenPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.PasswordForgottenPresenter;

import javax.inject.Provider;

public final class OnBoardingModule_ProvidePasswordForgottenPresenterFactory implements Provider<IPasswordForgottenPresenter>{

    private  OnBoardingModule module;

    private Provider<PasswordForgottenPresenter> presenterProvider;

    public OnBoardingModule_ProvidePasswordForgottenPresenterFactory(OnBoardingModule module, Provider<PasswordForgottenPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IPasswordForgottenPresenter get() {
        // The wrapped provider decides whether this returns a new or a shared presenter; this
        // class adds no caching.
        return providePasswordForgottenPresenter(module, presenterProvider.get());
    }

    /**
     * A null from bindPasswordForgottenPresenter throws a NullPointerException rather than
     * reaching the fragment.
     */
    public static IPasswordForgottenPresenter providePasswordForgottenPresenter(OnBoardingModule instance, PasswordForgottenPresenter impl) {
        return Preconditions.checkNotNull(
                instance.bindPasswordForgottenPresenter(impl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Turns a LoginPresenter into an ILoginPresenter by passing it through OnBoardingModule's bind
 * method. It serves both as a Provider and as a static helper used by DaggerOnBoardingComponent.
 */
package fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.ILoginPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.LoginPresenter;

import javax.inject.Provider;

public final class OnBoardingModule_ProvideLoginPresenterFactory implements Provider<ILoginPresenter>{

    private OnBoardingModule module;
    private Provider<LoginPresenter> presenterProvider;

    public OnBoardingModule_ProvideLoginPresenterFactory(OnBoardingModule module,
                                                         Provider<LoginPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ILoginPresenter get() {
        // Each get() call asks the wrapped provider for a presenter, so instances are never reused
        // here.
        return provideLoginPresenter(module, presenterProvider.get());
    }

    /**
     * Passes the presenter through bindLoginPresenter. A null result throws a NullPointerException
     * with the message shown.
     */
    public static ILoginPresenter provideLoginPresenter(OnBoardingModule instance,
                                                        LoginPresenter impl) {
        return Preconditions.checkNotNull(
                instance.bindLoginPresenter(impl),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}

/*
 * Supplies PasswordForgottenPresenter instances for dependency injection, building each from one
 * forget-password and one contributions interactor taken from the stored providers.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.ForgetPasswordInteractor;

import javax.inject.Provider;

public final class PasswordForgottenPresenter_Factory implements Provider<PasswordForgottenPresenter> {
  private Provider<ForgetPasswordInteractor> forgetPasswordProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  public PasswordForgottenPresenter_Factory(Provider<ForgetPasswordInteractor> forgetPasswordProvider,
                                            Provider<GetContributionsInteractor> contributionsProvider) {
    this.forgetPasswordProvider = forgetPasswordProvider;
    this.contributionsProvider = contributionsProvider;
  }

  public static PasswordForgottenPresenter newInstance(ForgetPasswordInteractor forgetPasswordInteractor,
      GetContributionsInteractor contributionsInteractor) {
    return new PasswordForgottenPresenter(forgetPasswordInteractor, contributionsInteractor);
  }

  @Override
  public PasswordForgottenPresenter get() {  
    // Every call creates a new presenter and queries both providers once, in constructor order;
    // newInstance above does the same from ready-made interactors.
    return newInstance(forgetPasswordProvider.get(), contributionsProvider.get());
  }
}

/*
 * Builds AccountCreationPresenter instances from five javax.inject Providers, one for each
 * interactor the presenter's constructor takes. get asks every provider for a value on each call
 * and passes the results to newInstance. newInstance calls the constructor with the same argument
 * order and can also be used directly with ready-made interactors.
 */
package fr.valtavik.casinodrive.presentation.onboarding.creation.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.CheckFidelityInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.CreateUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.ValidateEmailInteractor;

import javax.inject.Provider;

public final class AccountCreationPresenter_Factory implements Provider<AccountCreationPresenter> {
  private Provider<ValidateEmailInteractor> validateEmailInteractorProvider;

  private Provider<CheckFidelityInteractor> checkFidelityInteractorProvider;

  private Provider<CreateUserInteractor> createUserInteractorProvider;

  private Provider<SignInUserInteractor> signInUserInteractorProvider;

  private Provider<GetContributionsInteractor> getContributionsInteractorProvider;

  /**
   * The providers are only stored here, and none of them is queried until get is called.
   */
  public AccountCreationPresenter_Factory(
      Provider<ValidateEmailInteractor> validateEmailInteractorProvider,
      Provider<CheckFidelityInteractor> checkFidelityInteractorProvider,
      Provider<CreateUserInteractor> createUserInteractorProvider,
      Provider<SignInUserInteractor> signInUserInteractorProvider,
      Provider<GetContributionsInteractor> getContributionsInteractorProvider) {
    this.validateEmailInteractorProvider = validateEmailInteractorProvider;
    this.checkFidelityInteractorProvider = checkFidelityInteractorProvider;
    this.createUserInteractorProvider = createUserInteractorProvider;
    this.signInUserInteractorProvider = signInUserInteractorProvider;
    this.getContributionsInteractorProvider = getContributionsInteractorProvider;
  }

  @Override
  public AccountCreationPresenter get() {
    // Every get call creates a new presenter, since nothing is cached in this factory. Whether the
    // interactors are shared between presenters depends entirely on what each provider returns.
    return newInstance(
        validateEmailInteractorProvider.get(),
        checkFidelityInteractorProvider.get(),
        createUserInteractorProvider.get(),
        signInUserInteractorProvider.get(),
        getContributionsInteractorProvider.get());
  }

  /** Proxies {@link AccountCreationPresenter#AccountCreationPresenter} */
  public static AccountCreationPresenter newInstance(
      ValidateEmailInteractor validateEmailInteractor,
      CheckFidelityInteractor checkFidelityInteractor,
      CreateUserInteractor createUserInteractor,
      SignInUserInteractor signInUserInteractor,
      GetContributionsInteractor getContributionsInteractor) {
    return new AccountCreationPresenter(
        validateEmailInteractor,
        checkFidelityInteractor,
        createUserInteractor,
        signInUserInteractor,
        getContributionsInteractor);
  }
}

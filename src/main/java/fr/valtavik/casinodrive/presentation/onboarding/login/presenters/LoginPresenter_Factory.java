/*
 * Supplies LoginPresenter instances for dependency injection. Each get pulls one instance from
 * each of the five interactor providers and passes them to the presenter constructor in signature
 * order.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.ConsumInitDeeplinkInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;

import javax.inject.Provider;

/**
 * Providers are stored and only queried in get, so resolving an interactor is deferred until a
 * presenter is actually requested.
 */
public final class LoginPresenter_Factory implements Provider<LoginPresenter> {
  private Provider<SignInUserInteractor> signInProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<ResetCatalogInteractor> resetCatalogProvider;

  private Provider<ConsumInitDeeplinkInteractor> consumDeeplinkProvider;

  private Provider<SelectStoreInteractor> selectStoreProvider;

  public LoginPresenter_Factory(Provider<SignInUserInteractor> signInProvider,
                                Provider<GetContributionsInteractor> contributionsProvider,
                                Provider<ResetCatalogInteractor> resetCatalogProvider,
                                Provider<ConsumInitDeeplinkInteractor> consumDeeplinkProvider,
                                Provider<SelectStoreInteractor> selectStoreProvider) {
    this.signInProvider = signInProvider;
    this.contributionsProvider = contributionsProvider;
    this.resetCatalogProvider = resetCatalogProvider;
    this.consumDeeplinkProvider = consumDeeplinkProvider;
    this.selectStoreProvider = selectStoreProvider;
  }

  /**
   * Builds a presenter from interactors the caller already holds, without going through any
   * provider.
   */
  public static LoginPresenter newInstance(SignInUserInteractor signInInteractor,
      GetContributionsInteractor contributionsInteractor,
      ResetCatalogInteractor resetCatalogInteractor,
      ConsumInitDeeplinkInteractor consumDeeplinkInteractor,
      SelectStoreInteractor selectStoreInteractor) {
    return new LoginPresenter(signInInteractor, contributionsInteractor, resetCatalogInteractor, consumDeeplinkInteractor, selectStoreInteractor);
  }

  @Override
  public LoginPresenter get() {  
    // A new LoginPresenter is built on every call; whether interactors are shared across calls
    // depends on what each provider returns. One get call passes a single contributions
    // interactor, which the presenter hands to its base class and also keeps in its own field.
    return newInstance(signInProvider.get(), contributionsProvider.get(), resetCatalogProvider.get(), consumDeeplinkProvider.get(), selectStoreProvider.get());
  }
}

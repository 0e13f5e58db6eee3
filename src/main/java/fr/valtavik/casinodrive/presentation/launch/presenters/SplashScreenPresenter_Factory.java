/*
 * Provider that builds splash screen presenters for dependency injection. It keeps one provider
 * for each interactor the presenter needs. get() asks each provider for an instance and hands all
 * eight to newInstance, which calls the presenter constructor and can also be used directly. The
 * argument order must match the constructor, where the picking wall interactor comes before the
 * init deeplink one, even though the presenter assigns its fields in the other order.
 */
package fr.valtavik.casinodrive.presentation.launch.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.SetDeeplinkPickingWallIdInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetDriveStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetLadStoresInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SetInitDeeplinkInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.InitOneTrustInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SplashScreenPresenter_Factory implements Provider<SplashScreenPresenter> {
  /**
   * Each provider is assigned once by the constructor and read on every get() call.
   */
  private Provider<SignInUserInteractor> signInUserProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<GetDriveStoreInteractor> driveStoreProvider;

  private Provider<ResetCatalogInteractor> resetCatalogProvider;

  private Provider<GetLadStoresInteractor> ladStoresProvider;

  private Provider<InitOneTrustInteractor> oneTrustProvider;

  private Provider<SetDeeplinkPickingWallIdInteractor> setPickingWallProvider;

  private Provider<SetInitDeeplinkInteractor> setInitDeeplinkProvider;

  public SplashScreenPresenter_Factory(Provider<SignInUserInteractor> signInUserProvider,
                                       Provider<GetContributionsInteractor> contributionsProvider,
                                       Provider<GetDriveStoreInteractor> driveStoreProvider,
                                       Provider<ResetCatalogInteractor> resetCatalogProvider,
                                       Provider<GetLadStoresInteractor> ladStoresProvider,
                                       Provider<InitOneTrustInteractor> oneTrustProvider,
                                       Provider<SetDeeplinkPickingWallIdInteractor> setPickingWallProvider,
                                       Provider<SetInitDeeplinkInteractor> setInitDeeplinkProvider) {
    this.signInUserProvider = signInUserProvider;
    this.contributionsProvider = contributionsProvider;
    this.driveStoreProvider = driveStoreProvider;
    this.resetCatalogProvider = resetCatalogProvider;
    this.ladStoresProvider = ladStoresProvider;
    this.oneTrustProvider = oneTrustProvider;
    this.setPickingWallProvider = setPickingWallProvider;
    this.setInitDeeplinkProvider = setInitDeeplinkProvider;
  }

  @Override
  public SplashScreenPresenter get() {
    // Each call asks every provider again, so whether presenters share interactors depends on how
    // those providers are scoped.
    return newInstance(signInUserProvider.get(), contributionsProvider.get(), driveStoreProvider.get(), resetCatalogProvider.get(), ladStoresProvider.get(), oneTrustProvider.get(), setPickingWallProvider.get(), setInitDeeplinkProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order exactly. The two deeplink interactors have different
   * types, so swapping them fails at compile time rather than at run time.
   */
  public static SplashScreenPresenter newInstance(SignInUserInteractor signInUserInteractor,
      GetContributionsInteractor getContributionsInteractor,
      GetDriveStoreInteractor getDriveStoreInteractor,
      ResetCatalogInteractor resetCatalogInteractor,
      GetLadStoresInteractor getLadStoresInteractor,
      InitOneTrustInteractor initOneTrustInteractor,
      SetDeeplinkPickingWallIdInteractor setDeeplinkPickingWallIdInteractor,
      SetInitDeeplinkInteractor setInitDeeplinkInteractor) {
    return new SplashScreenPresenter(signInUserInteractor, getContributionsInteractor, getDriveStoreInteractor, resetCatalogInteractor, getLadStoresInteractor, initOneTrustInteractor, setDeeplinkPickingWallIdInteractor, setInitDeeplinkInteractor);
  }
}

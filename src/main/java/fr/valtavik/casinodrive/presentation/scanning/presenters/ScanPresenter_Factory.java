/*
 * Builds ScanPresenter instances either from three stored providers or directly through the static
 * newInstance. get asks each provider for a value on every call, in the order EAN lookup,
 * contributions, QR code lookup, and hands them to the constructor, so each call returns a new
 * presenter, though the interactors inside are new only if the providers create them anew. The
 * class implements the raw Provider type, hence the suppressed unchecked and rawtypes warnings.
 */
package fr.valtavik.casinodrive.presentation.scanning.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByEanInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetQRCodePickingWallId;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanPresenter_Factory implements Provider {
  private Provider<GetProductsByEanInteractor> productsByEanInteractorProvider;

  private Provider<GetContributionsInteractor> contributionsInteractorProvider;

  private Provider<GetQRCodePickingWallId> qrCodePickingWallIdProvider;

  public ScanPresenter_Factory(Provider<GetProductsByEanInteractor> productsByEanInteractorProvider,
                               Provider<GetContributionsInteractor> contributionsInteractorProvider,
                               Provider<GetQRCodePickingWallId> qrCodePickingWallIdProvider) {
    this.productsByEanInteractorProvider = productsByEanInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.qrCodePickingWallIdProvider = qrCodePickingWallIdProvider;
  }

  @Override
  public ScanPresenter get() {
    return newInstance(productsByEanInteractorProvider.get(), contributionsInteractorProvider.get(), qrCodePickingWallIdProvider.get());
  }

  public static ScanPresenter newInstance(
      GetProductsByEanInteractor productsByEanInteractor,
      GetContributionsInteractor getContributionsInteractor,
      GetQRCodePickingWallId qrCodePickingWallIdInteractor) {
    return new ScanPresenter(productsByEanInteractor, getContributionsInteractor, qrCodePickingWallIdInteractor);
  }
}

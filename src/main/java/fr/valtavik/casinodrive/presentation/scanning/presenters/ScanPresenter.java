/*
 * Turns detected barcodes into lookups: EAN-13 and EAN-8 codes are zero-padded and sent to the
 * product interactor, QR codes go to the picking wall interactor, and any other format is ignored.
 * Repeats of the same code within the debounce window are dropped. Results return through inner
 * subscribers that drive the view stored by setView, which has to be set before any callback fires
 * since the subscribers dereference it.
 */
package fr.valtavik.casinodrive.presentation.scanning.presenters;

import com.google.mlkit.vision.barcode.common.Barcode;

import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByEanInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetQRCodePickingWallId;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.scanning.views.IScanView;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;

import java.util.Calendar;

/**
 * Presenter of the scan screen: looks up products by EAN and picking wall ids by QR code.
 */
public class ScanPresenter extends DefaultPresenter implements IScanPresenter {

    private GetProductsByEanInteractor productsByEanInteractor;
    private GetQRCodePickingWallId qrCodePickingWallIdInteractor;
    private IScanView scanView;

    /**
     * These record only the last processed scan, never a skipped one, so a code kept in front of
     * the camera is accepted again once the window from its first handling has passed.
     */
    private String lastCode = null;
    private long lastScanTime = 0;
    /**
     * Package-visible and not final, so code in the same package can change the window.
     */
    long debounceMillis = 2000;

    public ScanPresenter(GetProductsByEanInteractor getProductsByEanInteractor, GetContributionsInteractor getContributionsInteractor,
                         GetQRCodePickingWallId qrCodePickingWallIdInteractor) {
        super(getContributionsInteractor);
        this.productsByEanInteractor = getProductsByEanInteractor;
        this.qrCodePickingWallIdInteractor = qrCodePickingWallIdInteractor;
    }

    private boolean shouldProcess(String code) {
        boolean isSame = code.equals(lastCode);
        long now = Calendar.getInstance().getTimeInMillis();
        // Example: code X accepted at 1000 ms; X again at 2500 gives 3000 > 2500, so it is
        // skipped; at 3001 it passes. A different code is never skipped.
        boolean tooFast = isSame && (lastScanTime + debounceMillis) > now;
        return !tooFast;
    }

    private void lookupProduct(String code) {
        // Left-pads to 14 digits: a 13-digit EAN gains one leading zero, an 8-digit one gains six;
        // codes of 14 or more characters pass unchanged.
        while (code.length() < 14) {
            code = "0" + code;
        }

        productsByEanInteractor.setParameters(code);
        productsByEanInteractor.execute(new ProductSubscriber());
    }

    private void lookupPickingWallId(String code) {
        // Drops any earlier QR lookup before starting a new one; the product lookup does no such
        // unsubscribe.
        qrCodePickingWallIdInteractor.unsubscribe();
        qrCodePickingWallIdInteractor.setParams(code);
        qrCodePickingWallIdInteractor.execute(new QrCodeSubscriber());
    }

    @Override
    public void onCheckFinished() {
        checkVersionIfNeeded();
    }

    @Override
    public void handleBarcode(Barcode barcodeData) {
        String code = barcodeData.getRawValue();
        // A null raw value ends handling before any debounce state changes.
        if (code == null || !shouldProcess(code)) return;

        lastCode = code;
        lastScanTime = Calendar.getInstance().getTimeInMillis();
        int type = barcodeData.getFormat();

        switch (type) {
            case Barcode.FORMAT_EAN_13:
            case Barcode.FORMAT_EAN_8:
                lookupProduct(code);
                break;
            case Barcode.FORMAT_QR_CODE:
                lookupPickingWallId(code);
                break;
        }
    }

    @Override
    public void setView(IScanView view) {
        super.setView(view);
        this.scanView = view;
    }

    class QrCodeSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onNext(String pickingWallId) {
            super.onNext(pickingWallId);
            scanView.openPickingWall(pickingWallId);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            scanView.showInvalidQrCode();
        }
    }

    class ProductSubscriber extends DefaultSubscriber<Product> {

        @Override
        public void onNext(Product product) {
            super.onNext(product);
            // Tracking runs before the null check, so it also receives a null product.
            BatchTracking.trackScannedProduct(product);
            if (product != null) {
                scanView.setResultProduct(product);
            } else {
                scanView.showInvalidEan();
            }
            // Loading is cleared here on both branches and in onError, pairing with onStart; the
            // QR subscriber never touches loading.
            scanView.setLoading(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            scanView.showInvalidEan();
            scanView.setLoading(false);
        }

        @Override
        public void onStart() {
            super.onStart();
            scanView.setLoading(true);
        }
    }
}

package fr.valtavik.casinodrive.presentation.scanning.views;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

/**
 * View of a scan screen
 */
public interface IScanView extends IBaseView {

    /**
     * Called with the URL of a picking wall page to open.
     */
    void openPickingWall(String url);

    void setResultProduct(Product product);

    void showInvalidQrCode();

    void showInvalidEan();

    void setLoading(boolean isLoading);
}

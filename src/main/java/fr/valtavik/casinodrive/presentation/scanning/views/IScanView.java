package fr.valtavik.casinodrive.presentation.scanning.views;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

/**
 * View of a scan screen
 */
public interface IScanView extends IBaseView {

    /**
     * Called with the id of the picking wall to open.
     */
    void openPickingWall(String pickingWallId);

    void setResultProduct(Product product);

    void showInvalidQrCode();

    void showInvalidEan();

    void setLoading(boolean isLoading);
}

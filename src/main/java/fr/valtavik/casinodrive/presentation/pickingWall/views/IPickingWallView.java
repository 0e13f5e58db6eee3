/*
 * Callbacks the picking-wall presenter uses to drive its screen: loading and error states, the
 * store-mismatch prompt, the wall header, product rows and footer, and the added-to-basket notice.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.views;

import fr.valtavik.casinodrive.domain.pickingwall.model.PickingWall;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;

import java.util.List;

public interface IPickingWallView extends IBaseView {

    void showLoadError();

    void showStoreMismatch();

    void onProductsAdded();

    /**
     * True when a load starts, false when it ends or fails.
     */
    void showLoading(boolean loading);

    /**
     * allLoaded is false while fewer products have loaded than the wall lists.
     */
    void updateFooter(List<NumberProduct> products, boolean allLoaded);

    /**
     * Receives null when the wall failed to load.
     */
    void setHeader(PickingWall pickingWall);

    void setProducts(List<NumberProduct> products);

    void showStoreSelectionError();
}

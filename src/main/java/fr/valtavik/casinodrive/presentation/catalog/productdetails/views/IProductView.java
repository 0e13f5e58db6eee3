package fr.valtavik.casinodrive.presentation.catalog.productdetails.views;

import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

/**
 * View used to show a product, its prices and its delivery modes
 */
public interface IProductView extends IBaseView {

    /**
     * Display a product
     * @param product
     */
     void showProduct(Product product);

    /**
     * Display product prices
     * @param price
     * @param discountPrice
     */
    void showPrices(final float price, final float discountPrice);

    /**
     * Display product delivery modes
     * @param deliveryMethodList
     */
    void showDeliveryModes(List<DeliveryMethod> deliveryMethodList);
}

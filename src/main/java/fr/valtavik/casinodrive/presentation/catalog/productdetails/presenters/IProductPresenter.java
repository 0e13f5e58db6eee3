package fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.IProductView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * Interface for a Product Presenter
 */
public interface IProductPresenter extends IBasePresenter<IProductView> {

    /**
     * Load prices for a product
     * @param product
     */
    void loadPrices(final Product product);

    /**
     * Load product details such as nutritionnal informations, dynamics groups, product limitations, marketplace images
     * @param product
     */
    void loadProductDetails(final Product product);

    /**
     * Add a product to basket
     * @param product
     * @param quantity
     * @param showBasketPopup
     */
    void addProductToBasket(Product product, int quantity, boolean showBasketPopup);

    /**
     * Load product information from deeplink
     * @param id
     * @param isEan
     */
    void loadProduct(String id, Boolean isEan);

}

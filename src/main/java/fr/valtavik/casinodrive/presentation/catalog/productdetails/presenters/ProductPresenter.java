/*
 * Drives the product page: it resolves a product from a deep link or an EAN, fetches its details,
 * and shows either prices computed locally or, when the product has a line in the remote basket,
 * that line's prices. Each request goes through an interactor whose results land in one of the
 * inner subscribers, and those subscribers call back into the shared view field. setView must
 * therefore run before any load method, since every path ends in a view call. Resolving a product
 * chains into loading its details, and both loading details and adding to the basket end by
 * refreshing the basket.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ComputeBasePriceForQuantityInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ComputeDiscountedPriceForQuantityInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductDetailsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductFromDeepLinkInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByEanInteractor;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.IProductView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

/**
 * Presenter for a Product page
 */
public class ProductPresenter extends AddProductToBasketPresenter implements IProductPresenter {

    //view
    protected IProductView view;
    //interactors
    private GetProductDetailsInteractor productDetailsInteractor;
    /**
     * Restarted by refreshBasket; its result replaces the shown prices whenever the product has a
     * line in the basket.
     */
    private GetRemoteBasketInteractor remoteBasketInteractor;
    private GetProductsByEanInteractor productsByEanInteractor;
    private GetProductFromDeepLinkInteractor deepLinkInteractor;

    /**
     * Default Constructor: initialize all interactors
     * @param productDetailsInteractor
     * @param remoteBasketInteractor
     * @param setBasketItemInteractor
     * @param getContributionsInteractor
     * @param getProductsByEanInteractor
     * @param updateLocalBasketInteractor
     * @param getProductFromDeepLinkInteractor
     */
    public ProductPresenter(GetProductDetailsInteractor productDetailsInteractor, GetRemoteBasketInteractor remoteBasketInteractor, SetBasketItemInteractor setBasketItemInteractor, GetContributionsInteractor getContributionsInteractor, GetProductsByEanInteractor getProductsByEanInteractor, UpdateLocalBasketInteractor updateLocalBasketInteractor, GetProductFromDeepLinkInteractor getProductFromDeepLinkInteractor) {
        // The parent receives the interactors it needs to add to the basket; this class keeps only
        // the four it uses for reading.
        super(setBasketItemInteractor,getContributionsInteractor, updateLocalBasketInteractor);
        this.productDetailsInteractor = productDetailsInteractor;
        this.remoteBasketInteractor = remoteBasketInteractor;
        this.productsByEanInteractor = getProductsByEanInteractor;
        this.deepLinkInteractor = getProductFromDeepLinkInteractor;
    }

    /**
     * Show modes if its not null or empty
     * @param product
     */
    private void showDeliveryModesIfAvailable(Product product){
        // Delivery modes are shown only for a non-null, non-empty list; otherwise the view is not
        // called at all, so nothing is hidden.
        if(product.getDeliveryModes() != null && !product.getDeliveryModes().isEmpty()) {
            view.showDeliveryModes(product.getDeliveryModes());
        }
    }

    /**
     * Refresh a basket: call unsubscribe on remoteBasketInteractor and reexecute it
     * @param product
     */
    private void refreshBasket(Product product) {
        // Unsubscribing first means that, after repeated refreshes, the earlier BasketSubscriber
        // is no longer the one attached to the interactor.
        remoteBasketInteractor.unsubscribe();
        remoteBasketInteractor.execute(new BasketSubscriber(product));
    }

    @Override
    public void loadPrices(Product product){
        // Both prices are computed for the quantity Statics reports for this product; the view
        // receives the base price first, then the discounted one.
        int quantity = Statics.getProductQuantity(product);

        float basePrice = ComputeBasePriceForQuantityInteractor.INSTANCE.computeBasePrice(product, quantity);
        float discountedPrice = ComputeDiscountedPriceForQuantityInteractor.INSTANCE.computeDiscountedPrice(product, quantity);

        view.showPrices(basePrice, discountedPrice);
    }

    @Override
    public void loadProductDetails(Product product){
        //get parameters to send request
        StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
        // With no selected store, shipCond and the parent organization id both fall back to empty
        // strings and the request is still sent.
        String shipCond = storeSelected != null ? storeSelected.getShipCond().getKey() : "";
        String parent_organization_id =  storeSelected != null ? storeSelected.getFatherStoreId() : "";
        //request the product details
        productDetailsInteractor.setParameters(parent_organization_id, shipCond, product.getUrl());
        // The parameters set just above must be in place before execute; the basket refresh starts
        // right after, without waiting for the details.
        productDetailsInteractor.execute(new ProductDetailsSubscriber(product));
        refreshBasket(product);
    }

    @Override
    public void destroy(){
        // The parent is destroyed first, then each interactor held here is unsubscribed; the null
        // checks let destroy run even if one was never injected.
        super.destroy();
        if(productDetailsInteractor != null){
            productDetailsInteractor.unsubscribe();
        }
        if(productsByEanInteractor != null) {
            productsByEanInteractor.unsubscribe();
        }
        if(remoteBasketInteractor != null){
            remoteBasketInteractor.unsubscribe();
        }
        if(deepLinkInteractor != null){
            deepLinkInteractor.unsubscribe();
        }
    }

    @Override
    public void addProductToBasket(Product product, int quantity, boolean showBasketPopup) {
        super.addProductToBasket(product, quantity, showBasketPopup);
        // Refreshing after the add request makes BasketSubscriber read this product's basket line
        // again and show its prices.
        refreshBasket(product);
    }

    @Override
    public void onCheckFinished() {
        checkVersionIfNeeded();
    }

    @Override
    public void loadProduct(String id, Boolean isEan){
        // false selects the deep-link lookup by id, true the EAN lookup; both deliver to a new
        // ProductSubscriber.
        if(!isEan){
            deepLinkInteractor.setParameters(id);
            deepLinkInteractor.execute(new ProductSubscriber());
        }else{
            productsByEanInteractor.setParameters(id);
            productsByEanInteractor.execute(new ProductSubscriber());
        }
    }


    @Override
    public void setView(IProductView view) {
        // Kept both in the parent and here, because the inner subscribers read this field.
        super.setView(view);
        this.view = view;
    }

    /**
     * Subscriber for product details to get informations and show them
     */
    private class ProductDetailsSubscriber extends DefaultSubscriber<Product>{

        /**
         * The product given to loadProductDetails; fetched details are copied onto it, so this
         * instance, not the fetched one, is shown.
         */
        private Product product;

        /**
         * Dfault constructor: initialize the product
         * @param product
         */
        public ProductDetailsSubscriber(Product product){
            this.product = product;
        }
        @Override
        public void onNext(Product p) {
            super.onNext(p);
            // Only these four fields are copied; every other field of the shown product keeps the
            // value it had before the request.
            product.setNutritionalInformations(p.getNutritionalInformations());
            product.setDynamicsGroups(p.getDynamicsGroups());
            product.setProductLimitation(p.getProductLimitation());
            product.setMarketplaceImages(p.getMarketplaceImages());
            view.showProduct(product);
            view.hideProgress();
            // Delivery modes are read from the fetched product p, not from the product just shown.
            showDeliveryModesIfAvailable(p);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Subscriber for a product loaded from a deeplink or an EAN: show it and load its details
     */
    private class ProductSubscriber extends DefaultSubscriber<Product>{

        public ProductSubscriber(){}
        @Override
        public void onNext(Product p) {
            super.onNext(p);
            view.hideProgress();
            // A null product gets the same outcome as an error: the view shows product_not_found
            // and closes.
            if(p != null) {
                view.showProduct(p);
                // Loading details from here shows progress again through
                // ProductDetailsSubscriber.onStart and also triggers a basket refresh for this
                // product.
                loadProductDetails(p);
                showDeliveryModesIfAvailable(p);
            }
            else {
                view.showError(R.string.product_not_found);
                view.close();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.product_not_found);
            view.close();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Product Basket Subscriber to update view with remote basket
     */
    private class BasketSubscriber extends DefaultSubscriber<BasketAndCart>{

        private Product product;

        /**
         * Default Constructor: initialize the product
         * @param product
         */
        public BasketSubscriber(Product product){
            this.product = product;
        }

        @Override
        public void onNext(BasketAndCart basketAndCart) {
            super.onNext(basketAndCart);

            // The line is looked up by product id; when the product is not in the basket, the
            // method returns and whatever prices are on screen stay.
            LineItem productInCart = basketAndCart.getBasket().findLineItem(product.getProductId());
            if (productInCart == null) {
                return;
            }

            float price = productInCart.getComputedPrice();
            // A zero discount price counts as no discount, so the computed price goes in both
            // slots: computed 3.50 with discount 0 gives showPrices(3.50, 3.50), while discount
            // 2.80 gives showPrices(3.50, 2.80).
            float discountPrice = productInCart.getComputedDiscountPrice() != 0 ? productInCart.getComputedDiscountPrice() : productInCart.getComputedPrice();

            view.showPrices(price, discountPrice);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}

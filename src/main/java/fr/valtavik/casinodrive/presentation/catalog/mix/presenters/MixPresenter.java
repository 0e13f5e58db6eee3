/*
 * Drives the mix-offer screen by loading the products that share the reference product's discount,
 * showing them and counting how many complete mixes they add up to. setProduct must come before
 * loadProducts, which reads the selected store from preferences and runs the panachage interactor
 * with a ProductsSubscriber. Each quantity change updates the local basket and recounts at once,
 * then recounts again when BasketItemSubscriber receives the server reply. Both counts read the
 * shared reference product and loaded list.
 */
package fr.valtavik.casinodrive.presentation.catalog.mix.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetPanachageInteractor;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.IMixView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

public class MixPresenter extends AddProductToBasketPresenter implements IMixPresenter {

    protected IMixView mixView;
    private Product product;
    private List<Product> products;

    private GetPanachageInteractor panachageInteractor;

    public MixPresenter(GetPanachageInteractor panachageInteractor,
                        SetBasketItemInteractor setBasketItemInteractor,
                        GetContributionsInteractor getContributionsInteractor,
                        UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        super(setBasketItemInteractor, getContributionsInteractor, updateLocalBasketInteractor);
        this.panachageInteractor = panachageInteractor;
    }

    /**
     * Sums the quantity of every loaded product and divides by the discount threshold with integer
     * division. For example, quantities 2, 3 and 1 with threshold 3 give 6 / 3 = 2, and a total of
     * 7 also gives 2. With no product, no list, or a threshold of zero or less, the count shown is
     * 0, which also avoids a division by zero.
     */
    private void refreshMixCount() {
        int count = 0;
        if (product != null && products != null && product.getDiscountOfferThreshold() > 0) {
            for (Product p : products) {
                count += Statics.getProductQuantity(p);
            }
            count = count / product.getDiscountOfferThreshold();
            mixView.setMixCount(count);
        } else {
            mixView.setMixCount(0);
        }
    }

    @Override
    public void loadProducts() {
        // When no store is selected, each store identifier is passed as an empty string.
        StoreEntity storeEntity = PreferencesHelper.getStoreSelected();
        String stradrId = storeEntity != null ? storeEntity.getStoreId() : "";
        String gssnId = storeEntity != null ? storeEntity.getFatherStoreId() : "";
        String shipCondKey = storeEntity != null ? storeEntity.getShipCond().getKey() : "";
        // Reads the product's sigma id, so setProduct must have been called first.
        panachageInteractor.setParameters(stradrId, gssnId, shipCondKey, product.getSigmaId());
        panachageInteractor.execute(new ProductsSubscriber());
    }

    @Override
    public void destroy() {
        super.destroy();
        // Ends the panachage request alongside the base teardown.
        if (panachageInteractor != null) {
            panachageInteractor.unsubscribe();
        }
    }

    @Override
    public void addProductToBasket(Product product, int qty, boolean animate) {
        // Updates the local basket and recounts before sending the request; BasketItemSubscriber
        // recounts again once the server reply arrives.
        updateLocalBasket(product, qty);
        refreshMixCount();
        addProductWithSubscriber(product, qty, animate, new BasketItemSubscriber(animate));
    }

    @Override
    public void onCheckFinished() {
        checkVersionIfNeeded();
    }

    @Override
    public void setProduct(Product product) {
        this.product = product;
    }

    @Override
    public void setView(IMixView view) {
        super.setView(view);
        // Keeps a typed reference for the mix-specific view calls, in addition to the one the base
        // class receives.
        this.mixView = view;
    }

    /**
     * SetBasketItemInteractor subscriber
     */
    private class BasketItemSubscriber extends DefaultSetBasketItemSubscriber {
        public BasketItemSubscriber(boolean animate) {
            super(animate);
        }

        @Override
        public void onNext(BasketAndCart response) {
            // Lets the default handling process the reply first, then recounts mixes against the
            // updated basket.
            super.onNext(response);
            refreshMixCount();
        }
    }

    /**
     * DefaultSubscriber called when products of mix offer are retrieved
     */
    private class ProductsSubscriber extends DefaultSubscriber<List<Product>> {

        @Override
        public void onNext(List<Product> products) {
            super.onNext(products);
            // Stores the list before recounting, because refreshMixCount reads this field; a null
            // list is treated as not found and closes the screen.
            MixPresenter.this.products = products;
            mixView.hideProgress();
            if (MixPresenter.this.products != null) {
                mixView.setProducts(MixPresenter.this.products);
                refreshMixCount();
            } else {
                mixView.showError(R.string.product_not_found);
                mixView.close();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any failure closes the screen after the same not-found message.
            super.onError(e);
            mixView.hideProgress();
            mixView.showError(R.string.product_not_found);
            mixView.close();
        }

        @Override
        public void onStart() {
            super.onStart();
            mixView.showProgress();
        }
    }
}

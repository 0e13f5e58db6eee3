/*
 * Drives the picking-wall screen. onCheckFinished loads the wall by the stored id; products then
 * load for the selected store when it matches the wall's store or no store is selected, and
 * otherwise the view shows a store mismatch and answers through selectStore. The inner subscribers
 * share the wall, the product list and the view, and each hides loading and re-renders after a
 * result or an error. addAllToBasket goes through the inherited basket presenter.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.presenter;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.GetAllPickingWallProductsInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.GetPickingWallInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.model.PickingWall;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.pickingWall.views.IPickingWallView;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

public class PickingWallPresenter extends AddProductToBasketPresenter implements IPickingWallPresenter {

    private final GetAllPickingWallProductsInteractor allProductsInteractor;
    private final SelectStoreInteractor selectStoreInteractor;
    /**
     * Read only by loadPickingWall, so setPickingwallId must run before onCheckFinished.
     */
    private String pickingwallId;
    private final GetPickingWallInteractor pickingWallInteractor;
    /**
     * Null before the first load and after a load error; renderPickingWall then treats every
     * product as loaded.
     */
    private PickingWall pickingWall;
    /**
     * Starts empty; ProductsSubscriber and setProductQuantity each assign a new list rather than
     * adding to this one.
     */
    private List<NumberProduct> products = new ArrayList<>();

    /**
     * Package-private so AddToBasketSubscriber can drive the progress indicator; set by setView.
     */
    IPickingWallView view;

    public PickingWallPresenter(final GetContributionsInteractor contributionsInteractor,
                                final GetAllPickingWallProductsInteractor allProductsInteractor,
                                final SetBasketItemInteractor setBasketItemInteractor,
                                final GetPickingWallInteractor pickingWallInteractor,
                                final SelectStoreInteractor selectStoreInteractor,
                                final UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        super(setBasketItemInteractor, contributionsInteractor, updateLocalBasketInteractor);
        this.allProductsInteractor = allProductsInteractor;
        this.pickingWallInteractor = pickingWallInteractor;
        this.selectStoreInteractor = selectStoreInteractor;
    }

    private void loadPickingWall() {
        view.showLoading(true);
        pickingWallInteractor.setParameters(pickingwallId);
        pickingWallInteractor.execute(new PickingWallPresenter.PickingWallSubscriber());
    }

    /**
     * With no selected store nothing is requested, and the product list stays as it is. The father
     * store id is sent as the brand store id.
     */
    private void loadProducts() {
        final StoreEntity store = PreferencesHelper.getStoreSelected();
        if (store != null) {
            store.getStoreId();
            String brandStoreId = store.getFatherStoreId();
            String shipCondId = store.getShipCond().getKey();
            allProductsInteractor.setParameters(pickingWall, brandStoreId, shipCondId);
            allProductsInteractor.execute(new ProductsSubscriber());
        }
    }

    /**
     * Example: wall store "A" with selected store "A" or no store loads products; with "B" the
     * mismatch prompt shows instead. The header renders either way.
     */
    private void onPickingWallLoaded() {
        if (pickingWall != null) {
            final StoreEntity store = PreferencesHelper.getStoreSelected();
            if (store == null || pickingWall.getStoreId().equals(store.getStoreId())) {
                loadProducts();
            } else {
                view.showStoreMismatch();
            }
        }
        renderPickingWall();
    }

    /**
     * Matches by sigma id, so every item with that id gets the quantity and an unknown id changes
     * nothing.
     */
    private void updateProductQuantity(final String sigma_id, final int quantity) {
        for (NumberProduct product : products) {
            if (product.getProduct().getSigmaId().equals(sigma_id))
                product.setQuantity(quantity);
        }
    }

    private void renderPickingWall() {
        // Example: a wall listing 5 products with 3 loaded gives false; a missing wall gives true.
        final boolean allLoaded = pickingWall == null || products.size() == pickingWall.getProducts().size();
        view.setHeader(pickingWall);
        view.setProducts(products);
        view.updateFooter(products, allLoaded);
    }

    @Override
    public void setProductQuantity(NumberProduct numberProduct, int quantity) {
        // Items are cloned into a new list before the change, so the list and items the view
        // already holds stay untouched. The target is found by sigma id because the passed item
        // belongs to the old list. A failed clone is logged, and nothing is assigned or
        // re-rendered.
        try {
            final List<NumberProduct> newList = new ArrayList<>();
            for (NumberProduct np : this.products)
                newList.add(np.clone());
            this.products = newList;
            updateProductQuantity(numberProduct.getProduct().getSigmaId(), quantity);
            renderPickingWall();
        } catch (CloneNotSupportedException e) {
            Timber.e(e);
        }
    }

    @Override
    public void destroy() {
        // Stops the three interactors held by this class after the parent's cleanup.
        super.destroy();
        this.allProductsInteractor.unsubscribe();
        this.pickingWallInteractor.unsubscribe();
        this.selectStoreInteractor.unsubscribe();
    }

    @Override
    public void addAllToBasket() {
        // Each sent quantity is the chosen quantity plus what the basket already holds. For
        // example, 2 chosen with 3 already in the basket sends 5. The items in the list itself
        // keep the chosen quantities.
        final List<NumberProduct> basketProducts = new ArrayList<>();
        for (NumberProduct np : this.products) {
            int currentQuantity = Statics.getProductQuantity(np.getProduct());
            basketProducts.add(new NumberProduct(np.getProduct(), np.getQuantity() + currentQuantity));
        }
        // AddToBasketSubscriber shows progress while the request runs and notifies the view once
        // the products are added.
        addProductsToBasket(basketProducts, new AddToBasketSubscriber(this, true), true);
    }

    @Override
    public void onCheckFinished() {
        loadPickingWall();
    }

    @Override
    public PickingWall getPickingWall() {
        return pickingWall;
    }

    @Override
    public void setPickingwallId(String id) {
        this.pickingwallId = id;
    }

    @Override
    public void selectStore(boolean chooseStore) {
        // Reads the loaded wall's store, mode, city and zipcode, so the wall must have loaded
        // first. Products reload after the selection completes or fails; false loads them at once
        // for the current selection.
        if(chooseStore) {
            selectStoreInteractor.setParameters(pickingWall.getStoreId(), pickingWall.getMode(), pickingWall.getCity(), pickingWall.getZipcode());
            selectStoreInteractor.execute(new StoreSelectionSubscriber());
        } else {
            loadProducts();
        }
    }

    @Override
    public void setView(IPickingWallView view) {
        super.setView(view);
        this.view = view;
    }

    private class PickingWallSubscriber extends Subscriber<PickingWall> {
        @Override
        public void onCompleted() {
        }

        /**
         * Clears the wall, so the header gets null and the footer counts as fully loaded.
         */
        @Override
        public void onError(Throwable e) {
            pickingWall = null;
            view.showLoadError();
            view.showLoading(false);
            renderPickingWall();
        }

        @Override
        public void onNext(PickingWall pickingWall) {
            view.showLoading(false);
            // Assigned before onPickingWallLoaded, which reads this field; the qualified this is
            // needed because the parameter shadows it.
            PickingWallPresenter.this.pickingWall = pickingWall;
            onPickingWallLoaded();
        }
    }

    private class ProductsSubscriber extends Subscriber<List<NumberProduct>> {
        @Override
        public void onCompleted() {
        }

        /**
         * The earlier product list is kept and rendered again.
         */
        @Override
        public void onError(Throwable e) {
            view.showLoadError();
            view.showLoading(false);
            renderPickingWall();
        }

        @Override
        public void onNext(List<NumberProduct> products) {
            view.showLoading(false);
            PickingWallPresenter.this.products = products;
            renderPickingWall();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showLoading(true);
        }
    }

    /**
     * Emitted items are ignored. Products reload on completion and on error, and after an error
     * they load for whichever store is still selected.
     */
    private class StoreSelectionSubscriber extends Subscriber {
        @Override
        public void onError(Throwable e) {
            view.hideProgress();
            view.showStoreSelectionError();
            loadProducts();
        }

        @Override
        public void onCompleted() {
            view.hideProgress();
            loadProducts();
        }

        @Override
        public void onNext(Object o) {
            // Do nothing
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }
}

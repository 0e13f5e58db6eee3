/*
 * Drives the screen that offers cheaper product swaps for the current basket. loadEcoCasinos asks
 * GetEcoCasinoInteractor for swap proposals for the selected store and the basket's line items,
 * and EcoCasinosSubscriber hands the result to the view, or null on error. submitTransformations
 * turns the accepted swaps into quantity changes, applies them through SetBasketItemInteractor and
 * also queues them on the application's sync worker. BasketSubscriber then stores the returned
 * basket and closes the screen. setView must run before loading or submitting, because both
 * subscribers and the empty-submit path use the view field.
 */
package fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetEcoCasinoInteractor;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.IEcoCasinoView;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SetBasketItemQuantityTaskParameters;

import java.util.ArrayList;
import java.util.List;

public class EcoCasinoPresenter extends DefaultPresenter implements IEcoCasinoPresenter {

    /**
     * Kept beside the copy given to the superclass so the subscribers can call screen-specific
     * methods such as showEcoCasinos and close; null until setView runs.
     */
    private IEcoCasinoView view;
    private GetEcoCasinoInteractor ecoCasinoInteractor;
    private SetBasketItemInteractor setBasketItemInteractor;

    public EcoCasinoPresenter(GetEcoCasinoInteractor ecoCasinoInteractor,
                              SetBasketItemInteractor setBasketItemInteractor,
                              GetContributionsInteractor getContributionsInteractor) {
        super(getContributionsInteractor);
        this.ecoCasinoInteractor = ecoCasinoInteractor;
        this.setBasketItemInteractor = setBasketItemInteractor;
    }

    /**
     * Unsubscribes both interactors after the parent cleanup so no subscriber calls back into a
     * closing view; the null checks let this run on a partly built presenter.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (ecoCasinoInteractor != null) {
            ecoCasinoInteractor.unsubscribe();
        }
        if (setBasketItemInteractor != null) {
            setBasketItemInteractor.unsubscribe();
        }
    }

    /**
     * Each store field falls back to an empty string when no store is selected; basket must be
     * non-null because its line items are always read.
     */
    @Override
    public void loadEcoCasinos(Basket basket) {
        StoreEntity store = PreferencesHelper.getStoreSelected();
        ecoCasinoInteractor.configure(store != null ? store.getFatherStoreId() : "",
                store != null ? store.getStoreId() : "",
                store != null ? store.getShipCond().getKey() : "", basket.getLineItems());
        ecoCasinoInteractor.execute(new EcoCasinosSubscriber());
    }

    @Override
    public void onCheckFinished() {
        this.checkVersionIfNeeded();
    }

    /**
     * Builds two quantity entries per changed swap: the source product at 0, taking it out of the
     * basket, and the target product raised by the swap quantity. Example: a swap of quantity 3
     * whose target is already in the basket with quantity 2 gives source 0 and target 5; with no
     * target line it gives target 3. A null list or one with no changed items sends nothing and
     * just closes the view.
     */
    @Override
    public void submitTransformations(List<EcoCasino> ecoCasinos, Basket basket) {
        List<NumberProduct> numberProducts = new ArrayList<>();
        if (ecoCasinos != null) {
            for (EcoCasino item : ecoCasinos) {
                if (item.isChanged()) {
                    LineItem sourceNumberProduct = new LineItem();
                    sourceNumberProduct.setProductId(item.getSource().getProductId());
                    sourceNumberProduct.setQuantity(0);
                    sourceNumberProduct.setProduct(item.getSource());
                    // Looked up by product id so an existing line's quantity is added to rather
                    // than replaced.
                    LineItem targetNumberProduct = basket.findLineItem(item.getTarget().getProductId());
                    if (targetNumberProduct == null) {
                        targetNumberProduct = new LineItem();
                        targetNumberProduct.setProductId(item.getTarget().getProductId());
                        targetNumberProduct.setQuantity(item.getQuantity());
                        targetNumberProduct.setProduct(item.getTarget());
                    } else {
                        LineItem existingLineItem = targetNumberProduct;
                        targetNumberProduct = new LineItem();
                        targetNumberProduct.setProductId(item.getTarget().getProductId());
                        targetNumberProduct.setQuantity(existingLineItem.getQuantity() + item.getQuantity());
                        targetNumberProduct.setProduct(existingLineItem.getProduct());
                    }
                    numberProducts.add(new NumberProduct(sourceNumberProduct.getProduct(), sourceNumberProduct.getQuantity()));
                    numberProducts.add(new NumberProduct(targetNumberProduct.getProduct(), targetNumberProduct.getQuantity()));
                }
            }
        }
        if (numberProducts.size() > 0) {
            // Applied through the interactor for an updated basket now, and also queued as a sync
            // task that startProcessing asks the worker to handle.
            setBasketItemInteractor.configure(numberProducts, false, true);
            setBasketItemInteractor.execute(new BasketSubscriber());
            ITApplication.getApplication().getSyncWorker().addTask(
                    SYNC_ACTION.SET_BASKET_ITEM_QUANTITY,
                    new SetBasketItemQuantityTaskParameters(numberProducts));
            ITApplication.getApplication().getSyncWorker().startProcessing();
        } else {
            this.view.close();
        }
    }

    @Override
    public void setView(IEcoCasinoView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * Stores the updated basket as the current shared one and closes the screen; on error only the
     * parent handling runs, so the screen stays open.
     */
    private class BasketSubscriber extends DefaultSubscriber<BasketAndCart> {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(BasketAndCart basketAndCart) {
            super.onNext(basketAndCart);
            Statics.setCurrentBasketAndCart(basketAndCart);
            view.close();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Progress is shown when loading starts and hidden on both success and error; an error reaches
     * the view as a null list.
     */
    class EcoCasinosSubscriber extends DefaultSubscriber<List<EcoCasino>> {

        @Override
        public void onStart() {
            super.onStart();
            EcoCasinoPresenter.this.view.showProgress();
        }

        @Override
        public void onNext(List<EcoCasino> ecoCasinos) {
            super.onNext(ecoCasinos);
            EcoCasinoPresenter.this.view.hideProgress();
            EcoCasinoPresenter.this.view.showEcoCasinos(ecoCasinos);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            EcoCasinoPresenter.this.view.hideProgress();
            EcoCasinoPresenter.this.view.showEcoCasinos(null);
        }

    }
}

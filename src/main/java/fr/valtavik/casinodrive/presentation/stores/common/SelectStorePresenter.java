/*
 * Shared presenter logic for picking a store and for showing an onboarding commerce popin.
 * selectStore saves the chosen shop and transport zone and clears user data. It then runs a
 * catalog reset followed by a basket reset, and relays the basket result or the first error to the
 * caller's subscriber. loadCommercePopinContributions uses cached contributions from Statics when
 * present and otherwise fetches them. The view held in mView is cast to ISelectStoreView without
 * checks, so it must be set, and be of that type, before any dialog or popin call.
 */
package fr.valtavik.casinodrive.presentation.stores.common;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetLocaBasketInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;
import fr.valtavik.casinodrive.presentation.stores.common.views.ISelectStoreView;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

/**
 * Abstract, so only subclasses are instantiated; all the shared store-selection behaviour lives
 * here.
 */
public abstract class SelectStorePresenter extends DefaultPresenter implements ISelectStorePresenter {
    private final GetContributionsInteractor getContributionsInteractor;
    private final ResetLocaBasketInteractor resetBasketInteractor;
    private final ResetCatalogInteractor resetCatalogInteractor;
    /**
     * Set by setmView or selectStore. The dialog methods and ContributionsSubscriber read it
     * without a null check.
     */
    private IBaseView mView;
    /**
     * The caller's subscriber from the latest selectStore call. Both reset subscribers forward
     * into it, so it is null until selectStore has run.
     */
    private DefaultSubscriber subscriber;

    public SelectStorePresenter(ResetLocaBasketInteractor resetBasket,
                                ResetCatalogInteractor resetCatalog,
                                GetContributionsInteractor getContributionsInteractor) {
        // The contributions interactor goes to the parent and also into the field below, so both
        // hold the same reference.
        super(getContributionsInteractor);
        this.resetBasketInteractor = resetBasket;
        this.getContributionsInteractor = getContributionsInteractor;
        this.resetCatalogInteractor = resetCatalog;
    }

    // Shows the first commerce popin contribution that has at least one action
    private void showCommercePopin(List<Contribution> contributions) {
        if (contributions != null) {
            for (Contribution contribution : contributions) {
                // The name must match exactly. The return stops at the first hit, so later
                // matching contributions are ignored and only the first action's HTML is shown.
                if (StringUtils.areEqual(contribution.getName(), "Mob_OCommercePopin")
                        && contribution.getActions() != null && contribution.getActions().size() > 0) {
                    ((ISelectStoreView) mView).showOcadoSolution(contribution.getActions().get(0).getHtmlContent());
                    return;
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Only the two reset interactors are unsubscribed here, after the parent's cleanup. The
        // null checks tolerate null constructor arguments.
        if (resetBasketInteractor != null) {
            resetBasketInteractor.unsubscribe();
        }

        if (resetCatalogInteractor != null) {
            resetCatalogInteractor.unsubscribe();
        }
    }

    public void showMcpSolutionDialog(String url) {
        ((ISelectStoreView)mView).showMcpSolution(url);
    }

    /**
     * Ask for contributions to display : commerce popin
     */
    public void loadCommercePopinContributions() {
        // Cached contributions skip the fetch entirely, so no progress indicator appears on this
        // path.
        if (Statics.getOnBoardingContributions() != null) {
            showCommercePopin(Statics.getOnBoardingContributions());
        } else {
            // execute the got contributions action
            String page = Statics.mcomSource;
            getContributionsInteractor.setRequestParams(page, page, null, Statics.onboardingSource);

            getContributionsInteractor.execute(new ContributionsSubscriber());
        }
    }

    public void setmView(IBaseView view) {
        this.mView = view;
    }

    /**
     * Same precondition as showMcpSolutionDialog: a non-null ISelectStoreView in mView.
     */
    public void showVtexSolutionDialog(String url) {
        ((ISelectStoreView)mView).showVtexSolution(url);
    }

    public void selectStore(StoreEntity selectedStore, TransportZoneEntity transportZone, IBaseView view, DefaultSubscriber forwardSubscriber) {
        this.mView = view;
        this.subscriber = forwardSubscriber;
        PreferencesHelper.setTransportZoneSelected(transportZone);
        PreferencesHelper.setShopSelected(selectedStore);
        // User data is cleared after the new shop and zone are stored and before the asynchronous
        // resets start.
        Statics.resetUserData();
        // The catalog reset runs first; its subscriber starts the basket reset only when it
        // succeeds.
        resetCatalogInteractor.execute(new BasketResetSubscriber());
    }

    /**
     * Receives the catalog reset. Each emitted item starts the basket reset, while an error goes
     * straight to the caller and the basket reset never runs.
     */
    private class BasketResetSubscriber extends DefaultSubscriber {
        @Override
        public void onError(Throwable error) {
            super.onError(error);
            subscriber.onError(error);
        }

        @Override
        public void onNext(Object results) {
            super.onNext(results);
            resetBasketInteractor.execute(new ResultForwardSubscriber());
        }
    }

    /**
     * Relays the basket reset's items and errors to the caller's subscriber; only onNext and
     * onError are overridden.
     */
    private class ResultForwardSubscriber extends DefaultSubscriber {
        @Override
        public void onError(Throwable error) {
            super.onError(error);
            subscriber.onError(error);
        }

        @Override
        public void onNext(Object results) {
            super.onNext(results);
            subscriber.onNext(results);
        }
    }

    private class ContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {
        public ContributionsSubscriber() {
            // Calls the parent onStart directly, bypassing the override below, so construction
            // neither touches mView nor shows progress.
            super.onStart();
        }

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
            mView.hideProgress();
            showCommercePopin(contributions);
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
            mView.hideProgress();
            // Passing null makes showCommercePopin do nothing, so a failed fetch only hides the
            // progress indicator.
            showCommercePopin(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            mView.showProgress();
        }
    }
}

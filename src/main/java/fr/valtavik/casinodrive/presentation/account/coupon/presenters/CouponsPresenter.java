/*
 * Loads the user's coupons and pushes them to an ICouponsView. setView must be called before
 * onCheckFinished, because the subscriber reads the view field stored there. onCheckFinished
 * starts the fetch only when checkVersionIfNeeded returns false. The subscriber shows progress on
 * start, then hides it and passes the list, or null on error, to showCoupons. destroy unsubscribes
 * the coupons interactor after the base cleanup.
 */
package fr.valtavik.casinodrive.presentation.account.coupon.presenters;

import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor;
import fr.valtavik.casinodrive.presentation.account.coupon.views.ICouponsView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;

import java.util.List;

public class CouponsPresenter extends DefaultPresenter implements ICouponsPresenter {

    private GetCouponsInteractor couponsInteractor;

    private ICouponsView view;

    public CouponsPresenter(GetContributionsInteractor interactor, GetCouponsInteractor couponsInteractor) {
        super(interactor);
        this.couponsInteractor = couponsInteractor;
    }


    @Override
    public void destroy() {
        super.destroy();
        // The field comes from the constructor and may be null if a null interactor was passed, so
        // it is checked before unsubscribing.
        if (couponsInteractor != null) {
            couponsInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        // When checkVersionIfNeeded returns true, no coupon request is made in this call.
        if(!checkVersionIfNeeded()){
            couponsInteractor.execute(new CouponsSubscriber());
        }
    }

    @Override
    public void setView(ICouponsView view) {
        // The view is kept both in the base class and here; the local copy is what
        // CouponsSubscriber uses.
        super.setView(view);
        this.view = view;
    }

    private class CouponsSubscriber extends DefaultSubscriber<List<CouponEntity>> {

        @Override
        public void onNext(List<CouponEntity> coupons) {
            super.onNext(coupons);
            view.hideProgress();
            // Both branches hand the value through unchanged, so a null list reaches showCoupons
            // as null.
            if (coupons != null) {
                view.showCoupons(coupons);
            } else {
                view.showCoupons(null);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // On failure the view gets null. CouponsFragment.showCoupons ignores null, so any list
            // already on screen stays.
            view.showCoupons(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            // The spinner appears as soon as the subscription starts and is hidden in both onNext
            // and onError.
            view.showProgress();
        }
    }
}

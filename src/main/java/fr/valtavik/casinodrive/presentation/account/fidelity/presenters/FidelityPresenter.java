/*
 * Loads the loyalty information page: the HTML of the first action of the Mob_InfoFidelite
 * contribution is sent to the view. The shared Statics contributions list is used when non-null;
 * otherwise a request scoped to the selected store runs, and its subscriber shows and hides
 * progress around the result. destroy unsubscribes the single interactor after the base cleanup.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.presenters;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.IFidelityView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

/**
 * Class to manage the Fidelity logic from the presenter
 */

public class FidelityPresenter extends DefaultPresenter implements IFidelityPresenter {

    private final GetContributionsInteractor contributionsInteractor;

    /**
     * Assigned by setView; the subscriber and showInfoHtml dereference it, so it must be set
     * before results arrive.
     */
    private IFidelityView view;

    public FidelityPresenter(GetContributionsInteractor getContributionsInteractor) {
        super(getContributionsInteractor);
        this.contributionsInteractor = getContributionsInteractor;
    }

    @Override
    public void getContributions() {
        // If contributions are already loaded, display it
        if (Statics.getCustomerContributions() != null) {
            showInfoHtml(Statics.getCustomerContributions());
        } else {
            StoreEntity storeEntity = PreferencesHelper.getStoreSelected();
            // Without a selected store, nothing is requested and no page is shown.
            if (storeEntity != null) {
                // Request parameters must be set before execute is called.
                contributionsInteractor.setRequestParams(storeEntity.getStoreId(), storeEntity.getFatherStoreId(), storeEntity.getShipCond().getKey(), Statics.customerSource);
                contributionsInteractor.execute(new FidelityContributionsSubscriber());
            }
        }
    }

    /**
     * Unsubscribe UseCases
     */
    @Override
    public void destroy() {
        super.destroy();
        if (contributionsInteractor != null) {
            contributionsInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        checkVersionIfNeeded();
    }

    /**
     * Method to get the fidelity html from the contributions and send it to the view
     */
    private void showInfoHtml(List<Contribution> results) {
        // A matching name with a null or empty action list is skipped and the scan continues.
        if (results != null) {
            for (Contribution contribution : results) {
                if (StringUtils.areEqual(contribution.getName(), "Mob_InfoFidelite")) {
                    if (contribution.getActions() != null && contribution.getActions().size() > 0) {
                        String infoHtml = contribution.getActions().get(0).getHtmlContent();
                        view.showHelpPage(infoHtml);
                        return;
                    }
                }
            }
        }
        // When nothing matches or the request failed, this presenter passes null rather than the
        // empty string used by the add and create presenters.
        view.showHelpPage(null);
    }

    @Override
    public void setView(IFidelityView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * Class to manage the contributions response
     */
    private class FidelityContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
            // Progress is hidden before rendering, in both the success and the error path.
            view.hideProgress();
            showInfoHtml(contributions);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // null routes to the fallback page.
            showInfoHtml(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }
}

/*
 * Builds the list of entries shown on the legal information screen. Once the check finishes, it
 * reuses customer contributions cached in Statics or, if there are none, requests them for the
 * selected store through the interactor. The interactor's subscriber toggles the view's progress
 * indicator. Either way, the contributions go through showActions, which keeps only the actions of
 * the legal data contribution and appends cookie settings and a product recall page. setView must
 * be called first, because every path writes to the stored view.
 */
package fr.valtavik.casinodrive.presentation.account.legalinformations.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.presentation.account.legalinformations.views.ILegalInformationsView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LegalInformationsPresenter extends DefaultPresenter implements ILegalInformationsPresenter {

    /**
     * The same object is passed to the parent constructor. It is kept here to set request
     * parameters, execute the request and unsubscribe.
     */
    private final GetContributionsInteractor interactor;

    /**
     * Set by setView. showActions and the subscriber use it without a null check.
     */
    private ILegalInformationsView view;

    public LegalInformationsPresenter(GetContributionsInteractor interactor) {
        super(interactor);
        this.interactor = interactor;
    }

    /**
     * Unsubscribing stops the pending contribution request from delivering results to its
     * subscriber.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        // Nothing is loaded when checkVersionIfNeeded returns true.
        if (!checkVersionIfNeeded()) {
            // Cached contributions skip the request and the progress indicator entirely.
            if(Statics.getCustomerContributions() != null){
                showActions(Statics.getCustomerContributions());
            } else {
                StoreEntity mSelectedStore = PreferencesHelper.getStoreSelected();
                // Without a selected store, no request is made and the view receives no list at
                // all, not even the two fixed entries.
                if(mSelectedStore != null) {
                    // Appel du service pour remplir la vue
                    interactor.setRequestParams(mSelectedStore.getStoreId(), mSelectedStore.getFatherStoreId(), mSelectedStore.getShipCond().getKey(), Statics.customerSource);
                    interactor.execute(new ContributionsSubscriber());
                }
            }
        }
    }

    @Override
    public void setView(ILegalInformationsView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * The result always ends with the cookie settings entry, then the product recall entry.
     * Example: two matching contributions with three actions each give 3 + 3 + 2 = 8 entries; null
     * input or no match gives just the two fixed entries.
     */
    private void showActions(List<Contribution> contributions) {
        ArrayList<ContributionActions> actions = new ArrayList<>();
        if (contributions != null) {
            // On analyse les contributions du client:
            // On ne récupère que celle qui concerne les infos legales
            for (Contribution contribution : contributions) {
                // The name match is exact. Actions from every contribution with this name are
                // concatenated in list order.
                if (StringUtils.areEqual(contribution.getName(), "Mob_DonneesLegales")) {
                    if (contribution.getActions() != null && contribution.getActions().size() > 0) {
                        actions.addAll(contribution.getActions());
                    }
                }
            }
        }
        // Ajout des paramètres cookies
        ContributionActions cookieAction = new ContributionActions(view.getViewContext().getString(R.string.cookie_settings), null, null, ContributionActions.Type.cookie_settings);
        // Ajout de la page de rappel produits
        ContributionActions rappelProductAction = new ContributionActions(view.getViewContext().getString(R.string.rappel_products), "https://www.retailer.example/prehome/content/C-231491-rappel-produits", null, ContributionActions.Type.url);

        actions.add(cookieAction);
        actions.add(rappelProductAction);

        view.displayActions(actions);
    }


    /**
     * An inner class, so it can reach the presenter's view and showActions. The view must still be
     * set when results arrive.
     */
    private class ContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
            view.hideProgress();
            showActions(contributions);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // On ferme la progressbar
            view.hideProgress();
            showActions(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

    }

}

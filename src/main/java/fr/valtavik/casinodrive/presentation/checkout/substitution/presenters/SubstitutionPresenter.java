/*
 * Drives the substitution-preference screen. It loads the user's SUBSTITUTION_ECO preference to
 * learn the default choice, reuses or fetches the screen's informational text, and on save sends
 * back the basket line items whose substitution choice must be recorded. Three interactors do the
 * background work and report through inner subscribers that toggle progress and call back into the
 * view. ecoEnabled is written by the preference callback and read by saveSubstitutions, so saving
 * compares against the real default only after the preference load has succeeded.
 */
package fr.valtavik.casinodrive.presentation.checkout.substitution.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketILinetemPropertiesInteractor;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.domain.user.interactors.GetPreferencesInteractor;
import fr.valtavik.casinodrive.presentation.checkout.substitution.views.ISubstitutionView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SubstitutionPresenter extends DefaultPresenter implements ISubstitutionPresenter {

    /**
     * Default substitution choice taken from the user's preference. It stays false until the
     * preference response arrives, and saveSubstitutions compares items with no stored value
     * against it.
     */
    private boolean ecoEnabled;

    private GetPreferencesInteractor preferencesInteractor;
    private SetBasketILinetemPropertiesInteractor basketInteractor;
    private GetContributionsInteractor contributionsInteractor;

    private ISubstitutionView view;

    public SubstitutionPresenter(GetPreferencesInteractor preferencesInteractor, SetBasketILinetemPropertiesInteractor basketInteractor, GetContributionsInteractor contributionsInteractor) {
        super(contributionsInteractor);
        this.preferencesInteractor = preferencesInteractor;
        this.basketInteractor = basketInteractor;
        this.contributionsInteractor = contributionsInteractor;
    }

    @Override
    public void setView(ISubstitutionView view) {
        super.setView(view);
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (preferencesInteractor != null) {
            preferencesInteractor.unsubscribe();
        }
        if (basketInteractor != null) {
            basketInteractor.unsubscribe();
        }
        if (contributionsInteractor != null) {
            contributionsInteractor.unsubscribe();
        }
    }

    /**
     * Builds the list to send and updates the items in place. With ecoEnabled true: stored null
     * and new true is skipped because it matches the default; stored null and new false sets
     * stored to false and is sent; stored true and new false is updated and sent. An item with no
     * new value is always sent, so the list is empty only when every item carries a new value
     * needing no change.
     */
    @Override
    public void saveSubstitutions(Basket mBasket) {

        List<LineItem> items = new ArrayList<>();

        for (LineItem item : mBasket.getLineItems()) {
            if (item.isSubstitutionAcceptedNewValue() != null) {
                if (item.isSubstitutionAccepted() == null) {
                    // Initially null
                    if (item.isSubstitutionAcceptedNewValue() != ecoEnabled) {
                        // If value is different, we need to update.
                        item.setSubstitutionAccepted(item.isSubstitutionAcceptedNewValue());
                        items.add(item);
                    }
                } else if (item.isSubstitutionAcceptedNewValue() != item.isSubstitutionAccepted()) {
                    // If new value is different than current value
                    item.setSubstitutionAccepted(item.isSubstitutionAcceptedNewValue());
                    items.add(item);
                }
            } else {
                // Untouched items are sent as well.
                items.add(item);
            }
        }

        // An empty list, which includes an empty basket, closes the screen without a request;
        // otherwise the basket subscriber closes it once the update ends.
        if (items.size() > 0) {
            basketInteractor.setParams(items);
            basketInteractor.execute(new BasketSubscriber());
        } else {
            view.close();
        }
    }

    @Override
    public void onCheckFinished() {
        if (!checkVersionIfNeeded()) {
            UserEntity user = PreferencesHelper.getUser();
            if (user != null) {
                List<String> preferenceNames = new ArrayList<>();
                preferenceNames.add("SUBSTITUTION_ECO");
                preferencesInteractor.setPreferenceParameters(user.getUserid(), preferenceNames);
                preferencesInteractor.execute(new PreferenceSubscriber());
            } else {
                // Without a stored user the preference cannot be requested, so the error is shown
                // but the screen is not closed here.
                view.showError(R.string.substitution_preferences_error_unknown_get);
            }
        }
    }

    @Override
    public void getContribution() {
        if (Statics.getCustomerContributions() != null) {
            showSubstitutionInfo(Statics.getCustomerContributions());
        } else {
            StoreEntity store = PreferencesHelper.getStoreSelected();
            if (store != null) {
                contributionsInteractor.setRequestParams(store.getStoreId(), store.getFatherStoreId(), store.getShipCond().getKey(), Statics.customerSource);
                contributionsInteractor.execute(new ContributionSubscriber());
            }
        }
    }

    /**
     * Shows the HTML of the first action of the first contribution named
     * Mob_PreferenceSubstitution that has at least one action. A match with no actions is passed
     * over and the search continues. A null or empty list, or no usable match, ends in the
     * loading-failed error.
     */
    private void showSubstitutionInfo(List<Contribution> contributions) {
        if (contributions != null) {
            for (Contribution contribution : contributions) {
                if (StringUtils.areEqual(contribution.getName(), "Mob_PreferenceSubstitution")) {
                    if (contribution.getActions() != null && contribution.getActions().size() > 0) {
                        ContributionActions action = contribution.getActions().get(0);
                        view.showInformations(action.getHtmlContent());
                        return;
                    }
                }
            }
        }
        view.showError(R.string.substitution_informations_loading_failed);
    }

    private class PreferenceSubscriber extends DefaultSubscriber<List<PreferenceEntity>> {
        /**
         * Uses the first SUBSTITUTION_ECO entry: records it for tracking, keeps its flag as the
         * save default and shows the choices with it. A null response, or one without that entry,
         * is handled like a failure: an error is shown and the screen closes.
         */
        @Override
        public void onNext(List<PreferenceEntity> response) {
            super.onNext(response);
            view.hideProgress();
            if (response != null) {
                for (PreferenceEntity preference : response) {
                    if (StringUtils.areEqual(preference.getName(), "SUBSTITUTION_ECO")) {
                        BatchTracking.updateSubstitutionPreference(preference);
                        ecoEnabled = preference.isEnabled();
                        view.showSubstitutions(preference.isEnabled());
                        return;
                    }
                }
            }
            view.showError(R.string.substitution_preferences_error_unknown_get);
            view.close();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.substitution_preferences_error_unknown_get);
            view.close();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class BasketSubscriber extends DefaultSubscriber<Basket> {
        @Override
        public void onNext(Basket response) {
            super.onNext(response);
            view.hideProgress();
            // A null basket shows an error, but the screen closes in both cases because the save
            // has finished either way.
            if (response == null) {
                view.showError(R.string.substitution_failed);
            }
            view.close();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.substitution_failed);
            view.close();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class ContributionSubscriber extends DefaultSubscriber<List<Contribution>> {
        @Override
        public void onNext(List<Contribution> response) {
            super.onNext(response);
            view.hideProgress();
            showSubstitutionInfo(response);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // Passing null sends the failure through showSubstitutionInfo, which then shows the
            // loading-failed error.
            showSubstitutionInfo(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

}

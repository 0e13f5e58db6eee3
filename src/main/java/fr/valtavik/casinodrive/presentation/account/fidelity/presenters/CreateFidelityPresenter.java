/*
 * Drives the screen for subscribing to a new loyalty card: it fetches two different contribution
 * entries, a terms popup action and the subscription help HTML, and posts a creation request built
 * from the selected store and the birth date. One contributions subscriber class serves both
 * fetches, with a flag choosing which renderer runs. A second subscriber maps the creation reply
 * to view calls and tracking events. The shared Statics contributions list is used when non-null,
 * and the subscribers reach the view through a field set by setView.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.common.entities.BaseEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.CreateLoyaltyEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.user.interactors.CreateLoyaltyInteractor;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.ICreateFidelityView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Class that manages the create fidelity card logic
 */

public class CreateFidelityPresenter extends DefaultPresenter implements ICreateFidelityPresenter {

    /**
     * Shared by getCGV and getContributions; each of them resets its request parameters just
     * before calling execute.
     */
    private final GetContributionsInteractor contributionsInteractor;
    private final CreateLoyaltyInteractor createLoyaltyInteractor;

    private ICreateFidelityView view;

    public CreateFidelityPresenter(GetContributionsInteractor getContributionsInteractor, CreateLoyaltyInteractor createLoyaltyInteractor) {
        super(getContributionsInteractor);
        this.contributionsInteractor = getContributionsInteractor;
        this.createLoyaltyInteractor = createLoyaltyInteractor;
    }

    @Override
    public void getCGV() {
        // If contributions are already loaded, display it
        if (Statics.getCustomerContributions() != null) {
            // Cached contributions go straight to showCgvContent, which hands the popup action
            // object to the view rather than HTML.
            showCgvContent(Statics.getCustomerContributions());
        } else {
            StoreEntity storeEntity = PreferencesHelper.getStoreSelected();
            if (storeEntity != null) {
                contributionsInteractor.setRequestParams(storeEntity.getStoreId(), storeEntity.getFatherStoreId(), storeEntity.getShipCond().getKey(), Statics.customerSource);
                // true makes the subscriber's onNext and onError feed showCgvContent.
                contributionsInteractor.execute(new CreateFidelityContributionsSubscriber(true));
            }
        }
    }

    @Override
    public void getContributions() {
        // If contributions are already loaded, display it
        if (Statics.getCustomerContributions() != null) {
            showSubscriptionHtml(Statics.getCustomerContributions());
        } else {
            StoreEntity storeEntity = PreferencesHelper.getStoreSelected();
            if (storeEntity != null) {
                contributionsInteractor.setRequestParams(storeEntity.getStoreId(), storeEntity.getFatherStoreId(), storeEntity.getShipCond().getKey(), Statics.customerSource);
                // false makes the subscriber feed showSubscriptionHtml instead.
                contributionsInteractor.execute(new CreateFidelityContributionsSubscriber(false));
            }
        }
    }

    @Override
    public void createFidelityCard(String birthDate) {

        // The store is required: without it no creation request is sent and the create error is
        // shown at once.
        StoreEntity storeEntity = PreferencesHelper.getStoreSelected();
        if (storeEntity != null) {
            CreateLoyaltyEntity createLoyaltyEntity = new CreateLoyaltyEntity();
            // The terms flag is always set to true here; this method checks no acceptance state.
            createLoyaltyEntity.setCguValidated(true);
            createLoyaltyEntity.setShipCond(storeEntity.getShipCond());
            createLoyaltyEntity.setStoreId(storeEntity.getStoreId());
            // The parsed date is written as yyyy-MM-dd, so 5 March 1990 becomes 1990-03-05. If
            // parsing yields null, the birth date is left unset and the request is still sent.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date createdDate = DateTimeHelper.parseDate(birthDate);
            if (createdDate != null) {
                createLoyaltyEntity.setBirthDate(sdf.format(createdDate));
            }
            createLoyaltyInteractor.setParameters(createLoyaltyEntity);
            // A new subscriber is created for each call, and the interactor sends the entity set
            // just above.
            createLoyaltyInteractor.execute(new CreateFidelityResponseSubscriber());
        } else {
            view.showError(R.string.account_fidelity_create_error);
        }
    }

    /**
     * Unsubscribe UseCases
     */
    @Override
    public void destroy() {
        // Base cleanup runs first; the null checks guard against null constructor arguments.
        super.destroy();
        if (contributionsInteractor != null) {
            contributionsInteractor.unsubscribe();
        }
        if (createLoyaltyInteractor != null) {
            createLoyaltyInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        checkVersionIfNeeded();
    }

    /**
     * Method to get the subscription fidelity html from the contributions and send it to the view
     */
    private void showSubscriptionHtml(List<Contribution> results) {
        // Same scan as the other help pages, keyed on Mob_SouscriptionFidelite; a null list, or no
        // match with actions, yields an empty-string page.
        if (results != null) {
            for (Contribution contribution : results) {
                if (StringUtils.areEqual(contribution.getName(), "Mob_SouscriptionFidelite")) {
                    if (contribution.getActions() != null && contribution.getActions().size() > 0) {
                        String contributionHtml = contribution.getActions().get(0).getHtmlContent();
                        view.showHelpPage(contributionHtml);
                        return;
                    }
                }
            }
        }
        view.showHelpPage("");
    }

    /**
     * Method to get the cgv html from the contributions and send it to the view
     */
    private void showCgvContent(List<Contribution> results) {
        // The action check comes before the name check, but the outcome is the same: the first
        // contribution named Mob_PopupCGUFidelite with at least one action wins, and its first
        // action object is passed to onContributionAction. Unlike the help pages, a null list or
        // no match shows the cgv_loading_failed error instead of an empty page.
        if (results != null) {
            for (Contribution contribution : results) {
                if (contribution.getActions() != null && contribution.getActions().size() > 0) {
                    if (StringUtils.areEqual(contribution.getName(), "Mob_PopupCGUFidelite")) {
                        view.onContributionAction(contribution.getActions().get(0));
                        return;
                    }
                }
            }
        }
        view.showError(R.string.cgv_loading_failed);
    }

    @Override
    public void setView(ICreateFidelityView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * Class to manage the contributions response
     */
    private class CreateFidelityContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {

        /**
         * Fixed at construction; it decides which renderer both onNext and onError feed.
         */
        boolean fromCgv = false;

        public CreateFidelityContributionsSubscriber(boolean fromCgv) {
            this.fromCgv = fromCgv;
        }

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
            view.hideProgress();
            if (fromCgv) {
                showCgvContent(contributions);
            } else {
                showSubscriptionHtml(contributions);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            if (fromCgv) {
                // null forces each renderer's fallback: the CGV error or an empty help page.
                showCgvContent(null);
            } else {
                showSubscriptionHtml(null);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Class to manage the create response
     */
    private class CreateFidelityResponseSubscriber extends DefaultSubscriber<Response<Void>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // Interactor failures show the create error and send the unsuccessful tracking event.
            view.showError(R.string.account_fidelity_create_error);
            ZentaTixUtils.trackEvent("Loyalty_Card", "Subscription", "Unsuccessful");
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(Response<Void> response) {
            super.onNext(response);
            view.hideProgress();
            // 201 Created is the only success status.
            if (response.code() == HttpURLConnection.HTTP_CREATED) {
                ZentaTixUtils.trackEvent("Loyalty_Card", "Subscription", "Successful");
                view.onCreationSucceeded();
            } else {
                // Every non-201 status is tracked as unsuccessful before any message handling.
                ZentaTixUtils.trackEvent("Loyalty_Card", "Subscription", "Unsuccessful");

                try {
                    // content stays null when there is no error body and is handed to
                    // JsonUtils.fromString as null; only a non-null result with a non-empty user
                    // message replaces the default error.
                    String content = null;
                    if (response.errorBody() != null) {
                        content = response.errorBody().string();
                    }
                    BaseEntity baseEntity = JsonUtils.fromString(content, BaseEntity.class);
                    if (baseEntity != null) {
                        if (StringUtils.isNotEmpty(baseEntity.getMessageUser())) {
                            view.showMessage(baseEntity.getMessageUser());
                            return;
                        }
                    }
                } catch (IOException ioex) {
                    // falls back to the default error message
                }
                // Fallback when the body is missing, parses to null, has no user message, or
                // reading it throws IOException.
                view.showError(R.string.account_fidelity_create_error);
            }
        }
    }
}

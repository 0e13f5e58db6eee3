/*
 * Drives the screen for linking an existing loyalty card: it loads the help HTML to show and sends
 * a card number and birth date to the add-loyalty use case, then turns the reply into view calls.
 * Both flows run through interactors whose execute takes an inner subscriber, and those
 * subscribers call back into the presenter's shared view field, so setView must have run before
 * any request answers. Contributions come from the shared Statics list when it is non-null,
 * otherwise from a request scoped to the selected store. destroy unsubscribes both interactors
 * after the base cleanup.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.common.entities.BaseEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.user.interactors.AddLoyaltyInteractor;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.IAddFidelityView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Response;

/**
 * Class that manages the add fidelity card logic
 */

public class AddFidelityPresenter extends DefaultPresenter implements IAddFidelityPresenter {

    /**
     * Passed to the superclass as well, and kept here so getContributions can set its request
     * parameters and destroy can unsubscribe it.
     */
    private final GetContributionsInteractor contributionsInteractor;
    private final AddLoyaltyInteractor loyaltyInteractor;

    /**
     * Null until setView is called; every subscriber callback and showContributionHtml dereference
     * it.
     */
    private IAddFidelityView view;

    public AddFidelityPresenter(GetContributionsInteractor contributionsInteractor, AddLoyaltyInteractor loyaltyInteractor) {
        super(contributionsInteractor);
        this.contributionsInteractor = contributionsInteractor;
        this.loyaltyInteractor = loyaltyInteractor;
    }

    @Override
    public void getContributions() {
        // If contributions are already loaded, display it
        if (Statics.getCustomerContributions() != null) {
            // Cached path: no request runs, so no progress indicator is shown.
            showContributionHtml(Statics.getCustomerContributions());
        } else {
            StoreEntity storeEntity = PreferencesHelper.getStoreSelected();
            // With no selected store, neither a request nor a help page is issued, so the view
            // keeps whatever it showed before.
            if (storeEntity != null) {
                // Parameters must be set before execute; the request is keyed on store, parent
                // store, shipping condition key and customer source.
                contributionsInteractor.setRequestParams(storeEntity.getStoreId(), storeEntity.getFatherStoreId(), storeEntity.getShipCond().getKey(), Statics.customerSource);
                contributionsInteractor.execute(new AddFidelityContributionsSubscriber());
            }
        }
    }

    @Override
    public void addLoyalty(String cardNumber, String dob, boolean fromScan) {
        // The birth date string is converted by DateTimeHelper.parseDate before being passed on;
        // fromScan is not sent with the request and only feeds the subscriber's tracking calls.
        loyaltyInteractor.setParameters(cardNumber, DateTimeHelper.parseDate(dob));
        loyaltyInteractor.execute(new AddFidelityResponseSubscriber(fromScan));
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
        if (loyaltyInteractor != null) {
            loyaltyInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        checkVersionIfNeeded();
    }

    /**
     * Method to get the rattachement fidelity html from the contributions and send it to the view
     */
    private void showContributionHtml(List<Contribution> results) {
        // Linear scan for the first contribution named Mob_RattachementFidelite that has at least
        // one action; only that first action's HTML is shown. A matching name with a null or empty
        // action list is skipped and the scan continues. A null list, as passed from onError, or
        // no match falls through to an empty page, so each call makes exactly one showHelpPage
        // call.
        if (results != null) {
            for (Contribution contribution : results) {
                if (StringUtils.areEqual(contribution.getName(), "Mob_RattachementFidelite")) {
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

    @Override
    public void setView(IAddFidelityView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * Class to manage the contributions response
     */
    private class AddFidelityContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
            // Progress is hidden before rendering, in both the success and the error path.
            view.hideProgress();
            showContributionHtml(contributions);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // Passing null routes to the empty-page fallback.
            showContributionHtml(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Class to manage the add response
     */
    private class AddFidelityResponseSubscriber extends DefaultSubscriber<Response<Void>> {

        private boolean fromScan;

        public AddFidelityResponseSubscriber(boolean fromScan) {
            this.fromScan = fromScan;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // A failure reported by the interactor gets the generic error and is tracked as
            // unsuccessful along with the scan flag.
            view.showError(R.string.account_fidelity_error);
            ZentaTixUtils.trackLoyaltyCard(fromScan, false);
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
            // 204 No Content is the only success status; the successful tracking call and
            // onAddSucceeded happen only here.
            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                ZentaTixUtils.trackLoyaltyCard(fromScan, true);
                view.onAddSucceeded();
            } else {
                // 400 and 404 mean the card was rejected: a server-provided user message wins,
                // otherwise the invalid-card string is shown. This path makes no tracking call.
                if (response.code() == HttpURLConnection.HTTP_NOT_FOUND
                        || response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    try {
                        if (response.errorBody() != null) {
                            // string() reads the whole error body and can throw IOException; it is
                            // read once and then parsed into BaseEntity.
                            String content = response.errorBody().string();
                            BaseEntity baseEntity = JsonUtils.fromString(content, BaseEntity.class);
                            if (baseEntity != null) {
                                // A null parse result and an empty message both fall through to
                                // the default error below.
                                if (StringUtils.isNotEmpty(baseEntity.getMessageUser())) {
                                    view.showMessage(baseEntity.getMessageUser());
                                    return;
                                }
                            }
                        }
                    } catch (IOException ioex) {
                        // falls back to the default error message
                    }
                    // Reached when there is no error body, parsing gives null, the message is
                    // empty, or reading throws.
                    view.showError(R.string.account_fidelity_invalide_error);
                } else if (response.code() == HttpURLConnection.HTTP_GONE) {

                    // 410 Gone uses the same server-message-first steps, with the
                    // card-already-exists string as fallback and no tracking call.
                    try {
                        if (response.errorBody() != null) {
                            String content = response.errorBody().string();
                            BaseEntity baseEntity = JsonUtils.fromString(content, BaseEntity.class);
                            if (baseEntity != null) {
                                if (StringUtils.isNotEmpty(baseEntity.getMessageUser())) {
                                    view.showMessage(baseEntity.getMessageUser());
                                    return;
                                }
                            }
                        }
                    } catch (IOException ioex) {
                        // falls back to the default error message
                    }
                    view.showError(R.string.account_fidelity_card_already_exists);
                } else {
                    // Any other status, such as 500, is tracked as unsuccessful before message
                    // extraction; the server message still wins, with the generic error as
                    // fallback.
                    ZentaTixUtils.trackLoyaltyCard(fromScan, false);

                    try {
                        if (response.errorBody() != null) {
                            String content = response.errorBody().string();
                            BaseEntity baseEntity = JsonUtils.fromString(content, BaseEntity.class);
                            if (baseEntity != null) {
                                if (StringUtils.isNotEmpty(baseEntity.getMessageUser())) {
                                    view.showMessage(baseEntity.getMessageUser());
                                    return;
                                }
                            }
                        }
                    } catch (IOException ioex) {
                        // falls back to the default error message
                    }
                    view.showError(R.string.account_fidelity_error);
                }
            }
        }
    }
}

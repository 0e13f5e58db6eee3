/*
 * Drives the store type choice screen. Once the view is attached, it runs a version check, and on
 * request it loads onboarding contributions and shows the HTML of the one named
 * "Mob_OCommercePopin". Contributions come from a shared cache in Statics when that is present,
 * otherwise from the contributions interactor. The interactor's subscriber toggles the view's
 * progress indicator and feeds its result into the same display path. setView() must be called
 * before loadOnBoardingContributions(), since both the cached path and the subscriber callbacks
 * use the stored view.
 */
package fr.valtavik.casinodrive.presentation.stores.typechoice.presenters;

import fr.valtavik.casinodrive.data.common.network.ErrorManager;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SendMessageInteractor;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.stores.typechoice.views.IStoreChoiceView;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

public class StoreChoicePresenter extends DefaultPresenter implements IStoreChoicePresenter {

    private GetWoosmapStoresWithQueryInteractor getWoosmapStoresWithQueryInteractor;
    private final GetContributionsInteractor getContributionsInteractor;
    private final SendMessageInteractor sendMessageInteractor;
    /**
     * Kept alongside the superclass's view so that this class can call the choice-specific
     * showHtmlPopin(); it is null until setView() runs.
     */
    private IStoreChoiceView storeChoiceView;

    public StoreChoicePresenter(SendMessageInteractor sendMessageInteractor,
                                GetContributionsInteractor getContributionsInteractor,
                                GetWoosmapStoresWithQueryInteractor getWoosmapStoresWithQueryInteractor) {
        // The contributions interactor is handed to the superclass constructor and is also kept in
        // this class's own field.
        super(getContributionsInteractor);
        this.getContributionsInteractor = getContributionsInteractor;
        this.sendMessageInteractor = sendMessageInteractor;
        this.getWoosmapStoresWithQueryInteractor = getWoosmapStoresWithQueryInteractor;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unsubscribes the message and store-query interactors; the null checks let either one be
        // absent.
        if (sendMessageInteractor != null) {
            sendMessageInteractor.unsubscribe();
        }

        if (getWoosmapStoresWithQueryInteractor != null) {
            getWoosmapStoresWithQueryInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        // When the error manager reports too many 403 errors on contributions, the default
        // version-check path runs instead of checkVersionIfNeeded().
        if (!ErrorManager.getInstance().hasTooMuchContribError403()) {
            checkVersionIfNeeded();
        } else {
            shouldCheckVersionDefault();
        }
    }

    @Override
    public void loadOnBoardingContributions(String storeId) {

        // A cached list skips the network request entirely and goes straight to display.
        if (Statics.getOnBoardingContributions() != null) {
            showOnBoardingContributions(Statics.getOnBoardingContributions());
        } else {
            // Requests contributions with the same source constant as the first two parameters and
            // the onboarding source as the last; the result arrives in ContributionsSubscriber.
            getContributionsInteractor.setRequestParams(Statics.mcomSource, Statics.mcomSource, null
                    , Statics.onboardingSource);

            getContributionsInteractor.execute(new ContributionsSubscriber());
        }
    }

    private void showOnBoardingContributions(List<Contribution> contributions) {
        if (contributions != null) {
            // Every contribution with the matching name is shown, so a list with two matches opens
            // two popins, while a null list shows nothing.
            for (Contribution contribution : contributions) {
                if (StringUtils.areEqual(contribution.getName(),
                        "Mob_OCommercePopin")) {
                    showContributionHtml(contribution);
                }
            }
        }
    }

    private void showContributionHtml(Contribution contribution) {
        // Only the first action is used. A null or empty action list shows nothing.
        if (contribution.getActions() != null && contribution.getActions().size() > 0) {
            storeChoiceView.showHtmlPopin(contribution.getActions().get(0).getHtmlContent());
        }
    }

    @Override
    public void setView(IStoreChoiceView view) {
        super.setView(view);
        storeChoiceView = view;
    }

    /**
     * Runs the view's progress indicator around the request: it is shown on start and hidden on
     * either success or error.
     */
    private class ContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {

        public ContributionsSubscriber() {
            super.onStart();
        }

        @Override
        public void onStart() {
            super.onStart();
            storeChoiceView.showProgress();
        }

        @Override
        public void onNext(List<Contribution> contributionList) {
            super.onNext(contributionList);
            storeChoiceView.hideProgress();

            showOnBoardingContributions(contributionList);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            storeChoiceView.hideProgress();
            // Passing null reuses the display path but shows nothing, so a failed request leaves
            // the screen without a popin.
            showOnBoardingContributions(null);
        }
    }
}

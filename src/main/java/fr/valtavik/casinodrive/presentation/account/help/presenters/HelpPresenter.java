/*
 * Drives the help screen. Once the version check passes, it loads the mail subjects for the stored
 * selected store and sends user messages on request. Each request runs through an interactor with
 * its own subscriber. The subscriber shows progress on start and hides it on a result or an error.
 * It then pushes subjects, an error string or a confirmation to the view. setView must be called
 * before any request, because every subscriber callback reads helpView. destroy unsubscribes all
 * three interactors.
 */
package fr.valtavik.casinodrive.presentation.account.help.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.SubjectEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetMailSubjectStoresInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SendMessageInteractor;
import fr.valtavik.casinodrive.presentation.account.help.views.IHelpView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import retrofit2.Response;

public class HelpPresenter extends DefaultPresenter implements IHelpPresenter {

    private final SendMessageInteractor sendMessageInteractor;
    private final GetMailSubjectStoresInteractor mailSubjectStoresInteractor;
    /**
     * Assigned in setView and null before then. Subscriber callbacks dereference it without a
     * check.
     */
    private IHelpView helpView;
    private final GetContributionsInteractor contributionsInteractor;

    public HelpPresenter(GetContributionsInteractor contributionsInteractor, SendMessageInteractor sendMessageInteractor, GetMailSubjectStoresInteractor subjectsInteractor) {
        super(contributionsInteractor);
        this.contributionsInteractor = contributionsInteractor;
        this.sendMessageInteractor = sendMessageInteractor;
        this.mailSubjectStoresInteractor = subjectsInteractor;
    }

    @Override
    public void sendMessage(String subject, String message,boolean isCrm) {
        // The interactor takes the message first and the subject second, the reverse of this
        // method's argument order.
        sendMessageInteractor.setMessageParameters(message, subject,isCrm);
        sendMessageInteractor.execute(new MessageSubscriber());
    }

    @Override
    public void destroy()
    {
        super.destroy();
        if (this.contributionsInteractor != null) {
            this.contributionsInteractor.unsubscribe();
        }
        if (this.sendMessageInteractor != null) {
            this.sendMessageInteractor.unsubscribe();
        }
        if (this.mailSubjectStoresInteractor != null) {
            this.mailSubjectStoresInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        // Subjects load only when checkVersionIfNeeded returns false. With no selected store,
        // nothing is requested and the view gets no progress and no error.
        if(!checkVersionIfNeeded()) {
            final StoreEntity selectedStore = PreferencesHelper.getStoreSelected();
            if (selectedStore != null) {
                mailSubjectStoresInteractor.setParameters(selectedStore.getStoreId());
                mailSubjectStoresInteractor.execute(new SubjectsSubscriber());
            }
        }
    }

    @Override
    public void setView(IHelpView baseView) {
        super.setView(baseView);
        this.helpView = baseView;
    }

    private class SubjectsSubscriber extends DefaultSubscriber<List<SubjectEntity>> {

        @Override
        public void onNext(List<SubjectEntity> response) {
            super.onNext(response);

            helpView.hideProgress();
            // A null list is handled like a failure and shows the same error string as onError.
            if (response != null) {
                helpView.showSubjects(response);
            }
            else {
                helpView.showError(R.string.account_help_subject_error);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            helpView.hideProgress();
            helpView.showError(R.string.account_help_subject_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            helpView.showProgress();
        }
    }

    private class MessageSubscriber extends DefaultSubscriber<Response<Void>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            helpView.hideProgress();
            helpView.showError(R.string.account_help_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            helpView.showProgress();
        }

        @Override
        public void onNext(Response<Void> response) {
            super.onNext(response);
            helpView.hideProgress();
            // The success string is shown through showError, and then showConfirmation clears the
            // form.
            helpView.showError(R.string.account_help_success);
            helpView.showConfirmation();
        }
    }
}

/*
 * Backs the credentials screen: once the base presenter's check finishes it loads the signed-in
 * user to show its email, and it also changes the password and deletes the profile. Each action
 * gets its ids from PreferencesHelper or from the caller, sets them on an interactor, then
 * executes that interactor with an inner subscriber whose callbacks drive the view. The
 * subscribers read the view field, so setView must run before any request starts. destroy lets the
 * base class clean up first, then unsubscribes the three interactors held here.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.common.entities.BaseEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteProfileInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.UpdatePasswordInteractor;
import fr.valtavik.casinodrive.presentation.account.profile.views.ICredentialsView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.io.IOException;

import retrofit2.Response;

public class CredentialsPresenter extends DefaultPresenter implements ICredentialsPresenter {

    private UpdatePasswordInteractor updatePasswordInteractor;
    private GetUserInteractor getUserInteractor;
    /**
     * Typed copy of the view, used by the inner subscribers and by deleteProfile; it is null until
     * setView runs.
     */
    private ICredentialsView view;
	private DeleteProfileInteractor deleteProfileInteractor;

    /**
     * The contributions interactor only goes to the base class; the other three are kept for this
     * presenter's own requests.
     */
    public CredentialsPresenter(GetUserInteractor getUserInteractor, UpdatePasswordInteractor updatePasswordInteractor, GetContributionsInteractor getContributionsInteractor, DeleteProfileInteractor deleteProfileInteractor) {
        super(getContributionsInteractor);
        this.getUserInteractor = getUserInteractor;
        this.updatePasswordInteractor = updatePasswordInteractor;
		this.deleteProfileInteractor = deleteProfileInteractor;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (getUserInteractor != null) {
            getUserInteractor.unsubscribe();
        }
        if (updatePasswordInteractor != null) {
            updatePasswordInteractor.unsubscribe();
        }
        if (deleteProfileInteractor != null) {
            deleteProfileInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        // When checkVersionIfNeeded returns true the method stops and no user is loaded.
        if (checkVersionIfNeeded()) return;

        UserEntity userEntity = PreferencesHelper.getUser();
        if (userEntity != null) {
            // No relation list is passed here, unlike the edit-profile screen, which requests
            // "Cgvs"; only the email of the result is used.
            getUserInteractor.setUserParameters(userEntity.getUserid(), null);
            getUserInteractor.execute(new GetCredentialsSubscriber());
        }
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword) {
        UserEntity userEntity = PreferencesHelper.getUser();
        if (userEntity != null) {
            // The user id comes from the stored user, not from the caller; with no stored user
            // nothing is sent and the view gets no feedback.
            updatePasswordInteractor.setParameters(userEntity.getUserid(), oldPassword, newPassword);
            updatePasswordInteractor.execute(new UpdatePasswordSubscriber());
        }
    }
    
    @Override
 	public void deleteProfile(String storeId, String userId) {
        // Unlike the other actions, both ids come from the caller; the subject and content strings
        // are read through the view's context, so the view must already be set.
        deleteProfileInteractor.setParameters(storeId, userId,
		 view.getViewContext().getString(R.string.delete_account_subject_message),
		 view.getViewContext().getString(R.string.delete_account_content_message));
           deleteProfileInteractor.execute(new DeleteProfileSubscriber());
 	}

    @Override
    public void setView(ICredentialsView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * A null user is handled like a failure: the error is shown and the screen closes.
     */
    private class GetCredentialsSubscriber extends DefaultSubscriber<UserEntity> {

        @Override
        public void onNext(UserEntity userEntity) {
            super.onNext(userEntity);

            view.hideProgress();
            if (userEntity != null) {
                view.setLogin(userEntity.getEmail());
            } else {
                view.showError(R.string.account_edit_get_credentials_server_error);
                view.close();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.hideProgress();
            view.showError(R.string.account_edit_get_credentials_server_error);
            view.close();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

    }

    private class UpdatePasswordSubscriber extends DefaultSubscriber<Response<Void>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.hideProgress();
            view.showError(R.string.account_edit_credentials_server_error);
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
            // Only status 204 counts as success, so a 200 takes the error branch; the success text
            // is shown through showError before onPasswordUpdated.
            if (response.code() == 204) {
                view.showError(R.string.account_edit_service_success);
                view.onPasswordUpdated();
            } else {
                // Tries to read the error body as a BaseEntity; a missing body or an IOException
                // while reading leaves entity null, which leads to the generic error.
                BaseEntity entity = null;
                try {
                    if (response.errorBody() != null) {
                        entity = JsonUtils.fromString(response.errorBody().string(), BaseEntity.class);
                    }
                } catch (IOException e) {
                    //ignore
                }

                // The server's message is shown only when non-empty; for example, a 400 whose body
                // has an empty user message falls back to the generic string.
                if (entity != null && StringUtils.isNotEmpty(entity.getMessageUser())) {
                    view.showMessage(entity.getMessageUser());
                } else {
                    view.showError(R.string.account_edit_credentials_server_error);
                }
            }
        }

    }

	/**
	 * Only a successful response shows the success message; other status codes and errors show
	 * nothing on the view.
	 */
	private class DeleteProfileSubscriber extends DefaultSubscriber<Response<Void>> {
     @Override
     public void onError(Throwable e) {
         super.onError(e);
     }
     @Override
     public void onStart() {
         super.onStart();
     }
	     @Override
 	public void onNext(Response<Void> response) {
 		super.onNext(response);
 			// isSuccessful accepts any 2xx status, which is broader than the 204 check used for
 			// password updates.
 			if (response.isSuccessful()) {
 				view.showError(R.string.delete_account_success_snackbar);
 			}
    		}
 	}

}

package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.presentation.account.profile.views.ICredentialsView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * Actions for the credentials screen; results come back through ICredentialsView.
 */
public interface ICredentialsPresenter extends IBasePresenter<ICredentialsView> {

    void updatePassword(String oldPassword, String newPassword);
	/**
	 * storeId and userId are sent together with a subject and body taken from resources.
	 */
	void deleteProfile(String storeId, String userId);
}

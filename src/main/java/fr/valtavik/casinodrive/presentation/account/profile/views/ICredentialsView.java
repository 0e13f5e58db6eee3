/*
 * Callbacks a credentials presenter uses to show the login and report a password change.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface ICredentialsView extends IBaseView {

    void setLogin(String login);

    void onPasswordUpdated();

}

package fr.valtavik.casinodrive.presentation.account.profile.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

/**
 * Notifications view
 */
public interface INotificationsView extends IBaseView
{

    void showLoader();

    /**
     * Each channel gets two flags: whether the user is subscribed and whether the control is
     * enabled.
     */
    void setEmailOptions(boolean isSubscribed, boolean isEnabled);

    void setPushOptions(boolean isSubscribed, boolean isEnabled);

    void setSmsOptions(boolean isSubscribed, boolean isEnabled);
}

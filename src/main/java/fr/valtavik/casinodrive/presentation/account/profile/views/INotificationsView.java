package fr.valtavik.casinodrive.presentation.account.profile.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

/**
 * Notifications view
 */
public interface INotificationsView extends IBaseView
{

    void goBack();

    /**
     * Each channel gets two flags: whether the user is subscribed and whether the server returned
     * a value.
     */
    void setStoresOptions(boolean isEnabled, boolean hasValue);

    void setOrdersOptions(boolean isEnabled, boolean hasValue);

    void setOthersOptions(boolean isEnabled, boolean hasValue);
}

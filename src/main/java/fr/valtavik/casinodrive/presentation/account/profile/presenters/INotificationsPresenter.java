package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.presentation.account.profile.views.INotificationsView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface INotificationsPresenter extends IBasePresenter<INotificationsView> {
    /**
     * One flag per channel, in this order: orders, drive, promos. closeOnSuccess leaves the screen
     * after a successful save.
     */
    void setNotifications(boolean cdes, boolean drive, boolean promos, boolean closeOnSuccess);
}

package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.presentation.account.profile.views.INotificationsView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface INotificationsPresenter extends IBasePresenter<INotificationsView> {
    /**
     * One flag per channel, in this order: SMS, e-mail, push, phone.
     */
    void setNotifications(boolean smsOptin, boolean emailOptin, boolean pushOptin, boolean phoneOptin);
}

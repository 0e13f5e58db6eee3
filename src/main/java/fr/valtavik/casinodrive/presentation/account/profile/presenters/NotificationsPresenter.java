/*
 * Loads and saves three push notification preferences, keyed NOTIF_CDES, NOTIF_DRIVE and
 * NOTIF_PROMOS, for the notifications screen. onCheckFinished fetches them directly with the
 * stored user's id, and GetNotificationsSubscriber fills the three option rows. setNotifications
 * sends the three flags; SetNotificationsSubscriber then checks the reply, passes the returned
 * states to BatchTracking.setPushOptins, and goes back only when asked to. setView must precede
 * these calls because the subscribers write to the stored view, and destroy unsubscribes both
 * interactors.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetOptinsInteractor;
import fr.valtavik.casinodrive.presentation.account.profile.views.INotificationsView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationsPresenter extends DefaultPresenter implements INotificationsPresenter
{
    private INotificationsView view;

    /**
     * These are the same interactor types that NewslettersPresenter uses for opt-ins; only the
     * NOTIF_ keys read and written here separate the two screens' data.
     */
    private GetOptinsInteractor getOptinsInteractor;
    private SetOptinsInteractor setOptinsInteractor;

    @Override
    public void destroy()
    {
        // Base teardown runs first, then each non-null interactor is unsubscribed.
        super.destroy();

        if(getOptinsInteractor != null)
        {
            getOptinsInteractor.unsubscribe();
        }

        if(setOptinsInteractor != null)
        {
            setOptinsInteractor.unsubscribe();
        }
    }

    /**
     * closeOnSuccess is passed to the subscriber, which goes back after a successful save only
     * when it is true.
     */
    @Override
    public void setNotifications(boolean cdes, boolean drive, boolean promos, boolean closeOnSuccess)
    {
        UserEntity userEntity = PreferencesHelper.getUser();

        if (userEntity != null)
        {
            // Example: cdes=true, drive=false, promos=true sends NOTIF_CDES true, NOTIF_DRIVE
            // false and NOTIF_PROMOS true; SetNotificationsSubscriber reads the same keys back
            // from the reply.
            Map<String, Boolean> notifications = new HashMap<>();
            notifications.put("NOTIF_CDES", cdes);
            notifications.put("NOTIF_DRIVE", drive);
            notifications.put("NOTIF_PROMOS", promos);

            setOptinsInteractor.setOptinParameters(userEntity.getUserid(), notifications);
            setOptinsInteractor.execute(new SetNotificationsSubscriber(closeOnSuccess));
        }
        else
        {
            // No stored user means there is no id to save under; only the error is shown and the
            // screen stays open.
            view.showError(R.string.newsletters_error_unknown_set);
        }
    }

    @Override
    public void onCheckFinished()
    {
        // Only a false result from checkVersionIfNeeded() starts the load; a true result loads
        // nothing.
        if (checkVersionIfNeeded() == false)
        {
            UserEntity userEntity = PreferencesHelper.getUser();

            if(userEntity != null)
            {
                // The stored user's id is used directly, unlike NewslettersPresenter, which first
                // fetches the user again.
                getOptinsInteractor.setParameters(userEntity.getUserid());
                getOptinsInteractor.execute(new GetNotificationsSubscriber());
            }
            else
            {
                view.showError(R.string.newsletters_error_unknown_get);
            }
        }
    }

    @Override
    public void setView(INotificationsView view)
    {
        super.setView(view);
        this.view = view;
    }


    /*

    Constructor

     */

    public NotificationsPresenter(GetOptinsInteractor getOptinsInteractor,
                                  SetOptinsInteractor setOptinsInteractor,
                                  GetContributionsInteractor getContributionsInteractor)
    {
        super(getContributionsInteractor);

        this.getOptinsInteractor = getOptinsInteractor;
        this.setOptinsInteractor = setOptinsInteractor;
    }

    /*

    Subscribers

     */

    private class GetNotificationsSubscriber extends DefaultSubscriber<List<PreferenceEntity>>
    {
        /**
         * Fills the three option rows from the reply; each setter also receives the shared present
         * flag.
         */
        @Override
        public void onNext(List<PreferenceEntity> notifications)
        {
            super.onNext(notifications);
            view.hideProgress();

            if(notifications != null)
            {
                // present is true when at least one returned preference holds a stored value, on or
                // off. For example, CDES off, DRIVE off and PROMOS off gives true, and every setter
                // receives that same value. Unset values or an empty list give false.
                boolean present = notifications.stream().anyMatch(notification -> notification.isEnabledOrNull() != null);

                // Names other than the three NOTIF_ keys are skipped. A key absent from the reply
                // leaves its row untouched, and a repeated key lets the later entry win.
                for(PreferenceEntity notification : notifications)
                {
                    if(StringUtils.areEqual(notification.getName(), "NOTIF_CDES"))
                    {
                        view.setOrdersOptions(notification.isEnabled(), present);
                    }
                    else if(StringUtils.areEqual(notification.getName(), "NOTIF_DRIVE"))
                    {
                        view.setStoresOptions(notification.isEnabled(), present);
                    }
                    else if(StringUtils.areEqual(notification.getName(), "NOTIF_PROMOS"))
                    {
                        view.setOthersOptions(notification.isEnabled(), present);
                    }
                }
            }
            else
            {
                // A null list closes the screen after the error; an empty list instead goes
                // through the loop above, calls no setter and keeps the screen open.
                view.showError(R.string.notifications_error_unknown_get);
                view.close();
            }
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);

            view.hideProgress();
            view.showError(R.string.notifications_error_unknown_get);
            view.close();
        }

        @Override
        public void onStart()
        {
            super.onStart();
            view.showProgress();
        }
    }

    private class SetNotificationsSubscriber extends DefaultSubscriber<List<PreferenceEntity>>
    {
        /**
         * Carried over from setNotifications; it alone decides whether a successful save ends with
         * goBack.
         */
        private boolean closeOnSuccess;

        public SetNotificationsSubscriber(boolean closeOnSuccess)
        {
            this.closeOnSuccess = closeOnSuccess;
        }

        @Override
        public void onNext(List<PreferenceEntity> notifications)
        {
            super.onNext(notifications);

            view.hideProgress();

            // Fewer than three entries is treated as a failed save: BatchTracking is not updated
            // and the screen stays. Only the count is checked, not the names.
            if (notifications == null || notifications.size() < 3)
            {
                view.showError(R.string.notifications_error_service);
                return;
            }

            // The false defaults cover keys missing from the reply. For example, entries
            // NOTIF_CDES true, NOTIF_DRIVE true and one unrelated name pass the size check and
            // yield setPushOptins(true, true, false).
            boolean notifCdes = false;
            boolean notifDrive = false;
            boolean notifPromos = false;

            for (PreferenceEntity notification : notifications)
            {
                if(StringUtils.areEqual(notification.getName(), "NOTIF_CDES"))
                {
                    notifCdes = notification.isEnabled();
                }
                else if(StringUtils.areEqual(notification.getName(), "NOTIF_DRIVE"))
                {
                    notifDrive = notification.isEnabled();
                }
                else if(StringUtils.areEqual(notification.getName(), "NOTIF_PROMOS"))
                {
                    notifPromos = notification.isEnabled();
                }
            }

            // Uses the states returned by the save rather than the arguments given to
            // setNotifications.
            BatchTracking.setPushOptins(notifCdes, notifDrive, notifPromos);

            view.showError(R.string.account_edit_service_success);

            // When closeOnSuccess is false the screen is not closed, and only the message is
            // displayed.
            if (closeOnSuccess)
            {
                view.goBack();
            }
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            view.hideProgress();
            // A failure leaves BatchTracking unchanged and the screen open, whatever
            // closeOnSuccess holds.
            view.showError(R.string.notifications_error_service);
        }

        @Override
        public void onStart()
        {
            super.onStart();
            view.showProgress();
        }
    }
}

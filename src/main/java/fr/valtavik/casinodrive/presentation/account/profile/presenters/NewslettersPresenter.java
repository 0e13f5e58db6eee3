/*
 * Loads and saves a signed-in user's newsletter consents and contact details for the newsletters
 * screen. Loading is a chain: onCheckFinished reads the stored user and fetches it by id,
 * GetUserSubscriber shows it and fetches its opt-ins, and GetOptinsSubscriber sets the three
 * switches. Saving has two steps: updateUser sends the contact fields and, on success, asks the
 * view to save newsletters; setNewsletters then sends three opt-in flags and, on success, copies
 * two of them into ZentaTixUtils and goes back. setView must be called before these calls because
 * every subscriber writes to the stored view.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetUserInteractor;
import fr.valtavik.casinodrive.presentation.account.profile.views.INewslettersView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewslettersPresenter extends DefaultPresenter implements INewslettersPresenter
{
    /**
     * Typed as INewslettersView so subscribers can call the newsletter-specific methods; assigned
     * only in setView.
     */
    private INewslettersView view;

    /**
     * One interactor per request kind; each subscriber below is run by one of them, and destroy
     * unsubscribes every one that is non-null.
     */
    private GetOptinsInteractor getOptinsInteractor;
    private SetOptinsInteractor setOptinsInteractor;
    private GetUserInteractor getUserInteractor;
    private SetUserInteractor setUserInteractor;


    @Override
    public void destroy()
    {
        super.destroy();

        if(getOptinsInteractor != null)
        {
            getOptinsInteractor.unsubscribe();
        }

        if(setOptinsInteractor != null)
        {
            setOptinsInteractor.unsubscribe();
        }

        if(getUserInteractor != null)
        {
            getUserInteractor.unsubscribe();
        }

        if(setUserInteractor != null)
        {
            setUserInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished()
    {
        // Only a false result from checkVersionIfNeeded() starts the user fetch; when it returns
        // true, nothing is loaded.
        if (checkVersionIfNeeded() == false)
        {
            UserEntity user = PreferencesHelper.getUser();
            if (user != null)
            {
                // Passes only the user id, with null as the second argument for a read; updateUser
                // passes the entity to write instead.
                getUserInteractor.setUserParameters(user.getUserid(), null);
                getUserInteractor.execute(new GetUserSubscriber());
            }
            else
            {
                // Without a stored user there is no id to query, so only the error is shown and
                // the screen stays open, unlike the subscriber failure paths, which also close it.
                view.showError(R.string.newsletters_error_unknown_get);
            }
        }
    }

    @Override
    public void updateUser(UserEntity user)
    {
        // The fresh entity carries only first name, last name, id, email and phone, so any other
        // field on the passed user is not sent.
        UserEntity userToSave = new UserEntity();

        userToSave.setFirstname(user.getFirstname());
        userToSave.setLastname(user.getLastname());
        userToSave.setUserid(user.getUserid());
        userToSave.setEmail(user.getEmail());
        userToSave.setPhone(user.getPhone());

        setUserInteractor.setUserParameters(userToSave.getUserid(), userToSave);
        setUserInteractor.execute(new SetUserSubscriber());
    }

    @Override
    public void setNewsletters(boolean email, boolean sms, boolean personalizedOffers)
    {
        UserEntity user = PreferencesHelper.getUser();
        if (user != null)
        {
            // These keys are the names that both subscribers match on. For example, email=true,
            // sms=false, personalizedOffers=true sends OPTIN_EMAIL_ECO true, OPTIN_SMS_ECO false
            // and OPTIN_RGPD_ECO true.
            Map<String, Boolean> optins = new HashMap<>();
            optins.put("OPTIN_SMS_ECO", sms);
            optins.put("OPTIN_EMAIL_ECO", email);
            optins.put("OPTIN_RGPD_ECO", personalizedOffers);

            setOptinsInteractor.setOptinParameters(user.getUserid(), optins);
            setOptinsInteractor.execute(new SetOptinsSubscriber());
        }
        else
        {
            view.showError(R.string.newsletters_error_unknown_set);
        }
    }
    
    @Override
    public void setView(INewslettersView view)
    {
        super.setView(view);
        this.view = view;
    }
    
    /*
    
    Constructor
    
     */

    public NewslettersPresenter(GetOptinsInteractor getOptinsInteractor, SetOptinsInteractor setOptinsInteractor,
                                GetUserInteractor getUserInteractor, SetUserInteractor setUserInteractor,
                                GetContributionsInteractor getContributionsInteractor)
    {
        super(getContributionsInteractor);

        this.getOptinsInteractor = getOptinsInteractor;
        this.setOptinsInteractor = setOptinsInteractor;
        this.getUserInteractor = getUserInteractor;
        this.setUserInteractor = setUserInteractor;
    }

    /*

    Subscribers

     */

    private class SetUserSubscriber extends DefaultSubscriber<UserEntity>
    {
        /**
         * A non-null returned user counts as success and hands control back through
         * view.saveNewsletters(); a null user shows the save error.
         */
        @Override
        public void onNext(UserEntity user)
        {
            super.onNext(user);
            if (user != null)
            {
                view.saveNewsletters();
            }
            else
            {
                view.showError(R.string.newsletters_error_unknown_set);
            }
        }

        @Override
        public void onError(Throwable e)
        {
            // A failed contact save hides progress and shows the error but leaves the screen open.
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.newsletters_error_unknown_set);
        }

        @Override
        public void onStart()
        {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * First step of the load chain started by onCheckFinished: on success it shows the user, then
     * starts the opt-in fetch.
     */
    private class GetUserSubscriber extends DefaultSubscriber<UserEntity>
    {
        @Override
        public void onNext(UserEntity user)
        {
            super.onNext(user);
            view.hideProgress();

            if(user != null)
            {
                view.showNewsletterUser(user);
                // Uses the id of the fetched user, not the stored one; progress was hidden above,
                // and GetOptinsSubscriber.onStart shows it again for this second request.
                getOptinsInteractor.setParameters(user.getUserid());
                getOptinsInteractor.execute(new GetOptinsSubscriber());
            }
            else
            {
                view.showError(R.string.newsletters_error_unknown_get);
                // A null user ends the chain: no opt-ins are requested and the screen closes.
                view.close();
            }
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.newsletters_error_unknown_get);
            view.close();
        }

        @Override
        public void onStart()
        {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Last step of the load chain. Each returned preference is matched by name to one switch, and
     * any other name is ignored.
     */
    private class GetOptinsSubscriber extends DefaultSubscriber<List<PreferenceEntity>>
    {
        @Override
        public void onNext(List<PreferenceEntity> optins)
        {
            super.onNext(optins);
            view.hideProgress();
            if (optins != null)
            {
                // An empty list calls no setter and keeps the screen open. A key missing from the
                // reply leaves its switch as the view had it, and a repeated key lets the later
                // entry win.
                for (PreferenceEntity optin : optins)
                {
                    if (StringUtils.areEqual(optin.getName(), "OPTIN_SMS_ECO"))
                    {
                        view.setSmsNewsletter(optin.isEnabled());
                    }
                    else if(StringUtils.areEqual(optin.getName(), "OPTIN_EMAIL_ECO"))
                    {
                        view.setEmailNewsletter(optin.isEnabled());
                    }
                    else if(StringUtils.areEqual(optin.getName(), "OPTIN_RGPD_ECO"))
                    {
                        // The value sent as personalizedOffers comes back under OPTIN_RGPD_ECO and
                        // drives setNewsletterSubscribed.
                        view.setNewsletterSubscribed(optin.isEnabled());
                    }
                }
            }
            else
            {
                view.showError(R.string.newsletters_error_unknown_get);
                view.close();
            }
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.newsletters_error_unknown_get);
            view.close();
        }

        @Override
        public void onStart()
        {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Completes setNewsletters: it checks the reply, mirrors the SMS and email states into the
     * static fields of ZentaTixUtils, then shows the success message and leaves the screen.
     */
    private class SetOptinsSubscriber extends DefaultSubscriber<List<PreferenceEntity>>
    {
        @Override
        public void onNext(List<PreferenceEntity> optins)
        {
            super.onNext(optins);
            view.hideProgress();

            // Fewer than three entries counts as a failed save. For example, a reply of two
            // entries shows the error and skips both the ZentaTixUtils update and goBack. Only the
            // count is checked, so three entries with unrelated names pass.
            if (optins == null || optins.size() < 3)
            {
                view.showError(R.string.newsletters_error_unknown_set);
                return;
            }

            // Only the SMS and email states are copied into ZentaTixUtils. OPTIN_RGPD_ECO is
            // not copied there.
            for (PreferenceEntity optin : optins)
            {
                if (StringUtils.areEqual(optin.getName(), "OPTIN_SMS_ECO"))
                {
                    ZentaTixUtils.smsOptin = optin.isEnabled();
                }
                else if(StringUtils.areEqual(optin.getName(), "OPTIN_EMAIL_ECO"))
                {
                    ZentaTixUtils.newsletterOptin = optin.isEnabled();
                }
            }

            view.showError(R.string.account_edit_service_success);

            view.goBack();
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            view.hideProgress();
            // A failed save leaves ZentaTixUtils unchanged and the screen open.
            view.showError(R.string.newsletters_error_unknown_set);
        }

        @Override
        public void onStart()
        {
            super.onStart();
            view.showProgress();
        }
    }
}

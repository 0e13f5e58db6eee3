/*
 * Keeps one on/off user preference named SUBSTITUTION_ECO in step with the server. After setView,
 * onCheckFinished loads the preference through the get interactor, and each toggle from the view
 * goes through setSwitchValue to the set interactor. Both subscribers write the server's answer
 * into the view and into the shared enabled field, which later toggles are compared against.
 * destroy unsubscribes both interactors.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetPreferencesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetPreferencesInteractor;
import fr.valtavik.casinodrive.presentation.account.profile.views.ISubstitutionPreferencesView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SubstitutionPreferencesPresenter extends DefaultPresenter implements ISubstitutionPreferencesPresenter
{
    private GetPreferencesInteractor getPreferencesInteractor;

    private SetPreferencesInteractor setPreferencesInteractor;

    private ISubstitutionPreferencesView view;

    /**
     * Last value confirmed by the server, false until a load succeeds. setSwitchValue compares
     * against it, and a failed save pushes it back to the view so the switch reverts.
     */
    private boolean enabled;

    public SubstitutionPreferencesPresenter(GetPreferencesInteractor getPreferencesInteractor,
                                            SetPreferencesInteractor setPreferencesInteractor, GetContributionsInteractor getContributionsInteractor)
    {
        // The contributions interactor is only handed to the base presenter; this class drives the
        // two preference interactors itself.
        super(getContributionsInteractor);
        this.getPreferencesInteractor = getPreferencesInteractor;
        this.setPreferencesInteractor = setPreferencesInteractor;
    }

    @Override
    public void destroy()
    {
        super.destroy();
        // The null checks let destroy run even when the presenter was built with missing
        // interactors.
        if (this.getPreferencesInteractor != null)
        {
            this.getPreferencesInteractor.unsubscribe();
        }
        if (this.setPreferencesInteractor != null)
        {
            this.setPreferencesInteractor.unsubscribe();
        }
    }

    /**
     * Loads the substitution preference of the current user.
     */
    @Override
    public void onCheckFinished()
    {
        // Loads only when checkVersionIfNeeded returns false; a true result sends no request from
        // this method.
        if (!checkVersionIfNeeded())
        {
            UserEntity user = PreferencesHelper.getUser();
            if (user != null)
            {
                // The request names a single preference, so the subscriber later scans the
                // response for that same name.
                List<String> userHasPreferenceParameters = new ArrayList<>();
                userHasPreferenceParameters.add("SUBSTITUTION_ECO");
                getPreferencesInteractor.setPreferenceParameters(user.getUserid(), userHasPreferenceParameters);
                getPreferencesInteractor.execute(new GetPreferencesSubscriber());
            }
            else
            {
                // Without a stored user there is no id to send. The load error is shown, but
                // unlike the subscriber's failure paths the view is not closed.
                view.showError(R.string.substitution_preferences_error_unknown_get);
            }
        }
    }

    @Override
    public void setSwitchValue(boolean value)
    {
        // Skips the request when the switch already matches the confirmed value. For example,
        // enabled true and value true sends nothing, while enabled true and value false sends a
        // save.
        if (enabled != value)
        {
            UserEntity user = PreferencesHelper.getUser();
            if (user != null)
            {
                setPreferencesInteractor.setPreferenceParameters(user.getUserid(), "SUBSTITUTION_ECO", value);
                setPreferencesInteractor.execute(new SetPreferencesSubscriber());
            }
            else
            {
                view.showError(R.string.substitution_preferences_error_unknown_set);
            }
        }
    }

    @Override
    public void setView(ISubstitutionPreferencesView view)
    {
        // Keeps the typed view because the subscribers call setSubstitutionEnabled on it. setView
        // must run before onCheckFinished or setSwitchValue, which both use this field.
        super.setView(view);
        this.view = view;
    }

    /**
     * Handles the load. The first entry named SUBSTITUTION_ECO updates tracking, the enabled field
     * and the switch. A null list, no matching entry or an error shows the load error and closes
     * the view.
     */
    private class GetPreferencesSubscriber extends DefaultSubscriber<List<PreferenceEntity>>
    {
        @Override
        public void onNext(List<PreferenceEntity> preferenceEntitiesList)
        {
            super.onNext(preferenceEntitiesList);
            view.hideProgress();

            if (preferenceEntitiesList != null)
            {
                for (PreferenceEntity preferenceEntity : preferenceEntitiesList)
                {
                    if (StringUtils.areEqual(preferenceEntity.getName(), "SUBSTITUTION_ECO"))
                    {
                        BatchTracking.updateSubstitutionPreference(preferenceEntity);
                        enabled = preferenceEntity.isEnabled();
                        view.setSubstitutionEnabled(preferenceEntity.isEnabled());
                        // Returning on the first match ignores any later duplicate and skips the
                        // error path below.
                        return;
                    }
                }
            }
            // Reached when the list is null or holds no entry with the expected name.
            view.showError(R.string.substitution_preferences_error_unknown_get);
            view.close();
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.substitution_preferences_error_unknown_get);
            view.close();
        }

        @Override
        public void onStart()
        {
            super.onStart();
            // Progress is shown when the request starts and hidden in both onNext and onError.
            view.showProgress();
        }
    }

    /**
     * Handles a save much like the load but never closes the view. On a missing entry or an error
     * it restores the switch to the last confirmed enabled value and shows the save error.
     */
    private class SetPreferencesSubscriber extends DefaultSubscriber<List<PreferenceEntity>>
    {
        @Override
        public void onNext(List<PreferenceEntity> preferenceEntitiesList)
        {
            super.onNext(preferenceEntitiesList);
            view.hideProgress();

            if (preferenceEntitiesList != null)
            {
                // Any non-null list counts as success, so the success text is shown through
                // showError before the entry is searched. If no entry matches, the save error
                // follows it.
                view.showError(R.string.account_edit_service_success);
                for (PreferenceEntity preferenceEntity : preferenceEntitiesList)
                {
                    if (StringUtils.areEqual(preferenceEntity.getName(), "SUBSTITUTION_ECO"))
                    {
                        BatchTracking.updateSubstitutionPreference(preferenceEntity);
                        enabled = preferenceEntity.isEnabled();
                        view.setSubstitutionEnabled(preferenceEntity.isEnabled());
                        return;
                    }
                }
            }
            // Puts the switch back to the confirmed value, because the view may already show the
            // value the user just toggled.
            view.setSubstitutionEnabled(enabled);
            view.showError(R.string.substitution_preferences_error_unknown_set);
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            view.hideProgress();
            // On failure enabled was never changed, so this reverts the switch to its value before
            // the toggle.
            view.setSubstitutionEnabled(enabled);
            view.showError(R.string.substitution_preferences_error_unknown_set);
        }

        @Override
        public void onStart()
        {
            super.onStart();
            view.showProgress();
        }
    }
}

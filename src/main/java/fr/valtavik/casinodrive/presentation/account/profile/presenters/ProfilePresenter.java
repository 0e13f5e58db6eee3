/*
 * Decides which sections the profile screen lists, based on the store saved in preferences, and
 * hands them to the view as one built ProfileModule. It holds no request state; onCheckFinished
 * does all the work and needs setView to have been called first.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.presentation.account.profile.models.ProfileModule;
import fr.valtavik.casinodrive.presentation.account.profile.views.IProfileView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

public class ProfilePresenter extends DefaultPresenter implements IProfilePresenter
{
    private IProfileView view;


    /*

    Inherited methods

     */

    @Override
    public void destroy()
    {
        super.destroy();
    }

    @Override
    public void onCheckFinished()
    {
        // The result of checkVersionIfNeeded() is ignored, so the modules are built in both cases,
        // unlike in the newsletters and notifications presenters.
        checkVersionIfNeeded();

        StoreEntity store = PreferencesHelper.getStoreSelected();

        ProfileModule.Builder builder = new ProfileModule.Builder();
        // Modules keep the order they are added in: informations, addresses when allowed,
        // credentials, newsletters, notifications, then preferences when allowed. With no selected
        // store this gives four modules; with a store that passes both checks below, six.
        builder.addType(ProfileModule.ProfileModuleType.informations);

        if(store != null && !store.getShipCond().equals(ShipCondEntity.DriveStore) && !store.getShipCond().equals(ShipCondEntity.DriveOnly) && !store.getShipCond().equals(ShipCondEntity.Casiers) && !store.getShipCond().equals(ShipCondEntity.Walker))
        {
            builder.addType(ProfileModule.ProfileModuleType.addresses);
        }

        builder.addType(ProfileModule.ProfileModuleType.credentials);
        builder.addType(ProfileModule.ProfileModuleType.newsletters);
        builder.addType(ProfileModule.ProfileModuleType.notifications);

        if(store != null && store.getServices() != null && store.getServices().isSubstitutionEnabled())
        {
            builder.addType(ProfileModule.ProfileModuleType.preferences);
        }

        view.showModules(builder.build());
    }

    @Override
    public void setView(IProfileView view)
    {
        super.setView(view);
        this.view = view;
    }

    /*

    Constructor

     */

    public ProfilePresenter(GetContributionsInteractor getContributionsInteractor)
    {
        super(getContributionsInteractor);
    }
}

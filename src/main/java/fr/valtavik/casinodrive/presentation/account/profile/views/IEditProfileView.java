/*
 * Callbacks an edit-profile presenter uses to display contribution actions, a city list, the
 * user's profile, a save confirmation and the SMS opt-in state.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views;

import fr.valtavik.casinodrive.data.users.entities.CityEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

/**
 * Edit profile view
 */
public interface IEditProfileView extends IBaseView
{
    void showContributions(ContributionActions contributionActions);

    void showCities(List<CityEntity> cities);

    void showUserProfile(UserEntity userEntity);

    void showProfileSaved();

    void setSmsOptinEnabled(boolean enabled);
}

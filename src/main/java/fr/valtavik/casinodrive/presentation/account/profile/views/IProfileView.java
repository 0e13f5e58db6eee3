/*
 * Callback a profile presenter uses to display the list of profile modules on screen.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views;

import fr.valtavik.casinodrive.presentation.account.profile.models.ProfileModule;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

/**
 * Profile view
 */
public interface IProfileView extends IBaseView
{
    void showModules(List<ProfileModule> modules);
}

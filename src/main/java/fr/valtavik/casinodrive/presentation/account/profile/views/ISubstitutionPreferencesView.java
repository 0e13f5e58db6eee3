/*
 * Callback the substitution preferences presenter uses to set the switch state.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface ISubstitutionPreferencesView extends IBaseView
{
    void setSubstitutionEnabled(boolean enabled);
}

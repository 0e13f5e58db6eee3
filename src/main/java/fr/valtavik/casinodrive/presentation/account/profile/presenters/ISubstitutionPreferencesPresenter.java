/*
 * Declares the substitution preferences presenter contract: the IBasePresenter methods bound to
 * ISubstitutionPreferencesView, plus setSwitchValue, which takes a single boolean.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.presentation.account.profile.views.ISubstitutionPreferencesView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface ISubstitutionPreferencesPresenter extends IBasePresenter<ISubstitutionPreferencesView>
{
    void setSwitchValue(boolean value);
}

/*
 * Declares the profile screen's presenter contract, binding IBasePresenter to IProfileView and
 * adding no methods.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.presentation.account.profile.views.IProfileView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface IProfilePresenter extends IBasePresenter<IProfileView>
{
}

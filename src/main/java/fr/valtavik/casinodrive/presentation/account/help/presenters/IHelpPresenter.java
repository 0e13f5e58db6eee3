/*
 * The help presenter contract: a base presenter bound to IHelpView, plus sending a message with a
 * subject, a body and a CRM flag.
 */
package fr.valtavik.casinodrive.presentation.account.help.presenters;

import fr.valtavik.casinodrive.presentation.account.help.views.IHelpView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface IHelpPresenter extends IBasePresenter<IHelpView>
{
    void sendMessage(String subject, String message,boolean iscrm);
}

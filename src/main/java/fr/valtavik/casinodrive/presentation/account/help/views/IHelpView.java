/*
 * View contract for the help screen, through which a presenter supplies the subject choices and
 * signals a confirmation.
 */
package fr.valtavik.casinodrive.presentation.account.help.views;

import fr.valtavik.casinodrive.data.stores.entities.SubjectEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IHelpView extends IBaseView {

  void showSubjects(List<SubjectEntity> subjects);

  void showConfirmation();
}

/*
 * View contract for the store type choice screen, adding display of an HTML popin.
 */
package fr.valtavik.casinodrive.presentation.stores.typechoice.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface IStoreChoiceView extends IBaseView {

    void showHtmlPopin(String html);
}

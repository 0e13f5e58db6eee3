/*
 * Declares what a presenter may ask of the express notepad screen: show a new set of lines or
 * empty the entry field.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.views.fragments;

import fr.valtavik.casinodrive.data.users.entities.NotepadLineItemEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

/**
 * View interface for the presenter
 */
public interface IExpressView extends IBaseView {

    // ----------------------
    // General behaviour
    // ----------------------

    void showNotepadLines(List<NotepadLineItemEntity> notepadLines);
    void clearSearchText();
}

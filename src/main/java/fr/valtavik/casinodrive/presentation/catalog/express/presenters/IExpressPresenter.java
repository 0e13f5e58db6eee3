/*
 * Operations the express view asks of its presenter: add a notepad line, load the list, delete one
 * line, or clear all lines.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.presenters;

import fr.valtavik.casinodrive.presentation.catalog.express.views.fragments.IExpressView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * Interface du presenter de la vue express (bloc-notes).
 */
public interface IExpressPresenter extends IBasePresenter<IExpressView> {
    /**
     * Takes plain text; the implementation encodes it before sending.
     */
    void postNotepadItem(String line);
    void getNotepad();
    void clearNotepad();
    /**
     * The identifier is the line id sent to the delete request.
     */
    void deleteNotepadItem(String identifier);
}

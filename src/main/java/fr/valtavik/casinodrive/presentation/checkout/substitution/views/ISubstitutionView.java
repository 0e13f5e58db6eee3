package fr.valtavik.casinodrive.presentation.checkout.substitution.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

/**
 * This interface contains all method to implmenent in order to show substitutions.
 */

public interface ISubstitutionView extends IBaseView {

    /**
     * Display data.
     *
     * @param defaultChecked is switch active by default or not.
     */
    void showSubstitutions(boolean defaultChecked);

    /**
     * Shows the given information text; the fragment opens it in a web screen titled from
     * resources.
     */
    void showInformations(String informations);

    @Override
    void close();
}

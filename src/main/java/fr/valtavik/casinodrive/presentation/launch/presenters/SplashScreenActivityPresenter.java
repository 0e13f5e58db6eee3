/*
 * Presenter for the splash screen activity. It passes the contributions interactor to its base
 * class, keeps the view it is given and runs the base version check when the checks finish.
 */
package fr.valtavik.casinodrive.presentation.launch.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.launch.views.ISplashScreenActivityView;

public class SplashScreenActivityPresenter extends DefaultPresenter implements ISplashScreenActivityPresenter {

    /**
     * Member Variables
     **/
    private ISplashScreenActivityView view;

    /**
     * Constructor
     */
    public SplashScreenActivityPresenter(GetContributionsInteractor getContributionsInteractor) {
        super(getContributionsInteractor);
    }

    /**
     * ISplashScreenActivityPresenter interface
     */

    @Override
    public void onCheckFinished() {
        // checkVersion(true) comes from the base presenter; a true result ends the method at once.
        if (checkVersion(true)) {
            return;
        }
    }

    @Override
    public void setView(ISplashScreenActivityView view) {
        super.setView(view);
        // Kept as the typed splash activity view; the base class receives it too.
        this.view = view;
    }

}

package fr.valtavik.casinodrive.presentation.scanning.dependencyinjection;

import fr.valtavik.casinodrive.presentation.scanning.presenters.IScanPresenter;
import fr.valtavik.casinodrive.presentation.scanning.presenters.ScanPresenter;

/**
 * A module that exposes the scan presenter to the graph.
 */
public class ScanModule {

    public ScanModule() {

    }

    /**
     * Exposes the concrete presenter under its interface, returning the same instance unchanged.
     */
    IScanPresenter bindPresenter(ScanPresenter scanPresenter) {
        return scanPresenter;
    }
}

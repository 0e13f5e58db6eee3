package fr.valtavik.casinodrive.presentation.common.interfaces;

/**
 * Custom back press handler.
 */
public interface HandleBackPressed {
    /**
     * back press listener
     */
    boolean onBackPressed();
}

package fr.valtavik.casinodrive.presentation.utils.config.buildenums;

/**
 * Kind of build: the one this app is built as is read from BuildConfig.buildDeploy.
 */
public enum BUILD_DEPLOY {
    RELEASE
}

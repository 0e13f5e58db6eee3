package fr.valtavik.casinodrive.presentation.utils.config.buildenums;

/**
 * Back-end environment the build talks to (BuildConfig.envDeploy). Its name picks the values of
 * every FlavorMap in the config.
 */
public enum ENV_DEPLOY {
    PROD
}

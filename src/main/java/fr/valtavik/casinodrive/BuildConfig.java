package fr.valtavik.casinodrive;

import fr.valtavik.casinodrive.presentation.utils.config.buildenums.BUILD_DEPLOY;
import fr.valtavik.casinodrive.presentation.utils.config.buildenums.ENV_DEPLOY;

public final class BuildConfig {

    public static final BUILD_DEPLOY buildDeploy = BUILD_DEPLOY.RELEASE;
    public static final ENV_DEPLOY envDeploy = ENV_DEPLOY.PROD;

}

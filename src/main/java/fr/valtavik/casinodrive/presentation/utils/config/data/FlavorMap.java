package fr.valtavik.casinodrive.presentation.utils.config.data;

import fr.valtavik.casinodrive.BuildConfig;

import java.util.LinkedHashMap;

/**
 * One config value per deploy environment, keyed by the ENV_DEPLOY name, e.g.
 * {"PROD": "https://ws.example.com/"}.
 */
public class FlavorMap<T> extends LinkedHashMap<String, T> {

    /**
     * The value for the environment this build targets, or null when the config has none.
     */
    public T getValue() {
        return get(BuildConfig.envDeploy.name());
    }
}

/*
 * Wraps the Adjust SDK around the application context. initialize builds an AdjustConfig from
 * string and integer resources and starts the SDK. enable and disable toggle tracking through
 * static Adjust calls that do not use this instance.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.adjust;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import fr.valtavik.casinodrive.BuildConfig;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.config.buildenums.ENV_DEPLOY;

public class AdjustComponentImpl implements AdjustComponent{

    Context context;

    public AdjustComponentImpl(ITApplication application) {
        this.context = application;
    }

    @Override
    public void enable() {
        Adjust.setEnabled(true);
    }

    @Override
    public void disable() {
        Adjust.setEnabled(false);
    }


	@Override
	public void initialize() {
		String appToken = context.getString(R.string.adjust_key);
		// Only the PROD deploy value selects Adjust's production environment; every other
		// envDeploy value goes to the sandbox.
		String environment = BuildConfig.envDeploy == ENV_DEPLOY.PROD ? AdjustConfig.ENVIRONMENT_PRODUCTION : AdjustConfig.ENVIRONMENT_SANDBOX;
		AdjustConfig config = new AdjustConfig(context, appToken, environment);
		// The five app-secret parts are read as int resources and widened to long for
		// setAppSecret.
		long secretId = context.getResources().getInteger(R.integer.adjust_secret_id);
		long info1 = context.getResources().getInteger(R.integer.adjust_info_1);
		long info2 = context.getResources().getInteger(R.integer.adjust_info_2);
		long info3 = context.getResources().getInteger(R.integer.adjust_info_3);
		long info4 = context.getResources().getInteger(R.integer.adjust_info_4);
		config.setAppSecret(secretId, info1, info2, info3, info4);
		config.setOnDeeplinkResponseListener(uri -> true);
		// Runs after every setter, so the SDK starts with the secret and the deep-link listener
		// already on the config.
		Adjust.onCreate(config);
	}
}

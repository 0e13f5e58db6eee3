/*
 * Adapts BatchTracking to BatchComponent: the application is kept as a Context for
 * BatchTracking.init, while enable and disable only pass a flag to BatchTracking.setEnable.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.batch;

import android.content.Context;

import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;

public class BatchComponentImpl implements BatchComponent {

    Context context;

    public BatchComponentImpl(ITApplication application) {
        this.context = application;
    }

    @Override
    public void enable() {
        BatchTracking.setEnable(true);
    }

    @Override
    public void disable() {
        BatchTracking.setEnable(false);
    }

	@Override
	public void initialize() {
        BatchTracking.init(context);
    }
}

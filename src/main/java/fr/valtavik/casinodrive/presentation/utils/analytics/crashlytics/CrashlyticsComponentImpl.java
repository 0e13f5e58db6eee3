/*
 * Toggles Firebase Crashlytics collection through its shared instance. The class keeps no state,
 * so any instance has the same effect.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsComponentImpl implements CrashlyticsComponent{

    @Override
    public void enable() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    @Override
    public void disable() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
    }
}

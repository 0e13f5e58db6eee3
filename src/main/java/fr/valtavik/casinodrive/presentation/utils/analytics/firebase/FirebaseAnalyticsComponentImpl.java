/*
 * Turns Firebase Analytics collection on or off by setting the collection flag on the Firebase
 * Analytics singleton for the application context given at construction. enable and disable differ
 * only in the boolean they pass.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import fr.valtavik.casinodrive.presentation.common.ITApplication;

public class FirebaseAnalyticsComponentImpl implements FirebaseAnalyticsComponent {

    Context context;

    public FirebaseAnalyticsComponentImpl(ITApplication application) {
        this.context = application;
    }

    @Override
    public void enable() {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
    }

    @Override
    public void disable() {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false);
    }
}

/*
 * Builds each analytics wrapper on request. Four create methods pass the application to the
 * implementation's constructor, while the Crashlytics and Timber ones take no arguments. The
 * AnalyticsModule_Provide…Factory classes call these methods and throw on a null result, so every
 * create method must return an object.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection;

import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponentImpl;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponentImpl;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponentImpl;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponentImpl;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponentImpl;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponentImpl;

public class AnalyticsModule {

    /**
     * Each call builds a new instance and nothing here caches it, so whether one object is shared
     * depends on how callers keep the result.
     */
    AdjustComponent createAdjustComponent (ITApplication application) {
        return new AdjustComponentImpl(application);
    }

    GoogleAnalyticsComponent createGoogleAnalyticsComponent(ITApplication application) {
        return new GoogleAnalyticsComponentImpl(application);
    }

    FirebaseAnalyticsComponent createFirebaseAnalyticsComponent (ITApplication application) {
        return new FirebaseAnalyticsComponentImpl(application);
    }

    BatchComponent createBatchComponent (ITApplication application) {
        return new BatchComponentImpl(application);
    }

    /**
     * Needs no application, because CrashlyticsComponentImpl only reaches Crashlytics through its
     * shared instance.
     */
    CrashlyticsComponent createCrashlyticsComponent () {
        return new CrashlyticsComponentImpl();
    }

    /**
     * Has no parameters, so its factory holds only the module and no application provider.
     */
    TimberComponent createTimberComponent () {
        return new TimberComponentImpl();
    }
}

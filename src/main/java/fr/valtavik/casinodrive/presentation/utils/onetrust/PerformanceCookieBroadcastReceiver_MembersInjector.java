/*
 * Sets the analytics component fields of a PerformanceCookieBroadcastReceiver, with one static
 * method for each public field. Each method assigns the given value directly and replaces any
 * earlier one. PerformanceCookieBroadcastReceiver_Factory.get() calls all six right after
 * constructing the receiver.
 */
package fr.valtavik.casinodrive.presentation.utils.onetrust;

import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;

/**
 * Injects the analytics components into a {@link PerformanceCookieBroadcastReceiver}.
 */
public final class PerformanceCookieBroadcastReceiver_MembersInjector {

  /**
   * Stores the argument as it is, including null, so a null passed here only surfaces later, when
   * the receiver enables or disables tracking.
   */
  public static void injectAdjustComponent(PerformanceCookieBroadcastReceiver instance,
      AdjustComponent adjustComponent) {
    instance.adjustComponent = adjustComponent;
  }

  public static void injectBatchComponent(PerformanceCookieBroadcastReceiver instance,
      BatchComponent batchComponent) {
    instance.batchComponent = batchComponent;
  }

  public static void injectCrashlyticsComponent(PerformanceCookieBroadcastReceiver instance,
      CrashlyticsComponent crashlyticsComponent) {
    instance.crashlyticsComponent = crashlyticsComponent;
  }

  public static void injectFirebaseAnalyticsComponent(PerformanceCookieBroadcastReceiver instance,
      FirebaseAnalyticsComponent firebaseAnalyticsComponent) {
    instance.firebaseAnalyticsComponent = firebaseAnalyticsComponent;
  }

  public static void injectGoogleAnalyticsComponent(PerformanceCookieBroadcastReceiver instance,
      GoogleAnalyticsComponent googleAnalyticsComponent) {
    instance.googleAnalyticsComponent = googleAnalyticsComponent;
  }

  /**
   * The factory injects Timber last, but the six setters can run in any order because each writes
   * a different field.
   */
  public static void injectTimberComponent(PerformanceCookieBroadcastReceiver instance,
      TimberComponent timberComponent) {
    instance.timberComponent = timberComponent;
  }
}

/*
 * Builds PerformanceCookieBroadcastReceiver instances through javax.inject's Provider interface.
 * The constructor keeps one Provider for each analytics component. get() creates a bare receiver
 * through create() and then fills its six component fields through
 * PerformanceCookieBroadcastReceiver_MembersInjector, taking each value from the matching
 * provider. The receiver's enable and disable paths call all six fields, so a receiver is ready to
 * use only after get() has run every injection step.
 */
package fr.valtavik.casinodrive.presentation.utils.onetrust;

import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;

import javax.inject.Provider;

/**
 * A factory for creating {@link PerformanceCookieBroadcastReceiver} instances,
 * with dependencies provided by dependency injection.
 */
public final class PerformanceCookieBroadcastReceiver_Factory implements Provider<PerformanceCookieBroadcastReceiver> {
  /**
   * Providers are kept rather than resolved values, and each is queried once per get() call, so
   * every receiver holds whatever its provider returns at that moment.
   */
  private Provider<AdjustComponent> adjustComponentProvider;

  private Provider<BatchComponent> batchComponentProvider;

  private Provider<CrashlyticsComponent> crashlyticsComponentProvider;

  private Provider<FirebaseAnalyticsComponent> firebaseAnalyticsComponentProvider;

  private Provider<GoogleAnalyticsComponent> googleAnalyticsComponentProvider;

  private Provider<TimberComponent> timberComponentProvider;

  /**
   * Stores the six providers without calling them, so no component is resolved until get() runs.
   */
  public PerformanceCookieBroadcastReceiver_Factory(
      Provider<AdjustComponent> adjustComponentProvider,
      Provider<BatchComponent> batchComponentProvider,
      Provider<CrashlyticsComponent> crashlyticsComponentProvider,
      Provider<FirebaseAnalyticsComponent> firebaseAnalyticsComponentProvider,
      Provider<GoogleAnalyticsComponent> googleAnalyticsComponentProvider,
      Provider<TimberComponent> timberComponentProvider) {
    this.adjustComponentProvider = adjustComponentProvider;
    this.batchComponentProvider = batchComponentProvider;
    this.crashlyticsComponentProvider = crashlyticsComponentProvider;
    this.firebaseAnalyticsComponentProvider = firebaseAnalyticsComponentProvider;
    this.googleAnalyticsComponentProvider = googleAnalyticsComponentProvider;
    this.timberComponentProvider = timberComponentProvider;
  }

  @Override
  public PerformanceCookieBroadcastReceiver get() {
    // The receiver starts with all component fields null. Each following line sets one distinct
    // field, so the order of the injection calls does not change the result.
    PerformanceCookieBroadcastReceiver instance = create();
    PerformanceCookieBroadcastReceiver_MembersInjector.injectAdjustComponent(instance, adjustComponentProvider.get());
    PerformanceCookieBroadcastReceiver_MembersInjector.injectBatchComponent(instance, batchComponentProvider.get());
    PerformanceCookieBroadcastReceiver_MembersInjector.injectCrashlyticsComponent(instance, crashlyticsComponentProvider.get());
    PerformanceCookieBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsComponent(instance, firebaseAnalyticsComponentProvider.get());
    PerformanceCookieBroadcastReceiver_MembersInjector.injectGoogleAnalyticsComponent(instance, googleAnalyticsComponentProvider.get());
    PerformanceCookieBroadcastReceiver_MembersInjector.injectTimberComponent(instance, timberComponentProvider.get());
    return instance;
  }

  /**
   * Returns a receiver with all six component fields unset, so onReceive must not run on it before
   * every field has been injected.
   */
  public static PerformanceCookieBroadcastReceiver create() {
    return new PerformanceCookieBroadcastReceiver();
  }
}

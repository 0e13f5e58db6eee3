/*
 * Builds the activity-level graph on top of an ApplicationComponent and uses it to inject
 * NavigationBarsBaseActivity instances. Callers must go through Builder, which needs both an
 * ActivityModule and an ApplicationComponent before build succeeds. On inject, the activity gets a
 * newly created PerformanceCookieBroadcastReceiver. Each of that receiver's six analytics
 * components is read from the application component and null-checked. No receiver is shared: every
 * inject call creates and fills a fresh one.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Parent graph. Every analytics component given to a receiver is fetched from it at injection
   * time, not held here.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Only reached through Builder.build, which has already rejected a missing module or parent
   * component.
   */
  private DaggerActivityComponent(
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

    initActivityProvider(activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initActivityProvider(
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
  }

  @Override
  public void inject(NavigationBarsBaseActivity activity) {
    injectActivity(activity);
  }

  /**
   * Sets the receiver's six analytics fields in turn, each read from the parent component. Every
   * value first passes Preconditions.checkNotNull. If the parent returns null from any of these
   * accessors, injection throws NullPointerException with that message, and the fields set before
   * that point stay set.
   */
  private PerformanceCookieBroadcastReceiver injectReceiver(
      PerformanceCookieBroadcastReceiver instance) {
    AdjustComponent adjustComponent = this.applicationComponent.adjustComponent();
    Preconditions.checkNotNull(adjustComponent, "Cannot return null from a non-@Nullable component method");
    PerformanceCookieBroadcastReceiver_MembersInjector.injectAdjustComponent(
        instance, adjustComponent);
    BatchComponent batchComponent = this.applicationComponent.batchComponent();
    Preconditions.checkNotNull(batchComponent, "Cannot return null from a non-@Nullable component method");
    PerformanceCookieBroadcastReceiver_MembersInjector.injectBatchComponent(instance, batchComponent);
    CrashlyticsComponent crashlyticsComponent = this.applicationComponent.crashlyticsComponent();
    Preconditions.checkNotNull(crashlyticsComponent, "Cannot return null from a non-@Nullable component method");
    PerformanceCookieBroadcastReceiver_MembersInjector.injectCrashlyticsComponent(
        instance, crashlyticsComponent);
    FirebaseAnalyticsComponent firebaseAnalyticsComponent =
        this.applicationComponent.firebaseAnalyticsComponent();
    Preconditions.checkNotNull(firebaseAnalyticsComponent, "Cannot return null from a non-@Nullable component method");
    PerformanceCookieBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsComponent(
        instance, firebaseAnalyticsComponent);
    GoogleAnalyticsComponent googleAnalyticsComponent =
        this.applicationComponent.googleAnalyticsComponent();
    Preconditions.checkNotNull(googleAnalyticsComponent, "Cannot return null from a non-@Nullable component method");
    PerformanceCookieBroadcastReceiver_MembersInjector.injectGoogleAnalyticsComponent(
        instance, googleAnalyticsComponent);
    TimberComponent timberComponent = this.applicationComponent.timberComponent();
    Preconditions.checkNotNull(timberComponent, "Cannot return null from a non-@Nullable component method");
    PerformanceCookieBroadcastReceiver_MembersInjector.injectTimberComponent(
        instance, timberComponent);
    return instance;
  }

  /**
   * Creates the receiver through its factory and injects it before returning, so callers never get
   * an unfilled receiver.
   */
  private PerformanceCookieBroadcastReceiver createPerformanceCookieReceiver() {
    return this.injectReceiver(
        PerformanceCookieBroadcastReceiver_Factory.create());
  }

  /**
   * The only member set here is the activity's performance-cookie receiver; each call gives the
   * activity a new receiver instance.
   */
  private NavigationBarsBaseActivity injectActivity(NavigationBarsBaseActivity instance) {
    BaseActivity_MembersInjector.injectPerformanceCookieReceiver(
        instance, this.createPerformanceCookieReceiver());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build rejects any
   * input that was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class, so a
      // forgotten setter fails here and not later during injection.
      Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(this.activityModule, this.applicationComponent);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module throws NullPointerException at once rather than waiting for build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

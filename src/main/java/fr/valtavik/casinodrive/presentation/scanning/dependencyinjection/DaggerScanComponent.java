/*
 * Wires the scan screen's object graph: a Builder collects an ActivityModule and an
 * ApplicationComponent, then the constructor keeps the application component and a ScanModule for
 * later lookups. The two inject methods fill a NavigationBarsBaseActivity with a fresh performance
 * cookie receiver and a ScanFragment with a presenter and a PermissionUtils. Nothing is cached
 * here: each call to a get method builds new interactors from the application component's
 * executors and repositories, so every fragment injection yields its own ScanPresenter. Any null
 * returned by an application component accessor fails fast with a NullPointerException carrying
 * the given message.
 */
package fr.valtavik.casinodrive.presentation.scanning.dependencyinjection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByEanInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByEanInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetQRCodePickingWallId;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.scanning.presenters.IScanPresenter;
import fr.valtavik.casinodrive.presentation.scanning.presenters.ScanPresenter;
import fr.valtavik.casinodrive.presentation.scanning.views.fragments.ScanFragment;
import fr.valtavik.casinodrive.presentation.scanning.views.fragments.ScanFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.permission.PermissionUtils;

public final class DaggerScanComponent implements ScanComponent {
  /**
   * Source of the executors, repositories and tracking components; every get and inject method
   * reads from it again on each call.
   */
  private final ApplicationComponent applicationComponent;

  private final ScanModule scanModule;

  private DaggerScanComponent(
      ActivityModule activityModuleParam,
      ScanModule scanModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.scanModule = scanModuleParam;
    // Runs after both fields are assigned and uses only the activity module parameter.
    initialize(activityModuleParam, scanModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ScanPresenter and passes it through ScanModule.bindPresenter via the factory's
   * static method, which rejects a null result; the IScanPresenter returned is that same
   * ScanPresenter.
   */
  private IScanPresenter getScanModule() {
    return ScanModule_ProvideHomePresenterFactory.provideScanModule(scanModule, getScanPresenter());
  }

  /**
   * The thread executor and post-execution thread are fetched anew on each call; the same pattern
   * repeats in the other two interactor getters, with GetQRCodePickingWallId taking no repository.
   */
  private GetContributionsInteractor getGetContributionsInteractor() {
    return new GetContributionsInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.contributionRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetProductsByEanInteractor getGetProductsByEanInteractor() {
    return GetProductsByEanInteractor_Factory.newInstance(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetQRCodePickingWallId getGetQRCodePickingWallId() {
    return new GetQRCodePickingWallId(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Argument order follows the ScanPresenter constructor: EAN lookup, contributions, then QR code
   * lookup; each call creates three new interactors.
   */
  private ScanPresenter getScanPresenter() {
    return new ScanPresenter(getGetProductsByEanInteractor(), getGetContributionsInteractor(), getGetQRCodePickingWallId());
  }

  private void initialize(final ActivityModule activityModuleParam,
      final ScanModule scanModuleParam, final ApplicationComponent applicationComponentParam) {
    // The scoped activity provider is built but not kept by this component.
    DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
  }

  /**
   * Sets the six tracking components on the given receiver in place and returns that same
   * instance; a null from any accessor stops injection midway, leaving the earlier fields already
   * set.
   */
  private PerformanceCookieBroadcastReceiver injectPerformanceCookieBroadcastReceiver(
      PerformanceCookieBroadcastReceiver instance) {
    PerformanceCookieBroadcastReceiver_MembersInjector.injectAdjustComponent(instance, Preconditions.checkNotNull(applicationComponent.adjustComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectBatchComponent(instance, Preconditions.checkNotNull(applicationComponent.batchComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectCrashlyticsComponent(instance, Preconditions.checkNotNull(applicationComponent.crashlyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsComponent(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectGoogleAnalyticsComponent(instance, Preconditions.checkNotNull(applicationComponent.googleAnalyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectTimberComponent(instance, Preconditions.checkNotNull(applicationComponent.timberComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each call yields a new receiver, so every injected activity gets its own.
   */
  private PerformanceCookieBroadcastReceiver createPerformanceCookieBroadcastReceiver() {
    PerformanceCookieBroadcastReceiver performanceCookieBroadcastReceiver = PerformanceCookieBroadcastReceiver_Factory.create();
    injectPerformanceCookieBroadcastReceiver(performanceCookieBroadcastReceiver);
    return performanceCookieBroadcastReceiver;
  }

  private NavigationBarsBaseActivity injectNavigationBarsBaseActivity(
      NavigationBarsBaseActivity instance) {
    BaseActivity_MembersInjector.injectPerformanceCookieReceiver(instance, createPerformanceCookieBroadcastReceiver());
    return instance;
  }

  @Override
  public void inject(NavigationBarsBaseActivity activity) {
    injectNavigationBarsBaseActivity(activity);
  }

  private ScanFragment injectScanFragment(ScanFragment instance) {
    // The presenter is created per injection, so re-injecting a fragment gives it one whose
    // debounce state starts empty.
    ScanFragment_MembersInjector.injectPresenter(instance, getScanModule());
    ScanFragment_MembersInjector.injectPermissionUtils(instance, new PermissionUtils());
    return instance;
  }

  @Override
  public void inject(ScanFragment fragment) {
    injectScanFragment(fragment);
  }

  public static final class Builder {
    /**
     * Has no setter, so build always falls back to a default ScanModule.
     */
    private ScanModule scanModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws here at once rather than at build time.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ScanComponent build() {
      // Throws an IllegalStateException naming ActivityModule if it was never set; the application
      // component is checked the same way after the module default is filled in.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (scanModule == null) {
        this.scanModule = new ScanModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerScanComponent(activityModule, scanModule, applicationComponent);
    }
  }
}

/*
 * Wires the splash-screen activity and fragment, and any NavigationBarsBaseActivity, with their
 * dependencies, taking shared services such as thread executors, repositories, the OneTrust SDK
 * and analytics components from an ApplicationComponent. Callers get an instance through Builder,
 * which needs an ActivityModule and an ApplicationComponent and supplies a default LaunchModule
 * itself. Each public inject method hands off to a private helper, which asks the get and create
 * methods for new objects: interactors are built from application services, wrapped into
 * presenters, passed through LaunchModule's static factory methods and then assigned onto the
 * target. Nothing is cached here, so every injection call builds new presenters, interactors and
 * receivers.
 */
package fr.valtavik.casinodrive.presentation.launch.dependencyinjection;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.SetDeeplinkPickingWallIdInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.stores.interactors.GetDriveStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetLadStoresInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SetInitDeeplinkInteractor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.domain.user.interactors.InitOneTrustInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.launch.presenters.ISplashScreenActivityPresenter;
import fr.valtavik.casinodrive.presentation.launch.presenters.ISplashScreenPresenter;
import fr.valtavik.casinodrive.presentation.launch.presenters.SplashScreenActivityPresenter;
import fr.valtavik.casinodrive.presentation.launch.presenters.SplashScreenPresenter;
import fr.valtavik.casinodrive.presentation.launch.views.activities.SplashScreenActivity;
import fr.valtavik.casinodrive.presentation.launch.views.activities.SplashScreenActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.launch.views.fragments.SplashScreenFragment;
import fr.valtavik.casinodrive.presentation.launch.views.fragments.SplashScreenFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;

/**
 * Keeps only the application component and the launch module; every object handed out is rebuilt
 * on demand from these two.
 */
public final class DaggerLaunchComponent implements LaunchComponent {
  /**
   * Source of every shared service; each lookup is wrapped in Preconditions.checkNotNull, so a
   * null return throws NullPointerException during injection instead of later inside an
   * interactor.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Passed to both presenter factories; Builder always supplies one, so it is never null here.
   */
  private final LaunchModule launchModule;

  /**
   * Reachable only through Builder.build, which has already checked the activity module and
   * application component for null.
   */
  private DaggerLaunchComponent(
      ActivityModule activityModuleParam, LaunchModule launchModuleParam, ApplicationComponent applicationComponentParam) {

      this.applicationComponent = applicationComponentParam;
      this.launchModule = launchModuleParam;
      initialize(activityModuleParam, launchModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
      return new Builder();
  }

  /**
   * Called by both presenter builders, so one activity injection plus one fragment injection yield
   * two separate GetContributionsInteractor instances, each holding the executor pair and the
   * contribution repository.
   */
  private GetContributionsInteractor getContributionsInteractor() {
      IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
      IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      IContributionRepository iContributionRepository = Preconditions.checkNotNull(applicationComponent.contributionRepository(), "Cannot return null from a non-@Nullable component method");
      return new GetContributionsInteractor(iThreadExecutor, iPostExecutionThread, iContributionRepository);
  }

  /**
   * Uses the same executor pair as every interactor here, plus the stores repository, which
   * getLadStoresInteractor and getSetInitDeeplinkInteractor also request.
   */
  private GetDriveStoreInteractor getDriveStoreInteractor() {
      IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
      IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      IStoresRepository iStoresRepository = Preconditions.checkNotNull(applicationComponent.storesRepository(), "Cannot return null from a non-@Nullable component method");
      return new GetDriveStoreInteractor(iThreadExecutor, iPostExecutionThread, iStoresRepository);
  }

  /**
   * Built like getDriveStoreInteractor; only the interactor type differs.
   */
  private GetLadStoresInteractor getLadStoresInteractor() {
      IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
      IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      IStoresRepository iStoresRepository = Preconditions.checkNotNull(applicationComponent.storesRepository(), "Cannot return null from a non-@Nullable component method");
      return new GetLadStoresInteractor(iThreadExecutor, iPostExecutionThread, iStoresRepository);
  }

  /**
   * Builds the concrete presenter first, then lets the LaunchModule factory null-check it and
   * return it typed as the interface.
   */
  private ISplashScreenActivityPresenter getSplashScreenActivityPresenter() {
      return LaunchModule_ProvideSplashScreenActivityPresenterFactory.provideSplashScreenActivityPresenter(launchModule, createSplashScreenActivityPresenter());
  }

  /**
   * Same pattern as the activity presenter, but the concrete presenter needs eight interactors, so
   * this call triggers eight separate construction chains.
   */
  private ISplashScreenPresenter getSplashScreenPresenter() {
      return LaunchModule_ProvideSplashScreenPresenterFactory.provideSplashScreenPresenter(launchModule, createSplashScreenPresenter());
  }

  /**
   * The OneTrust SDK object comes from the application component; this interactor only pairs it
   * with the executors.
   */
  private InitOneTrustInteractor getInitOneTrustInteractor() {
      IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
      IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      OTPublishersHeadlessSDK oTPublishersHeadlessSDK = Preconditions.checkNotNull(applicationComponent.otPublishersSdk(), "Cannot return null from a non-@Nullable component method");
      return new InitOneTrustInteractor(iThreadExecutor, iPostExecutionThread, oTPublishersHeadlessSDK);
  }

  /**
   * A new receiver per call, so the splash activity and each navigation-bar activity receive
   * distinct receivers, each with its analytics fields already filled.
   */
  private PerformanceCookieBroadcastReceiver getPerformanceCookieBroadcastReceiver() {
      return injectPerformanceCookieReceiverMembers(PerformanceCookieBroadcastReceiver_Factory.create());
  }

  /**
   * Needs the product repository, which getSignInUserInteractor also requests.
   */
  private ResetCatalogInteractor getResetCatalogInteractor() {
      IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
      IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      IProductRepository iProductRepository = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
      return new ResetCatalogInteractor(iThreadExecutor, iPostExecutionThread, iProductRepository);
  }

  /**
   * Only interactor here that takes the picking-wall repository.
   */
  private SetDeeplinkPickingWallIdInteractor getSetDeeplinkPickingWallIdInteractor() {
      IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
      IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      IPickingWallRepository iPickingWallRepository = Preconditions.checkNotNull(applicationComponent.pickingWallRepository(), "Cannot return null from a non-@Nullable component method");
      return new SetDeeplinkPickingWallIdInteractor(iThreadExecutor, iPostExecutionThread, iPickingWallRepository);
  }

  /**
   * Same inputs as the two store interactors above.
   */
  private SetInitDeeplinkInteractor getSetInitDeeplinkInteractor() {
      IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
      IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      IStoresRepository iStoresRepository = Preconditions.checkNotNull(applicationComponent.storesRepository(), "Cannot return null from a non-@Nullable component method");
      return new SetInitDeeplinkInteractor(iThreadExecutor, iPostExecutionThread, iStoresRepository);
  }

  /**
   * Needs the most services: user, basket, product and orders repositories besides the executor
   * pair; a null from any of them aborts the whole fragment injection.
   */
  private SignInUserInteractor getSignInUserInteractor() {
      IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
      IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      IUserRepository iUserRepository = Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method");
      IBasketRepository iBasketRepository = Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
      IProductRepository iProductRepository = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
      IOrdersRepository iOrdersRepository = Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method");
      return new SignInUserInteractor(iThreadExecutor, iPostExecutionThread, iUserRepository, iBasketRepository, iProductRepository, iOrdersRepository);
  }

  /**
   * Takes a single interactor, built fresh, so this presenter never shares it with the fragment's
   * presenter.
   */
  private SplashScreenActivityPresenter createSplashScreenActivityPresenter() {
      return new SplashScreenActivityPresenter(getContributionsInteractor());
  }

  /**
   * Argument order must match SplashScreenPresenter's constructor; each getter runs separately, so
   * the ContributionsInteractor here is a different instance from the one in the activity
   * presenter.
   */
  private SplashScreenPresenter createSplashScreenPresenter() {
      return new SplashScreenPresenter(getSignInUserInteractor(), getContributionsInteractor(), getDriveStoreInteractor(), getResetCatalogInteractor(), getLadStoresInteractor(), getInitOneTrustInteractor(), getSetDeeplinkPickingWallIdInteractor(), getSetInitDeeplinkInteractor());
  }

  private void initialize(ActivityModule activityModuleParam, LaunchModule launchModuleParam, ApplicationComponent applicationComponentParam) {
      // Builds the scoped activity provider; the result is not kept.
      DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
  }

  /**
   * Sets only the performance-cookie receiver; a NavigationBarsBaseActivity gets no presenter from
   * this component.
   */
  private NavigationBarsBaseActivity injectNavigationBarsActivityMembers(NavigationBarsBaseActivity navigationBarsBaseActivity) {
      BaseActivity_MembersInjector.injectPerformanceCookieReceiver(navigationBarsBaseActivity, getPerformanceCookieBroadcastReceiver());
      return navigationBarsBaseActivity;
  }

  /**
   * Injects the six analytics components in a fixed order; if one lookup returns null, the
   * NullPointerException stops the sequence and earlier fields stay set on this receiver, which is
   * then discarded.
   */
  private PerformanceCookieBroadcastReceiver injectPerformanceCookieReceiverMembers(PerformanceCookieBroadcastReceiver performanceCookieBroadcastReceiver) {
      PerformanceCookieBroadcastReceiver_MembersInjector.injectAdjustComponent(performanceCookieBroadcastReceiver, (AdjustComponent) Preconditions.checkNotNull(this.applicationComponent.adjustComponent(), "Cannot return null from a non-@Nullable component method"));
      PerformanceCookieBroadcastReceiver_MembersInjector.injectBatchComponent(performanceCookieBroadcastReceiver, (BatchComponent) Preconditions.checkNotNull(this.applicationComponent.batchComponent(), "Cannot return null from a non-@Nullable component method"));
      PerformanceCookieBroadcastReceiver_MembersInjector.injectCrashlyticsComponent(performanceCookieBroadcastReceiver, (CrashlyticsComponent) Preconditions.checkNotNull(this.applicationComponent.crashlyticsComponent(), "Cannot return null from a non-@Nullable component method"));
      PerformanceCookieBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsComponent(performanceCookieBroadcastReceiver, (FirebaseAnalyticsComponent) Preconditions.checkNotNull(this.applicationComponent.firebaseAnalyticsComponent(), "Cannot return null from a non-@Nullable component method"));
      PerformanceCookieBroadcastReceiver_MembersInjector.injectGoogleAnalyticsComponent(performanceCookieBroadcastReceiver, (GoogleAnalyticsComponent) Preconditions.checkNotNull(this.applicationComponent.googleAnalyticsComponent(), "Cannot return null from a non-@Nullable component method"));
      PerformanceCookieBroadcastReceiver_MembersInjector.injectTimberComponent(performanceCookieBroadcastReceiver, (TimberComponent) Preconditions.checkNotNull(this.applicationComponent.timberComponent(), "Cannot return null from a non-@Nullable component method"));
      return performanceCookieBroadcastReceiver;
  }

  /**
   * The receiver is assigned before the presenter, so a failure while building the presenter
   * leaves the activity with its receiver already set.
   */
  private SplashScreenActivity injectSplashScreenActivityMembers(SplashScreenActivity splashScreenActivity) {
      BaseActivity_MembersInjector.injectPerformanceCookieReceiver(splashScreenActivity, getPerformanceCookieBroadcastReceiver());
      SplashScreenActivity_MembersInjector.injectPresenter(splashScreenActivity, getSplashScreenActivityPresenter());
      return splashScreenActivity;
  }

  /**
   * Only the presenter is injected; the fragment gets no receiver.
   */
  private SplashScreenFragment injectSplashScreenFragmentMembers(SplashScreenFragment splashScreenFragment) {
      SplashScreenFragment_MembersInjector.injectPresenter(splashScreenFragment, getSplashScreenPresenter());
      return splashScreenFragment;
  }

  /**
   * Changes the fragment in place; the helper's return value is ignored.
   */
  @Override // fr.valtavik.casinodrive.presentation.launch.dependencyinjection.LaunchComponent
  public final void injectFragment(SplashScreenFragment splashScreenFragment) {
      injectSplashScreenFragmentMembers(splashScreenFragment);
  }

  /**
   * Same in-place injection for the splash activity.
   */
  @Override // fr.valtavik.casinodrive.presentation.launch.dependencyinjection.LaunchComponent
  public final void injectActivity(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivityMembers(splashScreenActivity);
  }

  /**
   * Comes from ActivityComponent, so this component can also serve any NavigationBarsBaseActivity.
   */
  @Override // fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent
  public final void inject(NavigationBarsBaseActivity navigationBarsBaseActivity) {
      injectNavigationBarsActivityMembers(navigationBarsBaseActivity);
  }

  /**
   * Collects the inputs before construction; a Builder instance comes only from
   * DaggerLaunchComponent.builder().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private ActivityModule activityModule;
    /**
     * No setter fills this field, so build always replaces the null with a new LaunchModule.
     */
    private LaunchModule launchModule;

    private Builder() {
    }

    /**
     * Rejects null at once, before build is reached.
     */
    public Builder activityModule(ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    /**
     * Like activityModule, a null argument fails here rather than in build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * Checks activityModule, then defaults launchModule, then checks applicationComponent; for
     * example builder().applicationComponent(app).build() fails on the first check because no
     * activity module was set.
     */
    public LaunchComponent build() {
      Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
      if (this.launchModule == null) {
        this.launchModule = new LaunchModule();
      }
      Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
      return new DaggerLaunchComponent(this.activityModule, this.launchModule, this.applicationComponent);
    }
  }
}

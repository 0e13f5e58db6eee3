/*
 * Wires the home screen's objects by hand. The Builder collects an ActivityModule and an
 * ApplicationComponent, and the three injection entry points fill fields on HomeFragment,
 * HomeActivity and NavigationBarsBaseActivity. Every dependency is made fresh on each call through
 * the private create methods and is never stored, so two injections never share a presenter,
 * interactor or cookie receiver. Each interactor pulls its thread executor, post-execution thread
 * and repositories from the application component at creation time, and null-checks each lookup.
 * HomeModule only turns the concrete HomePresenter into an IHomePresenter.
 */
package fr.valtavik.casinodrive.presentation.home.dependencyinjection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsSlidersInteractor;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;
import fr.valtavik.casinodrive.domain.orders.interactors.GetAllBoughtProductsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.ConsumDeeplinkPickingWallIdInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.stores.interactors.ConsumInitDeeplinkInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.home.presenters.HomePresenter;
import fr.valtavik.casinodrive.presentation.home.presenters.IHomePresenter;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.home.views.fragments.HomeFragment;
import fr.valtavik.casinodrive.presentation.home.views.fragments.HomeFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Parent graph that supplies executors, repositories and analytics components. It is asked again
   * for every object built, not once at construction.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Filled by Builder.build with a new instance, since the Builder has no setter for it. Used only
   * to turn HomePresenter into IHomePresenter.
   */
  private final HomeModule homeModule;

  /**
   * Takes the basket and product repositories after the two threading dependencies. checkNotNull
   * throws a NullPointerException with the given message if the application component returns null
   * for any of them, so nothing is built.
   */
  private UpdateLocalBasketInteractor createUpdateLocalBasketInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IBasketRepository iBasketRepository = Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
    IProductRepository iProductRepository = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return new UpdateLocalBasketInteractor(iThreadExecutor, iPostExecutionThread, iBasketRepository, iProductRepository);
  }

  /**
   * Called once from the constructor after both fields are set. Of its three parameters, only the
   * activity module is read here.
   */
  private void initialize(final ActivityModule activityModule, final HomeModule homeModuleParam,
      final ApplicationComponent applicationComponentParam) {
    DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
  }

  /**
   * Sets the base-class cookie receiver first, then the home-specific deeplink interactor. Each
   * call builds a new receiver and a new interactor, and returns the same instance it was given.
   */
  private HomeActivity injectHomeActivityMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectPerformanceCookieReceiver(instance, createPerformanceCookieBroadcastReceiver());
    HomeActivity_MembersInjector.injectConsumDeeplinkPickingWallIdInteractor(instance, createConsumDeeplinkPickingWallIdInteractor());
    return instance;
  }

  /**
   * Each call builds a whole new HomePresenter. Injecting the same fragment twice therefore
   * replaces its presenter with a different instance backed by fifteen freshly built interactors.
   */
  private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
    HomeFragment_MembersInjector.injectHomePresenter(instance, provideHomePresenter());
    return instance;
  }

  /**
   * Fills only the cookie receiver declared in the base activity, with a new receiver on every
   * call.
   */
  private NavigationBarsBaseActivity injectNavigationBarsBaseActivityMembers(
      NavigationBarsBaseActivity instance) {
    BaseActivity_MembersInjector.injectPerformanceCookieReceiver(instance, createPerformanceCookieBroadcastReceiver());
    return instance;
  }

  /**
   * Sets the six analytics components the receiver needs, each fetched from the application
   * component and null-checked in this order. The instance passed in is changed in place and
   * returned, and a null from any getter stops the remaining assignments.
   */
  private PerformanceCookieBroadcastReceiver injectPerformanceCookieBroadcastReceiverMembers(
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
   * Starting point for building the component. Builder.build lists which inputs are required and
   * which are defaulted.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The interactor builders below all follow one pattern: thread executor, then post-execution
   * thread, then repositories in constructor order, all read from the application component at
   * call time. This one is used only by HomeActivity injection, not by the presenter.
   */
  private ConsumDeeplinkPickingWallIdInteractor createConsumDeeplinkPickingWallIdInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IPickingWallRepository iPickingWallRepository = Preconditions.checkNotNull(applicationComponent.pickingWallRepository(), "Cannot return null from a non-@Nullable component method");
    return new ConsumDeeplinkPickingWallIdInteractor(iThreadExecutor, iPostExecutionThread, iPickingWallRepository);
  }

  /**
   * Needs only the stores repository besides the threading pair. It is one of the fifteen
   * presenter arguments.
   */
  private ConsumInitDeeplinkInteractor createConsumInitDeeplinkInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IStoresRepository iStoresRepository = Preconditions.checkNotNull(applicationComponent.storesRepository(), "Cannot return null from a non-@Nullable component method");
    return new ConsumInitDeeplinkInteractor(iThreadExecutor, iPostExecutionThread, iStoresRepository);
  }

  /**
   * The only builder here that combines the users repository with the product repository.
   */
  private GetAllBoughtProductsInteractor createGetAllBoughtProductsInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IUserRepository iUserRepository = Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method");
    IProductRepository iProductRepository = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetAllBoughtProductsInteractor(iThreadExecutor, iPostExecutionThread, iUserRepository, iProductRepository);
  }

  /**
   * Reads only the product repository.
   */
  private GetCatalogInteractor createGetCatalogInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IProductRepository iProductRepository = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetCatalogInteractor(iThreadExecutor, iPostExecutionThread, iProductRepository);
  }

  /**
   * Uses the contribution repository, the same getter the sliders interactor below reads.
   */
  private GetContributionsInteractor createGetContributionsInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IContributionRepository iContributionRepository = Preconditions.checkNotNull(applicationComponent.contributionRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetContributionsInteractor(iThreadExecutor, iPostExecutionThread, iContributionRepository);
  }

  /**
   * Same three inputs as GetContributionsInteractor, yet each is fetched again, because nothing is
   * cached between builders.
   */
  private GetContributionsSlidersInteractor createGetContributionsSlidersInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IContributionRepository iContributionRepository = Preconditions.checkNotNull(applicationComponent.contributionRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetContributionsSlidersInteractor(iThreadExecutor, iPostExecutionThread, iContributionRepository);
  }

  /**
   * Reads only the users repository.
   */
  private GetLoyaltyInteractor createGetLoyaltyInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IUserRepository iUserRepository = Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetLoyaltyInteractor(iThreadExecutor, iPostExecutionThread, iUserRepository);
  }

  /**
   * The only builder here that reads the orders repository.
   */
  private GetOrdersInteractor createGetOrdersInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IOrdersRepository iOrdersRepository = Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetOrdersInteractor(iThreadExecutor, iPostExecutionThread, iOrdersRepository);
  }

  /**
   * Unlike its neighbours, it is built through the factory's static newInstance with the same
   * three arguments instead of a direct constructor call.
   */
  private GetProductsByIdsInteractor createGetProductsByIdsInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IProductRepository iProductRepository = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return GetProductsByIdsInteractor_Factory.newInstance(iThreadExecutor, iPostExecutionThread, iProductRepository);
  }

  /**
   * Basket then product repository, the same inputs as SetBasketItemInteractor and
   * UpdateLocalBasketInteractor.
   */
  private GetRemoteBasketInteractor createGetRemoteBasketInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IBasketRepository iBasketRepository = Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
    IProductRepository iProductRepository = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetRemoteBasketInteractor(iThreadExecutor, iPostExecutionThread, iBasketRepository, iProductRepository);
  }

  /**
   * Takes only the stores repository besides the threading pair.
   */
  private GetStoreNextTimeSlotInteractor createGetStoreNextTimeSlotInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IStoresRepository iStoresRepository = Preconditions.checkNotNull(applicationComponent.storesRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetStoreNextTimeSlotInteractor(iThreadExecutor, iPostExecutionThread, iStoresRepository);
  }

  /**
   * Same inputs as GetLoyaltyInteractor and SetOptinsInteractor.
   */
  private GetUserInteractor createGetUserInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IUserRepository iUserRepository = Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetUserInteractor(iThreadExecutor, iPostExecutionThread, iUserRepository);
  }

  /**
   * Argument order must match HomePresenter's constructor exactly, because several parameters may
   * share no type that would catch a swap. Java evaluates the arguments left to right, so a null
   * from the application component while the basket interactor is being built throws before later
   * interactors are created, and no presenter exists.
   */
  private HomePresenter createHomePresenter() {
    return new HomePresenter(createGetCatalogInteractor(), createGetRemoteBasketInteractor(), createGetContributionsInteractor(), createGetStoreNextTimeSlotInteractor(), createGetLoyaltyInteractor(), createSetBasketItemInteractor(), createGetProductsByIdsInteractor(), createGetOrdersInteractor(), createGetAllBoughtProductsInteractor(), createSetOptinsInteractor(), createConsumInitDeeplinkInteractor(), createSelectStoreInteractor(), createGetUserInteractor(), createGetContributionsSlidersInteractor(), createUpdateLocalBasketInteractor());
  }

  /**
   * Passes the concrete presenter through HomeModule by way of the factory's static helper, which
   * rejects a null result. No Provider object is created for this.
   */
  private IHomePresenter provideHomePresenter() {
    return HomeModule_ProvideHomePresenterFactory.provideHomePresenter(homeModule, createHomePresenter());
  }

  /**
   * Built in two steps: the factory makes a bare receiver, then its analytics fields are injected
   * before it is returned, so callers only ever get a filled receiver.
   */
  private PerformanceCookieBroadcastReceiver createPerformanceCookieBroadcastReceiver() {
    PerformanceCookieBroadcastReceiver performanceCookieBroadcastReceiver = PerformanceCookieBroadcastReceiver_Factory.create();
    injectPerformanceCookieBroadcastReceiverMembers(performanceCookieBroadcastReceiver);
    return performanceCookieBroadcastReceiver;
  }

  /**
   * The only store-related interactor here that also takes the basket repository, after the stores
   * repository.
   */
  private SelectStoreInteractor createSelectStoreInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IStoresRepository iStoresRepository = Preconditions.checkNotNull(applicationComponent.storesRepository(), "Cannot return null from a non-@Nullable component method");
    IBasketRepository iBasketRepository = Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
    return new SelectStoreInteractor(iThreadExecutor, iPostExecutionThread, iStoresRepository, iBasketRepository);
  }

  /**
   * Basket then product repository, as the presenter's basket-editing argument.
   */
  private SetBasketItemInteractor createSetBasketItemInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IBasketRepository iBasketRepository = Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
    IProductRepository iProductRepository = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return new SetBasketItemInteractor(iThreadExecutor, iPostExecutionThread, iBasketRepository, iProductRepository);
  }

  /**
   * Needs only the users repository beyond the threading pair.
   */
  private SetOptinsInteractor createSetOptinsInteractor() {
    IThreadExecutor iThreadExecutor = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThread = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IUserRepository iUserRepository = Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method");
    return new SetOptinsInteractor(iThreadExecutor, iPostExecutionThread, iUserRepository);
  }

  /**
   * The public entry points delegate to the private member-injection helpers. They return nothing,
   * so callers keep using the instance they passed.
   */
  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
    injectHomeFragmentMembers(homeFragment);
  }

  @Override
  public void injectHomeActivity(HomeActivity homeActivity) {
    injectHomeActivityMembers(homeActivity);
  }

  /**
   * Entry point declared on the parent ActivityComponent rather than on HomeComponent. It fills
   * only base-activity fields.
   */
  @Override
  public void inject(NavigationBarsBaseActivity navigationBarsBaseActivity) {
    injectNavigationBarsBaseActivityMembers(navigationBarsBaseActivity);
  }

  /**
   * Private, so it is reached only through Builder.build, which has already checked the arguments.
   * Fields are assigned before initialize runs.
   */
  private DaggerHomeComponent(final ActivityModule activityModuleParam,
      final HomeModule homeModuleParam, final ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.homeModule = homeModuleParam;
    initialize(activityModuleParam, homeModuleParam, applicationComponentParam);
  }

  /**
   * Collects the component's inputs. It has no HomeModule setter, so build always creates that
   * module itself.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException. Calling it again overwrites the earlier
     * module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Also rejects null at once. The last value set wins.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException when a required input was never set.
     * The activity module is checked first, so if both inputs are missing, the error names
     * ActivityModule.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // A default is enough here, because HomeModule has a no-argument constructor and holds no
      // state.
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeComponent(activityModule, homeModule, applicationComponent);
    }
  }
}

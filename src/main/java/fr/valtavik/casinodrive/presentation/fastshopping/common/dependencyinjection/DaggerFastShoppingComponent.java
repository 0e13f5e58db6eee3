/*
 * Builds the objects for the fast-shopping screens. The builder collects an ActivityModule and an
 * ApplicationComponent, and the constructor stores the application component and module that every
 * factory method reads afterward. Each inject call runs through a chain of private methods: the
 * fragment's injector asks for a presenter interface; that interface comes from a newly built
 * presenter passed through a FastShoppingModule binding; and the presenter is built from
 * interactors wired with the application component's executor, post-execution thread and
 * repositories. Nothing is cached, so every injection builds a fresh presenter and fresh
 * interactors. The activity entry point instead receives a newly built cookie broadcast receiver
 * with six application-level components injected into it.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderByIdInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderDetailInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderInvoiceInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetProductBoughtIdInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor_Factory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters.FastShoppingBoughtProductsPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters.IFastShoppingBoughtProductsPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.fragments.FastShoppingBoughtProductsFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.fragments.FastShoppingBoughtProductsFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.fastshopping.common.views.fragments.FastShoppingFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.FastShoppingOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.FastShoppingOrderPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.IFastShoppingOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.IFastShoppingOrderPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments.FastShoppingOrderDetailFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments.FastShoppingOrderDetailFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments.FastShoppingOrderFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments.FastShoppingOrderFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;

/**
 * Implements the four fragment entry points and the activity entry point of FastShoppingComponent,
 * and can only be constructed through Builder because the constructor is private.
 */
public final class DaggerFastShoppingComponent implements FastShoppingComponent {
  /**
   * Supplies the executors, repositories and analytics components for every factory method; it is
   * set once in initializeInjector and read on each injection, so a null return from any of its
   * getters fails that injection with a NullPointerException carrying the message shown.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Holds the module whose bind methods turn concrete presenters into their interfaces; this is
   * the instance the Builder creates.
   */
  private FastShoppingModule fastShoppingModule;

  /**
   * Runs from the constructor, so both fields are assigned before any inject method can be called;
   * the activity module is only used to build the provider below.
   */
  private void initializeInjector(
      ActivityModule activityModuleParam,
      FastShoppingModule fastShoppingModuleParam,
      ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
    this.fastShoppingModule = fastShoppingModuleParam;
    // The scoped activity provider is created but not retained.
    DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
  }

  /**
   * Creates the builder; both required inputs must be set before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds five fresh interactors for the bought-products presenter, and none is shared with other
   * presenters because each create method returns a new object.
   */
  private FastShoppingBoughtProductsPresenter createBoughtProductsPresenter() {
    return new FastShoppingBoughtProductsPresenter(
        createSetBasketItemInteractor(),
        createGetContributionsInteractor(),
        createGetProductBoughtIdInteractor(),
        createGetProductsByIdsInteractor(),
        createUpdateLocalBasketInteractor());
  }

  /**
   * Passes six interactor arguments; counting the GetOrderByIdInteractor nested inside the
   * order-detail interactor, one call creates seven interactor objects.
   */
  private FastShoppingOrderDetailPresenter createOrderDetailPresenter() {
    return new FastShoppingOrderDetailPresenter(
        createGetOrderDetailInteractor(),
        createGetProductsByIdsInteractor(),
        createSetBasketItemInteractor(),
        createGetOrderInvoiceInteractor(),
        createGetContributionsInteractor(),
        createUpdateLocalBasketInteractor());
  }

  /**
   * The order list presenter needs only the orders and contributions interactors.
   */
  private FastShoppingOrderPresenter createOrderPresenter() {
    return new FastShoppingOrderPresenter(
        createGetOrdersInteractor(), createGetContributionsInteractor());
  }

  /**
   * Every interactor method follows this pattern: on each call it fetches the thread executor,
   * post-execution thread and needed repository from the application component and rejects a null
   * result before construction.
   */
  private GetContributionsInteractor createGetContributionsInteractor() {
    return new GetContributionsInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.contributionRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetOrderByIdInteractor createGetOrderByIdInteractor() {
    return new GetOrderByIdInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike its siblings, this interactor takes another interactor rather than a repository, so it
   * reaches the orders repository through a freshly built GetOrderByIdInteractor.
   */
  private GetOrderDetailInteractor createGetOrderDetailInteractor() {
    return new GetOrderDetailInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        createGetOrderByIdInteractor());
  }

  private GetOrderInvoiceInteractor createGetOrderInvoiceInteractor() {
    return new GetOrderInvoiceInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetOrdersInteractor createGetOrdersInteractor() {
    return new GetOrdersInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetProductBoughtIdInteractor createGetProductBoughtIdInteractor() {
    return new GetProductBoughtIdInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built through its factory's static newInstance rather than the constructor directly, with the
   * same executor, thread and product repository trio as arguments.
   */
  private GetProductsByIdsInteractor createGetProductsByIdsInteractor() {
    return GetProductsByIdsInteractor_Factory.newInstance(
            Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fills the receiver's members before handing it out, so callers never see an uninjected
   * receiver.
   */
  private PerformanceCookieBroadcastReceiver createReceiver() {
    PerformanceCookieBroadcastReceiver instance = PerformanceCookieBroadcastReceiver_Factory.create();
    injectReceiverMembers(instance);
    return instance;
  }

  /**
   * Needs both the basket and product repositories, in that order, as does the update-local-basket
   * interactor below.
   */
  private SetBasketItemInteractor createSetBasketItemInteractor() {
    return new SetBasketItemInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private UpdateLocalBasketInteractor createUpdateLocalBasketInteractor() {
    return new UpdateLocalBasketInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each provide method wraps a fresh concrete presenter in its interface through the module
   * binding, which returns the same object after a null check.
   */
  private IFastShoppingBoughtProductsPresenter provideBoughtProductsPresenter() {
    return FastShoppingModule_ProvideFastShoppingBoughtProductsPresenterFactory.provideBoughtProductsPresenter(fastShoppingModule, createBoughtProductsPresenter());
  }

  private IFastShoppingOrderDetailPresenter provideOrderDetailPresenter() {
    return FastShoppingModule_ProvideFastShoppingOrderDetailPresenterFactory.provideOrderDetailPresenter(fastShoppingModule, createOrderDetailPresenter());
  }

  private IFastShoppingOrderPresenter provideOrderPresenter() {
    return FastShoppingModule_ProvideFastShoppingOrderPresenterFactory.provideOrderPresenter(fastShoppingModule, createOrderPresenter());
  }

  /**
   * Sets the fragment's presenter field and returns the same fragment, so the caller's object is
   * changed in place.
   */
  private FastShoppingBoughtProductsFragment injectBoughtProductsMembers(
      FastShoppingBoughtProductsFragment instance) {
    FastShoppingBoughtProductsFragment_MembersInjector.injectPresenter(instance, provideBoughtProductsPresenter());
    return instance;
  }

  private FastShoppingOrderDetailFragment injectOrderDetailMembers(
      FastShoppingOrderDetailFragment instance) {
    FastShoppingOrderDetailFragment_MembersInjector.injectPresenter(instance, provideOrderDetailPresenter());
    return instance;
  }

  private FastShoppingOrderFragment injectOrderMembers(FastShoppingOrderFragment instance) {
    FastShoppingOrderFragment_MembersInjector.injectPresenter(instance, provideOrderPresenter());
    return instance;
  }

  /**
   * Injects six components from the application component, each checked for null; if one is null,
   * the NullPointerException leaves the receiver partly injected, with the earlier members already
   * set.
   */
  private PerformanceCookieBroadcastReceiver injectReceiverMembers(
      PerformanceCookieBroadcastReceiver instance) {
    PerformanceCookieBroadcastReceiver_MembersInjector.injectAdjustComponent(
        instance,
        Preconditions.checkNotNull(applicationComponent.adjustComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectBatchComponent(
        instance,
        Preconditions.checkNotNull(applicationComponent.batchComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectCrashlyticsComponent(
        instance,
        Preconditions.checkNotNull(applicationComponent.crashlyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsComponent(
        instance,
        Preconditions.checkNotNull(applicationComponent.firebaseAnalyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectGoogleAnalyticsComponent(
        instance,
        Preconditions.checkNotNull(applicationComponent.googleAnalyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectTimberComponent(
        instance,
        Preconditions.checkNotNull(applicationComponent.timberComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each public inject method delegates to its private counterpart and discards the returned
   * instance, because the fragment is modified in place.
   */
  @Override
  public void injectOrderFragment(FastShoppingOrderFragment fragment) {
    injectOrderMembers(fragment);
  }

  @Override
  public void injectBoughtProductsFragment(FastShoppingBoughtProductsFragment fragment) {
    injectBoughtProductsMembers(fragment);
  }

  @Override
  public void injectOrderDetailFragment(FastShoppingOrderDetailFragment fragment) {
    injectOrderDetailMembers(fragment);
  }

  /**
   * Leaves the fragment untouched: this component sets no members on it.
   */
  @Override
  public void injectFastShoppingFragment(FastShoppingFragment fragment) {
  }

  @Override
  public void inject(NavigationBarsBaseActivity activity) {
    injectActivityMembers(activity);
  }

  /**
   * Each call builds a new receiver, so two injected activities get separate receiver instances.
   */
  private NavigationBarsBaseActivity injectActivityMembers(NavigationBarsBaseActivity instance) {
    BaseActivity_MembersInjector.injectPerformanceCookieReceiver(instance, createReceiver());
    return instance;
  }

  /**
   * Collects the constructor inputs; there is no setter for the fast-shopping module, so build
   * supplies a default one.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private FastShoppingModule fastShoppingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than waiting for build.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks the activity module, fills in the module, then checks the application component; a
     * missing required input throws IllegalStateException naming its class. For example, calling
     * build after only setActivityModule passes the first check and fails on the application
     * component.
     */
    public FastShoppingComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The builder's module field is never assigned elsewhere, so this branch always runs and
      // each built component gets its own FastShoppingModule.
      if (fastShoppingModule == null) {
        this.fastShoppingModule = new FastShoppingModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFastShoppingComponent(activityModule, fastShoppingModule, applicationComponent);
    }
  }

  /**
   * Kept private so that Builder.build is the only way in, which means the builder's null checks
   * have passed before initialization.
   */
  private DaggerFastShoppingComponent(ActivityModule activityModuleParam, FastShoppingModule fastShoppingModuleParam, ApplicationComponent applicationComponentParam) {

    initializeInjector(activityModuleParam, fastShoppingModuleParam, applicationComponentParam);

  }
}

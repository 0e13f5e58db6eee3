/*
 * Wires the checkout screens to their presenters and domain interactors as a Dagger component,
 * taking every executor, repository and analytics component from an ApplicationComponent supplied
 * through the Builder. The Builder requires an ActivityModule and an ApplicationComponent and adds
 * a default CheckoutModule, after which the constructor runs initialize to lay out a graph of
 * Provider objects. Four presenters (basket, checkout, delivery and advantage) come out of that
 * graph through DoubleCheck, so a single instance of each is shared by every fragment this
 * component injects. All other presenters, and their interactors, are built anew by the create
 * methods on each inject call. Each public inject method forwards to a private helper that hands a
 * fragment its presenter, or an activity its performance-cookie receiver, through the matching
 * MembersInjector.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.valtavik.casinodrive.domain.basket.interactors.GetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.GetBasketInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.GetDeliveryModeInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.GetDeliveryModeInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.GetPaymentMethodsInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.GetShippingInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.GetShippingInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetBasketInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetCartModificationsInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetCartModificationsInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketILinetemPropertiesInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.ValidateBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ValidateBasketInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.ValidateCGVInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ValidateCGVInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor_Factory;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;
import fr.valtavik.casinodrive.domain.orders.interactors.CallbackAtosInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CallbackEurekaInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CancelPaymentInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CreateOrderInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetPaymentFormInteractor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.domain.product.interactors.GetEcoCasinoInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetEcoCasinoInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsRecommendationInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsRecommendationInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreInteractor_Factory;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor_Factory;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreTimeSlotsInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreTimeSlotsInteractor_Factory;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor_Factory;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor_Factory;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor_Factory;
import fr.valtavik.casinodrive.domain.user.interactors.GetPreferencesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor_Factory;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.checkout.address.presenters.AddressPresenter;
import fr.valtavik.casinodrive.presentation.checkout.address.presenters.IAddressPresenter;
import fr.valtavik.casinodrive.presentation.checkout.address.views.fragments.AddressFragment;
import fr.valtavik.casinodrive.presentation.checkout.address.views.fragments.AddressFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.AdvantagePresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.AdvantagePresenter_Factory;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.IAdvantageMarketPlacePresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.IAdvantagePresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.PaymentPresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.AdvantageFragment;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.AdvantageFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.PaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.PaymentFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.basket.presenters.BasketPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basket.presenters.BasketPresenter_Factory;
import fr.valtavik.casinodrive.presentation.checkout.basket.presenters.IBasketPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments.BasketFragment;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments.BasketFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters.BasketQuantityPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters.IBasketQuantityPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.fragments.BasketQuantityFragment;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.fragments.BasketQuantityFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.checkout.presenters.CheckoutPresenter;
import fr.valtavik.casinodrive.presentation.checkout.checkout.presenters.CheckoutPresenter_Factory;
import fr.valtavik.casinodrive.presentation.checkout.checkout.presenters.ICheckoutPresenter;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.DeliveryPresenter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.DeliveryPresenter_Factory;
import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.IDeliveryPresenter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryFragment;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryTimeSlotFragment;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryTimeSlotFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters.EcoCasinoPresenter;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters.IEcoCasinoPresenter;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.fragments.EcoCasinoFragment;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.fragments.EcoCasinoFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.payment.presenters.IWebPaymentPresenter;
import fr.valtavik.casinodrive.presentation.checkout.payment.presenters.WebPaymentPresenter;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.WebPaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.WebPaymentFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.recap.presenters.ConfirmationPresenter;
import fr.valtavik.casinodrive.presentation.checkout.recap.presenters.IConfirmationPresenter;
import fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments.ConfirmationFragment;
import fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments.ConfirmationFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.checkout.substitution.presenters.ISubstitutionPresenter;
import fr.valtavik.casinodrive.presentation.checkout.substitution.presenters.SubstitutionPresenter;
import fr.valtavik.casinodrive.presentation.checkout.substitution.views.fragments.SubstitutionFragment;
import fr.valtavik.casinodrive.presentation.checkout.substitution.views.fragments.SubstitutionFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.presenters.IWebFragmentPresenter;
import fr.valtavik.casinodrive.presentation.common.presenters.WebFragmentPresenter;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;

import javax.inject.Provider;

/**
 * The constructor is private, so instances exist only through Builder.build. Provider fields are
 * written only inside initialize. After construction, the only state that changes is the value
 * cached inside the DoubleCheck providers. The four shared presenters therefore live exactly as
 * long as this component object does.
 */
public final class DaggerCheckoutComponent implements CheckoutComponent {
  /**
   * Passed to the CheckoutModule provide methods for presenters built per injection. initialize
   * receives the same object as a parameter and uses it when wiring the shared presenters.
   */
  private final CheckoutModule checkoutModule;

  /**
   * Every create method calls this directly rather than going through a Provider field. As a
   * result, each interactor built per injection asks the application component afresh for its
   * executor, post-execution thread and repositories.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Declared here but assigned only after the basket presenter is wired. The checkout, delivery
   * and advantage presenters need it, and the basket presenter does not.
   */
  private Provider<SimulateBasketInteractor> simulateBasketInteractorProvider;

  private Provider<GetAddressesInteractor> getAddressesInteractorProvider;

  /**
   * Unscoped factory: each get() would build a new CheckoutPresenter. It is read only once, when
   * checkoutPresenterProvider wraps it, so the screens never see more than one checkout presenter
   * per component.
   */
  private Provider<CheckoutPresenter> checkoutPresenter;

  /**
   * Memoized by DoubleCheck. The first get() builds the presenter through CheckoutModule, and
   * every later get() returns that same object for the life of this component.
   */
  private Provider<ICheckoutPresenter> checkoutPresenterProvider;

  private Provider<GetStoreTimeSlotsInteractor> getStoreTimeSlotsInteractorProvider;

  private Provider<GetDeliveryModeInteractor> getDeliveryModeInteractorProvider;

  private Provider<GetShippingInteractor> getShippingInteractorProvider;

  private Provider<DeliveryPresenter> deliveryPresenter;

  /**
   * Same memoizing wrapper as the checkout one. DeliveryFragment and DeliveryTimeSlotFragment both
   * read it, so they end up holding one presenter between them.
   */
  private Provider<IDeliveryPresenter> deliveryPresenterProvider;

  private Provider<GetBasketInteractor> getBasketInteractorProvider;

  private Provider<GetLoyaltyInteractor> getLoyaltyInteractorProvider;

  private Provider<GetCouponsInteractor> getCouponsInteractorProvider;

  private Provider<AdvantagePresenter> advantagePresenter;

  /**
   * Shared advantage presenter. Its interactors are built once, on the first get(), and are
   * distinct from the ones createPaymentPresenter builds for each PaymentFragment.
   */
  private Provider<IAdvantagePresenter> advantagePresenterProvider;

  /**
   * The application-level providers from here on wrap a single ApplicationComponent getter each,
   * with no caching. Every get() calls the getter again and throws NullPointerException if it
   * returns null.
   */
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IStoresRepository> storesRepositoryProvider;

  private Provider<GetStoreNextTimeSlotInteractor> getStoreNextTimeSlotInteractorProvider;

  private Provider<IProductRepository> productRepositoryProvider;

  private Provider<GetProductsByIdsInteractor> getProductsByIdsInteractorProvider;

  private Provider<IBasketRepository> basketRepositoryProvider;

  private Provider<GetRemoteBasketInteractor> getRemoteBasketInteractorProvider;

  private Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;

  private Provider<ResetBasketInteractor> resetBasketInteractorProvider;

  private Provider<ValidateBasketInteractor> validateBasketInteractorProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  private Provider<ValidateCGVInteractor> validateCGVInteractorProvider;

  private Provider<GetUserInteractor> getUserInteractorProvider;

  private Provider<IContributionRepository> contributionRepositoryProvider;

  private Provider<GetContributionsInteractor> getContributionsInteractorProvider;

  private Provider<GetEcoCasinoInteractor> getEcoCasinoInteractorProvider;

  private Provider<ResetCartModificationsInteractor> resetCartModificationsInteractorProvider;

  private Provider<GetProductsRecommendationInteractor> getProductsRecommendationInteractorProvider;

  private Provider<GetStoreInteractor> getStoreInteractorProvider;

  private Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider;

  private Provider<BasketPresenter> basketPresenter;

  /**
   * Memoized basket presenter, read only by the BasketFragment injection helper.
   */
  private Provider<IBasketPresenter> basketPresenterProvider;

  /**
   * Assigned late in initialize, immediately before the simulate-basket factory, which is the only
   * factory that takes it.
   */
  private Provider<IOrdersRepository> ordersRepositoryProvider;

  /**
   * Private so that construction always passes through Builder.build. By the time it runs, all
   * three arguments have been checked or defaulted there.
   */
  private DaggerCheckoutComponent(
      ActivityModule activityModuleParam,
      CheckoutModule checkoutModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Both fields are set before initialize runs. initialize itself reads the parameters, while
    // the create and provide methods invoked later by the inject calls read these fields.
    this.applicationComponent = applicationComponentParam;
    this.checkoutModule = checkoutModuleParam;
    initialize(activityModuleParam, checkoutModuleParam, applicationComponentParam);
  }

  /**
   * Usage: set activityModule and applicationComponent on the returned Builder, then call build. A
   * CheckoutModule is supplied automatically.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh interactor on every call, for createWebFragmentPresenter. The three
   * dependencies are fetched into locals first and then passed to the factory's static
   * newInstance. A null from any getter throws NullPointerException with the shown message before
   * the interactor is built. The shared basket and delivery presenters use
   * getProductsByIdsInteractorProvider instead.
   */
  private GetProductsByIdsInteractor createGetProductsByIdsInteractor() {
    IThreadExecutor threadExecutor =
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread postExecutionThread =
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IProductRepository productRepository =
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return GetProductsByIdsInteractor_Factory.newInstance(threadExecutor, postExecutionThread, productRepository);
  }

  /**
   * Fresh instance per call, used only by createAddressPresenter. Arguments are evaluated left to
   * right, so a null thread executor throws before storesRepository() is ever called.
   */
  private GetStoreTimeSlotsInteractor createGetStoreTimeSlotsInteractor() {
    return new GetStoreTimeSlotsInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.storesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds nine new interactors on every call. Each asks ApplicationComponent for its
   * dependencies: four calls for the basket interactor and three for each of the other eight. One
   * PaymentFragment injection therefore makes 4 + 8 × 3 = 28 getter calls. None of these
   * interactors is shared with the memoized advantage presenter, even though several serve the
   * same purposes.
   */
  private PaymentPresenter createPaymentPresenter() {
    return new PaymentPresenter(
        createGetBasketInteractor(),
        createGetContributionsInteractor(),
        createGetLoyaltyInteractor(),
        createSimulateBasketInteractor(),
        createGetCouponsInteractor(),
        createGetPaymentMethodsInteractor(),
        createCreateOrderInteractor(),
        createGetPaymentFormInteractor(),
        createGetAddressesInteractor());
  }

  /**
   * A new receiver for each activity injection. The instance returned by the factory's create() is
   * handed to injectPerformanceCookieBroadcastReceiver, which fills its six component fields
   * before it is returned.
   */
  private PerformanceCookieBroadcastReceiver createPerformanceCookieBroadcastReceiver() {
    return injectPerformanceCookieBroadcastReceiver(PerformanceCookieBroadcastReceiver_Factory.create());
  }

  /**
   * Used only by createConfirmationPresenter. It needs both the basket and product repositories,
   * so each instance costs four getter calls.
   */
  private ResetBasketInteractor createResetBasketInteractor() {
    return new ResetBasketInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds createSubstitutionPresenter only. It takes the same four dependencies, in the same
   * order, as the set-basket-item interactor below.
   */
  private SetBasketILinetemPropertiesInteractor createSetBasketLineItemPropertiesInteractor() {
    return new SetBasketILinetemPropertiesInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Three per-injection presenters each get their own instance from this method: the web fragment,
   * basket quantity and eco casino presenters. The shared basket presenter uses
   * setBasketItemInteractorProvider instead.
   */
  private SetBasketItemInteractor createSetBasketItemInteractor() {
    return new SetBasketItemInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Depends on the orders repository, not the basket repository. The payment and address
   * presenters take instances from here, while the checkout, delivery and advantage presenters
   * share simulateBasketInteractorProvider.
   */
  private SimulateBasketInteractor createSimulateBasketInteractor() {
    return new SimulateBasketInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Three fresh interactors per call. The preferences and contributions interactors cost three
   * getter calls each, and the line-item one costs four, for 10 in total.
   */
  private SubstitutionPresenter createSubstitutionPresenter() {
    return new SubstitutionPresenter(
        createGetPreferencesInteractor(),
        createSetBasketLineItemPropertiesInteractor(),
        createGetContributionsInteractor());
  }

  /**
   * Called by the web fragment and basket quantity presenters. Each of those gets its own
   * instance, built from four getter calls.
   */
  private UpdateLocalBasketInteractor createUpdateLocalBasketInteractor() {
    return new UpdateLocalBasketInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One WebFragment injection builds four interactors. Set-basket-item and update-local-basket
   * cost four getter calls each, and contributions and products-by-ids cost three each, for 14
   * calls. Injecting two WebFragments gives two independent presenters with eight interactors
   * between them.
   */
  private WebFragmentPresenter createWebFragmentPresenter() {
    return new WebFragmentPresenter(
        createSetBasketItemInteractor(),
        createGetContributionsInteractor(),
        createGetProductsByIdsInteractor(),
        createUpdateLocalBasketInteractor());
  }

  /**
   * All four interactors take three dependencies, so one WebPaymentFragment injection makes 12
   * getter calls. Three of the four draw on the orders repository and one on the contribution
   * repository.
   */
  private WebPaymentPresenter createWebPaymentPresenter() {
    return new WebPaymentPresenter(
        createGetContributionsInteractor(),
        createCallbackEurekaInteractor(),
        createCallbackAtosInteractor(),
        createCancelPaymentInteractor());
  }

  /**
   * Assigns the Provider fields in dependency order. Each factory's create stores the providers
   * handed to it, so every provider must already be assigned when passed. Passing one before its
   * assignment would hand the factory a null and fail on the first get(). No presenter is
   * constructed here: DoubleCheck defers that until an inject method first calls get().
   */
  private void initialize(
      final ActivityModule activityModuleParam,
      final CheckoutModule checkoutModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The executor and post-execution wrappers are passed to every interactor factory that
    // follows, so they are assigned first. The stores wrapper is needed right away by the
    // next-time-slot factory.
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.storesRepositoryProvider = new StoresRepositoryProvider(applicationComponentParam);
    // Read only by the basket presenter factory further down.
    this.getStoreNextTimeSlotInteractorProvider =
        GetStoreNextTimeSlotInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, storesRepositoryProvider);
    this.productRepositoryProvider = new ProductRepositoryProvider(applicationComponentParam);
    // Shared by the basket and delivery presenter factories. Because both presenters are memoized,
    // each ends up holding a single interactor built from this factory.
    this.getProductsByIdsInteractorProvider =
        GetProductsByIdsInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    // Basket repository wrapper. The remote-basket, set-item, reset, validate, cart-modification,
    // update-local, delivery-mode and get-basket factories all take it.
    this.basketRepositoryProvider = new BasketRepositoryProvider(applicationComponentParam);
    this.getRemoteBasketInteractorProvider =
        GetRemoteBasketInteractor_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            basketRepositoryProvider,
            productRepositoryProvider);
    // This set-item provider and the reset and validate ones below are read only by the basket
    // presenter factory.
    this.setBasketItemInteractorProvider =
        SetBasketItemInteractor_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            basketRepositoryProvider,
            productRepositoryProvider);
    this.resetBasketInteractorProvider =
        ResetBasketInteractor_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            basketRepositoryProvider,
            productRepositoryProvider);
    this.validateBasketInteractorProvider =
        ValidateBasketInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, basketRepositoryProvider);
    // Wraps usersRepository(), the same getter the per-injection create methods call for user
    // data. It must precede the CGV, user, addresses, loyalty and coupons factories.
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    this.validateCGVInteractorProvider =
        ValidateCGVInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
    this.getUserInteractorProvider =
        GetUserInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
    // The contributions interactor provider below is passed to all four shared presenters, so each
    // of them, on its first build, gets its own contributions interactor from it.
    this.contributionRepositoryProvider = new ContributionRepositoryProvider(applicationComponentParam);
    this.getContributionsInteractorProvider =
        GetContributionsInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, contributionRepositoryProvider);
    // Eco-casino, cart-modification, recommendation, store and update-local providers are wired
    // here solely because the basket presenter factory, assigned next, needs them.
    this.getEcoCasinoInteractorProvider =
        GetEcoCasinoInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    this.resetCartModificationsInteractorProvider =
        ResetCartModificationsInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, basketRepositoryProvider);
    this.getProductsRecommendationInteractorProvider =
        GetProductsRecommendationInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    this.getStoreInteractorProvider =
        GetStoreInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, storesRepositoryProvider);
    this.updateLocalBasketInteractorProvider =
        UpdateLocalBasketInteractor_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            basketRepositoryProvider,
            productRepositoryProvider);
    // Fourteen providers are passed positionally. Their order must match the parameter order
    // BasketPresenter_Factory expects, since several share a type family and a swap would not
    // necessarily fail to compile.
    this.basketPresenter =
        BasketPresenter_Factory.create(
            getStoreNextTimeSlotInteractorProvider,
            getProductsByIdsInteractorProvider,
            getRemoteBasketInteractorProvider,
            setBasketItemInteractorProvider,
            resetBasketInteractorProvider,
            validateBasketInteractorProvider,
            validateCGVInteractorProvider,
            getUserInteractorProvider,
            getContributionsInteractorProvider,
            getEcoCasinoInteractorProvider,
            resetCartModificationsInteractorProvider,
            getProductsRecommendationInteractorProvider,
            getStoreInteractorProvider,
            updateLocalBasketInteractorProvider);
    // Wraps the module's basket presenter in DoubleCheck, so every BasketFragment receives the
    // object built on the first get(). Its fourteen interactors are created with it and are never
    // rebuilt afterwards.
    this.basketPresenterProvider =
        DoubleCheck.provider(CheckoutModule_ProvideBasketPresenterFactory.create(checkoutModuleParam, basketPresenter));
    this.ordersRepositoryProvider = new OrdersRepositoryProvider(applicationComponentParam);
    // Assigned here because the checkout, delivery and advantage presenter factories below all
    // take it. It was not needed for the basket presenter above.
    this.simulateBasketInteractorProvider =
        SimulateBasketInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, ordersRepositoryProvider);
    // Shared by the checkout and delivery presenter factories. AddressPresenter and
    // PaymentPresenter get their own addresses interactors from createGetAddressesInteractor.
    this.getAddressesInteractorProvider =
        GetAddressesInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
    // Needs the user provider from earlier plus the simulate and addresses providers just
    // assigned; all must be non-null at this point.
    this.checkoutPresenter =
        CheckoutPresenter_Factory.create(
            getUserInteractorProvider,
            simulateBasketInteractorProvider,
            getContributionsInteractorProvider,
            getAddressesInteractorProvider);
    this.checkoutPresenterProvider =
        DoubleCheck.provider(CheckoutModule_ProvideCheckoutPresenterFactory.create(checkoutModuleParam, checkoutPresenter));
    // Time-slot, delivery-mode and shipping providers are read only by the delivery presenter
    // factory. AddressPresenter builds its time-slot interactor through
    // createGetStoreTimeSlotsInteractor instead.
    this.getStoreTimeSlotsInteractorProvider =
        GetStoreTimeSlotsInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, storesRepositoryProvider);
    this.getDeliveryModeInteractorProvider =
        GetDeliveryModeInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, basketRepositoryProvider);
    this.getShippingInteractorProvider =
        GetShippingInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, storesRepositoryProvider);
    // Eight providers are passed positionally, and their order must match what
    // DeliveryPresenter_Factory expects.
    this.deliveryPresenter =
        DeliveryPresenter_Factory.create(
            simulateBasketInteractorProvider,
            getStoreTimeSlotsInteractorProvider,
            getContributionsInteractorProvider,
            getDeliveryModeInteractorProvider,
            getProductsByIdsInteractorProvider,
            getStoreInteractorProvider,
            getAddressesInteractorProvider,
            getShippingInteractorProvider);
    // Shared by DeliveryFragment and DeliveryTimeSlotFragment. If one of each is injected, the
    // first get() builds the presenter and the second returns that same object, so both screens
    // work against one presenter.
    this.deliveryPresenterProvider =
        DoubleCheck.provider(CheckoutModule_ProvideDeliveryPresenterFactory.create(checkoutModuleParam, deliveryPresenter));
    // Basket, loyalty and coupons providers are read only by the advantage presenter factory that
    // follows.
    this.getBasketInteractorProvider =
        GetBasketInteractor_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            basketRepositoryProvider,
            productRepositoryProvider);
    this.getLoyaltyInteractorProvider =
        GetLoyaltyInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
    this.getCouponsInteractorProvider =
        GetCouponsInteractor_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
    // Takes the simulate and contributions providers already used by the checkout and delivery
    // presenters. Each memoized presenter still receives its own interactor instances from them.
    this.advantagePresenter =
        AdvantagePresenter_Factory.create(
            getBasketInteractorProvider,
            getContributionsInteractorProvider,
            getLoyaltyInteractorProvider,
            simulateBasketInteractorProvider,
            getCouponsInteractorProvider);
    // Last of the four memoized presenters. AdvantageFragment reads it, while PaymentFragment gets
    // a presenter built per injection.
    this.advantagePresenterProvider =
        DoubleCheck.provider(CheckoutModule_ProvideAdvantagePresenterFactory.create(checkoutModuleParam, advantagePresenter));
    // Scoped activity provider; nothing in this component reads it.
    DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
  }

  /**
   * Four fresh interactors, each with three dependencies, make 12 getter calls per AddressFragment
   * injection. The simulate interactor here is separate from the one inside the shared checkout
   * and delivery presenters.
   */
  private AddressPresenter createAddressPresenter() {
    return new AddressPresenter(
        createGetAddressesInteractor(),
        createSimulateBasketInteractor(),
        createGetContributionsInteractor(),
        createGetStoreTimeSlotsInteractor());
  }

  /**
   * Costs 4 + 3 + 4 + 4 = 15 getter calls per injection. Each BasketQuantityFragment gets its own
   * presenter, which is not linked to the memoized basket presenter.
   */
  private BasketQuantityPresenter createBasketQuantityPresenter() {
    return new BasketQuantityPresenter(
        createSetBasketItemInteractor(),
        createGetContributionsInteractor(),
        createGetBasketInteractor(),
        createUpdateLocalBasketInteractor());
  }

  /**
   * Built only for createWebPaymentPresenter, from the orders repository.
   */
  private CallbackAtosInteractor createCallbackAtosInteractor() {
    return new CallbackAtosInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built only for createWebPaymentPresenter, with the same three dependencies as the other
   * orders-based interactors.
   */
  private CallbackEurekaInteractor createCallbackEurekaInteractor() {
    return new CallbackEurekaInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built only for createWebPaymentPresenter. A null orders repository throws here, before the
   * presenter's constructor runs.
   */
  private CancelPaymentInteractor createCancelPaymentInteractor() {
    return new CancelPaymentInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Costs 4 + 3 + 3 = 10 getter calls. The reset-basket interactor here is separate from the one
   * inside the shared basket presenter.
   */
  private ConfirmationPresenter createConfirmationPresenter() {
    return new ConfirmationPresenter(
        createResetBasketInteractor(),
        createGetContributionsInteractor(),
        createGetOrdersInteractor());
  }

  /**
   * Used only by createPaymentPresenter, which builds a new instance for each PaymentFragment.
   */
  private CreateOrderInteractor createCreateOrderInteractor() {
    return new CreateOrderInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Eco-casino and contributions interactors cost three calls each and set-basket-item four, for
   * 10 per EcoCasinoFragment injection.
   */
  private EcoCasinoPresenter createEcoCasinoPresenter() {
    return new EcoCasinoPresenter(
        createGetEcoCasinoInteractor(),
        createSetBasketItemInteractor(),
        createGetContributionsInteractor());
  }

  /**
   * Reads usersRepository(). Called by the payment and address presenter builders, each of which
   * receives its own instance.
   */
  private GetAddressesInteractor createGetAddressesInteractor() {
    return new GetAddressesInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs both the basket and product repositories. Called by the payment and basket quantity
   * presenter builders.
   */
  private GetBasketInteractor createGetBasketInteractor() {
    return new GetBasketInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * All eight per-injection presenter builders call this, making it the most frequently called
   * create method. Each call asks for the contribution repository anew.
   */
  private GetContributionsInteractor createGetContributionsInteractor() {
    return new GetContributionsInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.contributionRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by createPaymentPresenter. The advantage presenter gets its coupons interactor from
   * getCouponsInteractorProvider instead.
   */
  private GetCouponsInteractor createGetCouponsInteractor() {
    return new GetCouponsInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same local-then-newInstance pattern as createGetProductsByIdsInteractor. A null from any of
   * the three getters throws before newInstance is reached.
   */
  private GetEcoCasinoInteractor createGetEcoCasinoInteractor() {
    IThreadExecutor threadExecutor =
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread postExecutionThread =
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IProductRepository productRepository =
        Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return GetEcoCasinoInteractor_Factory.newInstance(threadExecutor, postExecutionThread, productRepository);
  }

  /**
   * Used only by createPaymentPresenter, with the user repository.
   */
  private GetLoyaltyInteractor createGetLoyaltyInteractor() {
    return new GetLoyaltyInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by createConfirmationPresenter, with the orders repository.
   */
  private GetOrdersInteractor createGetOrdersInteractor() {
    return new GetOrdersInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by createPaymentPresenter, with the orders repository.
   */
  private GetPaymentFormInteractor createGetPaymentFormInteractor() {
    return new GetPaymentFormInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Draws on the basket repository, unlike the other payment-related interactors, which use the
   * orders repository. Used only by createPaymentPresenter.
   */
  private GetPaymentMethodsInteractor createGetPaymentMethodsInteractor() {
    return new GetPaymentMethodsInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by createSubstitutionPresenter, with the user repository.
   */
  private GetPreferencesInteractor createGetPreferencesInteractor() {
    return new GetPreferencesInteractor(
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each injection builds a new address presenter, so two AddressFragment instances never share
   * one. The instance is changed in place and returned unchanged.
   */
  private AddressFragment injectAddressFragment2(AddressFragment instance) {
    AddressFragment_MembersInjector.injectPresenter(instance, provideAddressPresenter());
    return instance;
  }

  /**
   * Hands over the memoized advantage presenter. Every AdvantageFragment injected by this
   * component gets the same object.
   */
  private AdvantageFragment injectAdvantageFragment2(AdvantageFragment instance) {
    AdvantageFragment_MembersInjector.injectPresenter(instance, advantagePresenterProvider.get());
    return instance;
  }

  /**
   * Every BasketFragment gets the single basket presenter. On the first call, get() builds it
   * together with all fourteen of its interactors.
   */
  private BasketFragment injectBasketFragment2(BasketFragment instance) {
    BasketFragment_MembersInjector.injectPresenter(instance, basketPresenterProvider.get());
    return instance;
  }

  /**
   * Fresh presenter per injection through the CheckoutModule provide method.
   */
  private BasketQuantityFragment injectBasketQuantityFragment2(BasketQuantityFragment instance) {
    BasketQuantityFragment_MembersInjector.injectPresenter(instance, provideBasketQuantityPresenter());
    return instance;
  }

  /**
   * Only the performance-cookie receiver is set on the activity, and a new receiver is built each
   * time an activity is injected.
   */
  private NavigationBarsBaseActivity injectBaseActivity(NavigationBarsBaseActivity instance) {
    BaseActivity_MembersInjector.injectPerformanceCookieReceiver(instance, createPerformanceCookieBroadcastReceiver());
    return instance;
  }

  /**
   * Shared checkout presenter, built on the first get() if no earlier injection has already
   * triggered it.
   */
  private CheckoutFragment injectCheckoutFragment2(CheckoutFragment instance) {
    CheckoutFragment_MembersInjector.injectPresenter(instance, checkoutPresenterProvider.get());
    return instance;
  }

  /**
   * New confirmation presenter per injection, with its own reset-basket, contributions and orders
   * interactors.
   */
  private ConfirmationFragment injectConfirmationFragment2(ConfirmationFragment instance) {
    ConfirmationFragment_MembersInjector.injectPresenter(instance, provideConfirmationPresenter());
    return instance;
  }

  /**
   * Reads the same memoized provider as the time-slot helper below, so both fragments receive one
   * delivery presenter.
   */
  private DeliveryFragment injectDeliveryFragment2(DeliveryFragment instance) {
    DeliveryFragment_MembersInjector.injectPresenter(instance, deliveryPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter set here is the same object any DeliveryFragment from this component holds.
   */
  private DeliveryTimeSlotFragment injectDeliveryTimeSlotFragment2(DeliveryTimeSlotFragment instance) {
    DeliveryTimeSlotFragment_MembersInjector.injectPresenter(instance, deliveryPresenterProvider.get());
    return instance;
  }

  /**
   * Fresh eco-casino presenter per injection.
   */
  private EcoCasinoFragment injectEcoCasinoFragment2(EcoCasinoFragment instance) {
    EcoCasinoFragment_MembersInjector.injectPresenter(instance, provideEcoCasinoPresenter());
    return instance;
  }

  /**
   * Receives the payment presenter, passed through the module as an
   * IAdvantageMarketPlacePresenter. It is built anew each time, with the 28 getter calls counted
   * at createPaymentPresenter.
   */
  private PaymentFragment injectPaymentFragment2(PaymentFragment instance) {
    PaymentFragment_MembersInjector.injectPresenter(instance, provideAdvantageMarketPlacePresenter());
    return instance;
  }

  /**
   * Each component argument is null-checked before its inject call. If a later getter returns
   * null, the exception propagates with the earlier fields already set on this instance, and
   * createPerformanceCookieBroadcastReceiver never returns it.
   */
  private PerformanceCookieBroadcastReceiver injectPerformanceCookieBroadcastReceiver(
      PerformanceCookieBroadcastReceiver instance) {
    // The six injections run in a fixed order, each with its own getter call. A null from any of
    // them throws NullPointerException with the shown message.
    PerformanceCookieBroadcastReceiver_MembersInjector.injectAdjustComponent(instance,
        Preconditions.checkNotNull(applicationComponent.adjustComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectBatchComponent(instance,
        Preconditions.checkNotNull(applicationComponent.batchComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectCrashlyticsComponent(instance,
        Preconditions.checkNotNull(applicationComponent.crashlyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsComponent(instance,
        Preconditions.checkNotNull(applicationComponent.firebaseAnalyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectGoogleAnalyticsComponent(instance,
        Preconditions.checkNotNull(applicationComponent.googleAnalyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectTimberComponent(instance,
        Preconditions.checkNotNull(applicationComponent.timberComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fresh substitution presenter per injection.
   */
  private SubstitutionFragment injectSubstitutionFragment2(SubstitutionFragment instance) {
    SubstitutionFragment_MembersInjector.injectPresenter(instance, provideSubstitutionPresenter());
    return instance;
  }

  /**
   * Fresh web fragment presenter per injection; it makes 14 getter calls, as counted at
   * createWebFragmentPresenter.
   */
  private WebFragment injectWebFragment2(WebFragment instance) {
    WebFragment_MembersInjector.injectPresenter(instance, provideWebFragmentPresenter());
    return instance;
  }

  /**
   * Fresh web payment presenter per injection; it makes 12 getter calls.
   */
  private WebPaymentFragment injectWebPaymentFragment2(WebPaymentFragment instance) {
    WebPaymentFragment_MembersInjector.injectPresenter(instance, provideWebPaymentPresenter());
    return instance;
  }

  /**
   * The concrete presenter is built first and then passed through CheckoutModule's method. The
   * interface-typed value that method returns is what the fragment receives, and nothing here
   * caches it.
   */
  private IAddressPresenter provideAddressPresenter() {
    return CheckoutModule_ProvidesAddressPresenterFactory.proxyProvidesAddressPresenter(checkoutModule, createAddressPresenter());
  }

  /**
   * Passes a PaymentPresenter, not an AdvantagePresenter, to the module method that yields
   * IAdvantageMarketPlacePresenter.
   */
  private IAdvantageMarketPlacePresenter provideAdvantageMarketPlacePresenter() {
    return CheckoutModule_ProvideAdvantageMarketPlacePresenterFactory.proxyProvideAdvantageMarketPlacePresenter(checkoutModule, createPaymentPresenter());
  }

  /**
   * Same pattern as the address provide method: build the concrete presenter, then route it
   * through the module without caching.
   */
  private IBasketQuantityPresenter provideBasketQuantityPresenter() {
    return CheckoutModule_ProvideBasketQuantityPresenterFactory.proxyProvideBasketQuantityPresenter(checkoutModule, createBasketQuantityPresenter());
  }

  /**
   * Not cached, so each call yields whatever the module returns for a newly built confirmation
   * presenter.
   */
  private IConfirmationPresenter provideConfirmationPresenter() {
    return CheckoutModule_ProvideConfirmationPresenterFactory.proxyProvideConfirmationPresenter(checkoutModule, createConfirmationPresenter());
  }

  /**
   * Builds the eco-casino presenter and passes it through the module's provides method.
   */
  private IEcoCasinoPresenter provideEcoCasinoPresenter() {
    return CheckoutModule_ProvidesEcoCasinoPresenterFactory.proxyProvidesEcoCasinoPresenter(checkoutModule, createEcoCasinoPresenter());
  }

  /**
   * Builds the substitution presenter and passes it through the module's provides method.
   */
  private ISubstitutionPresenter provideSubstitutionPresenter() {
    return CheckoutModule_ProvidesSubstitutionPresenterFactory.proxyProvidesSubstitutionPresenter(checkoutModule, createSubstitutionPresenter());
  }

  /**
   * Builds the web fragment presenter and passes it through the module's provide method.
   */
  private IWebFragmentPresenter provideWebFragmentPresenter() {
    return CheckoutModule_ProvideWebFragmentPresenterFactory.proxyProvideWebFragmentPresenter(checkoutModule, createWebFragmentPresenter());
  }

  /**
   * Builds the web payment presenter and passes it through the module's provide method.
   */
  private IWebPaymentPresenter provideWebPaymentPresenter() {
    return CheckoutModule_ProvideWebPaymentPresenterFactory.proxyProvideWebPaymentPresenter(checkoutModule, createWebPaymentPresenter());
  }

  /**
   * The helper's return value is dropped, since the activity is changed in place.
   */
  @Override
  public void inject(NavigationBarsBaseActivity activity) {
    injectBaseActivity(activity);
  }

  /**
   * Each public inject method forwards to a private helper with a 2 suffix and discards that
   * helper's return value.
   */
  @Override
  public void injectAddressFragment(AddressFragment fragment) {
    injectAddressFragment2(fragment);
  }

  @Override
  public void injectAdvantageFragment(AdvantageFragment fragment) {
    injectAdvantageFragment2(fragment);
  }

  /**
   * The first call here, or to the other memoized-presenter methods, triggers construction of that
   * presenter.
   */
  @Override
  public void injectBasketFragment(BasketFragment fragment) {
    injectBasketFragment2(fragment);
  }

  @Override
  public void injectBasketQuantityFragment(BasketQuantityFragment fragment) {
    injectBasketQuantityFragment2(fragment);
  }

  @Override
  public void injectCheckoutFragment(CheckoutFragment fragment) {
    injectCheckoutFragment2(fragment);
  }

  @Override
  public void injectConfirmationFragment(ConfirmationFragment fragment) {
    injectConfirmationFragment2(fragment);
  }

  /**
   * DeliveryFragment and DeliveryTimeSlotFragment injections both end up at
   * deliveryPresenterProvider.
   */
  @Override
  public void injectDeliveryFragment(DeliveryFragment fragment) {
    injectDeliveryFragment2(fragment);
  }

  @Override
  public void injectDeliveryTimeSlotFragment(DeliveryTimeSlotFragment fragment) {
    injectDeliveryTimeSlotFragment2(fragment);
  }

  @Override
  public void injectEcoCasinoFragment(EcoCasinoFragment fragment) {
    injectEcoCasinoFragment2(fragment);
  }

  @Override
  public void injectPaymentFragment(PaymentFragment fragment) {
    injectPaymentFragment2(fragment);
  }

  @Override
  public void injectSubstitutionFragment(SubstitutionFragment fragment) {
    injectSubstitutionFragment2(fragment);
  }

  @Override
  public void injectWebFragment(WebFragment fragment) {
    injectWebFragment2(fragment);
  }

  @Override
  public void injectWebPaymentFragment(WebPaymentFragment fragment) {
    injectWebPaymentFragment2(fragment);
  }

  /**
   * Collects the constructor arguments. Only activityModule and applicationComponent can be set
   * from outside.
   */
  public static final class Builder {
    /**
     * No method of this Builder sets this field, so it is still null when build runs, and build
     * always creates a new CheckoutModule.
     */
    private CheckoutModule checkoutModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private so that callers start from DaggerCheckoutComponent.builder().
     */
    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException. Calling it twice keeps the last module
     * passed.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null immediately. The component stored here supplies every executor, repository and
     * analytics component the graph uses.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Validates, fills defaults and constructs. Each call creates a separate component with its
     * own memoized presenters, even from the same Builder.
     */
    public CheckoutComponent build() {
      // Checked first, so if both required values are missing, the IllegalStateException names
      // ActivityModule.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Defaulting instead of failing makes CheckoutModule optional; it is built with its
      // no-argument constructor.
      if (checkoutModule == null) {
        this.checkoutModule = new CheckoutModule();
      }
      // Without an application component nothing in the graph could be built, so build fails here
      // rather than on a later inject call.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The constructor runs initialize with these three values, so the Provider graph is ready
      // before build returns.
      return new DaggerCheckoutComponent(activityModule, checkoutModule, applicationComponent);
    }
  }

  /**
   * Adapters like this one and the six below turn a single ApplicationComponent getter into a
   * Provider that the factories can take. They keep a reference to the component and call the
   * getter again on each get().
   */
  private static class BasketRepositoryProvider implements Provider<IBasketRepository> {
    private final ApplicationComponent applicationComponent;

    BasketRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Throws NullPointerException with the shown message if the component returns null. The same
     * applies to each adapter below.
     */
    @Override
    public IBasketRepository get() {
      return Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the contribution repository to the contributions interactor factory, which all four
   * memoized presenters depend on.
   */
  private static class ContributionRepositoryProvider implements Provider<IContributionRepository> {
    private final ApplicationComponent applicationComponent;

    ContributionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IContributionRepository get() {
      return Preconditions.checkNotNull(applicationComponent.contributionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the orders repository to the simulate-basket factory only.
   */
  private static class OrdersRepositoryProvider implements Provider<IOrdersRepository> {
    private final ApplicationComponent applicationComponent;

    OrdersRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IOrdersRepository get() {
      return Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to every interactor factory in initialize, alongside the thread executor adapter.
   */
  private static class PostExecutionThreadProvider implements Provider<IPostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IPostExecutionThread get() {
      return Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the product repository to the products-by-ids, eco-casino, recommendation and four
   * basket-related factories.
   */
  private static class ProductRepositoryProvider implements Provider<IProductRepository> {
    private final ApplicationComponent applicationComponent;

    ProductRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IProductRepository get() {
      return Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the stores repository to the next-time-slot, store, time-slot and shipping factories.
   */
  private static class StoresRepositoryProvider implements Provider<IStoresRepository> {
    private final ApplicationComponent applicationComponent;

    StoresRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IStoresRepository get() {
      return Preconditions.checkNotNull(applicationComponent.storesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to every interactor factory in initialize. Each get() asks the component again.
   */
  private static class ThreadExecutorProvider implements Provider<IThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the CGV, user, addresses, loyalty and coupons factories.
   */
  private static class UserRepositoryProvider implements Provider<IUserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * The component's getter is named usersRepository(), the same one the create methods call,
     * while this adapter and its field use the singular form.
     */
    @Override
    public IUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

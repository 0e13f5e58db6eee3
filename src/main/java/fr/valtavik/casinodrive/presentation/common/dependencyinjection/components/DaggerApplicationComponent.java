/*
 * Builds the application-wide object graph and hands out its shared parts. A Builder collects a
 * required ApplicationModule and defaults the AnalyticsModule, then the private constructor runs
 * initialize, which links provider objects from data mappers through data stores and repositories
 * up to interactors, the sync worker and the global interactors. Providers wrapped in DoubleCheck
 * create their object lazily on the first get() and return that same object afterwards; unwrapped
 * providers build a fresh object on every get(). Accessor methods return the shared repositories,
 * executors, analytics components and consent SDK, while inject(ITApplication) and
 * injectBaseActivity fill fields on objects the platform creates.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.components;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.basket.database.datamappers.BasketDatabaseDataMapper;
import fr.valtavik.casinodrive.data.basket.database.datamappers.BasketDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.basket.database.datamappers.LineItemDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.basket.datamappers.BasketDataMapper;
import fr.valtavik.casinodrive.data.basket.datamappers.BasketDataMapper_Factory;
import fr.valtavik.casinodrive.data.basket.datamappers.LineItemDataMapper_Factory;
import fr.valtavik.casinodrive.data.basket.repositories.BasketRepository;
import fr.valtavik.casinodrive.data.basket.repositories.BasketRepository_Factory;
import fr.valtavik.casinodrive.data.basket.repositories.datasource.DatabaseBasketDataStore;
import fr.valtavik.casinodrive.data.basket.repositories.datasource.DatabaseBasketDataStore_Factory;
import fr.valtavik.casinodrive.data.basket.repositories.datasource.NetworkBasketDataStore;
import fr.valtavik.casinodrive.data.basket.repositories.datasource.NetworkBasketDataStore_Factory;
import fr.valtavik.casinodrive.data.common.database.DatabaseHelper;
import fr.valtavik.casinodrive.data.common.executors.JobExecutor;
import fr.valtavik.casinodrive.data.common.executors.JobExecutor_Factory;
import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.data.common.network.RestAPI_Factory;
import fr.valtavik.casinodrive.data.common.sharedprefs.ISharedPrefsManager;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionActionDatamapper;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionActionDatamapper_Factory;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionDatamapper;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionDatamapper_Factory;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionSlidersActionDataMapper;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionSlidersActionDataMapper_Factory;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionSlidersDataMapper;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionSlidersDataMapper_Factory;
import fr.valtavik.casinodrive.data.contribution.repositories.ContributionRepository;
import fr.valtavik.casinodrive.data.contribution.repositories.ContributionRepository_Factory;
import fr.valtavik.casinodrive.data.contribution.repositories.datasource.NetworkContributionDataStore;
import fr.valtavik.casinodrive.data.contribution.repositories.datasource.NetworkContributionDataStore_Factory;
import fr.valtavik.casinodrive.data.orders.repositories.OrdersRepository;
import fr.valtavik.casinodrive.data.orders.repositories.OrdersRepository_Factory;
import fr.valtavik.casinodrive.data.orders.repositories.datasource.NetworkOrdersDataStore;
import fr.valtavik.casinodrive.data.orders.repositories.datasource.NetworkOrdersDataStore_Factory;
import fr.valtavik.casinodrive.data.pickingwall.repository.PickingWallRepository;
import fr.valtavik.casinodrive.data.pickingwall.repository.PickingWallRepository_Factory;
import fr.valtavik.casinodrive.data.pickingwall.repository.datasource.NetworkPickingWallDataStore;
import fr.valtavik.casinodrive.data.pickingwall.repository.datasource.NetworkPickingWallDataStore_Factory;
import fr.valtavik.casinodrive.data.pickingwall.repository.datasource.PickingWallCacheDataStrore;
import fr.valtavik.casinodrive.data.pickingwall.repository.datasource.PickingWallCacheDataStrore_Factory;
import fr.valtavik.casinodrive.data.product.database.datamappers.CatalogDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.datamappers.CatalogDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.database.datamappers.CategoryDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.datamappers.CategoryDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.database.datamappers.DiscountDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.database.datamappers.FilterDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.datamappers.FilterDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.database.datamappers.FilterValueDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.database.datamappers.OfferDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.database.datamappers.ProductDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.datamappers.ProductDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.database.datamappers.ProductImageDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.database.datamappers.ProductLimitationDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.database.datamappers.SortingGroupDatabaseDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.BrandAutoCompleteDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.CatalogDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.CatalogDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.CategoryDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.CategorySectionDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.CategorySectionDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.CornersDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.CornersDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.DeliveryMethodDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.DiscountDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.DynamicsGroupsDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.FilterAppliedDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.FilterDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.FilterDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.FilterValueDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.PageDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.ProductDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.ProductDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.ProductImageDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.ProductLimitationDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.ProductSearchAutoCompleteDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.ProductSearchAutoCompleteDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.SellerDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.SellerDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.SellerDataMapper_TermsAndConditionsDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.datamappers.SortingGroupDataMapper_Factory;
import fr.valtavik.casinodrive.data.product.repositories.ProductRepository;
import fr.valtavik.casinodrive.data.product.repositories.ProductRepository_Factory;
import fr.valtavik.casinodrive.data.product.repositories.datasource.DatabaseProductDataStore;
import fr.valtavik.casinodrive.data.product.repositories.datasource.DatabaseProductDataStore_Factory;
import fr.valtavik.casinodrive.data.product.repositories.datasource.NetworkProductDataStore;
import fr.valtavik.casinodrive.data.product.repositories.datasource.NetworkProductDataStore_Factory;
import fr.valtavik.casinodrive.data.stores.repositories.MapsRepository;
import fr.valtavik.casinodrive.data.stores.repositories.MapsRepository_Factory;
import fr.valtavik.casinodrive.data.stores.repositories.StoresRepository;
import fr.valtavik.casinodrive.data.stores.repositories.StoresRepository_Factory;
import fr.valtavik.casinodrive.data.stores.repositories.datasource.NetworkMapsDataStore;
import fr.valtavik.casinodrive.data.stores.repositories.datasource.NetworkMapsDataStore_Factory;
import fr.valtavik.casinodrive.data.stores.repositories.datasource.NetworkStoresDataStore;
import fr.valtavik.casinodrive.data.stores.repositories.datasource.NetworkStoresDataStore_Factory;
import fr.valtavik.casinodrive.data.stores.repositories.datasource.StoreCacheDataStore;
import fr.valtavik.casinodrive.data.stores.repositories.datasource.StoreCacheDataStore_Factory;
import fr.valtavik.casinodrive.data.users.repositories.UsersRepository;
import fr.valtavik.casinodrive.data.users.repositories.UsersRepository_Factory;
import fr.valtavik.casinodrive.data.users.repositories.datasource.NetworkUsersDataStore;
import fr.valtavik.casinodrive.data.users.repositories.datasource.NetworkUsersDataStore_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.BackupCleanupInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.GlobalInteractors;
import fr.valtavik.casinodrive.domain.common.interactors.GlobalInteractors_Factory;
import fr.valtavik.casinodrive.domain.common.interactors.IGlobalInteractors;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;
import fr.valtavik.casinodrive.domain.product.interactors.AutoCompleteInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.AutoCompleteInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.CheckUpdateCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.CheckUpdateCatalogInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.stores.repositories.IMapsRepository;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor_Factory;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.catalog.home.data.CatalogHomeSingleton;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.ITApplication_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideApplicationContextFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideBasketRepositoryFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideCatalogHomeSingletonFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideContributionRepositoryFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideDatabaseHelperFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideGlobalInteractorsFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideMapsRepositoryFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideOTPublishersHeadlessSDKFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideOrdersRepositoryFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvidePickingWallRepositoryFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideProductRepositoryFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideSharedPrefsFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideStoresRepositoryFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideSyncWorkerFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideThreadExecutorFactory;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule_ProvideUserRepositoryFactory;
import fr.valtavik.casinodrive.presentation.common.executors.UIThread;
import fr.valtavik.casinodrive.presentation.common.executors.UIThread_Factory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.component.BackupManager;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection.AnalyticsModule;
import fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection.AnalyticsModule_ProvideAdjustManagerFactory;
import fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection.AnalyticsModule_ProvideBatchManagerFactory;
import fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection.AnalyticsModule_ProvideCrashlyticsManagerFactory;
import fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection.AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory;
import fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection.AnalyticsModule_ProvideGoogleAnalyticsManagerFactory;
import fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection.AnalyticsModule_ProvideTimberManagerFactory;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.sync.ISyncWorker;
import fr.valtavik.casinodrive.presentation.utils.sync.SyncWorker;
import fr.valtavik.casinodrive.presentation.utils.sync.SyncWorker_Factory;
import fr.valtavik.casinodrive.presentation.utils.sync.TaskEngine_Factory;

import javax.inject.Provider;

/**
 * Each binding lives in a Provider field that initialize writes once and that accessors and
 * injectors only read afterwards. Nothing behind a provider is constructed until some accessor or
 * inject method first calls get() on it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent{
  /**
   * Cached network product store. It shares the single RestAPI instance with the other network
   * stores.
   */
  private Provider<NetworkProductDataStore> networkProductDataStoreProvider;

  private Provider<ProductDatabaseDataMapper> productDatabaseDataMapperProvider;

  private Provider<FilterDatabaseDataMapper> filterDatabaseDataMapperProvider;

  private Provider<CategoryDatabaseDataMapper> categoryDatabaseDataMapperProvider;

  private Provider<CatalogDatabaseDataMapper> catalogDatabaseDataMapperProvider;

  private Provider<DatabaseProductDataStore> databaseProductDataStoreProvider;

  /**
   * Unwrapped, so every get() builds a new ProductRepository. In this graph it is read only
   * through provideProductRepositoryProvider, whose cache means that factory runs once.
   */
  private Provider<ProductRepository> productRepositoryProvider;

  /**
   * Cached IProductRepository binding. The basket, catalog, category, autocomplete and
   * product-by-ids interactors, sign-in and productRepository() all receive this one instance.
   */
  private Provider<IProductRepository> provideProductRepositoryProvider;

  /**
   * The interactor providers from here to getProductsByIds are unwrapped, so each get() produces a
   * new interactor. Their repositories and executors are still the shared cached ones.
   */
  private Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;

  private Provider<CheckUpdateCatalogInteractor> checkUpdateCatalogInteractorProvider;

  private Provider<GetCatalogInteractor> getCatalogInteractorProvider;

  private Provider<AutoCompleteInteractor> autoCompleteInteractorProvider;

  private Provider<GetCategoryInteractor> getCategoryInteractorProvider;

  private Provider<GetProductsByIdsInteractor> getProductsByIdsInteractorProvider;

  private Provider<SyncWorker> syncWorkerProvider;

  /**
   * Cached ISyncWorker. Its first get() pulls the whole sync chain: the six interactors, both
   * repositories and their data stores, the RestAPI and the database helper.
   */
  private Provider<ISyncWorker> provideSyncWorkerProvider;

  private Provider<NetworkUsersDataStore> networkUsersDataStoreProvider;

  private Provider<UsersRepository> usersRepositoryProvider;

  private Provider<IUserRepository> provideUserRepositoryProvider;

  private Provider<NetworkOrdersDataStore> networkOrdersDataStoreProvider;

  private Provider<OrdersRepository> ordersRepositoryProvider;

  private Provider<IOrdersRepository> provideOrdersRepositoryProvider;

  private Provider<SignInUserInteractor> signInUserInteractorProvider;

  private Provider<GlobalInteractors> globalInteractorsProvider;

  private Provider<IGlobalInteractors> provideGlobalInteractorsProvider;

  private Provider<CatalogHomeSingleton> provideCatalogHomeSingletonProvider;

  /**
   * Application context binding. It is assigned first in initialize because the analytics
   * providers and the OneTrust provider take it as an input.
   */
  private Provider<ITApplication> getApplicationContextProvider;

  /**
   * Cached shared-preferences manager. BackupManager and BackupCleanupInteractor both read it, so
   * a single cleanup interactor and its manager see the same instance.
   */
  private Provider<ISharedPrefsManager> provideSharedPrefsProvider;

  private Provider<AdjustComponent> adjustComponentProvider;

  /**
   * Cached picking-wall cache store. In contrast, the network picking-wall store below is
   * unwrapped and is only reached through the cached repository binding.
   */
  private Provider<PickingWallCacheDataStrore> pickingWallCacheDataStoreProvider;

  private Provider<BatchComponent> batchComponentProvider;

  private Provider<NetworkPickingWallDataStore> networkPickingWallDataStoreProvider;

  private Provider<CrashlyticsComponent> crashlyticsComponentProvider;

  private Provider<PickingWallRepository> pickingWallRepositoryProvider;

  private Provider<FirebaseAnalyticsComponent> firebaseAnalyticsComponentProvider;

  private Provider<IPickingWallRepository> providePickingWallRepositoryProvider;

  private Provider<GoogleAnalyticsComponent> googleAnalyticsComponentProvider;

  private Provider<NetworkStoresDataStore> networkStoresDataStoreProvider;

  private Provider<TimberComponent> timberComponentProvider;

  private Provider<StoreCacheDataStore> storeCacheDataStoreProvider;

  /**
   * Cached JobExecutor. It backs the IThreadExecutor binding that every interactor and
   * threadExecutor() receive.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<StoresRepository> storesRepositoryProvider;

  private Provider<IThreadExecutor> provideThreadExecutorProvider;

  private Provider<IStoresRepository> provideStoresRepositoryProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<NetworkMapsDataStore> networkMapsDataStoreProvider;

  private Provider<IPostExecutionThread> providePostExecutionThreadProvider;

  private Provider<MapsRepository> mapsRepositoryProvider;

  /**
   * Cached DatabaseHelper. It is shared by the basket database store, the product database store
   * and every BackupManager.
   */
  private Provider<DatabaseHelper> provideDatabaseHelperProvider;

  private Provider<IMapsRepository> provideMapsRepositoryProvider;

  private Provider<BasketDatabaseDataMapper> basketDatabaseDataMapperProvider;

  private Provider<ContributionActionDatamapper> contributionActionDataMapperProvider;

  private Provider<DatabaseBasketDataStore> databaseBasketDataStoreProvider;

  private Provider<ContributionDatamapper> contributionDataMapperProvider;

  /**
   * One RestAPI instance for the component. The basket, product, users, orders, picking-wall,
   * stores, maps and contribution network stores are all built from this provider.
   */
  private Provider<RestAPI> restApiProvider;

  private Provider<ContributionSlidersActionDataMapper> contributionSlidersActionDataMapperProvider;

  private Provider<BasketDataMapper> basketDataMapperProvider;

  private Provider<ContributionSlidersDataMapper> contributionSlidersDataMapperProvider;

  private Provider<NetworkBasketDataStore> networkBasketDataStoreProvider;

  private Provider<NetworkContributionDataStore> networkContributionDataStoreProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<ContributionRepository> contributionRepositoryProvider;

  private Provider<IBasketRepository> provideBasketRepositoryProvider;

  private Provider<IContributionRepository> provideContributionRepositoryProvider;

  /**
   * Consent SDK binding. It is read only by otPublishersSdk().
   */
  private Provider<OTPublishersHeadlessSDK> provideOTPublishersHeadlessSDKProvider;

  /**
   * The mapper providers from here on are unwrapped, so each consumer that calls get() receives
   * its own mapper object.
   */
  private Provider<CatalogDataMapper> catalogDataMapperProvider;

  private Provider<FilterDataMapper> filterDataMapperProvider;

  /**
   * Product mapper provider. It is reused by the category-section, autocomplete, network-product
   * and both contribution action mappers, so initialize assigns it before all of them.
   */
  private Provider<ProductDataMapper> productDataMapperProvider;

  private Provider<CategorySectionDataMapper> categorySectionDataMapperProvider;

  private Provider<CornersDataMapper> cornersDataMapperProvider;

  private Provider<ProductSearchAutoCompleteDataMapper> productSearchAutoCompleteDataMapperProvider;

  private Provider<SellerDataMapper> sellerDataMapperProvider;

  /**
   * Only Builder.build calls this constructor. All provider fields are filled here, so accessors
   * never see an unassigned field on an instance returned by build().
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts configuration. The caller has to set an ApplicationModule before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new interactor on every call; nothing caches it. Its executors, context and
   * preferences come from cached providers, while its BackupManager is created fresh by
   * createBackupManager.
   */
  private BackupCleanupInteractor createBackupCleanupInteractor() {
    return new BackupCleanupInteractor(provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        getApplicationContextProvider.get(),
        createBackupManager(),
        provideSharedPrefsProvider.get());
  }

  /**
   * A new BackupManager for each call. Its database helper and preferences are the component-wide
   * cached instances.
   */
  private BackupManager createBackupManager() {
    return new BackupManager(provideDatabaseHelperProvider.get(), provideSharedPrefsProvider.get());
  }

  /**
   * Obtains a new receiver from its factory and fills its six analytics fields through
   * injectPerformanceCookieBroadcastReceiver before returning it.
   */
  private PerformanceCookieBroadcastReceiver createPerformanceCookieBroadcastReceiver() {
    return injectPerformanceCookieBroadcastReceiver(PerformanceCookieBroadcastReceiver_Factory.create());
  }

  // Wires the provider graph; scoped bindings are wrapped in DoubleCheck.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A factory keeps the provider object it is given, not a later field value. So any field
    // passed to a create call below has to be assigned on an earlier line, or the factory would
    // hold null.
    this.getApplicationContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    // The six analytics components are cached singletons. The receiver injector, the application
    // injector and the accessors therefore all hand out the same instances.
    this.adjustComponentProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideAdjustManagerFactory.create(builder.analyticsModule, getApplicationContextProvider));
    this.batchComponentProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideBatchManagerFactory.create(builder.analyticsModule, getApplicationContextProvider));
    // Crashlytics and Timber take only the analytics module, with no context provider.
    this.crashlyticsComponentProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideCrashlyticsManagerFactory.create(builder.analyticsModule));
    this.firebaseAnalyticsComponentProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.create(builder.analyticsModule, getApplicationContextProvider));
    this.googleAnalyticsComponentProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideGoogleAnalyticsManagerFactory.create(builder.analyticsModule, getApplicationContextProvider));
    this.timberComponentProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideTimberManagerFactory.create(builder.analyticsModule));
    // The thread executor is a cached wrapper around a cached JobExecutor. The same pattern is
    // used for the UI thread on the next lines.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule, jobExecutorProvider));
    // UIThread_Factory.getInstance() is passed straight into DoubleCheck, so the UIThread object
    // is created once for this component.
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.getInstance());
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(ApplicationModule_ProvidePostExecutionThreadFactory.create(builder.applicationModule, uIThreadProvider));
    // The database helper must be assigned here, before the basket and product database stores
    // that take it as input.
    this.provideDatabaseHelperProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDatabaseHelperFactory.create(builder.applicationModule));
    // Basket database mapper, with a line-item mapper created inline. It is unwrapped, so the
    // cached basket database store gets one mapper when it is first built.
    this.basketDatabaseDataMapperProvider =
        BasketDatabaseDataMapper_Factory.create(LineItemDatabaseDataMapper_Factory.create());
    this.databaseBasketDataStoreProvider =
        DoubleCheck.provider(DatabaseBasketDataStore_Factory.create(provideDatabaseHelperProvider, basketDatabaseDataMapperProvider));
    // RestAPI is assigned before any network store so that each of them captures this same cached
    // provider.
    this.restApiProvider = DoubleCheck.provider(RestAPI_Factory.create());
    this.basketDataMapperProvider =
        BasketDataMapper_Factory.create(LineItemDataMapper_Factory.create());
    this.networkBasketDataStoreProvider =
        DoubleCheck.provider(NetworkBasketDataStore_Factory.create(restApiProvider, basketDataMapperProvider));
    // The basket repository combines the database and network stores. It stays unwrapped because
    // the module binding on the next line caches the interface instance.
    this.basketRepositoryProvider =
        BasketRepository_Factory.create(databaseBasketDataStoreProvider, networkBasketDataStoreProvider);
    this.provideBasketRepositoryProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBasketRepositoryFactory.create(builder.applicationModule, basketRepositoryProvider));
    // Product-side network mappers, built from the leaves upward. The filter and product mappers
    // must exist before categorySection, and corners must exist before the autocomplete mapper.
    this.catalogDataMapperProvider =
        CatalogDataMapper_Factory.create(CategoryDataMapper_Factory.create());
    this.filterDataMapperProvider =
        FilterDataMapper_Factory.create(FilterValueDataMapper_Factory.create());
    // The product mapper takes five sub-mapper factories created inline.
    // DeliveryMethodDataMapper_Factory.create() is called again for the network store further
    // down, so the two are separate factory objects.
    this.productDataMapperProvider =
        ProductDataMapper_Factory.create(DynamicsGroupsDataMapper_Factory.create(), DiscountDataMapper_Factory.create(), ProductLimitationDataMapper_Factory.create(), ProductImageDataMapper_Factory.create(), DeliveryMethodDataMapper_Factory.create());
    this.categorySectionDataMapperProvider =
        CategorySectionDataMapper_Factory.create(filterDataMapperProvider, SortingGroupDataMapper_Factory.create(), productDataMapperProvider, FilterAppliedDataMapper_Factory.create());
    this.cornersDataMapperProvider =
        CornersDataMapper_Factory.create(BrandAutoCompleteDataMapper_Factory.create());
    this.productSearchAutoCompleteDataMapperProvider =
        ProductSearchAutoCompleteDataMapper_Factory.create(cornersDataMapperProvider, PageDataMapper_Factory.create(), productDataMapperProvider);
    this.sellerDataMapperProvider =
        SellerDataMapper_Factory.create(SellerDataMapper_TermsAndConditionsDataMapper_Factory.create());
    // Cached network product store. It receives the RestAPI and the six mapper providers assigned
    // above, so it is placed after all of them.
    this.networkProductDataStoreProvider =
        DoubleCheck.provider(NetworkProductDataStore_Factory.create(restApiProvider, catalogDataMapperProvider, categorySectionDataMapperProvider, productSearchAutoCompleteDataMapperProvider, productDataMapperProvider, DeliveryMethodDataMapper_Factory.create(), sellerDataMapperProvider));
    // Database-side product mappers. The product and filter mappers come first because the
    // category mapper takes both, and the catalog mapper takes the category one.
    this.productDatabaseDataMapperProvider =
        ProductDatabaseDataMapper_Factory.create(DiscountDatabaseDataMapper_Factory.create(), ProductLimitationDatabaseDataMapper_Factory.create(), ProductImageDatabaseDataMapper_Factory.create(), OfferDatabaseDataMapper_Factory.create());
    this.filterDatabaseDataMapperProvider =
        FilterDatabaseDataMapper_Factory.create(FilterValueDatabaseDataMapper_Factory.create());
    this.categoryDatabaseDataMapperProvider =
        CategoryDatabaseDataMapper_Factory.create(SortingGroupDatabaseDataMapper_Factory.create(), productDatabaseDataMapperProvider, filterDatabaseDataMapperProvider);
    this.catalogDatabaseDataMapperProvider =
        CatalogDatabaseDataMapper_Factory.create(categoryDatabaseDataMapperProvider);
    // Unlike the basket database store, this store is not wrapped in DoubleCheck. It is reached
    // only through the cached product repository, so in this graph it is built once.
    this.databaseProductDataStoreProvider =
        DatabaseProductDataStore_Factory.create(provideDatabaseHelperProvider, catalogDatabaseDataMapperProvider, productDatabaseDataMapperProvider, categoryDatabaseDataMapperProvider, OfferDatabaseDataMapper_Factory.create());
    this.productRepositoryProvider =
        ProductRepository_Factory.create(networkProductDataStoreProvider, databaseProductDataStoreProvider);
    // From here on, interactors receive this cached interface binding rather than the raw
    // ProductRepository provider.
    this.provideProductRepositoryProvider =
        DoubleCheck.provider(ApplicationModule_ProvideProductRepositoryFactory.create(builder.applicationModule, productRepositoryProvider));
    // Every interactor gets the thread executor and the post-execution thread as its first two
    // inputs, followed by the repositories it reads. This one also takes the basket repository.
    this.setBasketItemInteractorProvider =
        SetBasketItemInteractor_Factory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideBasketRepositoryProvider, provideProductRepositoryProvider);
    this.checkUpdateCatalogInteractorProvider =
        CheckUpdateCatalogInteractor_Factory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideProductRepositoryProvider);
    this.getCatalogInteractorProvider =
        GetCatalogInteractor_Factory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideProductRepositoryProvider);
    this.autoCompleteInteractorProvider =
        AutoCompleteInteractor_Factory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideProductRepositoryProvider);
    this.getCategoryInteractorProvider =
        GetCategoryInteractor_Factory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideProductRepositoryProvider);
    this.getProductsByIdsInteractorProvider =
        GetProductsByIdsInteractor_Factory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideProductRepositoryProvider);
    // SyncWorker receives a TaskEngine factory and the six interactor providers. It comes after
    // all of them and is then cached behind the ISyncWorker binding.
    this.syncWorkerProvider =
        SyncWorker_Factory.create(TaskEngine_Factory.create(), setBasketItemInteractorProvider, checkUpdateCatalogInteractorProvider, getCatalogInteractorProvider, autoCompleteInteractorProvider, getCategoryInteractorProvider, getProductsByIdsInteractorProvider);
    this.provideSyncWorkerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSyncWorkerFactory.create(builder.applicationModule, syncWorkerProvider));
    // User and orders network stores are cached and only take the RestAPI. Their repositories are
    // unwrapped, and each is cached by the module binding that follows it.
    this.networkUsersDataStoreProvider =
        DoubleCheck.provider(NetworkUsersDataStore_Factory.create(restApiProvider));
    this.usersRepositoryProvider =
        UsersRepository_Factory.create(networkUsersDataStoreProvider);
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(ApplicationModule_ProvideUserRepositoryFactory.create(builder.applicationModule, usersRepositoryProvider));
    this.networkOrdersDataStoreProvider =
        DoubleCheck.provider(NetworkOrdersDataStore_Factory.create(restApiProvider));
    this.ordersRepositoryProvider =
        OrdersRepository_Factory.create(networkOrdersDataStoreProvider);
    this.provideOrdersRepositoryProvider =
        DoubleCheck.provider(ApplicationModule_ProvideOrdersRepositoryFactory.create(builder.applicationModule, ordersRepositoryProvider));
    // Sign-in depends on the user, basket, product and orders repositories. It is assigned only
    // after all four cached bindings exist.
    this.signInUserInteractorProvider =
        SignInUserInteractor_Factory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideUserRepositoryProvider, provideBasketRepositoryProvider, provideProductRepositoryProvider, provideOrdersRepositoryProvider);
    // GlobalInteractors wraps the unwrapped sign-in provider. The cached IGlobalInteractors
    // binding on the next line makes the application receive a single GlobalInteractors instance.
    this.globalInteractorsProvider =
        GlobalInteractors_Factory.create(signInUserInteractorProvider);
    this.provideGlobalInteractorsProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGlobalInteractorsFactory.create(builder.applicationModule, globalInteractorsProvider));
    // The catalog home singleton and shared preferences take only the application module. Shared
    // preferences can appear this late because createBackupManager and
    // createBackupCleanupInteractor read it only when called.
    this.provideCatalogHomeSingletonProvider =
        DoubleCheck.provider(ApplicationModule_ProvideCatalogHomeSingletonFactory.create(builder.applicationModule));
    this.provideSharedPrefsProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSharedPrefsFactory.create(builder.applicationModule));
    // The picking-wall cache is cached and its network store is not. PickingWallRepository
    // receives both, and the module binding caches the interface instance.
    this.pickingWallCacheDataStoreProvider =
        DoubleCheck.provider(PickingWallCacheDataStrore_Factory.create());
    this.networkPickingWallDataStoreProvider =
        NetworkPickingWallDataStore_Factory.create(restApiProvider);
    this.pickingWallRepositoryProvider =
        PickingWallRepository_Factory.create(pickingWallCacheDataStoreProvider, networkPickingWallDataStoreProvider);
    this.providePickingWallRepositoryProvider =
        DoubleCheck.provider(ApplicationModule_ProvidePickingWallRepositoryFactory.create(builder.applicationModule, pickingWallRepositoryProvider));
    // Stores use the same split: an unwrapped network store and a cached cache store feed a
    // repository that is cached at the interface binding.
    this.networkStoresDataStoreProvider =
        NetworkStoresDataStore_Factory.create(restApiProvider);
    this.storeCacheDataStoreProvider =
        DoubleCheck.provider(StoreCacheDataStore_Factory.create());
    this.storesRepositoryProvider =
        StoresRepository_Factory.create(networkStoresDataStoreProvider, storeCacheDataStoreProvider);
    this.provideStoresRepositoryProvider =
        DoubleCheck.provider(ApplicationModule_ProvideStoresRepositoryFactory.create(builder.applicationModule, storesRepositoryProvider));
    // Maps has only a cached network store behind an unwrapped repository, which the interface
    // binding then caches.
    this.networkMapsDataStoreProvider =
        DoubleCheck.provider(NetworkMapsDataStore_Factory.create(restApiProvider));
    this.mapsRepositoryProvider =
        MapsRepository_Factory.create(networkMapsDataStoreProvider);
    this.provideMapsRepositoryProvider =
        DoubleCheck.provider(ApplicationModule_ProvideMapsRepositoryFactory.create(builder.applicationModule, mapsRepositoryProvider));
    // The contribution mappers chain action mapper to contribution mapper, once for plain
    // contributions and once for sliders. Both action mappers reuse productDataMapperProvider, so
    // they come after it.
    this.contributionActionDataMapperProvider =
        ContributionActionDatamapper_Factory.create(productDataMapperProvider);
    this.contributionDataMapperProvider =
        ContributionDatamapper_Factory.create(contributionActionDataMapperProvider);
    this.contributionSlidersActionDataMapperProvider =
        ContributionSlidersActionDataMapper_Factory.create(productDataMapperProvider);
    this.contributionSlidersDataMapperProvider =
        ContributionSlidersDataMapper_Factory.create(contributionSlidersActionDataMapperProvider);
    // Cached contribution network store, built from the RestAPI and the two top-level contribution
    // mappers.
    this.networkContributionDataStoreProvider =
        DoubleCheck.provider(NetworkContributionDataStore_Factory.create(restApiProvider, contributionDataMapperProvider, contributionSlidersDataMapperProvider));
    this.contributionRepositoryProvider =
        ContributionRepository_Factory.create(networkContributionDataStoreProvider);
    this.provideContributionRepositoryProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContributionRepositoryFactory.create(builder.applicationModule, contributionRepositoryProvider));
    // The OneTrust SDK is created from the application context on the first
    // otPublishersSdk() call and then reused.
    this.provideOTPublishersHeadlessSDKProvider =
        DoubleCheck.provider(ApplicationModule_ProvideOTPublishersHeadlessSDKFactory.create(builder.applicationModule, getApplicationContextProvider));
  }

  /**
   * Each get() here returns the cached component instance, so every receiver created in this
   * component shares the same six analytics objects.
   */
  private PerformanceCookieBroadcastReceiver injectPerformanceCookieBroadcastReceiver(
      PerformanceCookieBroadcastReceiver instance) {
    PerformanceCookieBroadcastReceiver_MembersInjector.injectAdjustComponent(instance, adjustComponentProvider.get());
    PerformanceCookieBroadcastReceiver_MembersInjector.injectBatchComponent(instance, batchComponentProvider.get());
    PerformanceCookieBroadcastReceiver_MembersInjector.injectCrashlyticsComponent(instance, crashlyticsComponentProvider.get());
    PerformanceCookieBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsComponent(instance, firebaseAnalyticsComponentProvider.get());
    PerformanceCookieBroadcastReceiver_MembersInjector.injectGoogleAnalyticsComponent(instance, googleAnalyticsComponentProvider.get());
    PerformanceCookieBroadcastReceiver_MembersInjector.injectTimberComponent(instance, timberComponentProvider.get());
    return instance;
  }

  /**
   * A new PerformanceCookieBroadcastReceiver is created on every call, so each injected activity
   * gets its own receiver.
   */
  private BaseActivity injectBaseActivityMembers(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPerformanceCookieReceiver(instance, createPerformanceCookieBroadcastReceiver());
    return instance;
  }

  /**
   * Most values come from cached providers and are shared. The backup cleanup interactor is built
   * fresh on each call, so injecting twice sets two different interactors.
   */
  private ITApplication injectITApplication(ITApplication instance) {
    // This first get() on the sync worker binding is what builds the executors, repositories, data
    // stores, RestAPI and database helper behind it.
    ITApplication_MembersInjector.injectMSyncWorker(instance, provideSyncWorkerProvider.get());
    ITApplication_MembersInjector.injectMGlobalInteractors(instance, provideGlobalInteractorsProvider.get());
    ITApplication_MembersInjector.injectMCatalogHomeSingleton(instance, provideCatalogHomeSingletonProvider.get());
    ITApplication_MembersInjector.injectMBackupCleanupInteractor(instance, createBackupCleanupInteractor());
    ITApplication_MembersInjector.injectMBatchComponent(instance, batchComponentProvider.get());
    ITApplication_MembersInjector.injectMTimberComponent(instance, timberComponentProvider.get());
    ITApplication_MembersInjector.injectMAdjustComponent(instance, adjustComponentProvider.get());
    ITApplication_MembersInjector.injectMGoogleAnalyticsComponent(instance, googleAnalyticsComponentProvider.get());
    return instance;
  }

  /**
   * Each accessor below calls get() on a cached provider, so repeated calls return the same object
   * that the injectors and interactors were given.
   */
  @Override
  public IPickingWallRepository pickingWallRepository() {
    return providePickingWallRepositoryProvider.get();
  }

  @Override
  public IStoresRepository storesRepository() {
    return provideStoresRepositoryProvider.get();
  }

  @Override
  public IMapsRepository mapsRepository() {
    return provideMapsRepositoryProvider.get();
  }

  @Override
  public IBasketRepository basketRepository() {
    return provideBasketRepositoryProvider.get();
  }

  @Override
  public IProductRepository productRepository() {
    // Same instance as the one passed to the catalog, basket and sign-in interactors.
    return provideProductRepositoryProvider.get();
  }

  @Override
  public IContributionRepository contributionRepository() {
    return provideContributionRepositoryProvider.get();
  }

  @Override
  public FirebaseAnalyticsComponent firebaseAnalyticsComponent() {
    return firebaseAnalyticsComponentProvider.get();
  }

  /**
   * The first call creates the SDK with the application context; every later call returns that
   * same SDK object.
   */
  @Override
  public OTPublishersHeadlessSDK otPublishersSdk() {
    return provideOTPublishersHeadlessSDKProvider.get();
  }

  /**
   * Only the performance-cookie receiver is set on the activity.
   */
  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    injectBaseActivityMembers(baseActivity);
  }

  @Override
  public GoogleAnalyticsComponent googleAnalyticsComponent() {
    return googleAnalyticsComponentProvider.get();
  }

  @Override
  public IThreadExecutor threadExecutor() {
    // Returns the shared executor wrapper, whose backing JobExecutor is also the one held by every
    // interactor.
    return provideThreadExecutorProvider.get();
  }

  @Override
  public IOrdersRepository ordersRepository() {
    return provideOrdersRepositoryProvider.get();
  }

  @Override
  public BatchComponent batchComponent() {
    return batchComponentProvider.get();
  }

  @Override
  public AdjustComponent adjustComponent() {
    return adjustComponentProvider.get();
  }

  @Override
  public CrashlyticsComponent crashlyticsComponent() {
    return crashlyticsComponentProvider.get();
  }

  @Override
  public IUserRepository usersRepository() {
    return provideUserRepositoryProvider.get();
  }

  /**
   * Delegates to injectITApplication. Each call on the same application object overwrites its
   * fields, including a new backup cleanup interactor.
   */
  @Override
  public void inject(ITApplication ITApplication) {
    injectITApplication(ITApplication);
  }

  @Override
  public TimberComponent timberComponent() {
    return timberComponentProvider.get();
  }

  @Override
  public IPostExecutionThread postExecutionThread() {
    // Same post-execution thread that every interactor in the graph was built with.
    return providePostExecutionThreadProvider.get();
  }

  /**
   * Collects the modules before construction. build() can be called more than once and returns a
   * new component each time with separate caches.
   */
  public static final class Builder {
    /**
     * Required; null here at build time makes build() throw.
     */
    private ApplicationModule applicationModule;

    /**
     * Stays null until build(), which creates a default module with the no-argument constructor.
     */
    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    /**
     * A null argument is rejected at once by checkNotNull instead of failing later inside build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }


    /**
     * Checks requirements first, so no component is created without an ApplicationModule.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule when the setter was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Supplies the default analytics module so that initialize never passes null to the
      // analytics factories.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new DaggerApplicationComponent(this);
    }
  }
}

/*
 * Builds the store screens' object graphs by hand and injects them. Each public inject method
 * fills one fragment's presenter, or the navigation activity's cookie receiver, with a newly built
 * instance. Presenters are assembled from interactors, and each interactor gets the application
 * component's thread executor and post-execution thread. All but SearchLadStoreInteractor also get
 * a repository, and every returned dependency is null-checked. Nothing is cached, so each
 * injection gets its own fresh presenter and interactors. Instances come only from Builder, which
 * requires an ActivityModule and an ApplicationComponent and always supplies a new StoreModule.
 */
package fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.domain.basket.interactors.ResetLocaBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.stores.interactors.GetDriveStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetLadStoresInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetMapsLocationInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryAndCoordinateInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SearchLadStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.repositories.IMapsRepository;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.domain.user.interactors.SendMessageInteractor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.stores.delivery.presenters.ILadStoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.delivery.presenters.LadStoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.delivery.views.fragments.LadStoreListFragment;
import fr.valtavik.casinodrive.presentation.stores.delivery.views.fragments.LadStoreListFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.stores.storedetails.presenters.IStoreDetailsPresenter;
import fr.valtavik.casinodrive.presentation.stores.storedetails.presenters.StoreDetailsPresenter;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments.StoreDetailsFragment;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments.StoreDetailsFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.stores.storelist.presenters.IStoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.storelist.presenters.StoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.storelist.views.fragments.StoreListFragment;
import fr.valtavik.casinodrive.presentation.stores.storelist.views.fragments.StoreListFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.stores.storemap.presenters.IStoreMapPresenter;
import fr.valtavik.casinodrive.presentation.stores.storemap.presenters.StoreMapPresenter;
import fr.valtavik.casinodrive.presentation.stores.storemap.views.fragments.StoreMapFragment;
import fr.valtavik.casinodrive.presentation.stores.storemap.views.fragments.StoreMapFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.stores.typechoice.presenters.IStoreChoicePresenter;
import fr.valtavik.casinodrive.presentation.stores.typechoice.presenters.StoreChoicePresenter;
import fr.valtavik.casinodrive.presentation.stores.typechoice.views.fragments.StoreChoiceFragment;
import fr.valtavik.casinodrive.presentation.stores.typechoice.views.fragments.StoreChoiceFragment_MembersInjector;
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
 * Final and with a private constructor, so it can only be obtained through builder().
 */
public final class DaggerStoreComponent implements StoreComponent {
    /**
     * Source of executors, repositories and analytics components. Every create method queries it
     * again on each call rather than keeping the results.
     */
    private final ApplicationComponent applicationComponent;
    /**
     * Used only to route built presenters through the module's provide methods. Since Builder has
     * no setter for it, it is always a new StoreModule.
     */
    private final StoreModule storeModule;

    /**
     * Only the performance cookie receiver field is injected into the activity, and a new receiver
     * is built on each call.
     */
    private NavigationBarsBaseActivity injectNavigationBarsBaseActivity(NavigationBarsBaseActivity navigationBarsBaseActivity) {
        BaseActivity_MembersInjector.injectPerformanceCookieReceiver(navigationBarsBaseActivity, createPerformanceCookieBroadcastReceiver());
        return navigationBarsBaseActivity;
    }

    /**
     * Pulls six analytics components from the application component and sets each on the receiver
     * in turn. A null from any of them throws NullPointerException before the later ones are set,
     * leaving the receiver partly injected.
     */
    private PerformanceCookieBroadcastReceiver injectPerformanceCookieBroadcastReceiver(PerformanceCookieBroadcastReceiver performanceCookieBroadcastReceiver) {
        AdjustComponent adjustComponent = applicationComponent.adjustComponent();
        Preconditions.checkNotNull(adjustComponent, "Cannot return null from a non-@Nullable component method");
        PerformanceCookieBroadcastReceiver_MembersInjector.injectAdjustComponent(performanceCookieBroadcastReceiver, adjustComponent);
        BatchComponent batchComponent = applicationComponent.batchComponent();
        Preconditions.checkNotNull(batchComponent, "Cannot return null from a non-@Nullable component method");
        PerformanceCookieBroadcastReceiver_MembersInjector.injectBatchComponent(performanceCookieBroadcastReceiver, batchComponent);
        CrashlyticsComponent crashlyticsComponent = applicationComponent.crashlyticsComponent();
        Preconditions.checkNotNull(crashlyticsComponent, "Cannot return null from a non-@Nullable component method");
        PerformanceCookieBroadcastReceiver_MembersInjector.injectCrashlyticsComponent(performanceCookieBroadcastReceiver, crashlyticsComponent);
        FirebaseAnalyticsComponent firebaseAnalyticsComponent = applicationComponent.firebaseAnalyticsComponent();
        Preconditions.checkNotNull(firebaseAnalyticsComponent, "Cannot return null from a non-@Nullable component method");
        PerformanceCookieBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsComponent(performanceCookieBroadcastReceiver, firebaseAnalyticsComponent);
        GoogleAnalyticsComponent googleAnalyticsComponent = applicationComponent.googleAnalyticsComponent();
        Preconditions.checkNotNull(googleAnalyticsComponent, "Cannot return null from a non-@Nullable component method");
        PerformanceCookieBroadcastReceiver_MembersInjector.injectGoogleAnalyticsComponent(performanceCookieBroadcastReceiver, googleAnalyticsComponent);
        TimberComponent timberComponent = applicationComponent.timberComponent();
        Preconditions.checkNotNull(timberComponent, "Cannot return null from a non-@Nullable component method");
        PerformanceCookieBroadcastReceiver_MembersInjector.injectTimberComponent(performanceCookieBroadcastReceiver, timberComponent);
        return performanceCookieBroadcastReceiver;
    }

    /**
     * Each of the five fragment injectors sets just the presenter field, with a presenter built
     * fresh for that call, and returns the same fragment.
     */
    private StoreDetailsFragment injectStoreDetailsFragment(StoreDetailsFragment storeDetailsFragment) {
        StoreDetailsFragment_MembersInjector.injectPresenter(storeDetailsFragment, provideStoreDetailsPresenter());
        return storeDetailsFragment;
    }

    private LadStoreListFragment injectLadStoreListFragment(LadStoreListFragment ladStoreListFragment) {
        LadStoreListFragment_MembersInjector.injectPresenter(ladStoreListFragment, provideLadStoreListPresenter());
        return ladStoreListFragment;
    }

    private StoreMapFragment injectStoreMapFragment(StoreMapFragment storeMapFragment) {
        StoreMapFragment_MembersInjector.injectPresenter(storeMapFragment, provideStoreMapPresenter());
        return storeMapFragment;
    }

    private StoreListFragment injectStoreListFragment(StoreListFragment storeListFragment) {
        StoreListFragment_MembersInjector.injectPresenter(storeListFragment, provideStoreListPresenter());
        return storeListFragment;
    }

    private StoreChoiceFragment injectStoreChoiceFragment(StoreChoiceFragment storeChoiceFragment) {
        StoreChoiceFragment_MembersInjector.injectPresenter(storeChoiceFragment, provideStoreChoicePresenter());
        return storeChoiceFragment;
    }

    /**
     * Entry point for creating the component; see Builder.build for the required inputs.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create*Interactor method fetches the executor, the post-execution thread and the
     * repository from the application component, null-checks them in that order, and passes them
     * positionally to the constructor. This one is called once by each of the five presenter
     * builders, so no two presenters share a contributions interactor.
     */
    private GetContributionsInteractor createGetContributionsInteractor() {
        IThreadExecutor threadExecutor = applicationComponent.threadExecutor();
        // Preconditions.checkNotNull throws NullPointerException with this message if the
        // application component returns null, so a misconfigured component fails at injection time
        // rather than later inside the interactor.
        Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        IPostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        IContributionRepository contributionRepository = applicationComponent.contributionRepository();
        Preconditions.checkNotNull(contributionRepository, "Cannot return null from a non-@Nullable component method");
        return new GetContributionsInteractor(threadExecutor, postExecutionThread, contributionRepository);
    }

    /**
     * Used by the details, list and map presenters; like the LAD and both Woosmap interactors, it
     * reads the storesRepository accessor.
     */
    private GetDriveStoreInteractor createGetDriveStoreInteractor() {
        IThreadExecutor threadExecutor = applicationComponent.threadExecutor();
        Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        IPostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        IStoresRepository storesRepository = applicationComponent.storesRepository();
        Preconditions.checkNotNull(storesRepository, "Cannot return null from a non-@Nullable component method");
        return new GetDriveStoreInteractor(threadExecutor, postExecutionThread, storesRepository);
    }

    /**
     * Feeds only the LAD store list presenter.
     */
    private GetLadStoresInteractor createGetLadStoresInteractor() {
        IThreadExecutor threadExecutor = applicationComponent.threadExecutor();
        Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        IPostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        IStoresRepository storesRepository = applicationComponent.storesRepository();
        Preconditions.checkNotNull(storesRepository, "Cannot return null from a non-@Nullable component method");
        return new GetLadStoresInteractor(threadExecutor, postExecutionThread, storesRepository);
    }

    /**
     * The only interactor here backed by the maps repository; it goes to the list and map
     * presenters.
     */
    private GetMapsLocationInteractor createGetMapsLocationInteractor() {
        IThreadExecutor threadExecutor = applicationComponent.threadExecutor();
        Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        IPostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        IMapsRepository mapsRepository = applicationComponent.mapsRepository();
        Preconditions.checkNotNull(mapsRepository, "Cannot return null from a non-@Nullable component method");
        return new GetMapsLocationInteractor(threadExecutor, postExecutionThread, mapsRepository);
    }

    private GetWoosmapStoresWithQueryAndCoordinateInteractor createGetWoosmapStoresWithQueryAndCoordinateInteractor() {
        IThreadExecutor threadExecutor = applicationComponent.threadExecutor();
        Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        IPostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        IStoresRepository storesRepository = applicationComponent.storesRepository();
        Preconditions.checkNotNull(storesRepository, "Cannot return null from a non-@Nullable component method");
        return new GetWoosmapStoresWithQueryAndCoordinateInteractor(threadExecutor, postExecutionThread, storesRepository);
    }

    /**
     * The query-only Woosmap lookup goes to the LAD list, list, map and choice presenters. The
     * query-and-coordinate variant above goes only to the list and map presenters.
     */
    private GetWoosmapStoresWithQueryInteractor createGetWoosmapStoresWithQueryInteractor() {
        IThreadExecutor threadExecutor = applicationComponent.threadExecutor();
        Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        IPostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        IStoresRepository storesRepository = applicationComponent.storesRepository();
        Preconditions.checkNotNull(storesRepository, "Cannot return null from a non-@Nullable component method");
        return new GetWoosmapStoresWithQueryInteractor(threadExecutor, postExecutionThread, storesRepository);
    }

    /**
     * Builds the concrete presenter first, then hands it to the module's provide method through
     * the factory's static proxy. The injected value is whatever interface instance that method
     * returns.
     */
    private ILadStoreListPresenter provideLadStoreListPresenter() {
        return StoreModule_ProvideLadStoreListPresenterFactory.proxyProvideLadStoreListPresenter(storeModule, createLadStoreListPresenter());
    }

    private IStoreChoicePresenter provideStoreChoicePresenter() {
        return StoreModule_ProvideStoreChoicePresenterFactory.proxyProvideStoreChoicePresenter(storeModule, createStoreChoicePresenter());
    }

    private IStoreDetailsPresenter provideStoreDetailsPresenter() {
        return StoreModule_ProvideStoreDetailsPresenterFactory.proxyProvideStoreDetailsPresenter(storeModule, createStoreDetailsPresenter());
    }

    private IStoreListPresenter provideStoreListPresenter() {
        return StoreModule_ProvideStoreListPresenterFactory.proxyProvideStoreListPresenter(storeModule, createStoreListPresenter());
    }

    private IStoreMapPresenter provideStoreMapPresenter() {
        return StoreModule_ProvideStoreMapPresenterFactory.proxyProvideStoreMapPresenter(storeModule, createStoreMapPresenter());
    }

    /**
     * Six new interactors are built per call, left to right in argument order. So one
     * LadStoreListPresenter queries the application component's threadExecutor() six times.
     */
    private LadStoreListPresenter createLadStoreListPresenter() {
        return new LadStoreListPresenter(createResetLocaBasketInteractor(), createResetCatalogInteractor(), createGetContributionsInteractor(), createSearchLadStoreInteractor(), createGetWoosmapStoresWithQueryInteractor(), createGetLadStoresInteractor());
    }

    /**
     * The receiver comes from its factory and is then member-injected, so each activity injection
     * yields a distinct receiver.
     */
    private PerformanceCookieBroadcastReceiver createPerformanceCookieBroadcastReceiver() {
        return injectPerformanceCookieBroadcastReceiver(PerformanceCookieBroadcastReceiver_Factory.create());
    }

    /**
     * Backed by the product repository only.
     */
    private ResetCatalogInteractor createResetCatalogInteractor() {
        IThreadExecutor threadExecutor = applicationComponent.threadExecutor();
        Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        IPostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        IProductRepository productRepository = applicationComponent.productRepository();
        Preconditions.checkNotNull(productRepository, "Cannot return null from a non-@Nullable component method");
        return new ResetCatalogInteractor(threadExecutor, postExecutionThread, productRepository);
    }

    /**
     * The one interactor here that needs two repositories. The basket repository is fetched and
     * checked before the product repository, matching the constructor's argument order.
     */
    private ResetLocaBasketInteractor createResetLocaBasketInteractor() {
        IThreadExecutor threadExecutor = applicationComponent.threadExecutor();
        Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        IPostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        IBasketRepository basketRepository = applicationComponent.basketRepository();
        Preconditions.checkNotNull(basketRepository, "Cannot return null from a non-@Nullable component method");
        IProductRepository productRepository = applicationComponent.productRepository();
        Preconditions.checkNotNull(productRepository, "Cannot return null from a non-@Nullable component method");
        return new ResetLocaBasketInteractor(threadExecutor, postExecutionThread, basketRepository, productRepository);
    }

    /**
     * Takes no repository, so only the two threading dependencies are checked.
     */
    private SearchLadStoreInteractor createSearchLadStoreInteractor() {
        IThreadExecutor threadExecutor = applicationComponent.threadExecutor();
        Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        IPostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        return new SearchLadStoreInteractor(threadExecutor, postExecutionThread);
    }

    /**
     * Used only by createStoreChoicePresenter, and it reads the usersRepository accessor.
     */
    private SendMessageInteractor createSendMessageInteractor() {
        IThreadExecutor threadExecutor = applicationComponent.threadExecutor();
        Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        IPostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        IUserRepository usersRepository = applicationComponent.usersRepository();
        Preconditions.checkNotNull(usersRepository, "Cannot return null from a non-@Nullable component method");
        return new SendMessageInteractor(threadExecutor, postExecutionThread, usersRepository);
    }

    /**
     * Unlike the other four presenters, this one gets no reset interactors. It takes message
     * sending, contributions and the query-only Woosmap lookup.
     */
    private StoreChoicePresenter createStoreChoicePresenter() {
        return new StoreChoicePresenter(createSendMessageInteractor(), createGetContributionsInteractor(), createGetWoosmapStoresWithQueryInteractor());
    }

    /**
     * Builds four interactors per call: the two resets, the drive store lookup and contributions.
     */
    private StoreDetailsPresenter createStoreDetailsPresenter() {
        return new StoreDetailsPresenter(createResetLocaBasketInteractor(), createResetCatalogInteractor(), createGetDriveStoreInteractor(), createGetContributionsInteractor());
    }

    /**
     * Worked count: seven interactors means seven threadExecutor() and seven postExecutionThread()
     * calls. There are also eight repository fetches, with productRepository fetched twice, once
     * for each reset interactor.
     */
    private StoreListPresenter createStoreListPresenter() {
        return new StoreListPresenter(createResetLocaBasketInteractor(), createResetCatalogInteractor(), createGetMapsLocationInteractor(), createGetDriveStoreInteractor(), createGetWoosmapStoresWithQueryAndCoordinateInteractor(), createGetContributionsInteractor(), createGetWoosmapStoresWithQueryInteractor());
    }

    /**
     * Takes the same seven interactors, in the same order, as createStoreListPresenter. Each call
     * builds its own set, so the map and list presenters share no interactor instances.
     */
    private StoreMapPresenter createStoreMapPresenter() {
        return new StoreMapPresenter(createResetLocaBasketInteractor(), createResetCatalogInteractor(), createGetMapsLocationInteractor(), createGetDriveStoreInteractor(), createGetWoosmapStoresWithQueryAndCoordinateInteractor(), createGetContributionsInteractor(), createGetWoosmapStoresWithQueryInteractor());
    }

    /**
     * Each public inject method delegates to its private helper and ignores the returned value,
     * which is the argument itself.
     */
    @Override
    public void injectStoreList(StoreListFragment storeListFragment) {
        injectStoreListFragment(storeListFragment);
    }

    @Override
    public void injectStoreDetails(StoreDetailsFragment storeDetailsFragment) {
        injectStoreDetailsFragment(storeDetailsFragment);
    }

    @Override
    public void injectLadStoreList(LadStoreListFragment ladStoreListFragment) {
        injectLadStoreListFragment(ladStoreListFragment);
    }

    @Override
    public void injectStoreMap(StoreMapFragment storeMapFragment) {
        injectStoreMapFragment(storeMapFragment);
    }

    @Override
    public void injectStoreChoice(StoreChoiceFragment storeChoiceFragment) {
        injectStoreChoiceFragment(storeChoiceFragment);
    }

    private void initialize(ActivityModule activityModule, StoreModule storeModuleParam, ApplicationComponent applicationComponentParam) {
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
    }

    @Override
    public void inject(NavigationBarsBaseActivity navigationBarsBaseActivity) {
        injectNavigationBarsBaseActivity(navigationBarsBaseActivity);
    }

    /**
     * The fields are assigned before initialize runs; the ActivityModule is passed to initialize
     * but not stored.
     */
    private DaggerStoreComponent(ActivityModule activityModuleParam, StoreModule storeModuleParam, ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        this.storeModule = storeModuleParam;
        initialize(activityModuleParam, storeModuleParam, applicationComponentParam);
    }

    /**
     * A fluent holder for the component inputs: setters return this so calls chain, and fields
     * stay null until set.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private StoreModule storeModule;
        private ApplicationComponent applicationComponent;

        /**
         * A null argument is rejected at once with NullPointerException rather than at build time.
         */
        public Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Applies the same immediate null rejection as setActivityModule.
         */
        public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public StoreComponent build() {
            // checkBuilderRequirement throws IllegalStateException when a required input was never
            // set. The ActivityModule is checked first, then StoreModule is defaulted, then the
            // ApplicationComponent is checked.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            // No setter exists for storeModule, so this branch always runs and the component
            // always gets a new StoreModule.
            if (this.storeModule == null) {
                this.storeModule = new StoreModule();
            }
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            // Returned as the StoreComponent interface; each build call creates an independent
            // component with no shared instances.
            return new DaggerStoreComponent(this.activityModule, this.storeModule, this.applicationComponent);
        }

        /**
         * Private, so Builder instances come only from DaggerStoreComponent.builder().
         */
        private Builder() {
        }
    }
}

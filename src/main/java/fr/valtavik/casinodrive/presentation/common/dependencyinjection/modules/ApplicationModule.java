/*
 * Supplies the application-wide objects for the dependency graph. Some providers construct new
 * instances: the configuration helper, catalog home data, database helper, shared-preferences
 * manager and consent SDK. Most of the rest take an already-built concrete class and return it
 * unchanged as its interface, such as UsersRepository as IUserRepository. The module's only state
 * is the application passed at construction, which the application and resources providers read.
 * The ApplicationModule_*Factory classes call these methods and reject null results.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import android.content.res.Resources;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import fr.valtavik.casinodrive.data.basket.repositories.BasketRepository;
import fr.valtavik.casinodrive.data.common.database.DatabaseHelper;
import fr.valtavik.casinodrive.data.common.executors.JobExecutor;
import fr.valtavik.casinodrive.data.common.sharedprefs.ISharedPrefsManager;
import fr.valtavik.casinodrive.data.common.sharedprefs.SharedPrefsManager;
import fr.valtavik.casinodrive.data.contribution.repositories.ContributionRepository;
import fr.valtavik.casinodrive.data.orders.repositories.OrdersRepository;
import fr.valtavik.casinodrive.data.pickingwall.repository.PickingWallRepository;
import fr.valtavik.casinodrive.data.product.repositories.ProductRepository;
import fr.valtavik.casinodrive.data.stores.repositories.MapsRepository;
import fr.valtavik.casinodrive.data.stores.repositories.StoresRepository;
import fr.valtavik.casinodrive.data.users.repositories.UsersRepository;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.GlobalInteractors;
import fr.valtavik.casinodrive.domain.common.interactors.IGlobalInteractors;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.stores.repositories.IMapsRepository;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.catalog.home.data.CatalogHomeSingleton;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.executors.UIThread;
import fr.valtavik.casinodrive.presentation.utils.config.ConfigHelper;
import fr.valtavik.casinodrive.presentation.utils.sync.ISyncWorker;
import fr.valtavik.casinodrive.presentation.utils.sync.SyncWorker;

/**
 * A module to wrap the Application state and expose it to the graph.
 */
public class ApplicationModule {
    /**
     * Application given at construction; provideApplication and provideResources read it.
     */
    private final ITApplication application;

    public ApplicationModule(ITApplication application) {
        this.application = application;
    }

    /**
     * Returns the stored application as it is; ApplicationModule_ProvideApplicationContextFactory
     * throws if it is null.
     */
    ITApplication provideApplication() {
        return this.application;
    }

    /**
     * Builds a new ConfigHelper on every call; no instance is kept here.
     */
    ConfigHelper provideConfigHelper() {
        return new ConfigHelper();
    }

    /**
     * Also returns a new CatalogHomeSingleton on each call; any reuse depends on the caller
     * keeping the instance.
     */
    CatalogHomeSingleton provideCatalogHomeSingleton() {
        return new CatalogHomeSingleton();
    }

    /**
     * Builds the helper from the application returned by the static ITApplication.getApplication()
     * accessor, not from the field set in the constructor.
     */
    DatabaseHelper provideDatabaseHelper() {
        return new DatabaseHelper(
                ITApplication.getApplication()
        );
    }

    /**
     * Constructs a new SDK around whatever application the caller passes in.
     * ApplicationModule_ProvideOTPublishersHeadlessSDKFactory supplies it from its application
     * provider.
     */
    OTPublishersHeadlessSDK provideOTPublishersSdk(ITApplication context) {
        return new OTPublishersHeadlessSDK(context);
    }

    ISharedPrefsManager provideSharedPrefsManager() {
        return new SharedPrefsManager();
    }

    /**
     * Reads resources from the stored application on each call; because the method is protected, a
     * subclass can replace it.
     */
    protected Resources provideResources() {
        return application.getResources();
    }

    /**
     * Binding method: the concrete repository is built elsewhere in the graph and returned
     * unchanged as its domain interface. The repository, sync worker, executor and interactor
     * methods below follow the same pattern.
     */
    IUserRepository provideUserRepository(UsersRepository usersRepository) {
        return usersRepository;
    }

    IBasketRepository provideBasketRepository(BasketRepository basketRepository) {
        return basketRepository;
    }

    IOrdersRepository provideOrdersRepository(OrdersRepository ordersRepository) {
        return ordersRepository;
    }

    IContributionRepository provideContributionRepository(ContributionRepository contributionRepository) {
        return contributionRepository;
    }

    IProductRepository provideProductRepository(ProductRepository productRepository) {
        return productRepository;
    }

    IPickingWallRepository providePickingWallRepository(PickingWallRepository pickingWallRepository) {
        return pickingWallRepository;
    }

    IStoresRepository provideStoresRepository(StoresRepository storesRepository) {
        return storesRepository;
    }

    IMapsRepository provideMapsRepository(MapsRepository mapsRepository) {
        return mapsRepository;
    }

    /**
     * Binds ISyncWorker to SyncWorker, passing the instance through unchanged.
     */
    ISyncWorker provideSyncWorker(SyncWorker syncWorker) {
        return syncWorker;
    }

    /**
     * Maps the domain executor interfaces to JobExecutor and, below, UIThread.
     */
    IThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    IPostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }

    /**
     * Exposes GlobalInteractors as IGlobalInteractors without wrapping it.
     */
    IGlobalInteractors provideGlobalInteractors(GlobalInteractors globalInteractors) {
        return globalInteractors;
    }
}

/*
 * Declares the application-wide dependency graph. It sets the members of the application and of a
 * base activity, and it hands out the analytics components, the consent SDK, the two executors and
 * the repositories, each typed as a domain interface. Activity graphs read from these accessors:
 * DaggerActivityComponent pulls the six analytics components from here to fill each
 * performance-cookie receiver.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.components;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.stores.repositories.IMapsRepository;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;

public interface ApplicationComponent {

    /**
     * Takes the running application and sets its injectable members from this graph.
     */
    void inject(ITApplication application);
    TimberComponent timberComponent();

    CrashlyticsComponent crashlyticsComponent();

    GoogleAnalyticsComponent googleAnalyticsComponent();

    FirebaseAnalyticsComponent firebaseAnalyticsComponent();

    BatchComponent batchComponent();

    /**
     * Consent SDK instance; ApplicationModule builds it around the application passed to it.
     */
    OTPublishersHeadlessSDK otPublishersSdk();

    AdjustComponent adjustComponent();

    /**
     * Sets the injectable members of a BaseActivity. Activity graphs such as
     * DaggerActivityComponent fill the same receiver member for their own activities.
     */
    void injectBaseActivity(BaseActivity baseActivity);

    /**
     * Executors are typed as domain interfaces; ApplicationModule binds them to JobExecutor and
     * UIThread.
     */
    IThreadExecutor threadExecutor();

    IPostExecutionThread postExecutionThread();

    /**
     * Each repository accessor returns a domain interface. ApplicationModule binds each one to a
     * data-layer class, for example IUserRepository to UsersRepository, so callers never depend on
     * the concrete class.
     */
    IUserRepository usersRepository();

    IOrdersRepository ordersRepository();

    IBasketRepository basketRepository();

    IContributionRepository contributionRepository();

    IProductRepository productRepository();

    IPickingWallRepository pickingWallRepository();

    IStoresRepository storesRepository();

    IMapsRepository mapsRepository();
}

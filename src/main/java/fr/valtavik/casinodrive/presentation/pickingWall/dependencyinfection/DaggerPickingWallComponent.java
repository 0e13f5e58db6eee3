/*
 * Assembles the picking-wall presenter and injects it into PickingWallFragment, and fills the
 * performance-cookie receiver of a NavigationBarsBaseActivity. Everything comes from the
 * ApplicationComponent. Each interactor builder asks it for the thread executor, the
 * post-execution thread and the repositories it needs, and rejects null answers with a
 * NullPointerException. Nothing is cached here, so each inject call constructs a new presenter
 * with six new interactors, or a new receiver. Instances come from Builder, which insists on both
 * the activity module and the application component.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.dependencyinfection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.GetAllPickingWallProductsInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.GetPickingWallInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.pickingWall.presenter.IPickingWallPresenter;
import fr.valtavik.casinodrive.presentation.pickingWall.presenter.PickingWallPresenter;
import fr.valtavik.casinodrive.presentation.pickingWall.views.fragment.PickingWallFragment;
import fr.valtavik.casinodrive.presentation.pickingWall.views.fragment.PickingWallFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;

public final class DaggerPickingWallComponent implements PickingWallComponent {
  /**
   * Default instance created by Builder; used only as the receiver of the presenter binding call.
   */
  private final PickingWallModule pickingWallModule;

  /**
   * Single source for every executor, repository and analytics component this class hands out.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Stores only what the build methods use; the activity module goes straight to
   * initActivityModule and is not kept.
   */
  private DaggerPickingWallComponent(ActivityModule activityModuleParam, PickingWallModule pickingWallModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.pickingWallModule = pickingWallModuleParam;
    initActivityModule(activityModuleParam, pickingWallModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each build method follows the same recipe: fetch the executor, the post-execution thread and
   * the needed repositories, null-check each, and pass them to the constructor in this order. This
   * one needs the picking-wall and product repositories.
   */
  private GetAllPickingWallProductsInteractor buildAllPickingWallProductsInteractor() {
    // checkNotNull throws NullPointerException with this message if the application component
    // hands back null, so a misconfigured graph fails at injection time rather than later inside
    // the interactor.
    IThreadExecutor iThreadExecutorProvider = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThreadProvider = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IPickingWallRepository iPickingWallRepositoryProvider = Preconditions.checkNotNull(applicationComponent.pickingWallRepository(), "Cannot return null from a non-@Nullable component method");
    IProductRepository iProductRepositoryProvider = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetAllPickingWallProductsInteractor(iThreadExecutorProvider, iPostExecutionThreadProvider, iPickingWallRepositoryProvider, iProductRepositoryProvider);
  }

  /**
   * Needs only the contribution repository besides the two executors.
   */
  private GetContributionsInteractor buildGetContributionsInteractor() {
    IThreadExecutor iThreadExecutorProvider = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThreadProvider = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IContributionRepository iContributionRepositoryProvider = Preconditions.checkNotNull(applicationComponent.contributionRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetContributionsInteractor(iThreadExecutorProvider, iPostExecutionThreadProvider, iContributionRepositoryProvider);
  }

  /**
   * Same as the all-products interactor minus the product repository.
   */
  private GetPickingWallInteractor buildGetPickingWallInteractor() {
    IThreadExecutor iThreadExecutorProvider = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThreadProvider = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IPickingWallRepository iPickingWallRepositoryProvider = Preconditions.checkNotNull(applicationComponent.pickingWallRepository(), "Cannot return null from a non-@Nullable component method");
    return new GetPickingWallInteractor(iThreadExecutorProvider, iPostExecutionThreadProvider, iPickingWallRepositoryProvider);
  }

  /**
   * Builds a fresh PickingWallPresenter and routes it through the module's static factory method,
   * which null-checks it and returns it as the interface type.
   */
  private IPickingWallPresenter providePickingWallPresenter() {
    return PickingWallModule_ProvidePickingWallPresenterFactory.providePickingWallPresenter(pickingWallModule, createPickingWallPresenter());
  }

  private PerformanceCookieBroadcastReceiver createPerformanceCookieBroadcastReceiver() {
    // A new receiver per call, filled by injectCookieReceiver before it is returned.
    return injectCookieReceiver(PerformanceCookieBroadcastReceiver_Factory.create());
  }

  private PickingWallPresenter createPickingWallPresenter() {
    // Arguments follow the presenter constructor: contributions, all products, set basket item,
    // picking wall, select store, update local basket. Each call builds six new interactors, none
    // shared with earlier presenters.
    return new PickingWallPresenter(buildGetContributionsInteractor(), buildAllPickingWallProductsInteractor(), buildSetBasketItemInteractor(), buildGetPickingWallInteractor(), buildSelectStoreInteractor(), buildUpdateLocalBasketInteractor());
  }

  /**
   * Receives both the stores and the basket repository along with the executors.
   */
  private SelectStoreInteractor buildSelectStoreInteractor() {
    IThreadExecutor iThreadExecutorProvider = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThreadProvider = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IStoresRepository iStoresRepositoryProvider = Preconditions.checkNotNull(applicationComponent.storesRepository(), "Cannot return null from a non-@Nullable component method");
    IBasketRepository iBasketRepositoryProvider = Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
    return new SelectStoreInteractor(iThreadExecutorProvider, iPostExecutionThreadProvider, iStoresRepositoryProvider, iBasketRepositoryProvider);
  }

  /**
   * The set-basket-item and update-local-basket interactors take the same four dependencies in the
   * same order: executors, basket repository, product repository.
   */
  private SetBasketItemInteractor buildSetBasketItemInteractor() {
    IThreadExecutor iThreadExecutorProvider = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThreadProvider = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IBasketRepository iBasketRepositoryProvider = Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
    IProductRepository iProductRepositoryProvider = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return new SetBasketItemInteractor(iThreadExecutorProvider, iPostExecutionThreadProvider, iBasketRepositoryProvider, iProductRepositoryProvider);
  }

  private UpdateLocalBasketInteractor buildUpdateLocalBasketInteractor() {
    IThreadExecutor iThreadExecutorProvider = Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    IPostExecutionThread iPostExecutionThreadProvider = Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    IBasketRepository iBasketRepositoryProvider = Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
    IProductRepository iProductRepositoryProvider = Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    return new UpdateLocalBasketInteractor(iThreadExecutorProvider, iPostExecutionThreadProvider, iBasketRepositoryProvider, iProductRepositoryProvider);
  }

  private void initActivityModule(ActivityModule activityModuleParam,
      final PickingWallModule pickingWallModuleParam, final ApplicationComponent applicationComponentParam) {
    DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
  }

  /**
   * Fills the activity's performance-cookie receiver field through BaseActivity_MembersInjector
   * with a fresh, fully injected receiver.
   */
  private NavigationBarsBaseActivity injectBaseActivity(NavigationBarsBaseActivity instance) {
    BaseActivity_MembersInjector.injectPerformanceCookieReceiver(instance, createPerformanceCookieBroadcastReceiver());
    return instance;
  }

  /**
   * Sets the six analytics components the receiver holds. Each is fetched from the application
   * component and null-checked first, so a missing one stops injection with a NullPointerException
   * before the later ones are set.
   */
  private PerformanceCookieBroadcastReceiver injectCookieReceiver(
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
   * Gives the fragment a newly built presenter; calling inject twice replaces the first presenter
   * with a second, separate one.
   */
  private PickingWallFragment injectPickingWallFragment(PickingWallFragment instance) {
    PickingWallFragment_MembersInjector.injectPresenter(instance, providePickingWallPresenter());
    return instance;
  }

  /**
   * Entry point called for the fragment; builds the whole presenter graph synchronously on the
   * calling thread.
   */
  @Override
  public void inject(PickingWallFragment pickingWallFragment) {
    injectPickingWallFragment(pickingWallFragment);
  }

  @Override
  public void inject(NavigationBarsBaseActivity navigationBarsBaseActivity) {
    injectBaseActivity(navigationBarsBaseActivity);
  }

  /**
   * Fluent builder; setters reject null immediately, while build() reports anything still unset.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    /**
     * No setter exists for this field, so build() always supplies a new PickingWallModule.
     */
    private PickingWallModule pickingWallModule;

    private ActivityModule activityModule;

    private Builder() {
    }

    /**
     * checkNotNull throws on null here, so a null module is reported at the call site rather than
     * at build().
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PickingWallComponent build() {
      // Checks run in this order, so if neither the activity module nor the application component
      // was set, the error names ActivityModule; checkBuilderRequirement throws
      // IllegalStateException for the missing one.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (pickingWallModule == null) {
        this.pickingWallModule = new PickingWallModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPickingWallComponent(activityModule, pickingWallModule, applicationComponent);
    }
  }
}

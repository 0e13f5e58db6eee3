/*
 * Wires the catalog screens (home, categories, product list, product details, search, mix, express
 * and seller detail) to their presenters, and gives NavigationBarsBaseActivity a
 * performance-cookie receiver. The constructor runs initialize once, which links a graph of
 * Provider objects: executors and repositories are read from the ApplicationComponent, interactors
 * are built from them, and presenters are built from the interactors. Nothing is created while the
 * graph is linked; objects appear only when a fragment or activity inject method calls get(). Each
 * presenter interface provider is wrapped in DoubleCheck, so one component instance hands the same
 * presenter to every fragment of that kind. Instances come only from Builder, which requires an
 * ActivityModule and an ApplicationComponent before build() succeeds.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor_Factory;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor_Factory;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;
import fr.valtavik.casinodrive.domain.product.interactors.AutoCompleteInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.AutoCompleteInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryNextProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryNextProductsInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryProductsInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetPanachageInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetPanachageInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductDetailsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductDetailsInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductFromDeepLinkInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductFromDeepLinkInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByEanInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByEanInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.GetSellerInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetSellerInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.SearchFilterProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.SearchFilterProductsInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.interactors.SearchProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.SearchProductsInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor_Factory;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteNotepadInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteNotepadInteractor_Factory;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteNotepadItemInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteNotepadItemInteractor_Factory;
import fr.valtavik.casinodrive.domain.user.interactors.GetNotepadInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetNotepadInteractor_Factory;
import fr.valtavik.casinodrive.domain.user.interactors.PostNotepadInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.PostNotepadInteractor_Factory;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.catalog.express.presenters.ExpressPresenter;
import fr.valtavik.casinodrive.presentation.catalog.express.presenters.ExpressPresenter_Factory;
import fr.valtavik.casinodrive.presentation.catalog.express.presenters.IExpressPresenter;
import fr.valtavik.casinodrive.presentation.catalog.express.views.fragments.ExpressFragment;
import fr.valtavik.casinodrive.presentation.catalog.express.views.fragments.ExpressFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.CatalogHomePresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.CatalogHomePresenter_Factory;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.CategoriesPresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.CategoriesPresenter_Factory;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.ICatalogHomePresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.ICategoriesPresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.views.fragments.CatalogHomeFragment;
import fr.valtavik.casinodrive.presentation.catalog.home.views.fragments.CatalogHomeFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.catalog.home.views.fragments.CategoriesFragment;
import fr.valtavik.casinodrive.presentation.catalog.home.views.fragments.CategoriesFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.catalog.mix.presenters.IMixPresenter;
import fr.valtavik.casinodrive.presentation.catalog.mix.presenters.MixPresenter;
import fr.valtavik.casinodrive.presentation.catalog.mix.presenters.MixPresenter_Factory;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters.IProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters.ProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters.ProductPresenter_Factory;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.catalog.productlist.presenters.IProductListPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.presenters.ProductListPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.presenters.ProductListPresenter_Factory;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments.ProductListFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments.ProductListFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.catalog.search.presenters.ISearchProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.search.presenters.SearchProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.search.presenters.SearchProductPresenter_Factory;
import fr.valtavik.casinodrive.presentation.catalog.search.views.fragments.SearchProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.search.views.fragments.SearchProductFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters.ISellerDetailPresenter;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters.SellerDetailPresenter;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters.SellerDetailPresenter_Factory;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views.SellerDetailFragment;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views.SellerDetailFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.permission.PermissionUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({"nojava8","unchecked","rawtypes"})
public final class DaggerProductComponent implements ProductComponent {
  // Background executor handed to every interactor factory in initialize, paired with
  // postExecutionThreadProvider below.
  private Provider<IThreadExecutor> threadExecutorProvider;

  // Thread handed to every interactor alongside threadExecutorProvider, so both executor providers
  // must exist before any interactor factory is created.
  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  // Product repository shared by most interactors here, including the three basket interactors
  // that also take basketRepositoryProvider.
  private Provider<IProductRepository> productRepositoryProvider;

  private Provider<GetCatalogInteractor> getCatalogInteractorProvider;

  private Provider<IStoresRepository> storesRepositoryProvider;

  private Provider<GetStoreNextTimeSlotInteractor> getStoreNextTimeSlotInteractorProvider;

  private Provider<IContributionRepository> contributionRepositoryProvider;

  // Interactor shared by all eight presenters wired in initialize, so it must be assigned before
  // the first presenter factory, the catalog home one.
  private Provider<GetContributionsInteractor> getContributionsInteractorProvider;

  private Provider<GetCategoryInteractor> getCategoryInteractorProvider;

  private Provider<GetProductsInteractor> getProductsInteractorProvider;

  private Provider<SearchProductsInteractor> searchProductsInteractorProvider;

  // Basket repository used only by the set-item, update-local-basket and remote-basket
  // interactors, each of which also receives the product repository.
  private Provider<IBasketRepository> basketRepositoryProvider;

  // Shared by the product list, product details, search and mix presenters, the same four that
  // receive updateLocalBasketInteractorProvider.
  private Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;

  private Provider<GetCategoryProductsInteractor> getCategoryProductsInteractorProvider;

  private Provider<GetCategoryNextProductsInteractor> getCategoryNextProductsInteractorProvider;

  private Provider<SearchFilterProductsInteractor> searchFilterProductsInteractorProvider;

  private Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider;

  private Provider<GetProductDetailsInteractor> getProductDetailsInteractorProvider;

  private Provider<GetRemoteBasketInteractor> getRemoteBasketInteractorProvider;

  private Provider<GetProductsByEanInteractor> getProductsByEanInteractorProvider;

  private Provider<GetProductFromDeepLinkInteractor> getProductFromDeepLinkInteractorProvider;

  private Provider<AutoCompleteInteractor> autoCompleteInteractorProvider;

  private Provider<GetPanachageInteractor> getPanachageInteractorProvider;

  // Feeds only the four notepad interactors, which in turn feed only the express presenter.
  private Provider<IUserRepository> userRepositoryProvider;

  private Provider<PostNotepadInteractor> postNotepadInteractorProvider;

  private Provider<GetNotepadInteractor> getNotepadInteractorProvider;

  private Provider<DeleteNotepadInteractor> deleteNotepadInteractorProvider;

  private Provider<DeleteNotepadItemInteractor> deleteNotepadItemInteractorProvider;

  private Provider<GetSellerInteractor> getSellerInteractorProvider;

  // Concrete presenter provider read only through iProductPresenterProvider; the same pairing
  // holds for every other presenter and interface field pair below.
  private Provider<ProductPresenter> productPresenterProvider;

  // DoubleCheck-wrapped, so the first get() builds the presenter and later calls on this component
  // return that same object.
  private Provider<IProductPresenter> iProductPresenterProvider;

  private Provider<SearchProductPresenter> searchProductPresenterProvider;

  private Provider<ISearchProductPresenter> iSearchProductPresenterProvider;

  private Provider<MixPresenter> mixPresenterProvider;

  private Provider<IMixPresenter> iMixPresenterProvider;

  private Provider<ExpressPresenter> expressPresenterProvider;

  private Provider<IExpressPresenter> iExpressPresenterProvider;

  private Provider<SellerDetailPresenter> sellerDetailPresenterProvider;

  private Provider<ISellerDetailPresenter> iSellerDetailPresenterProvider;

  private Provider<CatalogHomePresenter> catalogHomePresenterProvider;

  private Provider<ICatalogHomePresenter> iCatalogHomePresenterProvider;

  private Provider<CategoriesPresenter> categoriesPresenterProvider;

  private Provider<ICategoriesPresenter> iCategoriesPresenterProvider;

  private Provider<ProductListPresenter> productListPresenterProvider;

  private Provider<IProductListPresenter> iProductListPresenterProvider;

  // Called once per NavigationBarsBaseActivity injection. It takes the receiver from
  // PerformanceCookieBroadcastReceiver_Factory.create() and fills its members before returning it.
  private PerformanceCookieBroadcastReceiver getPerformanceCookieBroadcastReceiver() {
    return injectPerformanceCookieBroadcastReceiver(PerformanceCookieBroadcastReceiver_Factory.create());
  }

  // Kept as a field because injectPerformanceCookieBroadcastReceiver reads it long after
  // construction, when an activity is injected; the repository providers keep their own
  // references.
  private final ApplicationComponent applicationComponent;

  // Private so instances come only from Builder.build(), which has already checked that the module
  // and component are non-null.
  private DaggerProductComponent(ActivityModule activityModuleParam, ProductModule productModuleParam, ApplicationComponent applicationComponentParam) {
    // Assigned before initialize so the field is set before any method that reads it can run.
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, productModuleParam, applicationComponentParam);
  }

  // Entry point: set activityModule and applicationComponent, then call build().
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each factory captures the provider objects passed to it at creation, so every
  // provider must be assigned before a later line passes it on. If a line moved above the one that
  // sets a field it reads, the factory would capture null and fail only at the first get(). Only
  // provider objects are linked here; no repository, interactor or presenter is created until a
  // get() runs.
  private void initialize(final ActivityModule activityModuleParam, final ProductModule productModuleParam,
      final ApplicationComponent applicationComponentParam) {
    DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    // The six ApplicationComponent-backed providers read the component on every get(), so each
    // call asks it again for the object.
    this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
    this.productRepositoryProvider = new ProductRepositoryProvider(applicationComponentParam);
    // For example, the catalog interactor needs the two executor providers from the lines above
    // plus productRepositoryProvider, which has just been set.
    this.getCatalogInteractorProvider = GetCatalogInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    this.storesRepositoryProvider = new StoresRepositoryProvider(applicationComponentParam);
    this.getStoreNextTimeSlotInteractorProvider = GetStoreNextTimeSlotInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, storesRepositoryProvider);
    this.contributionRepositoryProvider = new ContributionRepositoryProvider(applicationComponentParam);
    this.getContributionsInteractorProvider = GetContributionsInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, contributionRepositoryProvider);
    // The catalog home presenter needs three interactors, all assigned above: catalog, next store
    // time slot and contributions.
    this.catalogHomePresenterProvider = CatalogHomePresenter_Factory.create(getCatalogInteractorProvider, getStoreNextTimeSlotInteractorProvider, getContributionsInteractorProvider);
    // The module factory receives productModuleParam and the concrete provider, and DoubleCheck
    // caches whatever its first get() returns for the life of this component.
    this.iCatalogHomePresenterProvider = DoubleCheck.provider(ProductModule_ProvideCatalogHomePresenterFactory.create(productModuleParam, catalogHomePresenterProvider));
    this.getCategoryInteractorProvider = GetCategoryInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    // The categories presenter reuses the contributions interactor provider created for catalog
    // home rather than building a second one.
    this.categoriesPresenterProvider = CategoriesPresenter_Factory.create(getCategoryInteractorProvider, getContributionsInteractorProvider);
    this.iCategoriesPresenterProvider = DoubleCheck.provider(ProductModule_ProvideCategoriesPresenterFactory.create(productModuleParam, categoriesPresenterProvider));
    this.getProductsInteractorProvider = GetProductsInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    this.searchProductsInteractorProvider = SearchProductsInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    // Assigned here, just before the two basket interactors below that first need it.
    this.basketRepositoryProvider = new BasketRepositoryProvider(applicationComponentParam);
    this.setBasketItemInteractorProvider = SetBasketItemInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, basketRepositoryProvider, productRepositoryProvider);
    this.getCategoryProductsInteractorProvider = GetCategoryProductsInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    this.getCategoryNextProductsInteractorProvider = GetCategoryNextProductsInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    this.searchFilterProductsInteractorProvider = SearchFilterProductsInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    this.updateLocalBasketInteractorProvider = UpdateLocalBasketInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, basketRepositoryProvider, productRepositoryProvider);
    // Ten interactor providers, all assigned above. getCatalogInteractorProvider and
    // getCategoryInteractorProvider are shared with the catalog home and categories presenters.
    this.productListPresenterProvider = ProductListPresenter_Factory.create(getProductsInteractorProvider, searchProductsInteractorProvider, setBasketItemInteractorProvider, getCatalogInteractorProvider, getCategoryInteractorProvider, getContributionsInteractorProvider, getCategoryProductsInteractorProvider, getCategoryNextProductsInteractorProvider, searchFilterProductsInteractorProvider, updateLocalBasketInteractorProvider);
    this.iProductListPresenterProvider = DoubleCheck.provider(ProductModule_ProvideProductListPresenterFactory.create(productModuleParam, productListPresenterProvider));
    this.getProductDetailsInteractorProvider = GetProductDetailsInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    // The remote basket interactor is used only by the product presenter on the next lines.
    this.getRemoteBasketInteractorProvider = GetRemoteBasketInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, basketRepositoryProvider, productRepositoryProvider);
    this.getProductsByEanInteractorProvider = GetProductsByEanInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    this.getProductFromDeepLinkInteractorProvider = GetProductFromDeepLinkInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    // The product presenter takes seven interactors, four of them built just above, plus the
    // set-item, update-local-basket and contributions interactors shared with other presenters.
    this.productPresenterProvider = ProductPresenter_Factory.create(getProductDetailsInteractorProvider, getRemoteBasketInteractorProvider, setBasketItemInteractorProvider, getContributionsInteractorProvider, getProductsByEanInteractorProvider, updateLocalBasketInteractorProvider, getProductFromDeepLinkInteractorProvider);
    this.iProductPresenterProvider = DoubleCheck.provider(ProductModule_ProvideProductPresenterFactory.create(productModuleParam, productPresenterProvider));
    this.autoCompleteInteractorProvider = AutoCompleteInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    // The search presenter reuses the basket and contribution interactors and adds only the
    // autocomplete interactor set on the previous line.
    this.searchProductPresenterProvider = SearchProductPresenter_Factory.create(autoCompleteInteractorProvider, setBasketItemInteractorProvider, getContributionsInteractorProvider, updateLocalBasketInteractorProvider);
    this.iSearchProductPresenterProvider = DoubleCheck.provider(ProductModule_ProdvideSearchProductPresenterFactory.create(productModuleParam, searchProductPresenterProvider));
    this.getPanachageInteractorProvider = GetPanachageInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    // The mix presenter depends on the same interactors as search except that the panachage
    // interactor replaces autocomplete.
    this.mixPresenterProvider = MixPresenter_Factory.create(getPanachageInteractorProvider, setBasketItemInteractorProvider, getContributionsInteractorProvider, updateLocalBasketInteractorProvider);
    this.iMixPresenterProvider = DoubleCheck.provider(ProductModule_ProdvideMixPresenterFactory.create(productModuleParam, mixPresenterProvider));
    // The user repository is linked this late because only the notepad interactors and the express
    // presenter below use it.
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    this.postNotepadInteractorProvider = PostNotepadInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
    this.getNotepadInteractorProvider = GetNotepadInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
    this.deleteNotepadInteractorProvider = DeleteNotepadInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
    this.deleteNotepadItemInteractorProvider = DeleteNotepadItemInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
    // The express presenter takes the four notepad interactors plus the shared contributions
    // interactor.
    this.expressPresenterProvider = ExpressPresenter_Factory.create(postNotepadInteractorProvider, getNotepadInteractorProvider, deleteNotepadInteractorProvider, deleteNotepadItemInteractorProvider, getContributionsInteractorProvider);
    this.iExpressPresenterProvider = DoubleCheck.provider(ProductModule_ProdvideExpressPresenterFactory.create(productModuleParam, expressPresenterProvider));
    this.getSellerInteractorProvider = GetSellerInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    // The seller detail presenter takes only two interactors: contributions and the seller
    // interactor from the previous line.
    this.sellerDetailPresenterProvider = SellerDetailPresenter_Factory.create(getContributionsInteractorProvider, getSellerInteractorProvider);
    this.iSellerDetailPresenterProvider = DoubleCheck.provider(ProductModule_ProdvideSellerDetailPresenterFactory.create(productModuleParam, sellerDetailPresenterProvider));
  }

  // Fills six members from ApplicationComponent accessors in a fixed order. Any accessor that
  // returns null makes checkNotNull throw a NullPointerException with the given message, leaving
  // the members injected before it already set on the instance.
  private PerformanceCookieBroadcastReceiver injectPerformanceCookieBroadcastReceiver(PerformanceCookieBroadcastReceiver instance) {
    PerformanceCookieBroadcastReceiver_MembersInjector.injectAdjustComponent(instance, Preconditions.checkNotNull(applicationComponent.adjustComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectBatchComponent(instance, Preconditions.checkNotNull(applicationComponent.batchComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectCrashlyticsComponent(instance, Preconditions.checkNotNull(applicationComponent.crashlyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsComponent(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectGoogleAnalyticsComponent(instance, Preconditions.checkNotNull(applicationComponent.googleAnalyticsComponent(), "Cannot return null from a non-@Nullable component method"));
    PerformanceCookieBroadcastReceiver_MembersInjector.injectTimberComponent(instance, Preconditions.checkNotNull(applicationComponent.timberComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Pulls the cached presenter, so two ProductFragments injected through one component share a
  // single IProductPresenter.
  private ProductFragment injectProductFragment2(ProductFragment instance) {
    ProductFragment_MembersInjector.injectPresenter(instance, iProductPresenterProvider.get());
    return instance;
  }

  // The presenter is cached by DoubleCheck, but PermissionUtils is constructed anew for every
  // fragment injected.
  private SearchProductFragment injectSearchProductFragment2(SearchProductFragment instance) {
    SearchProductFragment_MembersInjector.injectPresenter(instance, iSearchProductPresenterProvider.get());
    SearchProductFragment_MembersInjector.injectPermissionUtils(instance, new PermissionUtils());
    return instance;
  }

  private MixFragment injectMixFragment2(MixFragment instance) {
    MixFragment_MembersInjector.injectPresenter(instance, iMixPresenterProvider.get());
    return instance;
  }

  private ExpressFragment injectExpressFragment2(ExpressFragment instance) {
    ExpressFragment_MembersInjector.injectPresenter(instance, iExpressPresenterProvider.get());
    return instance;
  }

  private SellerDetailFragment injectSellerDetailFragment2(SellerDetailFragment instance) {
    SellerDetailFragment_MembersInjector.injectPresenter(instance, iSellerDetailPresenterProvider.get());
    return instance;
  }

  private CatalogHomeFragment injectCatalogHomeFragment2(CatalogHomeFragment instance) {
    CatalogHomeFragment_MembersInjector.injectPresenter(instance, iCatalogHomePresenterProvider.get());
    return instance;
  }

  private CategoriesFragment injectCategoriesFragment2(CategoriesFragment instance) {
    CategoriesFragment_MembersInjector.injectPresenter(instance, iCategoriesPresenterProvider.get());
    return instance;
  }

  private ProductListFragment injectProductListFragment2(ProductListFragment instance) {
    ProductListFragment_MembersInjector.injectPresenter(instance, iProductListPresenterProvider.get());
    return instance;
  }

  // Each activity injected gets the receiver built by getPerformanceCookieBroadcastReceiver for
  // that call.
  private NavigationBarsBaseActivity injectNavigationBarsBaseActivity(NavigationBarsBaseActivity instance) {
    BaseActivity_MembersInjector.injectPerformanceCookieReceiver(instance, getPerformanceCookieBroadcastReceiver());
    return instance;
  }

  // Each public inject method delegates to its private counterpart and drops the returned
  // instance, because injection works by changing the passed object.
  @Override
  public void injectProductFragment(ProductFragment productFragment) {
    injectProductFragment2(productFragment);
  }

  @Override
  public void injectSearchProductFragment(SearchProductFragment searchProductFragment) {
    injectSearchProductFragment2(searchProductFragment);
  }

  @Override
  public void injectMixFragment(MixFragment mixFragment) {
    injectMixFragment2(mixFragment);
  }

  @Override
  public void injectExpressFragment(ExpressFragment expressFragment) {
    injectExpressFragment2(expressFragment);
  }

  @Override
  public void injectSellerDetailFragment(SellerDetailFragment sellerDetailFragment) {
    injectSellerDetailFragment2(sellerDetailFragment);
  }

  @Override
  public void injectCatalogHomeFragment(CatalogHomeFragment catalogHomeFragment) {
    injectCatalogHomeFragment2(catalogHomeFragment);
  }

  @Override
  public void injectCategoriesFragment(CategoriesFragment categoriesFragment) {
    injectCategoriesFragment2(categoriesFragment);
  }

  @Override
  public void injectProductListFragment(ProductListFragment productListFragment) {
    injectProductListFragment2(productListFragment);
  }

  // Activity injection only sets the performance-cookie receiver; it reads none of the presenter
  // providers linked in initialize.
  @Override
  public void inject(NavigationBarsBaseActivity navigationBarsBaseActivity) {
    injectNavigationBarsBaseActivity(navigationBarsBaseActivity);
  }

  // Adapts the ApplicationComponent accessor to a Provider so factories can depend on it. Each
  // get() calls the accessor again, and a null result throws a NullPointerException with the given
  // message. The other five nested provider classes follow the same pattern.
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

  // Feeds only the next-store-time-slot interactor, which only the catalog home presenter uses.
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

  private static class BasketRepositoryProvider implements Provider<IBasketRepository> {
    private final ApplicationComponent applicationComponent;

    BasketRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IBasketRepository get() {
      return Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds only the contributions interactor, which all eight presenters share.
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

  // Calls usersRepository() on the component, the only accessor here whose name differs from its
  // provider.
  private static class UserRepositoryProvider implements Provider<IUserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Collects the construction inputs. Each setter rejects null at once with a NullPointerException
  // instead of waiting for build().
  public static final class Builder {
    private ActivityModule activityModule;

    private ProductModule productModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Calling a setter again replaces the earlier value; only the last non-null value reaches
      // build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * activityModule and applicationComponent are required: checkBuilderRequirement throws an
     * IllegalStateException naming the missing class when either is unset. productModule is
     * optional and falls back to a fresh ProductModule. Each build() returns a new component with
     * its own presenter caches.
     */
    public ProductComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // A default ProductModule is made here, so initialize always receives a non-null module for
      // its presenter factories.
      if (productModule == null) {
        this.productModule = new ProductModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerProductComponent(activityModule, productModule, applicationComponent);
    }
  }
}

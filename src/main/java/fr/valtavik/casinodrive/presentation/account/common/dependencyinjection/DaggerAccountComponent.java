/*
 * Wires the account screens' fragments, plus the navigation-bars activity, to presenters built
 * from use-case interactors. Each interactor takes a thread executor, a post-execution thread and
 * one or two repositories from the ApplicationComponent. A public inject method hands its fragment
 * to a private injectX method, which calls a createX method to build the presenter and its
 * interactors with new. The presenter is passed through an AccountModule provider method, and a
 * members injector then stores the result on the fragment. The Builder must receive an
 * ApplicationComponent and an ActivityModule before build(). The two fields set in the constructor
 * are the only state shared across inject calls.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ValidateCGVInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.AddProductToFavoriteInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.CreateFavoriteInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.DeleteFavoriteInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.DeleteProductFromFavoriteInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.GetFavoritesInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CancelOrderInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderByIdInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderInvoiceInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor_Factory;
import fr.valtavik.casinodrive.domain.stores.interactors.GetMailSubjectStoresInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.AddAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.AddLoyaltyInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.CreateLoyaltyInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteProfileInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCitiesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyProgramsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetPreferencesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SendMessageInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetPreferencesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignOutUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.UpdateAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.UpdatePasswordInteractor;
import fr.valtavik.casinodrive.presentation.account.address.presenters.AccountAddressPresenter;
import fr.valtavik.casinodrive.presentation.account.address.presenters.IAccountAddressPresenter;
import fr.valtavik.casinodrive.presentation.account.address.views.fragments.AccountAddressFragment;
import fr.valtavik.casinodrive.presentation.account.address.views.fragments.AccountAddressFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.coupon.presenters.CouponsPresenter;
import fr.valtavik.casinodrive.presentation.account.coupon.presenters.ICouponsPresenter;
import fr.valtavik.casinodrive.presentation.account.coupon.views.fragments.CouponsFragment;
import fr.valtavik.casinodrive.presentation.account.coupon.views.fragments.CouponsFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.AddToFavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.FavoriteDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.FavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IAddToFavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IFavoriteDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IFavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.AddToFavoriteFragment;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.AddToFavoriteFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.FavoriteDetailFragment;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.FavoriteDetailFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.FavoriteFragment;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.FavoriteFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.AddFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.CreateFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.FidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.IAddFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.ICreateFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.IFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.AddFidelityFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.AddFidelityFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.CreateFidelityFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.CreateFidelityFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.FidelityFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.FidelityFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.help.presenters.HelpPresenter;
import fr.valtavik.casinodrive.presentation.account.help.presenters.IHelpPresenter;
import fr.valtavik.casinodrive.presentation.account.help.views.HelpFragment;
import fr.valtavik.casinodrive.presentation.account.help.views.HelpFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.home.presenters.AccountHomePresenter;
import fr.valtavik.casinodrive.presentation.account.home.presenters.IAccountHomePresenter;
import fr.valtavik.casinodrive.presentation.account.home.views.fragments.AccountHomeFragment;
import fr.valtavik.casinodrive.presentation.account.home.views.fragments.AccountHomeFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.legalinformations.presenters.ILegalInformationsPresenter;
import fr.valtavik.casinodrive.presentation.account.legalinformations.presenters.LegalInformationsPresenter;
import fr.valtavik.casinodrive.presentation.account.legalinformations.views.fragments.LegalInformationsFragment;
import fr.valtavik.casinodrive.presentation.account.legalinformations.views.fragments.LegalInformationsFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.order.presenters.AccountOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.order.presenters.AccountOrderPresenter;
import fr.valtavik.casinodrive.presentation.account.order.presenters.IAccountOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.order.presenters.IAccountOrderPresenter;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderDetailFragment;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderDetailFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderFragment;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.CredentialsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.EditProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.ICredentialsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.IEditProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.INewslettersPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.INotificationsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.IProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.ISubstitutionPreferencesPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.NewslettersPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.NotificationsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.ProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.SubstitutionPreferencesPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.CredentialsFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.CredentialsFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.EditProfileFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.EditProfileFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.NewslettersFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.NewslettersFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.NotificationsFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.NotificationsFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.ProfileFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.ProfileFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.SubstitutionPreferencesFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.SubstitutionPreferencesFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.permission.PermissionUtils;

/**
 * Implements each AccountComponent inject method by forwarding to a private injectX method.
 * Interactors and presenters are built inside those calls, not held in fields, so injecting two
 * fragments builds two separate object graphs.
 */
public final class DaggerAccountComponent implements AccountComponent {
  /**
   * Source of the executor, the post-execution thread, the repositories and the analytics objects;
   * every interactor factory method below reads from it on each call.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Passed to every AccountModule_Provide…Factory call. When Builder.build() creates it, it is a
   * default AccountModule, because the Builder has no setter for it.
   */
  private final AccountModule accountModule;

  /**
   * Private: instances come only from Builder.build(), which has already checked that the activity
   * module and application component are non-null. The activity module is not stored in a field;
   * initialize is its only consumer.
   */
  private DaggerAccountComponent(ActivityModule activityModuleParam, AccountModule accountModuleParam, ApplicationComponent applicationComponentParam) {

    // Both fields are assigned before initialize runs, so any later injection method can read
    // them.
    this.applicationComponent = applicationComponentParam;
    this.accountModule = accountModuleParam;
    initialize(activityModuleParam, accountModuleParam, applicationComponentParam);

  }

  /**
   * Returns a new interactor on each call, built from the application component's threadExecutor,
   * postExecutionThread and usersRepository. Each accessor result goes through
   * Preconditions.checkNotNull, which throws a NullPointerException with the given message if the
   * application component returns null, so a misconfigured graph fails at injection time. Only
   * createAccountHomePresenter uses it.
   */
  private GetLoyaltyProgramsInteractor getLoyaltyProgramsInteractor() {
    return new GetLoyaltyProgramsInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same three-argument shape on usersRepository. Its only caller is createAccountHomePresenter,
   * which passes it in third position of six.
   */
  private GetLoyaltyInteractor getLoyaltyInteractor() {
    return new GetLoyaltyInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads from ordersRepository instead of usersRepository. Used only by
   * createAccountOrderDetailPresenter, alongside the invoice and cancel interactors that share
   * that repository.
   */
  private GetOrderByIdInteractor getOrderByIdInteractor() {
    return new GetOrderByIdInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by two presenters, the coupons screen and the account home screen. Because each presenter
   * factory calls this method itself, the two presenters never share one interactor instance.
   */
  private GetCouponsInteractor getCouponsInteractor() {
    return new GetCouponsInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order-repository interactor with the usual executor and post-execution thread in front. Its
   * only consumer is createAccountOrderDetailPresenter.
   */
  private CancelOrderInteractor cancelOrderInteractor() {
    return new CancelOrderInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Read half of the substitution-preferences pair; the matching write interactor is
   * setPreferencesInteractor, and both go only into createSubstitutionPreferencesPresenter.
   */
  private GetPreferencesInteractor getPreferencesInteractor() {
    return new GetPreferencesInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes four arguments, adding productRepository after usersRepository, so a null from either
   * repository accessor stops construction. Used by the favorite list presenter and the
   * add-to-favorite presenter.
   */
  private GetFavoritesInteractor getFavoritesInteractor() {
    return new GetFavoritesInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Users-repository interactor used only by createFavoriteDetailPresenter, where it is the first
   * constructor argument.
   */
  private DeleteProductFromFavoriteInteractor deleteProductFromFavoriteInteractor() {
    return new DeleteProductFromFavoriteInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by createFavoritePresenter, together with the favorites reader built just above.
   */
  private DeleteFavoriteInteractor deleteFavoriteInteractor() {
    return new DeleteFavoriteInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One of the three interactors handed to createAddToFavoritePresenter. Like its neighbours, it
   * reads from usersRepository.
   */
  private CreateFavoriteInteractor createFavoriteInteractor() {
    return new CreateFavoriteInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Also consumed only by createAddToFavoritePresenter, where it sits between the favorites reader
   * and createFavoriteInteractor in the constructor call.
   */
  private AddProductToFavoriteInteractor addProductToFavoriteInteractor() {
    return new AddProductToFavoriteInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Write side of the opt-ins pair. The newsletters, notifications and edit-profile presenters
   * each receive their own copy.
   */
  private SetOptinsInteractor setOptinsInteractor() {
    return new SetOptinsInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Read side of the opt-ins pair, requested by the same three presenters as setOptinsInteractor.
   * Each request constructs a new object.
   */
  private GetOptinsInteractor getOptinsInteractor() {
    return new GetOptinsInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Users-repository interactor passed only to createHelpPresenter, as its second argument.
   */
  private SendMessageInteractor sendMessageInteractor() {
    return new SendMessageInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs basketRepository and productRepository besides the executor pair, four checked arguments
   * in all. Only createFavoriteDetailPresenter uses it, as its last argument.
   */
  private UpdateLocalBasketInteractor updateLocalBasketInteractor() {
    return new UpdateLocalBasketInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same four-argument shape as updateLocalBasketInteractor, basket repository before product
   * repository. Passed to createFavoriteDetailPresenter in third position.
   */
  private SetBasketItemInteractor setBasketItemInteractor() {
    return new SetBasketItemInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The most widely used interactor here, backed by contributionRepository. Every presenter
   * factory except createAddToFavoritePresenter calls it, so injecting the account home screen and
   * then the coupons screen builds two separate instances.
   */
  private GetContributionsInteractor getContributionsInteractor() {
    return new GetContributionsInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.contributionRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Users-repository interactor passed only to createCreateFidelityPresenter.
   */
  private CreateLoyaltyInteractor createLoyaltyInteractor() {
    return new CreateLoyaltyInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Users-repository interactor passed only to createAddFidelityPresenter.
   */
  private AddLoyaltyInteractor addLoyaltyInteractor() {
    return new AddLoyaltyInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First of the three order-repository interactors that createAccountOrderDetailPresenter needs,
   * placed first in that constructor call.
   */
  private GetOrderInvoiceInteractor getOrderInvoiceInteractor() {
    return new GetOrderInvoiceInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order-list interactor shared by type, though not by instance, between the account order
   * presenter and the account home presenter.
   */
  private GetOrdersInteractor getOrdersInteractor() {
    return new GetOrdersInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike its neighbours, obtains the object through the static
   * GetProductsByIdsInteractor_Factory.newInstance instead of new. The three checked arguments are
   * the same kind: executor, post-execution thread and productRepository. Used by the order-detail
   * and favorite-detail presenters.
   */
  private GetProductsByIdsInteractor getProductsByIdsInteractor() {
    return GetProductsByIdsInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Users-repository interactor requested by the newsletters, credentials and edit-profile
   * presenters.
   */
  private GetUserInteractor getUserInteractor() {
    return new GetUserInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Write counterpart of getPreferencesInteractor; the substitution-preferences presenter takes it
   * as its second argument.
   */
  private SetPreferencesInteractor setPreferencesInteractor() {
    return new SetPreferencesInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Requested by the newsletters and edit-profile presenters, each immediately after
   * getUserInteractor in its constructor call.
   */
  private SetUserInteractor setUserInteractor() {
    return new SetUserInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by type between the address presenter and the edit-profile presenter; each call builds
   * a new object.
   */
  private UpdateAddressesInteractor updateAddressesInteractor() {
    return new UpdateAddressesInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Users-repository interactor used only by createEditProfilePresenter, right after
   * updateAddressesInteractor.
   */
  private AddAddressesInteractor addAddressesInteractor() {
    return new AddAddressesInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First argument of createAccountAddressPresenter and used nowhere else.
   */
  private GetAddressesInteractor getAddressesInteractor() {
    return new GetAddressesInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Users-repository interactor passed only to createEditProfilePresenter, as its fourth argument.
   */
  private ValidateCGVInteractor validateCgvInteractor() {
    return new ValidateCGVInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Users-repository interactor passed only to createEditProfilePresenter, as its third argument.
   */
  private GetCitiesInteractor getCitiesInteractor() {
    return new GetCitiesInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One of the four interactors the credentials presenter needs; placed second in that call.
   */
  private UpdatePasswordInteractor updatePasswordInteractor() {
    return new UpdatePasswordInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passed last to createCredentialsPresenter, after the contributions interactor.
   */
  private DeleteProfileInteractor deleteProfileInteractor() {
    return new DeleteProfileInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Third argument of createAccountAddressPresenter, after the get and update address interactors.
   */
  private DeleteAddressesInteractor deleteAddressesInteractor() {
    return new DeleteAddressesInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads from storesRepository, which nothing else in this class uses. Its only consumer is
   * createHelpPresenter.
   */
  private GetMailSubjectStoresInteractor getMailSubjectStoresInteractor() {
    return new GetMailSubjectStoresInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.storesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter factories pass interactors positionally, so the argument order must match the
   * presenter constructor's parameter order. Here the contributions interactor comes before the
   * coupons one, and a change to the CouponsPresenter signature must be mirrored here.
   */
  private CouponsPresenter createCouponsPresenter() {
    return new CouponsPresenter(getContributionsInteractor(), getCouponsInteractor());
  }

  /**
   * Two interactors, contributions then loyalty creation, each freshly constructed for this
   * presenter.
   */
  private CreateFidelityPresenter createCreateFidelityPresenter() {
    return new CreateFidelityPresenter(getContributionsInteractor(), createLoyaltyInteractor());
  }

  /**
   * Smallest presenter graph: one interactor, so injecting FidelityFragment costs three
   * application-component accessor calls.
   */
  private FidelityPresenter createFidelityPresenter() {
    return new FidelityPresenter(getContributionsInteractor());
  }

  /**
   * Three fresh interactors. The favorites reader alone makes four accessor calls because it also
   * needs productRepository, so this presenter costs ten calls in total.
   */
  private FavoritePresenter createFavoritePresenter() {
    return new FavoritePresenter(getFavoritesInteractor(), deleteFavoriteInteractor(), getContributionsInteractor());
  }

  /**
   * Five interactors of three arguments each, so building this presenter makes fifteen checked
   * accessor calls on the application component.
   */
  private NewslettersPresenter createNewslettersPresenter() {
    return new NewslettersPresenter(getOptinsInteractor(), setOptinsInteractor(), getUserInteractor(), setUserInteractor(), getContributionsInteractor());
  }

  /**
   * Contributions first, then addLoyaltyInteractor, matching the AddFidelityPresenter constructor.
   */
  private AddFidelityPresenter createAddFidelityPresenter() {
    return new AddFidelityPresenter(getContributionsInteractor(), addLoyaltyInteractor());
  }

  /**
   * Read, write, then contributions. The preferences pair is built only for this presenter.
   */
  private SubstitutionPreferencesPresenter createSubstitutionPreferencesPresenter() {
    return new SubstitutionPreferencesPresenter(getPreferencesInteractor(), setPreferencesInteractor(), getContributionsInteractor());
  }

  /**
   * Four interactors: read, update, delete addresses, then contributions. Each constructor
   * argument is built at the moment this method runs.
   */
  private AccountAddressPresenter createAccountAddressPresenter() {
    return new AccountAddressPresenter(getAddressesInteractor(), updateAddressesInteractor(), deleteAddressesInteractor(), getContributionsInteractor());
  }

  /**
   * Single-interactor presenter. The legal-information fragment gets its extra SDK object
   * separately, in injectLegalInformationsFragment.
   */
  private LegalInformationsPresenter createLegalInformationsPresenter() {
    return new LegalInformationsPresenter(getContributionsInteractor());
  }

  /**
   * Builds five interactors, three on ordersRepository, one on contributionRepository and one on
   * productRepository through the factory. That is fifteen checked accessor calls.
   */
  private AccountOrderDetailPresenter createAccountOrderDetailPresenter() {
    return new AccountOrderDetailPresenter(getOrderInvoiceInteractor(), getOrderByIdInteractor(), cancelOrderInteractor(), getContributionsInteractor(), getProductsByIdsInteractor());
  }

  /**
   * Builds a new HelpPresenter each time. The help fragment and the order-detail fragment
   * therefore each receive their own instance when both are injected.
   */
  private HelpPresenter createHelpPresenter() {
    return new HelpPresenter(getContributionsInteractor(), sendMessageInteractor(), getMailSubjectStoresInteractor());
  }

  /**
   * Order list first, contributions second, both created here for this presenter alone.
   */
  private AccountOrderPresenter createAccountOrderPresenter() {
    return new AccountOrderPresenter(getOrdersInteractor(), getContributionsInteractor());
  }

  /**
   * The only presenter factory that does not request getContributionsInteractor. Its three
   * interactors all touch usersRepository, and the first also touches productRepository.
   */
  private AddToFavoritePresenter createAddToFavoritePresenter() {
    return new AddToFavoritePresenter(getFavoritesInteractor(), addProductToFavoriteInteractor(), createFavoriteInteractor());
  }

  /**
   * Six interactors of three arguments each, eighteen checked accessor calls, starting with
   * signOutUserInteractor, which is declared just below this method.
   */
  private AccountHomePresenter createAccountHomePresenter() {
    return new AccountHomePresenter(signOutUserInteractor(), getContributionsInteractor(), getLoyaltyInteractor(), getCouponsInteractor(), getOrdersInteractor(), getLoyaltyProgramsInteractor());
  }

  private SignOutUserInteractor signOutUserInteractor() {
    return new SignOutUserInteractor(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same opt-ins pair as the newsletters presenter, without the user interactors, plus
   * contributions.
   */
  private NotificationsPresenter createNotificationsPresenter() {
    return new NotificationsPresenter(getOptinsInteractor(), setOptinsInteractor(), getContributionsInteractor());
  }

  /**
   * Positional order is user, password update, contributions, then profile deletion, which is not
   * the order in which the interactor methods are declared above.
   */
  private CredentialsPresenter createCredentialsPresenter() {
    return new CredentialsPresenter(getUserInteractor(), updatePasswordInteractor(), getContributionsInteractor(), deleteProfileInteractor());
  }

  /**
   * Worked count: five interactors taking 3, 3, 4, 3 and 4 arguments, so one
   * FavoriteDetailFragment injection makes seventeen accessor calls on the application component,
   * and each is null-checked.
   */
  private FavoriteDetailPresenter createFavoriteDetailPresenter() {
    return new FavoriteDetailPresenter(deleteProductFromFavoriteInteractor(), getProductsByIdsInteractor(), setBasketItemInteractor(), getContributionsInteractor(), updateLocalBasketInteractor());
  }

  /**
   * One-interactor presenter for the profile screen, paired with getIProfilePresenter below.
   */
  private ProfilePresenter createProfilePresenter() {
    return new ProfilePresenter(getContributionsInteractor());
  }

  /**
   * Largest graph here: nine three-argument interactors, twenty-seven checked accessor calls per
   * EditProfileFragment injection. Both opt-in interactors come last, after the address pair.
   */
  private EditProfilePresenter createEditProfilePresenter() {
    return new EditProfilePresenter(getUserInteractor(), setUserInteractor(), getCitiesInteractor(), validateCgvInteractor(), getContributionsInteractor(), updateAddressesInteractor(), addAddressesInteractor(), getOptinsInteractor(), setOptinsInteractor());
  }

  /**
   * Hands the concrete presenter and the component's accountModule to the module's static
   * provider, which returns the INewslettersPresenter type that the fragment's field is declared
   * with.
   */
  private INewslettersPresenter getINewslettersPresenter() {
    return AccountModule_ProvideNewslettersPresenterFactory.provideNewslettersPresenter(accountModule, createNewslettersPresenter());
  }

  /**
   * Sets the presenter through the fragment's members injector and returns the same fragment, so
   * the caller's reference is now populated.
   */
  private NewslettersFragment injectNewslettersFragment(NewslettersFragment instance) {
    NewslettersFragment_MembersInjector.injectPresenter(instance, getINewslettersPresenter());
    return instance;
  }

  /**
   * Same provider pattern: the concrete credentials presenter is built first, then passed to the
   * AccountModule provider for its interface type.
   */
  private ICredentialsPresenter getICredentialsPresenter() {
    return AccountModule_ProvideCredentialsPresenterFactory.provideCredentialsPresenter(accountModule, createCredentialsPresenter());
  }

  /**
   * Single injection: only the presenter is set on a CredentialsFragment.
   */
  private CredentialsFragment injectCredentialsFragment(CredentialsFragment instance) {
    CredentialsFragment_MembersInjector.injectPresenter(instance, getICredentialsPresenter());
    return instance;
  }

  /**
   * Concrete AccountAddressPresenter in, IAccountAddressPresenter out, through the module's
   * provider.
   */
  private IAccountAddressPresenter getIAccountAddressPresenter() {
    return AccountModule_ProvideAccountAddressPresenterFactory.provideAccountAddressPresenter(accountModule, createAccountAddressPresenter());
  }

  /**
   * Stores the address presenter on the fragment; no other member is injected.
   */
  private AccountAddressFragment injectAccountAddressFragment(AccountAddressFragment instance) {
    AccountAddressFragment_MembersInjector.injectPresenter(instance, getIAccountAddressPresenter());
    return instance;
  }

  /**
   * The favorite-detail presenter goes through a factory class named ProvideListDetailPresenter,
   * while the method it calls is provideFavoriteDetailPresenter. Changing either name means
   * updating this call.
   */
  private IFavoriteDetailPresenter getIFavoriteDetailPresenter() {
    return AccountModule_ProvideListDetailPresenterFactory.provideFavoriteDetailPresenter(accountModule, createFavoriteDetailPresenter());
  }

  /**
   * Each call builds the seventeen-call favorite-detail graph described above and assigns it to
   * the fragment.
   */
  private FavoriteDetailFragment injectFavoriteDetailFragment(FavoriteDetailFragment instance) {
    FavoriteDetailFragment_MembersInjector.injectPresenter(instance, getIFavoriteDetailPresenter());
    return instance;
  }

  /**
   * As with the detail screen, the factory class name (ProvideListPresenter) differs from the
   * provider method name (provideFavoritePresenter).
   */
  private IFavoritePresenter getIFavoritePresenter() {
    return AccountModule_ProvideListPresenterFactory.provideFavoritePresenter(accountModule, createFavoritePresenter());
  }

  /**
   * Sets only the favorite list presenter on the fragment.
   */
  private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
    FavoriteFragment_MembersInjector.injectPresenter(instance, getIFavoritePresenter());
    return instance;
  }

  /**
   * Wraps the one-interactor fidelity presenter through the module provider.
   */
  private IFidelityPresenter getIFidelityPresenter() {
    return AccountModule_ProvideFidelityPresenterFactory.provideFidelityPresenter(accountModule, createFidelityPresenter());
  }

  /**
   * Assigns the fidelity presenter and returns the fragment.
   */
  private FidelityFragment injectFidelityFragment(FidelityFragment instance) {
    FidelityFragment_MembersInjector.injectPresenter(instance, getIFidelityPresenter());
    return instance;
  }

  /**
   * Passes the eighteen-call account home graph to the module provider.
   */
  private IAccountHomePresenter getIAccountHomePresenter() {
    return AccountModule_ProvideAccountHomePresenterFactory.provideAccountHomePresenter(accountModule, createAccountHomePresenter());
  }

  /**
   * Only the presenter is injected into the home fragment.
   */
  private AccountHomeFragment injectAccountHomeFragment(AccountHomeFragment instance) {
    AccountHomeFragment_MembersInjector.injectPresenter(instance, getIAccountHomePresenter());
    return instance;
  }

  /**
   * Concrete CouponsPresenter through the module to ICouponsPresenter.
   */
  private ICouponsPresenter getICouponsPresenter() {
    return AccountModule_ProvideCouponsPresenterFactory.provideCouponsPresenter(accountModule, createCouponsPresenter());
  }

  /**
   * Sets the coupons presenter; no other field is injected.
   */
  private CouponsFragment injectCouponsFragment(CouponsFragment instance) {
    CouponsFragment_MembersInjector.injectPresenter(instance, getICouponsPresenter());
    return instance;
  }

  /**
   * Two members are set: a new PermissionUtils built with its no-argument constructor, then the
   * presenter. No PermissionUtils instance is shared between fragments.
   */
  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    NotificationsFragment_MembersInjector.injectPermissionUtils(instance, new PermissionUtils());
    NotificationsFragment_MembersInjector.injectPresenter(instance, getINotificationsPresenter());
    return instance;
  }

  /**
   * Calls a proxy-prefixed static method on the provider factory, unlike most neighbours. The
   * arguments are still the module and the freshly built presenter.
   */
  private INotificationsPresenter getINotificationsPresenter() {
    return AccountModule_ProvideNotificationsPresenterFactory.proxyProvideNotificationsPresenter(accountModule, createNotificationsPresenter());
  }

  /**
   * Provider call for the nine-interactor edit-profile presenter.
   */
  private IEditProfilePresenter getIEditProfilePresenter() {
    return AccountModule_ProvideEditProfilePresenterFactory.provideEditProfilePresenter(accountModule, createEditProfilePresenter());
  }

  /**
   * Assigns the edit-profile presenter; any change to the EditProfilePresenter constructor lands
   * in createEditProfilePresenter, not here.
   */
  private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
    EditProfileFragment_MembersInjector.injectPresenter(instance, getIEditProfilePresenter());
    return instance;
  }

  /**
   * Another proxy-prefixed provider method, taking the single-interactor profile presenter.
   */
  private IProfilePresenter getIProfilePresenter() {
    return AccountModule_ProvideProfilePresenterFactory.proxyProvideProfilePresenter(accountModule, createProfilePresenter());
  }

  /**
   * Only the profile presenter is injected.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectPresenter(instance, getIProfilePresenter());
    return instance;
  }

  /**
   * Proxy-prefixed provider for the substitution-preferences presenter; its fragment injector sits
   * near the end of the class.
   */
  private ISubstitutionPreferencesPresenter getISubstitutionPreferencesPresenter() {
    return AccountModule_ProvideSubstitutionPreferencesPresenterFactory.proxyProvideSubstitutionPreferencesPresenter(accountModule, createSubstitutionPreferencesPresenter());
  }

  /**
   * Wraps the fifteen-call order-detail presenter through the module provider.
   */
  private IAccountOrderDetailPresenter getIAccountOrderDetailPresenter() {
    return AccountModule_ProvideAccountOrderDetailPresenterFactory.provideAccountOrderDetailPresenter(accountModule, createAccountOrderDetailPresenter());
  }

  private AccountOrderDetailFragment injectAccountOrderDetailFragment(
      AccountOrderDetailFragment instance) {
    // First of two members: the order-detail presenter, then a second presenter built by
    // getIHelpPresenter. The two graphs are independent, so one injection builds both.
    AccountOrderDetailFragment_MembersInjector.injectPresenter(instance, getIAccountOrderDetailPresenter());
    AccountOrderDetailFragment_MembersInjector.injectHelpPresenter(instance, getIHelpPresenter());
    return instance;
  }

  /**
   * Shared by two injectors, injectAccountOrderDetailFragment and injectHelpFragment. Each
   * invocation goes through createHelpPresenter and so builds new interactors.
   */
  private IHelpPresenter getIHelpPresenter() {
    return AccountModule_ProvideHelpPresenterFactory.provideHelpPresenter(accountModule, createHelpPresenter());
  }

  /**
   * Sets only the help presenter on the help fragment.
   */
  private HelpFragment injectHelpFragment(HelpFragment instance) {
    HelpFragment_MembersInjector.injectPresenter(instance, getIHelpPresenter());
    return instance;
  }

  /**
   * Concrete AccountOrderPresenter through the module to IAccountOrderPresenter.
   */
  private IAccountOrderPresenter getIAccountOrderPresenter() {
    return AccountModule_ProvideAccountOrderPresenterFactory.provideAccountOrderPresenter(accountModule, createAccountOrderPresenter());
  }

  /**
   * Sets only the order-list presenter.
   */
  private AccountOrderFragment injectAccountOrderFragment(AccountOrderFragment instance) {
    AccountOrderFragment_MembersInjector.injectPresenter(instance, getIAccountOrderPresenter());
    return instance;
  }

  /**
   * Module provider for the create-fidelity presenter.
   */
  private ICreateFidelityPresenter getICreateFidelityPresenter() {
    return AccountModule_ProvideCreateFidelityPresenterFactory.provideCreateFidelityPresenter(accountModule, createCreateFidelityPresenter());
  }

  /**
   * Assigns the create-fidelity presenter and returns the fragment.
   */
  private CreateFidelityFragment injectCreateFidelityFragment(CreateFidelityFragment instance) {
    CreateFidelityFragment_MembersInjector.injectPresenter(instance, getICreateFidelityPresenter());
    return instance;
  }

  /**
   * Module provider for the add-fidelity presenter.
   */
  private IAddFidelityPresenter getIAddFidelityPresenter() {
    return AccountModule_ProvideAddFidelityPresenterFactory.provideAddFidelityPresenter(accountModule, createAddFidelityPresenter());
  }

  /**
   * Assigns the add-fidelity presenter and returns the fragment.
   */
  private AddFidelityFragment injectAddFidelityFragment(AddFidelityFragment instance) {
    AddFidelityFragment_MembersInjector.injectPresenter(instance, getIAddFidelityPresenter());
    return instance;
  }

  /**
   * Module provider for the one-interactor legal-information presenter.
   */
  private ILegalInformationsPresenter getILegalInformationsPresenter() {
    return AccountModule_ProvideLegalInformationsPresenterFactory.provideLegalInformationsPresenter(accountModule, createLegalInformationsPresenter());
  }

  private LegalInformationsFragment injectLegalInformationsFragment(
      LegalInformationsFragment instance) {
    // Presenter first, then the SDK object from applicationComponent.otPublishersSdk() is injected
    // via injectOneTrustSdk.
    LegalInformationsFragment_MembersInjector.injectPresenter(instance, getILegalInformationsPresenter());
    // The null check throws before the SDK is assigned if otPublishersSdk() returns null; the
    // presenter injected on the line above is then already set.
    LegalInformationsFragment_MembersInjector.injectOneTrustSdk(instance, Preconditions.checkNotNull(applicationComponent.otPublishersSdk(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Entry point for callers: returns an empty Builder. applicationComponent and activityModule
   * must be set on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Receives all three constructor arguments, though only activityModuleParam is read here.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final AccountModule accountModuleParam, final ApplicationComponent applicationComponentParam) {
    // The scoped activity provider is built but not kept.
    DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
  }

  /**
   * The one activity injection; it wires the performance-cookie receiver rather than a presenter.
   */
  @Override
  public void inject(NavigationBarsBaseActivity activity) {
    injectNavigationBarsBaseActivity(activity);
  }

  /**
   * Each public inject method delegates to a private injector, which builds a new presenter graph
   * on every call.
   */
  @Override
  public void injectProfile(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  /**
   * Forwards to injectNewslettersFragment, which builds five interactors.
   */
  @Override
  public void injectNewsletters(NewslettersFragment fragment) {
    injectNewslettersFragment(fragment);
  }

  /**
   * Forwards to the largest graph in this component: nine interactors.
   */
  @Override
  public void injectEditProfile(EditProfileFragment fragment) {
    injectEditProfileFragment(fragment);
  }

  /**
   * Forwards to the credentials injector.
   */
  @Override
  public void injectCredentials(CredentialsFragment fragment) {
    injectCredentialsFragment(fragment);
  }

  /**
   * Forwards to the fidelity injector.
   */
  @Override
  public void injectFidelity(FidelityFragment fragment) {
    injectFidelityFragment(fragment);
  }

  /**
   * Forwards to the create-fidelity injector.
   */
  @Override
  public void injectCreateFidelity(CreateFidelityFragment fragment) {
    injectCreateFidelityFragment(fragment);
  }

  /**
   * Forwards to the add-fidelity injector.
   */
  @Override
  public void injectAddFidelity(AddFidelityFragment fragment) {
    injectAddFidelityFragment(fragment);
  }

  /**
   * Forwards to the favorite list injector.
   */
  @Override
  public void injectFavorite(FavoriteFragment fragment) {
    injectFavoriteFragment(fragment);
  }

  /**
   * Forwards to the favorite-detail injector.
   */
  @Override
  public void injectFavoriteDetail(FavoriteDetailFragment fragment) {
    injectFavoriteDetailFragment(fragment);
  }

  /**
   * Forwards to injectSubstitutionPreferencesFragment, declared after the receiver helpers near
   * the end.
   */
  @Override
  public void injectSubstitutionPreferences(SubstitutionPreferencesFragment fragment) {
    injectSubstitutionPreferencesFragment(fragment);
  }

  /**
   * Forwards to injectAddToFavoriteFragment, the last private injector in the class.
   */
  @Override
  public void injectAddToFavorite(AddToFavoriteFragment fragment) {
    injectAddToFavoriteFragment(fragment);
  }

  /**
   * Forwards to the notifications injector, which also sets a PermissionUtils.
   */
  @Override
  public void injectNotifications(NotificationsFragment fragment) {
    injectNotificationsFragment(fragment);
  }

  /**
   * Forwards to the account home injector.
   */
  @Override
  public void injectAccountHome(AccountHomeFragment fragment) {
    injectAccountHomeFragment(fragment);
  }

  /**
   * Forwards to the coupons injector.
   */
  @Override
  public void injectCoupons(CouponsFragment fragment) {
    injectCouponsFragment(fragment);
  }

  /**
   * Forwards to the order list injector.
   */
  @Override
  public void injectAccountOrder(AccountOrderFragment fragment) {
    injectAccountOrderFragment(fragment);
  }

  /**
   * Forwards to the order-detail injector, which sets two presenters.
   */
  @Override
  public void injectAccountOrderDetail(AccountOrderDetailFragment fragment) {
    injectAccountOrderDetailFragment(fragment);
  }

  /**
   * Forwards to the help injector.
   */
  @Override
  public void injectHelp(HelpFragment fragment) {
    injectHelpFragment(fragment);
  }

  /**
   * Forwards to the legal-information injector, which also sets the SDK object.
   */
  @Override
  public void injectLegalInformations(LegalInformationsFragment fragment) {
    injectLegalInformationsFragment(fragment);
  }

  /**
   * Forwards to the address injector.
   */
  @Override
  public void injectAccountAddress(AccountAddressFragment fragment) {
    injectAccountAddressFragment(fragment);
  }

  /**
   * Sets six analytics and logging members, each from a separate application-component accessor
   * with its own null check. A null from any one throws before the later ones are set.
   */
  private PerformanceCookieBroadcastReceiver injectPerformanceCookieBroadcastReceiver(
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
   * Creates a receiver via PerformanceCookieBroadcastReceiver_Factory.create() and immediately
   * fills its members. Each activity injection therefore gets its own fully injected receiver.
   */
  private PerformanceCookieBroadcastReceiver getPerformanceCookieBroadcastReceiver() {
    return injectPerformanceCookieBroadcastReceiver(PerformanceCookieBroadcastReceiver_Factory.create());
  }

  /**
   * Uses BaseActivity_MembersInjector, so the member being set is declared on the base activity
   * type. A receiver is the only thing injected into the activity.
   */
  private NavigationBarsBaseActivity injectNavigationBarsBaseActivity(
      NavigationBarsBaseActivity instance) {
    BaseActivity_MembersInjector.injectPerformanceCookieReceiver(instance, getPerformanceCookieBroadcastReceiver());
    return instance;
  }

  /**
   * Sets the substitution-preferences presenter built through the proxy-prefixed provider above.
   */
  private SubstitutionPreferencesFragment injectSubstitutionPreferencesFragment(
      SubstitutionPreferencesFragment instance) {
    SubstitutionPreferencesFragment_MembersInjector.injectPresenter(instance, getISubstitutionPreferencesPresenter());
    return instance;
  }

  /**
   * Module provider for the only presenter built without the contributions interactor.
   */
  private IAddToFavoritePresenter getIAddToFavoritePresenter() {
    return AccountModule_ProvideAddToFavoritePresenterFactory.provideAddToFavoritePresenter(accountModule, createAddToFavoritePresenter());
  }

  /**
   * Assigns the add-to-favorite presenter and returns the fragment.
   */
  private AddToFavoriteFragment injectAddToFavoriteFragment(AddToFavoriteFragment instance) {
    AddToFavoriteFragment_MembersInjector.injectPresenter(instance, getIAddToFavoritePresenter());
    return instance;
  }

  /**
   * Collects the inputs for one component; applicationComponent and activityModule are mandatory,
   * and accountModule falls back to a default in build().
   */
  public static final class Builder {
    /**
     * Null until applicationComponent(...) is called; build() refuses to proceed while it is still
     * null.
     */
    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    /**
     * No setter assigns this field, so build() always replaces the null with a new AccountModule.
     */
    private AccountModule accountModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null cannot
     * be stored. A second call replaces the earlier value, and the setter returns the builder for
     * chaining.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Same rules as the application-component setter: null is rejected with a
     * NullPointerException, and a repeated call overwrites the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public AccountComponent build() {
      // Checked before the application component, so a builder missing both reports ActivityModule
      // in the IllegalStateException from checkBuilderRequirement.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The default module is created here, between the two requirement checks. If the second
      // check fails, the builder keeps this module for a later build() call.
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent(...) was
      // never called; nothing is constructed in that case.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() returns a new component, but the same builder passes the same stored modules
      // to both, so two builds from one builder share their AccountModule.
      return new DaggerAccountComponent(activityModule, accountModule, applicationComponent);
    }
  }
}

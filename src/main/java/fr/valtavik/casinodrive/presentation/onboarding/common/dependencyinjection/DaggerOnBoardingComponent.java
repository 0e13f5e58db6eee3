/*
 * Wires the onboarding screens by hand: each inject method fills one fragment or activity by
 * building a new presenter (or broadcast receiver) and passing it into the target's members
 * injector. Interactors get their thread executor, post-execution thread and repositories from the
 * ApplicationComponent, and concrete presenters pass through OnBoardingModule to come out as their
 * interface types. Nothing is cached, so every injection call builds a new presenter and new
 * interactors, and two presenters never share an interactor instance. Callers must go through
 * builder(), supply an ActivityModule and an ApplicationComponent, and call build() before any
 * inject method.
 */
package fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.ConsumInitDeeplinkInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.CheckFidelityInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.CreateUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.ForgetPasswordInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.ValidateEmailInteractor;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule_ActivityFactory;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity_MembersInjector;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.onboarding.creation.presenters.AccountCreationPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.creation.presenters.IAccountCreationPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.creation.views.fragment.AccountCreationFragment;
import fr.valtavik.casinodrive.presentation.onboarding.creation.views.fragment.AccountCreationFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.ILoginPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.IPasswordForgottenPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.LoginPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.PasswordForgottenPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments.LoginFragment;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments.LoginFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments.PasswordForgottenFragment;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments.PasswordForgottenFragment_MembersInjector;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_Factory;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver_MembersInjector;

/**
 * Implementation for {@link OnBoardingComponent}
 */
public final class DaggerOnBoardingComponent implements OnBoardingComponent {

    /**
     * Source of every executor, repository and analytics component. It is queried again on each
     * create call rather than read once at build time.
     */
    private final ApplicationComponent applicationComponent;
    /**
     * Widens concrete presenters to their interfaces. Because the Builder has no setter for it,
     * build() always supplies a new default instance.
     */
    private final OnBoardingModule onBoardingModule;

    /**
     *
     * @param builder The builder
     */
    private DaggerOnBoardingComponent(
            Builder builder) {
        // Both fields are assigned before initialize runs. initialize reads only the builder's
        // activity module, so the order between these steps does not matter for it.
        this.applicationComponent = builder.applicationComponent;
        this.onBoardingModule = builder.onBoardingModule;
        initialize(builder);
    }

    /**
     * Typical use: builder().setActivityModule(m).setApplicationComponent(c).build(). The setters
     * may be called in either order.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     *
     * @param builder The builder
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The scoped activity provider is built but not kept
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    }

    /**
     * Each call builds a new LoginPresenter graph of five interactors, so injecting the same
     * fragment twice replaces its presenter with a separate instance.
     */
    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
        fillLoginFragment(loginFragment);
    }

    /**
     * Builds a new AccountCreationPresenter with five new interactors for every call.
     */
    @Override
    public void injectAccountCreationFragment(AccountCreationFragment accountCreationFragment) {
        fillAccountCreationFragment(accountCreationFragment);
    }

    /**
     * Gives the activity a new, fully injected PerformanceCookieBroadcastReceiver. No presenter is
     * involved here.
     */
    @Override
    public void inject(NavigationBarsBaseActivity baseActivity) {
        fillBaseActivity(baseActivity);
    }

    /**
     * Builds a new PasswordForgottenPresenter backed by two new interactors.
     */
    @Override
    public void injectPasswordForgottenFragment(PasswordForgottenFragment passwordForgottenFragment) {
        fillPasswordForgottenFragment(passwordForgottenFragment);
    }

    /**
     * The concrete presenter is built first, then routed through the module's bind method via the
     * factory's static helper. That helper rejects a null result with a NullPointerException.
     */
    private ILoginPresenter provideLoginPresenter() {
        return OnBoardingModule_ProvideLoginPresenterFactory.provideLoginPresenter(
                onBoardingModule, createLoginPresenter());
    }

    /**
     * Returns the same instance it was given; the inject methods ignore the return value.
     */
    private LoginFragment fillLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectPresenter(instance, provideLoginPresenter());
        return instance;
    }

    /**
     * Only the performance cookie receiver is set on the activity. Any null analytics component
     * from the ApplicationComponent makes this injection throw.
     */
    private NavigationBarsBaseActivity fillBaseActivity(NavigationBarsBaseActivity instance) {
        BaseActivity_MembersInjector.injectPerformanceCookieReceiver(instance,
                createPerformanceCookieBroadcastReceiver());
        return instance;
    }

    /**
     * Arguments follow the presenter's constructor order: email validation, fidelity check, user
     * creation, sign-in, contributions. Each interactor is a fresh instance built by the matching
     * create method.
     */
    private AccountCreationPresenter createAccountCreationPresenter() {
        return new AccountCreationPresenter(createValidateEmailInteractor(),
                createCheckFidelityInteractor(),
                createCreateUserInteractor(),
                createSignInUserInteractor(),
                createGetContributionsInteractor());
    }

    /**
     * Same pattern as provideLoginPresenter: build the concrete presenter, then widen it through
     * OnBoardingModule with a null check.
     */
    private IAccountCreationPresenter provideAccountCreationPresenter() {
        return OnBoardingModule_ProvideAccountCreationPresenterFactory
                .provideAccountCreationPresenter(onBoardingModule, createAccountCreationPresenter());

    }

    /**
     * Sets only the presenter field. The fragment receives the interface type, not
     * AccountCreationPresenter.
     */
    private AccountCreationFragment fillAccountCreationFragment(AccountCreationFragment instance) {
        AccountCreationFragment_MembersInjector.injectPresenter(instance, provideAccountCreationPresenter());
        return instance;
    }

    /**
     * Delegates to the factory's static helper, passing the module and a newly built presenter. No
     * Provider object is created.
     */
    private IPasswordForgottenPresenter providePasswordForgottenPresenter() {
        return OnBoardingModule_ProvidePasswordForgottenPresenterFactory
                .providePasswordForgottenPresenter(
                        onBoardingModule,
                        createPasswordForgottenPresenter());
    }

    /**
     * Argument order is the forgot-password interactor first, then the contributions interactor.
     */
    private PasswordForgottenPresenter createPasswordForgottenPresenter() {
        return new PasswordForgottenPresenter(createForgetPasswordInteractor(),
                createGetContributionsInteractor());
    }

    /**
     * Each call replaces the fragment's presenter with a newly built one.
     */
    private PasswordForgottenFragment fillPasswordForgottenFragment(PasswordForgottenFragment instance) {
        PasswordForgottenFragment_MembersInjector.injectPresenter(instance, providePasswordForgottenPresenter());
        return instance;
    }

    /**
     * Needs six dependencies: the two threading objects plus the users, basket, product and orders
     * repositories. Arguments are evaluated left to right, so the first null from the
     * ApplicationComponent throws a NullPointerException and the later component methods are never
     * called.
     */
    private SignInUserInteractor createSignInUserInteractor() {
        return new SignInUserInteractor(
                Preconditions.checkNotNull(
                        applicationComponent.threadExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.postExecutionThread(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.usersRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.basketRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.productRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.ordersRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Constructor order is sign-in, contributions, catalog reset, init deeplink, store selection.
     * The sign-in interactor built here is separate from the one built for account creation.
     */
    private LoginPresenter createLoginPresenter() {
        return new LoginPresenter(createSignInUserInteractor(),
                createGetContributionsInteractor(),
                createResetCatalogInteractor(),
                createConsumInitDeeplinkInteractor(),
                createSelectStoreInteractor());
    }


    /**
     * Uses the threading pair plus the users repository, the same shape as the user creation,
     * fidelity and email validation interactors below.
     */
    private ForgetPasswordInteractor createForgetPasswordInteractor() {
        return new ForgetPasswordInteractor(
                Preconditions.checkNotNull(
                        applicationComponent.threadExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.postExecutionThread(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.usersRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same three dependencies as createForgetPasswordInteractor. Only the interactor type differs.
     */
    private CreateUserInteractor createCreateUserInteractor() {
        return new CreateUserInteractor(
                Preconditions.checkNotNull(
                        applicationComponent.threadExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.postExecutionThread(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.usersRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Threading pair plus users repository. A null from any of the three aborts the whole
     * presenter build.
     */
    private CheckFidelityInteractor createCheckFidelityInteractor() {
        return new CheckFidelityInteractor(
                Preconditions.checkNotNull(
                        applicationComponent.threadExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.postExecutionThread(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.usersRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built first among the account creation presenter's arguments, so a null here fails before
     * any other interactor is created.
     */
    private ValidateEmailInteractor createValidateEmailInteractor() {
        return new ValidateEmailInteractor(
                Preconditions.checkNotNull(
                        applicationComponent.threadExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.postExecutionThread(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.usersRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Uses the product repository instead of the users repository.
     */
    private ResetCatalogInteractor createResetCatalogInteractor() {
        return new ResetCatalogInteractor(
                Preconditions.checkNotNull(
                        applicationComponent.threadExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.postExecutionThread(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.productRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The only interactor here that takes both the stores and the basket repositories.
     */
    private SelectStoreInteractor createSelectStoreInteractor() {
        return new SelectStoreInteractor(
                Preconditions.checkNotNull(
                        applicationComponent.threadExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.postExecutionThread(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.storesRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.basketRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by the login, account creation and password forgotten presenters. Each presenter gets
     * its own instance because this method is called once per presenter build.
     */
    private GetContributionsInteractor createGetContributionsInteractor() {
        return new GetContributionsInteractor(
                Preconditions.checkNotNull(
                        applicationComponent.threadExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.postExecutionThread(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.contributionRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Threading pair plus the stores repository. It feeds only the login presenter.
     */
    private ConsumInitDeeplinkInteractor createConsumInitDeeplinkInteractor() {
        return new ConsumInitDeeplinkInteractor(
                Preconditions.checkNotNull(
                        applicationComponent.threadExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.postExecutionThread(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        applicationComponent.storesRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sets six components in a fixed order. If one lookup returns null, the NullPointerException
     * leaves the earlier fields already set and the later ones unset.
     */
    private PerformanceCookieBroadcastReceiver fillPerformanceCookieBroadcastReceiver(
            PerformanceCookieBroadcastReceiver instance) {
        PerformanceCookieBroadcastReceiver_MembersInjector.injectAdjustComponent(instance,
                Preconditions.checkNotNull(
                        applicationComponent.adjustComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        PerformanceCookieBroadcastReceiver_MembersInjector.injectBatchComponent(instance,
                Preconditions.checkNotNull(
                        applicationComponent.batchComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        PerformanceCookieBroadcastReceiver_MembersInjector.injectCrashlyticsComponent(instance,
                Preconditions.checkNotNull(
                        applicationComponent.crashlyticsComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        PerformanceCookieBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsComponent(instance,
                Preconditions.checkNotNull(
                        applicationComponent.firebaseAnalyticsComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        PerformanceCookieBroadcastReceiver_MembersInjector.injectGoogleAnalyticsComponent(instance,
                Preconditions.checkNotNull(
                        applicationComponent.googleAnalyticsComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        PerformanceCookieBroadcastReceiver_MembersInjector.injectTimberComponent(instance,
                Preconditions.checkNotNull(
                        applicationComponent.timberComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The factory supplies the bare receiver, and the fill step sets all six components before it
     * is returned. Callers therefore never see a partly filled receiver unless a null check
     * throws.
     */
    private PerformanceCookieBroadcastReceiver createPerformanceCookieBroadcastReceiver() {
        PerformanceCookieBroadcastReceiver performanceCookieBroadcastReceiver =
                PerformanceCookieBroadcastReceiver_Factory.create();
        fillPerformanceCookieBroadcastReceiver(performanceCookieBroadcastReceiver);
        return performanceCookieBroadcastReceiver;
    }

    /**
     * Builder for {@link OnBoardingComponent}
     */
    public static final class Builder {

        /**
         * Required: build() rejects a builder where this is still null.
         */
        private ActivityModule activityModule;
        /**
         * No Builder method assigns this field; build() fills it with a default module.
         */
        private OnBoardingModule onBoardingModule;
        /**
         * Required: build() rejects a builder where this is still null.
         */
        private ApplicationComponent applicationComponent;

        /**
         * A null argument throws immediately, so an unset module and a null module are caught at
         * different moments.
         */
        public Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Rejects null at call time, just like setActivityModule.
         */
        public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         *
         * @return New OnBoardingComponent from Builder
         */
        public OnBoardingComponent build() {
            // Checks run in order: activity module, default OnBoardingModule, application
            // component. For example, a builder with only the application component set throws
            // IllegalStateException for ActivityModule before the component is checked.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            if (onBoardingModule == null) {
                this.onBoardingModule = new OnBoardingModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            // The component copies the builder's references, so later changes to this builder do
            // not affect the built component.
            return new DaggerOnBoardingComponent(this);
        }

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {}
    }
}

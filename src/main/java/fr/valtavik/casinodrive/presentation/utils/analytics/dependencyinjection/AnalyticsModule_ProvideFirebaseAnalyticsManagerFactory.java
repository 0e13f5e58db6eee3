/*
 * Serves FirebaseAnalyticsComponent through the javax.inject Provider interface from an
 * AnalyticsModule and a provider of the application. get fetches the application from that
 * provider on every call. The static provideFirebaseAnalyticsComponent then runs
 * createFirebaseAnalyticsComponent and throws a NullPointerException with a fixed message if it
 * returns null.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory
        implements Provider<FirebaseAnalyticsComponent> {
    private final AnalyticsModule module;

    private final Provider<ITApplication> applicationProvider;

    public AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory(
            AnalyticsModule module, Provider<ITApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Not memoized: every call goes through the application provider and the module again, and
     * yields a new FirebaseAnalyticsComponentImpl.
     */
    @Override
    public FirebaseAnalyticsComponent get() {
        return provideFirebaseAnalyticsComponent(module, applicationProvider.get());
    }

    public static AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory create(
            AnalyticsModule module, Provider<ITApplication> applicationProvider) {
        return new AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory(module, applicationProvider);
    }

    /**
     * Static so that callers holding a module and an application can get a checked component
     * without building a factory.
     */
    public static FirebaseAnalyticsComponent provideFirebaseAnalyticsComponent(
            AnalyticsModule instance, ITApplication application) {
        return Preconditions.checkNotNull(
                instance.createFirebaseAnalyticsComponent(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

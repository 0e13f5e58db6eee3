/*
 * Serves GoogleAnalyticsComponent through the javax.inject Provider interface by combining an
 * AnalyticsModule with an application provider. get resolves the application at call time and
 * delegates to the static provideGoogleAnalyticsComponent. That method calls
 * createGoogleAnalyticsComponent and rejects a null result with a NullPointerException.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideGoogleAnalyticsManagerFactory
        implements Provider<GoogleAnalyticsComponent> {
    private final AnalyticsModule module;

    private final Provider<ITApplication> applicationProvider;

    public AnalyticsModule_ProvideGoogleAnalyticsManagerFactory(
            AnalyticsModule module, Provider<ITApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * A new GoogleAnalyticsComponentImpl comes back on each call, since no result is stored here.
     */
    @Override
    public GoogleAnalyticsComponent get() {
        return provideGoogleAnalyticsComponent(module, applicationProvider.get());
    }

    public static AnalyticsModule_ProvideGoogleAnalyticsManagerFactory create(
            AnalyticsModule module, Provider<ITApplication> applicationProvider) {
        return new AnalyticsModule_ProvideGoogleAnalyticsManagerFactory(module, applicationProvider);
    }

    /**
     * Usable without a factory instance, given a module and an already resolved application.
     */
    public static GoogleAnalyticsComponent provideGoogleAnalyticsComponent(
            AnalyticsModule instance, ITApplication application) {
        return Preconditions.checkNotNull(
                instance.createGoogleAnalyticsComponent(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Serves AdjustComponent through the javax.inject Provider interface by pairing an AnalyticsModule
 * with a provider of the application. get asks that provider for the application on every call and
 * hands it to the static provideAdjustComponent. That method runs createAdjustComponent and throws
 * a NullPointerException with a fixed message if the result is null.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAdjustManagerFactory implements Provider<AdjustComponent> {
    private final AnalyticsModule module;

    private final Provider<ITApplication> applicationProvider;

    public AnalyticsModule_ProvideAdjustManagerFactory(
            AnalyticsModule module, Provider<ITApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Nothing is cached, so two calls return two separate AdjustComponentImpl objects.
     */
    @Override
    public AdjustComponent get() {
        return provideAdjustComponent(module, applicationProvider.get());
    }

    public static AnalyticsModule_ProvideAdjustManagerFactory create(
            AnalyticsModule module, Provider<ITApplication> applicationProvider) {
        return new AnalyticsModule_ProvideAdjustManagerFactory(module, applicationProvider);
    }

    public static AdjustComponent provideAdjustComponent(
            AnalyticsModule instance, ITApplication application) {
        return Preconditions.checkNotNull(
                instance.createAdjustComponent(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Serves CrashlyticsComponent through the javax.inject Provider interface using only an
 * AnalyticsModule, since creation needs no application. Both get and the static
 * provideCrashlyticsComponent end in createCrashlyticsComponent, and checkNotNull turns a null
 * result into a NullPointerException.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideCrashlyticsManagerFactory
        implements Provider<CrashlyticsComponent> {
    private final AnalyticsModule module;

    public AnalyticsModule_ProvideCrashlyticsManagerFactory(AnalyticsModule module) {
        this.module = module;
    }

    @Override
    public CrashlyticsComponent get() {
        return provideCrashlyticsComponent(module);
    }

    /**
     * Static shortcut for the constructor, with the same effect.
     */
    public static AnalyticsModule_ProvideCrashlyticsManagerFactory create(
            AnalyticsModule module) {
        return new AnalyticsModule_ProvideCrashlyticsManagerFactory(module);
    }

    public static CrashlyticsComponent provideCrashlyticsComponent(AnalyticsModule instance) {
        return Preconditions.checkNotNull(
                instance.createCrashlyticsComponent(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

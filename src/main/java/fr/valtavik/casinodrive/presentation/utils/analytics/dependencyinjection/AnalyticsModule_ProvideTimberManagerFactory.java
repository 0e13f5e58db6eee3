/*
 * Serves TimberComponent through the javax.inject Provider interface from an AnalyticsModule
 * alone, because createTimberComponent takes no arguments. get delegates to the static
 * provideTimberComponent, which throws a NullPointerException if the module returns null.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideTimberManagerFactory implements Provider<TimberComponent> {
    private final AnalyticsModule module;

    public AnalyticsModule_ProvideTimberManagerFactory(AnalyticsModule module) {
        this.module = module;
    }

    /**
     * Every call asks the module again, so each result is a new TimberComponentImpl.
     */
    @Override
    public TimberComponent get() {
        return provideTimberComponent(module);
    }

    public static AnalyticsModule_ProvideTimberManagerFactory create(AnalyticsModule module) {
        return new AnalyticsModule_ProvideTimberManagerFactory(module);
    }

    public static TimberComponent provideTimberComponent(AnalyticsModule instance) {
        return Preconditions.checkNotNull(
                instance.createTimberComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

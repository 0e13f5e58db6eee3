/*
 * Serves BatchComponent through the javax.inject Provider interface from an AnalyticsModule and an
 * application provider. get fetches the application afresh each time and calls the static
 * provideBatchComponent. That method wraps createBatchComponent in checkNotNull, so a null
 * component becomes a NullPointerException instead of being returned.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideBatchManagerFactory implements Provider<BatchComponent> {
    private final AnalyticsModule module;

    private final Provider<ITApplication> applicationProvider;

    public AnalyticsModule_ProvideBatchManagerFactory(
            AnalyticsModule module, Provider<ITApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call creates a new BatchComponentImpl, because neither this class nor the module keeps
     * the previous one.
     */
    @Override
    public BatchComponent get() {
        return provideBatchComponent(module, applicationProvider.get());
    }

    public static AnalyticsModule_ProvideBatchManagerFactory create(
            AnalyticsModule module, Provider<ITApplication> applicationProvider) {
        return new AnalyticsModule_ProvideBatchManagerFactory(module, applicationProvider);
    }

    public static BatchComponent provideBatchComponent(
            AnalyticsModule instance, ITApplication application) {
        return Preconditions.checkNotNull(
                instance.createBatchComponent(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies ISyncWorker by taking a SyncWorker from an injected provider and passing it through the
 * module's provider method. get() and the static proxy share one route, so both apply the same
 * module call and null check.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.utils.sync.ISyncWorker;
import fr.valtavik.casinodrive.presentation.utils.sync.SyncWorker;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSyncWorkerFactory implements Provider<ISyncWorker> {
  private final ApplicationModule module;

  /**
   * Source of SyncWorker instances, asked once per get() call.
   */
  private final Provider<SyncWorker> providerProvider;

  public ApplicationModule_ProvideSyncWorkerFactory(ApplicationModule module,
      Provider<SyncWorker> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ISyncWorker get() {
    return proxyProvideSyncWorker(module, providerProvider.get());
  }

  public static ApplicationModule_ProvideSyncWorkerFactory create(ApplicationModule module,
      Provider<SyncWorker> providerProvider) {
    return new ApplicationModule_ProvideSyncWorkerFactory(module, providerProvider);
  }

  /**
   * Gives the SyncWorker to the module method, then returns the same SyncWorker after
   * Preconditions rejects null with NullPointerException.
   */
  public static ISyncWorker proxyProvideSyncWorker(ApplicationModule instance,
      SyncWorker provider) {
    instance.provideSyncWorker(provider);
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }
}

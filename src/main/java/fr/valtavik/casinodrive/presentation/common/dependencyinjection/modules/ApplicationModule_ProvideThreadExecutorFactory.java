/*
 * Provides the IThreadExecutor used to run background work, taking a JobExecutor from an injected
 * provider and routing it through the module's provider method on each get(). The static proxy
 * holds the shared logic and can be called directly when a module and a JobExecutor are at hand.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.common.executors.JobExecutor;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThreadExecutorFactory
    implements Provider<IThreadExecutor> {
  private final ApplicationModule module;

  /**
   * Supplies the JobExecutor, called on every get(); any sharing of one executor depends on this
   * provider.
   */
  private final Provider<JobExecutor> providerProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module,
      Provider<JobExecutor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IThreadExecutor get() {
    return proxyProvideThreadExecutor(module, providerProvider.get());
  }

  public static ApplicationModule_ProvideThreadExecutorFactory create(ApplicationModule module,
      Provider<JobExecutor> providerProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, providerProvider);
  }

  /**
   * Calls the module method with the executor, then returns that executor after a null check that
   * throws NullPointerException.
   */
  public static IThreadExecutor proxyProvideThreadExecutor(ApplicationModule instance,
      JobExecutor provider) {
    instance.provideThreadExecutor(provider);
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }
}

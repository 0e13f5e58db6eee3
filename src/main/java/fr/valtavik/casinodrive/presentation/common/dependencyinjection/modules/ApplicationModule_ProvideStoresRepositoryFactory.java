/*
 * Binds IStoresRepository for injection by taking a StoresRepository from the wrapped provider and
 * sending it through the module's provider method on each get(). The static proxy holds the shared
 * logic, so direct callers that already have a module and a concrete repository get the same null
 * check as the Provider route.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.stores.repositories.StoresRepository;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStoresRepositoryFactory
    implements Provider<IStoresRepository> {
  private final ApplicationModule module;

  /**
   * Queried on every get(), so how many StoresRepository instances exist is decided by this
   * provider.
   */
  private final Provider<StoresRepository> providerProvider;

  public ApplicationModule_ProvideStoresRepositoryFactory(ApplicationModule module,
      Provider<StoresRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IStoresRepository get() {
    return proxyProvideStoresRepository(module, providerProvider.get());
  }

  public static ApplicationModule_ProvideStoresRepositoryFactory create(ApplicationModule module,
      Provider<StoresRepository> providerProvider) {
    return new ApplicationModule_ProvideStoresRepositoryFactory(module, providerProvider);
  }

  /**
   * Calls the module method with the repository, then returns that argument after a null check
   * that throws NullPointerException on null.
   */
  public static IStoresRepository proxyProvideStoresRepository(ApplicationModule instance,
      StoresRepository provider) {
    instance.provideStoresRepository(provider);
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }
}

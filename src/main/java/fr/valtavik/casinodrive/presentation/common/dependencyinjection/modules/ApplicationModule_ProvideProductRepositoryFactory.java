/*
 * Exposes IProductRepository to the dependency graph: each get() obtains a ProductRepository from
 * the injected provider and runs it through the module's provider method. The static proxy holds
 * the shared logic, and create() is an alternative to the constructor with the same arguments, so
 * either can be used to build the factory.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.product.repositories.ProductRepository;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProductRepositoryFactory
    implements Provider<IProductRepository> {
  private final ApplicationModule module;

  /**
   * Provider of the concrete product repository, called on every get() rather than once at
   * construction.
   */
  private final Provider<ProductRepository> providerProvider;

  public ApplicationModule_ProvideProductRepositoryFactory(ApplicationModule module,
      Provider<ProductRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IProductRepository get() {
    return proxyProvideProductRepository(module, providerProvider.get());
  }

  public static ApplicationModule_ProvideProductRepositoryFactory create(ApplicationModule module,
      Provider<ProductRepository> providerProvider) {
    return new ApplicationModule_ProvideProductRepositoryFactory(module, providerProvider);
  }

  /**
   * Passes the concrete repository to the module method, then returns it unchanged after a null
   * check that throws NullPointerException.
   */
  public static IProductRepository proxyProvideProductRepository(ApplicationModule instance,
      ProductRepository provider) {
    instance.provideProductRepository(provider);
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }
}

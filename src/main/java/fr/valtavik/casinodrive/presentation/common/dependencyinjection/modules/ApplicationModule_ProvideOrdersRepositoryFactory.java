/*
 * Supplies an IOrdersRepository to the dependency graph by taking an OrdersRepository from an
 * injected provider and passing it through the module's provider method. Both get() and the static
 * proxy follow the same path, so code that already holds a module and a concrete repository can
 * call the proxy directly.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.orders.repositories.OrdersRepository;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOrdersRepositoryFactory
    implements Provider<IOrdersRepository> {
  private final ApplicationModule module;

  /**
   * Source of the concrete repository, queried on every get(), so whether callers share one
   * instance depends on this provider.
   */
  private final Provider<OrdersRepository> providerProvider;

  public ApplicationModule_ProvideOrdersRepositoryFactory(ApplicationModule module,
      Provider<OrdersRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IOrdersRepository get() {
    return proxyProvideOrdersRepository(module, providerProvider.get());
  }

  public static ApplicationModule_ProvideOrdersRepositoryFactory create(ApplicationModule module,
      Provider<OrdersRepository> providerProvider) {
    return new ApplicationModule_ProvideOrdersRepositoryFactory(module, providerProvider);
  }

  /**
   * Hands the concrete repository to the module method, then returns that same object after a null
   * check that throws NullPointerException with the given message.
   */
  public static IOrdersRepository proxyProvideOrdersRepository(ApplicationModule instance,
      OrdersRepository provider) {
    instance.provideOrdersRepository(provider);
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }
}

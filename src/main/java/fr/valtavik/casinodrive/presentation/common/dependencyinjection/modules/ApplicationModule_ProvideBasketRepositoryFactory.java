/*
 * Turns a provider of the concrete BasketRepository into a provider of IBasketRepository. Each get
 * first pulls a BasketRepository from repositoryProvider. It then passes that object through
 * ApplicationModule.provideBasketRepository, which returns it unchanged, and a null result throws
 * NullPointerException. Nothing is cached here, so whether calls share one repository depends only
 * on repositoryProvider.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.basket.repositories.BasketRepository;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBasketRepositoryFactory implements Provider<IBasketRepository> {
  private final ApplicationModule module;

  private final Provider<BasketRepository> repositoryProvider;

  public ApplicationModule_ProvideBasketRepositoryFactory(ApplicationModule module,
      Provider<BasketRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IBasketRepository get() {
    return provideBasketRepository(module, repositoryProvider.get());
  }

  /**
   * Static form for callers that already hold a BasketRepository and need no factory instance.
   */
  public static IBasketRepository provideBasketRepository(ApplicationModule instance,
      BasketRepository basketRepository) {
    return Preconditions.checkNotNull(instance.provideBasketRepository(basketRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideBasketRepositoryFactory create(ApplicationModule module,
      Provider<BasketRepository> repositoryProvider) {
    return new ApplicationModule_ProvideBasketRepositoryFactory(module, repositoryProvider);
  }
}

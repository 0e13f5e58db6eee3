/*
 * Binds IPickingWallRepository for injection: each get() takes a PickingWallRepository from the
 * wrapped provider and routes it through the module's provider method. The static create method
 * and the public constructor build identical factories, and the static proxy lets callers bypass
 * the Provider interface when they already have a concrete instance.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.pickingwall.repository.PickingWallRepository;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePickingWallRepositoryFactory
    implements Provider<IPickingWallRepository> {
  private final ApplicationModule module;

  /**
   * Queried once per get(); any caching or scoping of the picking wall repository comes from this
   * provider.
   */
  private final Provider<PickingWallRepository> providerProvider;

  public ApplicationModule_ProvidePickingWallRepositoryFactory(ApplicationModule module,
      Provider<PickingWallRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IPickingWallRepository get() {
    return proxyProvidePickingWallRepository(module, providerProvider.get());
  }

  public static ApplicationModule_ProvidePickingWallRepositoryFactory create(
      ApplicationModule module, Provider<PickingWallRepository> providerProvider) {
    return new ApplicationModule_ProvidePickingWallRepositoryFactory(module, providerProvider);
  }

  /**
   * Calls the module method with the given repository, then returns that argument after a null
   * check, so a null repository fails here with NullPointerException.
   */
  public static IPickingWallRepository proxyProvidePickingWallRepository(
      ApplicationModule instance, PickingWallRepository provider) {
    instance.providePickingWallRepository(provider);
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }
}

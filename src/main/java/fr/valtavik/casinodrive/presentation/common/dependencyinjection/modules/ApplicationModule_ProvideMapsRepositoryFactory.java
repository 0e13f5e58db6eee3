/*
 * Turns a provider of the concrete MapsRepository into a provider of IMapsRepository. Each get
 * pulls a MapsRepository from repositoryProvider and passes it through
 * ApplicationModule.provideMapsRepository, which returns the same object. A null result throws
 * NullPointerException. Nothing is cached here, so whether calls share one repository depends on
 * repositoryProvider.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.stores.repositories.MapsRepository;
import fr.valtavik.casinodrive.domain.stores.repositories.IMapsRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMapsRepositoryFactory implements Provider<IMapsRepository> {
  private final ApplicationModule module;

  private final Provider<MapsRepository> repositoryProvider;

  public ApplicationModule_ProvideMapsRepositoryFactory(ApplicationModule module,
      Provider<MapsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IMapsRepository get() {
    return provideMapsRepository(module, repositoryProvider.get());
  }

  /**
   * Static form for callers that already hold a MapsRepository.
   */
  public static IMapsRepository provideMapsRepository(ApplicationModule instance,
      MapsRepository mapsRepository) {
    return Preconditions.checkNotNull(instance.provideMapsRepository(mapsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMapsRepositoryFactory create(ApplicationModule module,
      Provider<MapsRepository> repositoryProvider) {
    return new ApplicationModule_ProvideMapsRepositoryFactory(module, repositoryProvider);
  }
}

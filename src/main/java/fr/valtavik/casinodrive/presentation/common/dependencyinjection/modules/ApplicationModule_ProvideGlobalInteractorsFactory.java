/*
 * Turns a provider of GlobalInteractors into a provider of IGlobalInteractors. Each get resolves a
 * GlobalInteractors from interactorsProvider, passes it through
 * ApplicationModule.provideGlobalInteractors, which returns it unchanged, and throws
 * NullPointerException if the result is null. This class keeps no instance, so sharing depends on
 * interactorsProvider.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.domain.common.interactors.GlobalInteractors;
import fr.valtavik.casinodrive.domain.common.interactors.IGlobalInteractors;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGlobalInteractorsFactory implements Provider<IGlobalInteractors> {
  private final ApplicationModule module;

  private final Provider<GlobalInteractors> interactorsProvider;

  public ApplicationModule_ProvideGlobalInteractorsFactory(ApplicationModule module,
      Provider<GlobalInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public IGlobalInteractors get() {
    // The concrete object is resolved on every call; any failure in interactorsProvider shows up
    // here, before the null check runs.
    return provideGlobalInteractors(module, interactorsProvider.get());
  }

  public static IGlobalInteractors provideGlobalInteractors(ApplicationModule instance,
      GlobalInteractors globalInteractors) {
    return Preconditions.checkNotNull(instance.provideGlobalInteractors(globalInteractors), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideGlobalInteractorsFactory create(ApplicationModule module,
      Provider<GlobalInteractors> interactorsProvider) {
    return new ApplicationModule_ProvideGlobalInteractorsFactory(module, interactorsProvider);
  }
}

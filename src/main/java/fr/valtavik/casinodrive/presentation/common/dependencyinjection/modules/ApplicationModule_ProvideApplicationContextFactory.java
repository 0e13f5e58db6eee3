/*
 * Exposes the application stored in an ApplicationModule as a Provider. get and the static
 * provideApplicationContext both call the module's provideApplication and throw
 * NullPointerException with the given message if it returns null. Nothing is cached, so each get
 * asks the module again.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.common.ITApplication;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationContextFactory implements Provider<ITApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ITApplication get() {
    return provideApplicationContext(module);
  }

  public static ITApplication provideApplicationContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}

/*
 * Turns ApplicationModule.provideConfigHelper into a Provider of ConfigHelper. get and the static
 * provideConfigHelper run the same null check, so both throw NullPointerException on a null
 * result. The module builds a new ConfigHelper on each call, so every get yields a separate
 * instance.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.utils.config.ConfigHelper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConfigHelperFactory implements Provider<ConfigHelper> {
  private ApplicationModule module;

  public ApplicationModule_ProvideConfigHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideConfigHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideConfigHelperFactory(module);
  }

  @Override
  public ConfigHelper get() {
    return Preconditions.checkNotNull(module.provideConfigHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigHelper provideConfigHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideConfigHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

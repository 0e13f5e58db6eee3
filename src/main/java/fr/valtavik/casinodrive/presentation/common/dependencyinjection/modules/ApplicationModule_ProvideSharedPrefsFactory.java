/*
 * Provides ISharedPrefsManager by asking the module for it on every get(); unlike the repository
 * factories, no concrete instance is injected, so the module alone decides what object is
 * returned.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.common.sharedprefs.ISharedPrefsManager;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPrefsFactory implements Provider<ISharedPrefsManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPrefsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ISharedPrefsManager get() {
    return proxyProvideSharedPrefs(module);
  }

  public static ApplicationModule_ProvideSharedPrefsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPrefsFactory(module);
  }

  /**
   * Any null from provideSharedPrefsManager throws NullPointerException here, so consumers never
   * receive a null preferences manager.
   */
  public static ISharedPrefsManager proxyProvideSharedPrefs(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPrefsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

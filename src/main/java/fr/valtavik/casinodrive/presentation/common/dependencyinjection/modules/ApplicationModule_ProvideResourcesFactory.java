/*
 * Supplies Android Resources by asking the module to build them on each get(), with no upstream
 * provider; a null result fails at the null check.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResourcesFactory
    implements Provider<Resources> {
  private ApplicationModule module;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideResourcesFactory(module);
  }

  @Override
  public Resources get() {
    return proxyProvideResources(module);
  }

  /**
   * The value comes from the module itself here, so a null from provideResources raises
   * NullPointerException instead of reaching the consumer.
   */
  public static Resources proxyProvideResources(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

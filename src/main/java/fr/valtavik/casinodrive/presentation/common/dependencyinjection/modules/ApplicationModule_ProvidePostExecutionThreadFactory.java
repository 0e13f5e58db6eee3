/*
 * Provides the IPostExecutionThread used by the domain layer by taking a UIThread from an injected
 * provider and passing it through the module method. get() delegates to the static proxy, so both
 * routes run the same module call and the same null check before the scheduler wrapper reaches
 * consumers.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.presentation.common.executors.UIThread;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThreadFactory
    implements Provider<IPostExecutionThread> {
  private final ApplicationModule module;

  /**
   * Supplies the UIThread instance; with the UIThread factory shown below, each call yields a new
   * object.
   */
  private final Provider<UIThread> providerProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module,
      Provider<UIThread> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IPostExecutionThread get() {
    return proxyProvidePostExecutionThread(module, providerProvider.get());
  }

  public static ApplicationModule_ProvidePostExecutionThreadFactory create(
      ApplicationModule module, Provider<UIThread> providerProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, providerProvider);
  }

  /**
   * Invokes the module method with the UIThread, then returns that same UIThread after
   * Preconditions rejects null with NullPointerException.
   */
  public static IPostExecutionThread proxyProvidePostExecutionThread(ApplicationModule instance,
      UIThread provider) {
    instance.providePostExecutionThread(provider);
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Binds IUserRepository for injection: each get() draws a UsersRepository from the wrapped
 * provider and passes it through the module's provider method. create() and the constructor build
 * the same factory, and the static proxy carries the shared call plus a null check.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.users.repositories.UsersRepository;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRepositoryFactory
    implements Provider<IUserRepository> {
  private final ApplicationModule module;

  /**
   * Provider of the concrete users repository, queried on every get() rather than cached here.
   */
  private final Provider<UsersRepository> providerProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module,
      Provider<UsersRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IUserRepository get() {
    return proxyProvideUserRepository(module, providerProvider.get());
  }

  public static ApplicationModule_ProvideUserRepositoryFactory create(ApplicationModule module,
      Provider<UsersRepository> providerProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, providerProvider);
  }

  /**
   * Hands the repository to the module method, then returns that same argument, throwing
   * NullPointerException if it is null.
   */
  public static IUserRepository proxyProvideUserRepository(ApplicationModule instance,
      UsersRepository provider) {
    instance.provideUserRepository(provider);
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }
}

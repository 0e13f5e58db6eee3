/*
 * Supplies GetLoyaltyProgramsInteractor instances to the injector from providers of the worker
 * executor, the post-execution thread and the user repository. get() resolves all three on every
 * call and builds a new interactor through the static newInstance.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class GetLoyaltyProgramsInteractor_Factory implements Provider {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  /**
   * The providers are stored, not called, so construction resolves no dependency.
   */
  public GetLoyaltyProgramsInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetLoyaltyProgramsInteractor get() {
    // Each call returns a distinct instance, and no interactor is cached here.
    return newInstance(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Lets callers build an interactor from values they already hold, without any provider.
   */
  public static GetLoyaltyProgramsInteractor newInstance(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    return new GetLoyaltyProgramsInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}

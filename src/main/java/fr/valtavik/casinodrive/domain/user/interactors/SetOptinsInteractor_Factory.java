/*
 * Supplies SetOptinsInteractor instances. Each get resolves the executor, post-execution thread
 * and user repository from their providers and builds a new interactor through newInstance.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class SetOptinsInteractor_Factory implements Provider<SetOptinsInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  public SetOptinsInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SetOptinsInteractor get() {
    // Providers are queried on every call, so each interactor gets whatever they return at that
    // moment.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Builds an interactor from dependencies that are already resolved.
   */
  public static SetOptinsInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IUserRepository userRepository) {
    return new SetOptinsInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}

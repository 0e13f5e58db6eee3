/*
 * Provider that creates a fresh AddProductToFavoriteInteractor on every get call. It pulls the
 * thread executor, post-execution thread and user repository from their providers at that moment.
 * get delegates to the static newInstance, which takes the three dependencies directly, so both
 * paths use the same constructor. No instance is cached, so parameters set on one interactor never
 * leak into another.
 */
package fr.valtavik.casinodrive.domain.favorites.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class AddProductToFavoriteInteractor_Factory implements Provider {
  /**
   * The providers are held rather than their values, so each get asks them again.
   */
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  public AddProductToFavoriteInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AddProductToFavoriteInteractor get() {
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  public static AddProductToFavoriteInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IUserRepository userRepository) {
    return new AddProductToFavoriteInteractor(
        threadExecutor, postExecutionThread, userRepository);
  }
}

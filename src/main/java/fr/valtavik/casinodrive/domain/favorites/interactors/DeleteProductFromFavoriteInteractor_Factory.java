/*
 * Provider for DeleteProductFromFavoriteInteractor that constructs a new interactor on each get.
 * It reads the thread executor, post-execution thread and user repository from providers at that
 * time. get forwards to newInstance, the static form that takes the dependencies directly, so both
 * share one construction path. With no caching, the favorite id and product id list set on one
 * interactor stay private to it.
 */
package fr.valtavik.casinodrive.domain.favorites.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class DeleteProductFromFavoriteInteractor_Factory implements Provider {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  public DeleteProductFromFavoriteInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteProductFromFavoriteInteractor get() {
    // Each provider is asked once per get call, in constructor parameter order.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  public static DeleteProductFromFavoriteInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IUserRepository userRepository) {
    return new DeleteProductFromFavoriteInteractor(
        threadExecutor, postExecutionThread, userRepository);
  }
}

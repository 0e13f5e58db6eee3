/*
 * Supplies a new DeleteFavoriteInteractor each time get is called. On that call it asks the three
 * providers for the executor, the post-execution thread and the user repository. The static
 * newInstance builds the same object from dependencies already in hand, and get simply forwards to
 * it. No interactor is kept, so every caller gets its own favoriteId state.
 */
package fr.valtavik.casinodrive.domain.favorites.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class DeleteFavoriteInteractor_Factory implements Provider {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  public DeleteFavoriteInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteFavoriteInteractor get() {
    // Each provider is asked exactly once per get call.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  public static DeleteFavoriteInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IUserRepository userRepository) {
    return new DeleteFavoriteInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}

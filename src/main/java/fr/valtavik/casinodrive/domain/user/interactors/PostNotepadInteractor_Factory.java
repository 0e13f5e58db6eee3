/*
 * Supplies PostNotepadInteractor instances from three javax.inject providers. Each get asks the
 * providers for an executor, a post-execution thread and a user repository, then passes them to
 * newInstance, so every call returns a new interactor whose notepad lines are still unset. The
 * constructor and create only hold on to the providers.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class PostNotepadInteractor_Factory implements Provider<PostNotepadInteractor> {
  private final Provider<IThreadExecutor> threadExecutorProvider;

  private final Provider<IPostExecutionThread> postExecutionThreadProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public PostNotepadInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PostNotepadInteractor get() {
    // Every provider is queried again on each call; whether the dependencies are shared between
    // interactors depends on those providers.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static PostNotepadInteractor_Factory create(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new PostNotepadInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  /**
   * Builds an interactor straight from already resolved dependencies, with no provider involved.
   */
  public static PostNotepadInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IUserRepository userRepository) {
    return new PostNotepadInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}

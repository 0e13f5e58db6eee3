/*
 * Builds CreateFavoriteInteractor objects, one new object per get call, from three providers read
 * at that call. newInstance offers the same construction without providers, for code that already
 * holds the executor, the post-execution thread and the user repository. Every interactor is new,
 * so a favorite name passed to setParameters on one does not carry over to the next one obtained
 * here.
 */
package fr.valtavik.casinodrive.domain.favorites.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class CreateFavoriteInteractor_Factory implements Provider {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  public CreateFavoriteInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
                                          Provider<IPostExecutionThread> postExecutionThreadProvider,
                                          Provider<IUserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CreateFavoriteInteractor get() {
    // The providers are queried in the constructor's parameter order.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }

  public static CreateFavoriteInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IUserRepository userRepository) {
    return new CreateFavoriteInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}

/*
 * Builds UpdatePasswordInteractor instances from three javax.inject providers. get resolves each
 * provider once per call and passes the results to newInstance, so each get call returns a new
 * interactor with its own stored request. newInstance can also be used directly when the
 * dependencies are already resolved.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class UpdatePasswordInteractor_Factory implements Provider {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  public UpdatePasswordInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static UpdatePasswordInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IUserRepository userRepository) {
    return new UpdatePasswordInteractor(threadExecutor, postExecutionThread, userRepository);
  }

  @Override
  public UpdatePasswordInteractor get() {
    // The providers are read in constructor order: thread executor, post-execution thread, then
    // user repository.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }
}

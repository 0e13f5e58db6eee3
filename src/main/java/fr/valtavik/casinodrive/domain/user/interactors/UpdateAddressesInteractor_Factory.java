/*
 * Builds UpdateAddressesInteractor instances from three javax.inject providers. get resolves each
 * provider once per call and hands the results to newInstance. Every get call therefore yields a
 * new interactor with its own parameter fields. newInstance can also be called directly when the
 * three dependencies are already at hand.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class UpdateAddressesInteractor_Factory implements Provider {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  public UpdateAddressesInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static UpdateAddressesInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IUserRepository userRepository) {
    return new UpdateAddressesInteractor(threadExecutor, postExecutionThread, userRepository);
  }

  @Override
  public UpdateAddressesInteractor get() {
    // The providers are read in the interactor constructor's order: thread executor, then
    // post-execution thread, then repository.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get());
  }
}

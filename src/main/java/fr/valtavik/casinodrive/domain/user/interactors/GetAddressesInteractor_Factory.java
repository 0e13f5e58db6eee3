/*
 * Builds GetAddressesInteractor instances for dependency injection. It holds three providers: one
 * for the worker executor, one for the post-execution thread and one for the user repository.
 * get() asks each provider for a value on every call and passes the values to newInstance. Each
 * call therefore yields a new interactor, and that interactor's userId and storeId stay null until
 * setAddressParameters is called on it.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class GetAddressesInteractor_Factory implements Provider {
  private final Provider<IThreadExecutor> threadExecutorProvider;
  private final Provider<IPostExecutionThread> postExecutionThreadProvider;
  private final Provider<IUserRepository> userRepositoryProvider;

  public GetAddressesInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetAddressesInteractor get() {
    // The providers are read in the constructor's argument order: thread executor, then
    // post-execution thread, then repository.
    return newInstance(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * This static helper only wraps the three providers, so no interactor is built until get() is
   * called.
   */
  public static GetAddressesInteractor_Factory create(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new GetAddressesInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  public static GetAddressesInteractor newInstance(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    return new GetAddressesInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}

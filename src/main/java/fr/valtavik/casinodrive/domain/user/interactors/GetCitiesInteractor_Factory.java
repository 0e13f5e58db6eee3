/*
 * Supplies GetCitiesInteractor objects to the injector. It keeps providers for the executor, the
 * post-execution thread and the user repository, and get() draws one value from each on every
 * call. Each call returns a fresh interactor whose zip code is unset, so the caller must call
 * setParameters on that instance before executing it.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class GetCitiesInteractor_Factory implements Provider {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  public GetCitiesInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * This static constructor alias stores the providers without querying them, so nothing is
   * resolved until get() runs.
   */
  public static GetCitiesInteractor_Factory create(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new GetCitiesInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
  }

  @Override
  public GetCitiesInteractor get() {
    // Because each call builds a new interactor, a zip code set on one instance never leaks into
    // another.
    return newInstance(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  public static GetCitiesInteractor newInstance(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    return new GetCitiesInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}

/*
 * Supplies GetDriveStoresInteractor instances for injection, pulling the executor, post-execution
 * thread and stores repository from their own providers.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import javax.inject.Provider;

public final class GetDriveStoresInteractor_Factory implements Provider<GetDriveStoresInteractor> {
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> threadProvider;

  private Provider<IStoresRepository> repositoryProvider;

  /**
   * Keeps the providers themselves rather than their values, so the dependencies are resolved
   * later, at each get call.
   */
  public GetDriveStoresInteractor_Factory(Provider<IThreadExecutor> executorProvider,
                                          Provider<IPostExecutionThread> threadProvider,
                                          Provider<IStoresRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call produces a new interactor built from freshly requested dependencies.
   */
  @Override
  public GetDriveStoresInteractor get() {
    return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
  }

  /**
   * Static construction path shared with get; use it when the dependencies are already in hand.
   */
  public static GetDriveStoresInteractor newInstance(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
    return new GetDriveStoresInteractor(threadExecutor, postExecutionThread, storesRepository);
  }
}

/*
 * Supplies GetLadStoresInteractor instances, taking its executor, post-execution thread and stores
 * repository from javax.inject providers.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import javax.inject.Provider;

public final class GetLadStoresInteractor_Factory implements Provider<GetLadStoresInteractor> {
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> threadProvider;

  private Provider<IStoresRepository> repositoryProvider;

  /**
   * Only stores the providers; none is asked for a value until get is called.
   */
  public GetLadStoresInteractor_Factory(Provider<IThreadExecutor> executorProvider, Provider<IPostExecutionThread> threadProvider, Provider<IStoresRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Requests each dependency anew and builds a separate interactor on every call.
   */
  @Override
  public GetLadStoresInteractor get() {
    return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
  }

  /**
   * Direct construction from resolved dependencies, used by get and callable without providers.
   */
  public static GetLadStoresInteractor newInstance(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
    return new GetLadStoresInteractor(threadExecutor, postExecutionThread, storesRepository);
  }
}

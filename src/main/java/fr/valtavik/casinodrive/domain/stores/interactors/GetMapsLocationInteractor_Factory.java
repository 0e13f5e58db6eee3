/*
 * Supplies GetMapsLocationInteractor instances, resolving its executor, post-execution thread and
 * maps repository through javax.inject providers.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.stores.repositories.IMapsRepository;

import javax.inject.Provider;

public final class GetMapsLocationInteractor_Factory implements Provider<GetMapsLocationInteractor> {
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> threadProvider;

  private Provider<IMapsRepository> repositoryProvider;

  /**
   * Unlike the stores factories, the third provider here yields an IMapsRepository, matching the
   * interactor's constructor.
   */
  public GetMapsLocationInteractor_Factory(Provider<IThreadExecutor> executorProvider,
                                           Provider<IPostExecutionThread> threadProvider,
                                           Provider<IMapsRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call resolves all three providers and returns a new interactor with no address set yet.
   */
  @Override
  public GetMapsLocationInteractor get() {
    return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
  }

  /**
   * Builds the interactor straight from resolved dependencies; get uses this same path.
   */
  public static GetMapsLocationInteractor newInstance(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IMapsRepository mapsRepository) {
    return new GetMapsLocationInteractor(threadExecutor, postExecutionThread, mapsRepository);
  }
}

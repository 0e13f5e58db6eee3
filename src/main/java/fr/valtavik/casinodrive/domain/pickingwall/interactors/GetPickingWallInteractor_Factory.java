/*
 * Provider for GetPickingWallInteractor that holds providers for the executor, the post-execution
 * thread and the picking-wall repository. get() resolves all three and builds the interactor via
 * newInstance.
 */
package fr.valtavik.casinodrive.domain.pickingwall.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;

import javax.inject.Provider;

public final class GetPickingWallInteractor_Factory implements Provider<GetPickingWallInteractor> {
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> threadProvider;

  private Provider<IPickingWallRepository> repositoryProvider;

  public GetPickingWallInteractor_Factory(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> threadProvider,
      Provider<IPickingWallRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Direct construction path from resolved values, shared by get() so that both routes build the
   * interactor the same way.
   */
  public static GetPickingWallInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread thread,
      IPickingWallRepository repository) {
    return new GetPickingWallInteractor(executor, thread, repository);
  }

  @Override
  public GetPickingWallInteractor get() {
    // Providers are asked for values on each call, so every get() returns a new interactor
    // carrying its own pickingWallId.
    return newInstance(
        executorProvider.get(), threadProvider.get(), repositoryProvider.get());
  }
}

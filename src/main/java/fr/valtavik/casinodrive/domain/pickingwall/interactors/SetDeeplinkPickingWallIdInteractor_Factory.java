/*
 * Provider for SetDeeplinkPickingWallIdInteractor that holds providers for the executor, the
 * post-execution thread and the picking-wall repository. get() resolves them and builds the
 * interactor via newInstance.
 */
package fr.valtavik.casinodrive.domain.pickingwall.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;

import javax.inject.Provider;

public final class SetDeeplinkPickingWallIdInteractor_Factory implements Provider<SetDeeplinkPickingWallIdInteractor> {
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> threadProvider;

  private Provider<IPickingWallRepository> repositoryProvider;

  public SetDeeplinkPickingWallIdInteractor_Factory(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> threadProvider,
      Provider<IPickingWallRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds the interactor from concrete values, so it can be used without a Provider.
   */
  public static SetDeeplinkPickingWallIdInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread thread,
      IPickingWallRepository repository) {
    return new SetDeeplinkPickingWallIdInteractor(executor, thread, repository);
  }

  @Override
  public SetDeeplinkPickingWallIdInteractor get() {
    // Returns a new interactor per call. The id it writes lands in whichever repository the
    // provider supplied, and that is the repository a later consume step must read from.
    return newInstance(
        executorProvider.get(), threadProvider.get(), repositoryProvider.get());
  }
}

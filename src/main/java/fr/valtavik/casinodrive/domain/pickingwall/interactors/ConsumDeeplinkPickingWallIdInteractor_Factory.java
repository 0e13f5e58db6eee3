/*
 * Provider for ConsumDeeplinkPickingWallIdInteractor that keeps injected providers for the
 * executor, the post-execution thread and the picking-wall repository. get() turns their values
 * into a new interactor through newInstance.
 */
package fr.valtavik.casinodrive.domain.pickingwall.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;

import javax.inject.Provider;

public final class ConsumDeeplinkPickingWallIdInteractor_Factory implements Provider<ConsumDeeplinkPickingWallIdInteractor> {
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> threadProvider;

  private Provider<IPickingWallRepository> repositoryProvider;

  public ConsumDeeplinkPickingWallIdInteractor_Factory(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> threadProvider,
      Provider<IPickingWallRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds the interactor from concrete values and can be used without any Provider.
   */
  public static ConsumDeeplinkPickingWallIdInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread thread,
      IPickingWallRepository repository) {
    return new ConsumDeeplinkPickingWallIdInteractor(executor, thread, repository);
  }

  @Override
  public ConsumDeeplinkPickingWallIdInteractor get() {
    // Each get() yields a separate interactor, but the deeplink id lives in the repository.
    // Instances that receive the same repository therefore consume the same stored id.
    return newInstance(
        executorProvider.get(), threadProvider.get(), repositoryProvider.get());
  }
}

/*
 * Creates CancelOrderInteractor instances for injection. Three providers are stored at
 * construction, and get resolves them and passes the results to create.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import javax.inject.Provider;

public final class CancelOrderInteractor_Factory implements Provider<CancelOrderInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;
  private Provider<IPostExecutionThread> postExecutionThreadProvider;
  private Provider<IOrdersRepository> ordersRepositoryProvider;
  public CancelOrderInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IOrdersRepository> ordersRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }
  /**
   * Can be used directly, without providers, when the dependencies are already in hand.
   */
  public static CancelOrderInteractor create(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IOrdersRepository ordersRepository) {
    return new CancelOrderInteractor(threadExecutor, postExecutionThread, ordersRepository);
  }
  /**
   * Returns a new interactor each time, so the ids set by one caller stay on that caller's
   * instance.
   */
  @Override
  public CancelOrderInteractor get() {
    return create(threadExecutorProvider.get(), postExecutionThreadProvider.get(), ordersRepositoryProvider.get());
  }
}

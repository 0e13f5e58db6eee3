/*
 * Supplies GetOrderByIdInteractor instances for injection from providers of the two executors and
 * the orders repository.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import javax.inject.Provider;

public final class GetOrderByIdInteractor_Factory implements Provider<GetOrderByIdInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;
  private Provider<IPostExecutionThread> postExecutionThreadProvider;
  private Provider<IOrdersRepository> ordersRepositoryProvider;

  /**
   * The providers are stored unresolved, and nothing is built until get.
   */
  public GetOrderByIdInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IOrdersRepository> ordersRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }
  public static GetOrderByIdInteractor create(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IOrdersRepository ordersRepository) {
    return new GetOrderByIdInteractor(threadExecutor, postExecutionThread, ordersRepository);
  }
  /**
   * Builds a new interactor on every call, so the order parameters set by one holder, including a
   * wrapping GetOrderDetailInteractor, stay on that holder's instance.
   */
  @Override
  public GetOrderByIdInteractor get() {
    return create(threadExecutorProvider.get(), postExecutionThreadProvider.get(), ordersRepositoryProvider.get());
  }
}

/*
 * Builds GetOrderInvoiceInteractor objects for the injector from providers of the thread executor,
 * the post-execution thread and the orders repository.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import javax.inject.Provider;

public final class GetOrderInvoiceInteractor_Factory implements Provider<GetOrderInvoiceInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;
  private Provider<IPostExecutionThread> postExecutionThreadProvider;
  private Provider<IOrdersRepository> ordersRepositoryProvider;
  public GetOrderInvoiceInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IOrdersRepository> ordersRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }
  /**
   * Direct construction path that get also uses, so the constructor call lives in one place.
   */
  public static GetOrderInvoiceInteractor create(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IOrdersRepository ordersRepository) {
    return new GetOrderInvoiceInteractor(threadExecutor, postExecutionThread, ordersRepository);
  }
  /**
   * Every call resolves the providers again and returns a separate interactor, so each one holds
   * its own order id.
   */
  @Override
  public GetOrderInvoiceInteractor get() {
    return create(threadExecutorProvider.get(), postExecutionThreadProvider.get(), ordersRepositoryProvider.get());
  }
}

/*
 * Provides GetOrderDetailInteractor instances. Each one wraps a GetOrderByIdInteractor obtained
 * from a provider, along with the two executors.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import javax.inject.Provider;

public final class GetOrderDetailInteractor_Factory implements Provider<GetOrderDetailInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;
  private Provider<IPostExecutionThread> postExecutionThreadProvider;
  private Provider<GetOrderByIdInteractor> getOrderByIdInteractorProvider;
  public GetOrderDetailInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<GetOrderByIdInteractor> getOrderByIdInteractorProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.getOrderByIdInteractorProvider = getOrderByIdInteractorProvider;
  }
  /**
   * Takes an already-built GetOrderByIdInteractor. The detail interactor overwrites that object's
   * parameters each time it creates its observable, so passing one shared instance would share
   * those parameters too.
   */
  public static GetOrderDetailInteractor create(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, GetOrderByIdInteractor getOrderByIdInteractor) {
    return new GetOrderDetailInteractor(threadExecutor, postExecutionThread, getOrderByIdInteractor);
  }
  /**
   * Calls the inner interactor's provider once for each detail interactor it builds.
   */
  @Override
  public GetOrderDetailInteractor get() {
    return create(threadExecutorProvider.get(), postExecutionThreadProvider.get(), getOrderByIdInteractorProvider.get());
  }
}

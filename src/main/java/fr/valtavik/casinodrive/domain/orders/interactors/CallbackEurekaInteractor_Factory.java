/*
 * Supplies CallbackEurekaInteractor objects to the injector. It holds providers for the thread
 * executor, the post-execution thread and the orders repository.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import javax.inject.Provider;

public final class CallbackEurekaInteractor_Factory implements Provider<CallbackEurekaInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;
  private Provider<IPostExecutionThread> postExecutionThreadProvider;
  private Provider<IOrdersRepository> ordersRepositoryProvider;

  public CallbackEurekaInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IOrdersRepository> ordersRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }
  /**
   * Static path that skips the providers and builds the interactor from dependencies that are
   * already resolved. get routes through it, so both paths use the same constructor call.
   */
  public static CallbackEurekaInteractor create(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IOrdersRepository ordersRepository) {
    return new CallbackEurekaInteractor(threadExecutor, postExecutionThread, ordersRepository);
  }
  /**
   * A fresh interactor per call keeps each caller's order and transaction id separate.
   */
  @Override
  public CallbackEurekaInteractor get() {
    return create(threadExecutorProvider.get(), postExecutionThreadProvider.get(), ordersRepositoryProvider.get());
  }
}

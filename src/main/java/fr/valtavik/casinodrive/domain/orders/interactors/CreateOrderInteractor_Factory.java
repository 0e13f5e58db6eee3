/*
 * Produces CreateOrderInteractor objects for the injector from three providers. The providers are
 * resolved on every get and passed to the static create.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import javax.inject.Provider;

public final class CreateOrderInteractor_Factory implements Provider<CreateOrderInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;
  private Provider<IPostExecutionThread> postExecutionThreadProvider;
  private Provider<IOrdersRepository> ordersRepositoryProvider;
  /**
   * Only stores the providers; resolving them is deferred to get.
   */
  public CreateOrderInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
                                       Provider<IPostExecutionThread> postExecutionThreadProvider,
                                       Provider<IOrdersRepository> ordersRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }
  public static CreateOrderInteractor create(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IOrdersRepository ordersRepository) {
    return new CreateOrderInteractor(threadExecutor, postExecutionThread, ordersRepository);
  }
  /**
   * The interactor reads the saved user and store in its constructor, so each call here captures
   * the preferences as they are at that moment.
   */
  @Override
  public CreateOrderInteractor get() {
    return create(threadExecutorProvider.get(), postExecutionThreadProvider.get(), ordersRepositoryProvider.get());
  }
}

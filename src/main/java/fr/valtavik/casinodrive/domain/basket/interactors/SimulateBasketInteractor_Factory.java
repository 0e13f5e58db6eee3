/*
 * Supplies SimulateBasketInteractor objects to a dependency-injection graph from three providers:
 * thread executor, post-execution thread and orders repository. get() resolves all three on each
 * call and passes them in constructor order, so instance sharing is left to the providers.
 * create() just stores the providers, while newInstance() builds directly from resolved
 * dependencies.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import javax.inject.Provider;

public final class SimulateBasketInteractor_Factory implements Provider<SimulateBasketInteractor> {
  private final Provider<IThreadExecutor> executorProvider;

  private final Provider<IPostExecutionThread> postExecutionProvider;

  private final Provider<IOrdersRepository> ordersRepositoryProvider;

  public SimulateBasketInteractor_Factory(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IOrdersRepository> ordersRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionProvider = postExecutionProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  /**
   * Returns a new interactor per call, with no pre-order set until setPreOrderBasket is called.
   */
  @Override
  public SimulateBasketInteractor get() {
    return new SimulateBasketInteractor(
        executorProvider.get(),
        postExecutionProvider.get(),
        ordersRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers are not queried here.
   */
  public static SimulateBasketInteractor_Factory create(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IOrdersRepository> ordersRepositoryProvider) {
    return new SimulateBasketInteractor_Factory(
        executorProvider, postExecutionProvider, ordersRepositoryProvider);
  }

  /** Proxies {@link SimulateBasketInteractor#SimulateBasketInteractor}. */
  public static SimulateBasketInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread postExecutionThread,
      IOrdersRepository ordersRepository) {
    return new SimulateBasketInteractor(executor, postExecutionThread, ordersRepository);
  }
}

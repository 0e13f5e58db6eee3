/*
 * Supplies SetBasketItemInteractor objects to a dependency-injection graph from four providers:
 * thread executor, post-execution thread, basket repository and product repository. get() resolves
 * every provider on each call and hands the values to the constructor in that order, so any
 * sharing of instances comes from the providers. create() only stores the providers, and
 * newInstance() builds from dependencies that are already resolved.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class SetBasketItemInteractor_Factory implements Provider<SetBasketItemInteractor> {
  private final Provider<IThreadExecutor> executorProvider;

  private final Provider<IPostExecutionThread> postExecutionProvider;

  private final Provider<IBasketRepository> basketRepositoryProvider;

  private final Provider<IProductRepository> productRepositoryProvider;

  public SetBasketItemInteractor_Factory(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionProvider = postExecutionProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Each call gives a new interactor with its own pendingRequests counter at zero and an empty
   * product list until configure is called.
   */
  @Override
  public SetBasketItemInteractor get() {
    return new SetBasketItemInteractor(
        executorProvider.get(),
        postExecutionProvider.get(),
        basketRepositoryProvider.get(),
        productRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; no provider is queried here.
   */
  public static SetBasketItemInteractor_Factory create(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    return new SetBasketItemInteractor_Factory(
        executorProvider, postExecutionProvider, basketRepositoryProvider, productRepositoryProvider);
  }

  /** Proxies {@link SetBasketItemInteractor#SetBasketItemInteractor}. */
  public static SetBasketItemInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread postExecutionThread,
      IBasketRepository basketRepository,
      IProductRepository productRepository) {
    // Bypasses the providers, for callers that already hold the four dependencies.
    return new SetBasketItemInteractor(
        executor, postExecutionThread, basketRepository, productRepository);
  }
}

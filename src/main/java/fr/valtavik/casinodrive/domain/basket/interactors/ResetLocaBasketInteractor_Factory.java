/*
 * Supplies ResetLocaBasketInteractor objects to a dependency-injection graph from four providers:
 * thread executor, post-execution thread, basket repository and product repository. get() resolves
 * each provider on every call and hands the results to the constructor in that order, so instance
 * sharing depends on the providers. create() only stores the providers, and newInstance() builds
 * an interactor from dependencies that are already resolved.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class ResetLocaBasketInteractor_Factory implements Provider<ResetLocaBasketInteractor> {
  /**
   * The provider fields are assigned only in the constructor and read only in get().
   */
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> postExecutionProvider;

  private Provider<IBasketRepository> basketRepositoryProvider;

  private Provider<IProductRepository> productRepositoryProvider;

  public ResetLocaBasketInteractor_Factory(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionProvider = postExecutionProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public static ResetLocaBasketInteractor_Factory create(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    return new ResetLocaBasketInteractor_Factory(
        executorProvider, postExecutionProvider, basketRepositoryProvider, productRepositoryProvider);
  }

  /**
   * A new interactor is built per call, and the providers are queried in constructor-argument
   * order.
   */
  @Override
  public ResetLocaBasketInteractor get() {
    return new ResetLocaBasketInteractor(
        executorProvider.get(),
        postExecutionProvider.get(),
        basketRepositoryProvider.get(),
        productRepositoryProvider.get());
  }

  /** Proxies {@link ResetLocaBasketInteractor#ResetLocaBasketInteractor}. */
  public static ResetLocaBasketInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread postExecutionThread,
      IBasketRepository basketRepository,
      IProductRepository productRepository) {
    // Skips the providers, for callers that already hold the four dependencies.
    return new ResetLocaBasketInteractor(
        executor, postExecutionThread, basketRepository, productRepository);
  }
}

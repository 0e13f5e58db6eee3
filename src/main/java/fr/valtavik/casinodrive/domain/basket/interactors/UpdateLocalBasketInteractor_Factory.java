/*
 * Supplies UpdateLocalBasketInteractor objects to a dependency-injection graph from four
 * providers: thread executor, post-execution thread, basket repository and product repository.
 * get() resolves each provider on every call and passes the values to the constructor in that
 * order, so whether instances are shared depends on the providers. create() only keeps the
 * providers, and newInstance() constructs from dependencies the caller has already resolved.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class UpdateLocalBasketInteractor_Factory implements Provider<UpdateLocalBasketInteractor> {
  private final Provider<IThreadExecutor> executorProvider;

  private final Provider<IPostExecutionThread> postExecutionProvider;

  private final Provider<IBasketRepository> basketRepositoryProvider;

  private final Provider<IProductRepository> productRepositoryProvider;

  public UpdateLocalBasketInteractor_Factory(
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
   * Builds a separate interactor on each call, and this factory caches nothing.
   */
  @Override
  public UpdateLocalBasketInteractor get() {
    return new UpdateLocalBasketInteractor(
        executorProvider.get(),
        postExecutionProvider.get(),
        basketRepositoryProvider.get(),
        productRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers are not queried until get() runs.
   */
  public static UpdateLocalBasketInteractor_Factory create(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    return new UpdateLocalBasketInteractor_Factory(
        executorProvider, postExecutionProvider, basketRepositoryProvider, productRepositoryProvider);
  }

  /** Proxies {@link UpdateLocalBasketInteractor#UpdateLocalBasketInteractor}. */
  public static UpdateLocalBasketInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread postExecutionThread,
      IBasketRepository basketRepository,
      IProductRepository productRepository) {
    // Bypasses the providers entirely, for callers that already hold the four dependencies.
    return new UpdateLocalBasketInteractor(
        executor, postExecutionThread, basketRepository, productRepository);
  }
}

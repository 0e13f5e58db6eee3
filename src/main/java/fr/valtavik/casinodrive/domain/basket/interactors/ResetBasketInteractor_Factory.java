/*
 * Supplies ResetBasketInteractor objects to a dependency-injection graph from four providers:
 * thread executor, post-execution thread, basket repository and product repository. get() asks
 * every provider for a value on each call and passes the values positionally to the constructor,
 * so the providers decide whether instances are shared. create() wraps the providers without
 * resolving them, and newInstance() takes resolved dependencies directly.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class ResetBasketInteractor_Factory implements Provider<ResetBasketInteractor> {
  private final Provider<IThreadExecutor> executorProvider;

  private final Provider<IPostExecutionThread> postExecutionProvider;

  private final Provider<IBasketRepository> basketRepositoryProvider;

  private final Provider<IProductRepository> productRepositoryProvider;

  public ResetBasketInteractor_Factory(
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
   * Returns a fresh interactor each time; its resetRemote flag stays false until setParameters is
   * called on it.
   */
  @Override
  public ResetBasketInteractor get() {
    return new ResetBasketInteractor(
        executorProvider.get(),
        postExecutionProvider.get(),
        basketRepositoryProvider.get(),
        productRepositoryProvider.get());
  }

  /**
   * The providers are stored unresolved here, and nothing is fetched from them until get() runs.
   */
  public static ResetBasketInteractor_Factory create(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    return new ResetBasketInteractor_Factory(
        executorProvider, postExecutionProvider, basketRepositoryProvider, productRepositoryProvider);
  }

  /** Proxies {@link ResetBasketInteractor#ResetBasketInteractor}. */
  public static ResetBasketInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread postExecutionThread,
      IBasketRepository basketRepository,
      IProductRepository productRepository) {
    // Bypasses the providers, for callers that already hold the four dependencies.
    return new ResetBasketInteractor(
        executor, postExecutionThread, basketRepository, productRepository);
  }
}

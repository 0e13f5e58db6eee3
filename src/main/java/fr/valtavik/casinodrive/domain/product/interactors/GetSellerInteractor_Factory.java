/*
 * Supplies GetSellerInteractor objects for injection. It keeps providers for the executor, the
 * post-execution thread and the product repository. Only get reads them, and it hands the three
 * values to newInstance to build a new interactor each time. No seller id is shared between
 * interactors. create builds the factory, while newInstance builds an interactor directly.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class GetSellerInteractor_Factory implements Provider {
  private final Provider<IThreadExecutor> threadExecutorProvider;

  private final Provider<IPostExecutionThread> postExecutionThreadProvider;

  private final Provider<IProductRepository> productRepositoryProvider;

  public GetSellerInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GetSellerInteractor get() {
    // Values are drawn in constructor order: executor, post thread, repository.
    return newInstance(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), productRepositoryProvider.get());
  }

  public static GetSellerInteractor_Factory create(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    return new GetSellerInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
  }

  /**
   * Can use the protected interactor constructor only because both classes share this package.
   */
  public static GetSellerInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IProductRepository productRepository) {
    return new GetSellerInteractor(threadExecutor, postExecutionThread, productRepository);
  }
}

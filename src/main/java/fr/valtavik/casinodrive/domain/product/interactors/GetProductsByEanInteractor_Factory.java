/*
 * Supplies GetProductsByEanInteractor instances whose executor, post-execution thread and product
 * repository come from three providers. The providers are kept untouched until get runs. get then
 * reads each one and hands the values to newInstance, which builds a fresh interactor. Because
 * nothing is cached, an EAN set on one returned interactor stays with that object alone.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

/**
 * get is declared with the concrete interactor type, which narrows the raw Provider's Object
 * return.
 */
public final class GetProductsByEanInteractor_Factory implements Provider {
  private final Provider<IThreadExecutor> threadExecutorProvider;

  private final Provider<IPostExecutionThread> postExecutionThreadProvider;

  private final Provider<IProductRepository> productRepositoryProvider;

  public GetProductsByEanInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GetProductsByEanInteractor get() {
    return newInstance(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), productRepositoryProvider.get());
  }

  public static GetProductsByEanInteractor_Factory create(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    return new GetProductsByEanInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
  }

  /**
   * Builds an interactor directly from dependencies already in hand, skipping the providers, and
   * can call the protected constructor because both classes share a package.
   */
  public static GetProductsByEanInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IProductRepository productRepository) {
    return new GetProductsByEanInteractor(threadExecutor, postExecutionThread, productRepository);
  }
}

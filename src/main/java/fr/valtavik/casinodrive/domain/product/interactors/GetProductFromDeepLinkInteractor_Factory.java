/*
 * Builds GetProductFromDeepLinkInteractor objects from an executor, a post-execution thread and a
 * product repository, each held behind its own provider. The factory stores the providers as they
 * are. get resolves all three on every call and passes them to newInstance, which calls the
 * interactor's three-argument constructor. Nothing is cached, so an interactor returned by one get
 * is never handed out again.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class GetProductFromDeepLinkInteractor_Factory implements Provider {
  private final Provider<IThreadExecutor> threadExecutorProvider;

  private final Provider<IPostExecutionThread> postExecutionThreadProvider;

  private final Provider<IProductRepository> productRepositoryProvider;

  public GetProductFromDeepLinkInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GetProductFromDeepLinkInteractor get() {
    // Whether the three dependencies are shared or new each time depends on what each provider
    // returns, not on this factory.
    return newInstance(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Keeps the constructor's argument order so each provider lines up with its field.
   */
  public static GetProductFromDeepLinkInteractor_Factory create(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    return new GetProductFromDeepLinkInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
  }

  public static GetProductFromDeepLinkInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IProductRepository productRepository) {
    return new GetProductFromDeepLinkInteractor(threadExecutor, postExecutionThread, productRepository);
  }
}

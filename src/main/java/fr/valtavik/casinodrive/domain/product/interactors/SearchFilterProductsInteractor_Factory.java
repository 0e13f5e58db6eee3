/*
 * Produces SearchFilterProductsInteractor instances from three providers: executor, post-execution
 * thread and product repository. The providers are stored untouched. get reads each one at call
 * time and passes the values to newInstance, which calls the interactor's three-argument
 * constructor. Since nothing is cached, each get returns a distinct interactor. create offers a
 * static way to build the factory itself.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class SearchFilterProductsInteractor_Factory implements Provider {
  private final Provider<IThreadExecutor> threadExecutorProvider;

  private final Provider<IPostExecutionThread> postExecutionThreadProvider;

  private final Provider<IProductRepository> productRepositoryProvider;

  public SearchFilterProductsInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public SearchFilterProductsInteractor get() {
    // Whether the dependencies are shared across interactors is up to the providers, not this
    // factory.
    return newInstance(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), productRepositoryProvider.get());
  }

  public static SearchFilterProductsInteractor_Factory create(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    return new SearchFilterProductsInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
  }

  /**
   * Builds an interactor directly from dependencies already in hand, bypassing the providers.
   */
  public static SearchFilterProductsInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IProductRepository productRepository) {
    return new SearchFilterProductsInteractor(threadExecutor, postExecutionThread, productRepository);
  }
}

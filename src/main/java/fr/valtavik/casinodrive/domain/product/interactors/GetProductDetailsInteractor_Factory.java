/*
 * Produces GetProductDetailsInteractor instances from three providers. No dependency is fetched
 * when the factory is made. get asks each provider at call time and builds a new interactor
 * through newInstance. Two get calls therefore give two objects that never share the father store,
 * shipping condition or url set on them. create is the static way to build the factory itself.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

/**
 * Implements Provider without a type argument, and get narrows its return type to
 * GetProductDetailsInteractor through a covariant override, so typed callers need no cast.
 */
public final class GetProductDetailsInteractor_Factory implements Provider {
  private final Provider<IThreadExecutor> threadExecutorProvider;

  private final Provider<IPostExecutionThread> postExecutionThreadProvider;

  private final Provider<IProductRepository> productRepositoryProvider;

  public GetProductDetailsInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GetProductDetailsInteractor get() {
    return newInstance(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), productRepositoryProvider.get());
  }

  public static GetProductDetailsInteractor_Factory create(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    return new GetProductDetailsInteractor_Factory(
        threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
  }

  /**
   * Because it shares the package, this method can call the protected constructor that code
   * elsewhere can't reach.
   */
  public static GetProductDetailsInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IProductRepository productRepository) {
    return new GetProductDetailsInteractor(threadExecutor, postExecutionThread, productRepository);
  }
}

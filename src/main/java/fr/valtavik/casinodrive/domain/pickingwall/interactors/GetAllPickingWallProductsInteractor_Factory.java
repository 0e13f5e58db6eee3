/*
 * Provider that assembles GetAllPickingWallProductsInteractor from four injected providers: the
 * executor, the post-execution thread, the picking-wall repository and the product repository.
 * get() reads each provider once per call and passes the values, in that order, to newInstance,
 * which invokes the constructor.
 */
package fr.valtavik.casinodrive.domain.pickingwall.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class GetAllPickingWallProductsInteractor_Factory implements Provider<GetAllPickingWallProductsInteractor> {
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> threadProvider;

  private Provider<IPickingWallRepository> repositoryProvider;

  private Provider<IProductRepository> productRepositoryProvider;

  public GetAllPickingWallProductsInteractor_Factory(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> threadProvider,
      Provider<IPickingWallRepository> repositoryProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Argument order matches the constructor. The two repository parameters have different types, so
   * swapping them fails to compile rather than mixing them up.
   */
  public static GetAllPickingWallProductsInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread thread,
      IPickingWallRepository repository,
      IProductRepository productRepository) {
    return new GetAllPickingWallProductsInteractor(executor, thread, repository, productRepository);
  }

  @Override
  public GetAllPickingWallProductsInteractor get() {
    // Every call builds a fresh interactor, so the wall and store parameters set on one instance
    // never reach another.
    return newInstance(
        executorProvider.get(),
        threadProvider.get(),
        repositoryProvider.get(),
        productRepositoryProvider.get());
  }
}

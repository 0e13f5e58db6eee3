/*
 * Builds GetAllBoughtProductsInteractor instances for injection. It holds providers for the thread
 * executor, the post-execution thread, the user repository and the product repository.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class GetAllBoughtProductsInteractor_Factory implements Provider<GetAllBoughtProductsInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;
  private Provider<IPostExecutionThread> postExecutionThreadProvider;
  private Provider<IUserRepository> userRepositoryProvider;
  private Provider<IProductRepository> productRepositoryProvider;
  public GetAllBoughtProductsInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }
  /**
   * The parameter order is user repository, then product repository, matching the interactor's
   * constructor. Keep the two in step when either changes.
   */
  public static GetAllBoughtProductsInteractor create(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IUserRepository userRepository,
      IProductRepository productRepository) {
    return new GetAllBoughtProductsInteractor(threadExecutor, postExecutionThread, userRepository, productRepository);
  }
  /**
   * Each call resolves all four providers and builds a new interactor. A productsCount set through
   * setParameters therefore applies only to that instance; any other instance starts at the
   * default of 300.
   */
  @Override
  public GetAllBoughtProductsInteractor get() {
    return create(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get());
  }
}

/*
 * Provider that builds a new GetFavoritesInteractor on each get call from four providers: thread
 * executor, post-execution thread, user repository and product repository. The product repository
 * is the extra dependency this use case needs to resolve favorite product ids. get calls the
 * static newInstance, which can also be used directly when the four dependencies are in hand; both
 * run the same constructor. Each get asks every provider again, so a provider that creates new
 * objects yields new dependencies per interactor.
 */
package fr.valtavik.casinodrive.domain.favorites.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class GetFavoritesInteractor_Factory implements Provider {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> userRepositoryProvider;

  private Provider<IProductRepository> productRepositoryProvider;

  public GetFavoritesInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GetFavoritesInteractor get() {
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get(),
        productRepositoryProvider.get());
  }

  public static GetFavoritesInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IUserRepository userRepository,
      IProductRepository productRepository) {
    return new GetFavoritesInteractor(
        threadExecutor, postExecutionThread, userRepository, productRepository);
  }
}

/*
 * Supplies SignInUserInteractor instances from six javax.inject providers: the executor, the
 * post-execution thread and the user, basket, product and orders repositories. Each get asks every
 * provider for a value and passes them in constructor order to newInstance, so every call yields a
 * new interactor whose login parameters are still unset. The constructor and create only hold the
 * providers.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class SignInUserInteractor_Factory implements Provider<SignInUserInteractor> {
  private final Provider<IThreadExecutor> threadExecutorProvider;

  private final Provider<IPostExecutionThread> postExecutionThreadProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IBasketRepository> basketRepositoryProvider;

  private final Provider<IProductRepository> productRepositoryProvider;

  private final Provider<IOrdersRepository> ordersRepositoryProvider;

  public SignInUserInteractor_Factory(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider,
      Provider<IOrdersRepository> ordersRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public SignInUserInteractor get() {
    // Each provider is called once per get; whether repeated calls return shared objects depends
    // on the providers.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get(),
        basketRepositoryProvider.get(),
        productRepositoryProvider.get(),
        ordersRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the six providers in the same order.
   */
  public static SignInUserInteractor_Factory create(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider,
      Provider<IOrdersRepository> ordersRepositoryProvider) {
    return new SignInUserInteractor_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        userRepositoryProvider,
        basketRepositoryProvider,
        productRepositoryProvider,
        ordersRepositoryProvider);
  }

  /**
   * Creates the interactor from already resolved dependencies, without any provider lookups; the
   * argument order matches the SignInUserInteractor constructor.
   */
  public static SignInUserInteractor newInstance(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread,
      IUserRepository userRepository,
      IBasketRepository basketRepository,
      IProductRepository productRepository,
      IOrdersRepository ordersRepository) {
    return new SignInUserInteractor(
        threadExecutor,
        postExecutionThread,
        userRepository,
        basketRepository,
        productRepository,
        ordersRepository);
  }
}

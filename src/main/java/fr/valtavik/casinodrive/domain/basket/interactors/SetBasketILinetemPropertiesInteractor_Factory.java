/*
 * Supplies SetBasketILinetemPropertiesInteractor objects to a dependency-injection graph from four
 * providers: thread executor, post-execution thread, basket repository and product repository.
 * get() resolves every provider on each call and passes the values to the constructor in that
 * order, so whether instances are shared is up to the providers. create() only keeps the
 * providers, and newInstance() builds from dependencies the caller has already resolved.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class SetBasketILinetemPropertiesInteractor_Factory implements Provider<SetBasketILinetemPropertiesInteractor> {
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> postExecutionProvider;

  private Provider<IBasketRepository> basketRepositoryProvider;

  private Provider<IProductRepository> productRepositoryProvider;

  public SetBasketILinetemPropertiesInteractor_Factory(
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
   * Static entry point equivalent to the constructor; no provider is queried here.
   */
  public static SetBasketILinetemPropertiesInteractor_Factory create(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IProductRepository> productRepositoryProvider) {
    return new SetBasketILinetemPropertiesInteractor_Factory(
        executorProvider, postExecutionProvider, basketRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Each call returns a new interactor with no line items set, so setParams has to be called on it
   * before use.
   */
  @Override
  public SetBasketILinetemPropertiesInteractor get() {
    return new SetBasketILinetemPropertiesInteractor(
        executorProvider.get(),
        postExecutionProvider.get(),
        basketRepositoryProvider.get(),
        productRepositoryProvider.get());
  }

  /** Proxies {@link SetBasketILinetemPropertiesInteractor#SetBasketILinetemPropertiesInteractor}. */
  public static SetBasketILinetemPropertiesInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread postExecutionThread,
      IBasketRepository basketRepository,
      IProductRepository productRepository) {
    // Constructs the interactor directly, without providers.
    return new SetBasketILinetemPropertiesInteractor(
        executor, postExecutionThread, basketRepository, productRepository);
  }
}

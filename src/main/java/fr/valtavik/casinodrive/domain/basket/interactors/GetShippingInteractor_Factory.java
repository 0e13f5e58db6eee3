/*
 * Supplies GetShippingInteractor objects to a dependency-injection graph from three providers: a
 * thread executor, a post-execution thread and a stores repository. get() asks each provider for a
 * value on every call and passes the values to the interactor constructor in that order, so
 * whether instances are shared depends on the providers handed in. create() only wraps the
 * providers, while newInstance() takes ready-made dependencies and skips the providers.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import javax.inject.Provider;

public final class GetShippingInteractor_Factory implements Provider<GetShippingInteractor> {
  private final Provider<IThreadExecutor> executorProvider;

  private final Provider<IPostExecutionThread> postExecutionProvider;

  private final Provider<IStoresRepository> storesRepositoryProvider;

  public GetShippingInteractor_Factory(Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IStoresRepository> storesRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionProvider = postExecutionProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  /**
   * A new GetShippingInteractor is built on each call, and this factory caches nothing between
   * calls.
   */
  @Override
  public GetShippingInteractor get() {
    return new GetShippingInteractor(
        executorProvider.get(),
        postExecutionProvider.get(),
        storesRepositoryProvider.get());
  }

  public static GetShippingInteractor_Factory create(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IStoresRepository> storesRepositoryProvider) {
    return new GetShippingInteractor_Factory(
        executorProvider, postExecutionProvider, storesRepositoryProvider);
  }

  /** Proxies {@link GetShippingInteractor#GetShippingInteractor}. */
  public static GetShippingInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread postExecutionThread,
      IStoresRepository storesRepository) {
    return new GetShippingInteractor(executor, postExecutionThread, storesRepository);
  }
}

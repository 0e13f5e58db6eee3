/*
 * A javax.inject Provider that creates a new SelectStoreInteractor on each get call. It resolves
 * the thread executor, post-execution thread, stores repository and basket repository from four
 * providers at that moment. The static newInstance takes these dependencies directly, and get
 * calls it, so both paths share one constructor call.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import javax.inject.Provider;

public final class SelectStoreInteractor_Factory implements Provider<SelectStoreInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IStoresRepository> storesRepositoryProvider;

  private Provider<IBasketRepository> basketRepositoryProvider;

  public SelectStoreInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IStoresRepository> storesRepositoryProvider,
      Provider<IBasketRepository> basketRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  @Override
  public SelectStoreInteractor get() {
    // The providers are resolved per call, so two instances may share repositories if the
    // providers return the same objects, but they never share parameters.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), storesRepositoryProvider.get(), basketRepositoryProvider.get());
  }

  public static SelectStoreInteractor newInstance(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IStoresRepository storesRepository,
      IBasketRepository basketRepository) {
    return new SelectStoreInteractor(threadExecutor, postExecutionThread, storesRepository, basketRepository);
  }
}

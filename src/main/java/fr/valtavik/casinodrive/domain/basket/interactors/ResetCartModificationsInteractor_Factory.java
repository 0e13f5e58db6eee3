/*
 * Supplies ResetCartModificationsInteractor objects to a dependency-injection graph from three
 * providers: thread executor, post-execution thread and basket repository. get() resolves all
 * three on every call and passes them in constructor order, so instance sharing comes from the
 * providers rather than from this class. create() just stores the providers, and newInstance()
 * constructs directly from resolved dependencies.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import javax.inject.Provider;

public final class ResetCartModificationsInteractor_Factory
    implements Provider<ResetCartModificationsInteractor> {
  private final Provider<IThreadExecutor> executorProvider;

  private final Provider<IPostExecutionThread> postExecutionProvider;

  private final Provider<IBasketRepository> basketRepositoryProvider;

  public ResetCartModificationsInteractor_Factory(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IBasketRepository> basketRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionProvider = postExecutionProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  /**
   * Each call yields a separate interactor, and each provider is asked for a value once per call.
   */
  @Override
  public ResetCartModificationsInteractor get() {
    return new ResetCartModificationsInteractor(
        executorProvider.get(),
        postExecutionProvider.get(),
        basketRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers are not called here.
   */
  public static ResetCartModificationsInteractor_Factory create(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> postExecutionProvider,
      Provider<IBasketRepository> basketRepositoryProvider) {
    return new ResetCartModificationsInteractor_Factory(
        executorProvider, postExecutionProvider, basketRepositoryProvider);
  }

  /** Proxies {@link ResetCartModificationsInteractor#ResetCartModificationsInteractor}. */
  public static ResetCartModificationsInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread postExecutionThread,
      IBasketRepository basketRepository) {
    return new ResetCartModificationsInteractor(executor, postExecutionThread, basketRepository);
  }
}

/*
 * Provider that creates GetProductBoughtIdInteractor instances. get() fetches an executor, a
 * post-execution thread and an orders repository from the injected providers and passes them to
 * newInstance.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import javax.inject.Provider;

public final class GetProductBoughtIdInteractor_Factory implements Provider<GetProductBoughtIdInteractor> {
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> threadProvider;

  private Provider<IOrdersRepository> repositoryProvider;

  public GetProductBoughtIdInteractor_Factory(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> threadProvider,
      Provider<IOrdersRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Lets callers build the interactor directly from concrete dependencies. get() funnels through
   * here, so both paths use the same constructor call.
   */
  public static GetProductBoughtIdInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread thread,
      IOrdersRepository repository) {
    return new GetProductBoughtIdInteractor(executor, thread, repository);
  }

  @Override
  public GetProductBoughtIdInteractor get() {
    // The providers are queried on every call, and each call returns a distinct interactor.
    return newInstance(
        executorProvider.get(), threadProvider.get(), repositoryProvider.get());
  }
}

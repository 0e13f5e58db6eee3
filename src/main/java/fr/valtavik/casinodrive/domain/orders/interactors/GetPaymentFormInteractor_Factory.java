/*
 * Provider that builds a GetPaymentFormInteractor from three injected providers. get() pulls an
 * executor, a post-execution thread and an orders repository from them and hands them to
 * newInstance, which calls the constructor.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import javax.inject.Provider;

public final class GetPaymentFormInteractor_Factory implements Provider<GetPaymentFormInteractor> {
  private Provider<IThreadExecutor> executorProvider;

  private Provider<IPostExecutionThread> threadProvider;

  private Provider<IOrdersRepository> repositoryProvider;

  public GetPaymentFormInteractor_Factory(
      Provider<IThreadExecutor> executorProvider,
      Provider<IPostExecutionThread> threadProvider,
      Provider<IOrdersRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static entry point for building the interactor from ready values without going through the
   * providers.
   */
  public static GetPaymentFormInteractor newInstance(
      IThreadExecutor executor,
      IPostExecutionThread thread,
      IOrdersRepository repository) {
    return new GetPaymentFormInteractor(executor, thread, repository);
  }

  @Override
  public GetPaymentFormInteractor get() {
    // Each call constructs a new interactor, so params set on one instance through setParams are
    // not shared with the next.
    return newInstance(
        executorProvider.get(), threadProvider.get(), repositoryProvider.get());
  }
}

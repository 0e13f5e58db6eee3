/*
 * Builds DeleteAddressesInteractor objects from three providers. The constructor stores the
 * providers and does not read them. Each get() pulls one value from every provider and passes them
 * to newInstance, which is the only caller of the interactor's constructor in this class, so
 * dependencies are resolved per call rather than at construction.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class DeleteAddressesInteractor_Factory implements Provider<DeleteAddressesInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> repositoryProvider;

  public DeleteAddressesInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
                                           Provider<IPostExecutionThread> postExecutionThreadProvider,
                                           Provider<IUserRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached: every call returns a new interactor, and whether its collaborators are
   * shared is up to the providers.
   */
  @Override public DeleteAddressesInteractor get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Executor, post-execution thread and repository are passed through in the same order
   * DeleteAddressesInteractor's constructor takes them.
   */
  public static DeleteAddressesInteractor newInstance(IThreadExecutor threadExecutor,
                                                      IPostExecutionThread postExecutionThread,
                                                      IUserRepository repository) {
    return new DeleteAddressesInteractor(threadExecutor, postExecutionThread, repository);
  }
}

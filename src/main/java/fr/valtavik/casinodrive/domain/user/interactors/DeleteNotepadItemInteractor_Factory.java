/*
 * Supplies DeleteNotepadItemInteractor instances from three providers kept in final fields. The
 * static create method just calls the constructor, which stores the providers without reading
 * them. Each get() reads all three providers anew and forwards them to
 * newDeleteNotepadItemInteractor, the sole point in this class that calls the interactor's
 * constructor.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class DeleteNotepadItemInteractor_Factory implements Provider<DeleteNotepadItemInteractor> {
  private final Provider<IThreadExecutor> threadExecutorProvider;
  private final Provider<IPostExecutionThread> postExecutionThreadProvider;
  private final Provider<IUserRepository> repositoryProvider;

  public DeleteNotepadItemInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> repositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteNotepadItemInteractor get() {
    // Each call builds a separate interactor, since nothing is remembered. Sharing of
    // collaborators between interactors is decided by the providers, not here.
    return newDeleteNotepadItemInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Returns a new factory on every call. It performs no check on the providers, so a null one
   * fails only when get() is called.
   */
  public static DeleteNotepadItemInteractor_Factory create(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> repositoryProvider) {
    return new DeleteNotepadItemInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * The executor, post-execution thread and repository are forwarded in the constructor's own
   * order.
   */
  public static DeleteNotepadItemInteractor newDeleteNotepadItemInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    return new DeleteNotepadItemInteractor(threadExecutor, postExecutionThread, userRepository);
  }
}

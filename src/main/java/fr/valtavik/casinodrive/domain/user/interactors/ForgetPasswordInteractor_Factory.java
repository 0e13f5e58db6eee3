/*
 * Builds ForgetPasswordInteractor instances from three providers. Callers can use the constructor
 * or the static create method, which just forwards to it. Either way the providers are only
 * stored. get() reads each provider on every call and hands the results to newInstance, the only
 * code in this class that calls the interactor's constructor.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class ForgetPasswordInteractor_Factory implements Provider<ForgetPasswordInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> repositoryProvider;

  public ForgetPasswordInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
                                          Provider<IPostExecutionThread> postExecutionThreadProvider,
                                          Provider<IUserRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call returns a new factory wrapping the given providers. No provider is checked or read
   * here.
   */
  public static ForgetPasswordInteractor_Factory create(
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IUserRepository> repositoryProvider) {
    return new ForgetPasswordInteractor_Factory(threadExecutorProvider,
        postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * No interactor is cached, so every call produces a new one. Whether its executor, thread and
   * repository are shared with earlier ones depends on the providers.
   */
  @Override public ForgetPasswordInteractor get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  /**
   * The parameter order of executor, post-execution thread and repository mirrors
   * ForgetPasswordInteractor's constructor, so the values pass straight through.
   */
  public static ForgetPasswordInteractor newInstance(IThreadExecutor threadExecutor,
                                                  IPostExecutionThread postExecutionThread,
                                                  IUserRepository repository) {
    return new ForgetPasswordInteractor(threadExecutor, postExecutionThread, repository);
  }
}

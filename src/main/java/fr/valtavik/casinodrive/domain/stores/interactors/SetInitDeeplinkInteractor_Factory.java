/*
 * A javax.inject Provider that builds a new SetInitDeeplinkInteractor on every get call. It
 * resolves the thread executor, post-execution thread and stores repository from its providers at
 * that moment. newInstance takes the three dependencies directly, and get delegates to it.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import javax.inject.Provider;

public final class SetInitDeeplinkInteractor_Factory implements Provider<SetInitDeeplinkInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IStoresRepository> storesRepositoryProvider;

  public SetInitDeeplinkInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IStoresRepository> storesRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public SetInitDeeplinkInteractor get() {
    // Each call resolves the providers again and returns a distinct instance whose deeplink fields
    // all start at null.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), storesRepositoryProvider.get());
  }

  public static SetInitDeeplinkInteractor newInstance(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
    return new SetInitDeeplinkInteractor(threadExecutor, postExecutionThread, storesRepository);
  }
}

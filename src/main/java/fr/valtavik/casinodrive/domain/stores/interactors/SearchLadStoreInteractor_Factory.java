/*
 * A javax.inject Provider that builds a new SearchLadStoreInteractor on each get call from the
 * thread executor and post-execution thread providers. newInstance takes them directly, and get
 * routes through it.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import javax.inject.Provider;

public final class SearchLadStoreInteractor_Factory implements Provider<SearchLadStoreInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  public SearchLadStoreInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SearchLadStoreInteractor get() {
    // Search parameters are never set here, so callers must call setSearchParams on the returned
    // instance.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static SearchLadStoreInteractor newInstance(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread) {
    return new SearchLadStoreInteractor(threadExecutor, postExecutionThread);
  }
}

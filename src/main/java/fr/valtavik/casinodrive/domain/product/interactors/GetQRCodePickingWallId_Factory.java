/*
 * Supplies GetQRCodePickingWallId instances from an executor provider and a post-execution thread
 * provider, with no repository needed. Here create takes plain dependencies and returns the
 * interactor itself. get feeds it fresh values from both providers on each call.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import javax.inject.Provider;

public final class GetQRCodePickingWallId_Factory implements Provider {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  public GetQRCodePickingWallId_Factory(Provider<IThreadExecutor> threadExecutorProvider,
                                        Provider<IPostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetQRCodePickingWallId get() {
    // Each call returns a new interactor, so a url set on one through setParams is never seen by
    // another.
    return create(threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetQRCodePickingWallId create(
      IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread) {
    return new GetQRCodePickingWallId(threadExecutor, postExecutionThread);
  }
}

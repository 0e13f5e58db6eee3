/*
 * Provides InitOneTrustInteractor instances for injection from providers of the worker executor,
 * the post-execution thread and the OneTrust SDK object. Each get() resolves all three and builds
 * a new interactor. Whether those interactors share one SDK object depends on how the SDK provider
 * is scoped.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import javax.inject.Provider;

public final class InitOneTrustInteractor_Factory implements Provider {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<OTPublishersHeadlessSDK> sdkProvider;

  public InitOneTrustInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<OTPublishersHeadlessSDK> sdkProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public InitOneTrustInteractor get() {
    // No parameters need setting after creation, so the interactor can be executed as soon as it
    // is returned.
    return newInstance(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), sdkProvider.get());
  }

  public static InitOneTrustInteractor newInstance(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, OTPublishersHeadlessSDK sdk) {
    return new InitOneTrustInteractor(threadExecutor, postExecutionThread, sdk);
  }
}

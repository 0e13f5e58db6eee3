/*
 * Builds GetContributionsInteractor from providers for the thread executor, the post-execution
 * thread and the contribution repository. get() resolves all three at each call and returns a new
 * interactor, whose request parameters stay unset until setRequestParams is called.
 */
package fr.valtavik.casinodrive.domain.contribution.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;

public final class GetContributionsInteractor_Factory
        implements javax.inject.Provider {
  /**
   * Provider fields are final and read only in get(), so construction resolves nothing.
   */
  private final javax.inject.Provider<IThreadExecutor> executorProvider;

  private final javax.inject.Provider<IPostExecutionThread> postExecutionThreadProvider;

  private final javax.inject.Provider<IContributionRepository> repositoryProvider;

  public GetContributionsInteractor_Factory(
      javax.inject.Provider<IThreadExecutor> executorProvider,
      javax.inject.Provider<IPostExecutionThread> postExecutionThreadProvider,
      javax.inject.Provider<IContributionRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetContributionsInteractor get() {
    // Each call gives a separate interactor, so request parameters set on one do not carry over to
    // another.
    return newInstance(
        executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Static factory that only stores the three providers; it does not build an interactor.
   */
  public static GetContributionsInteractor_Factory create(
      javax.inject.Provider<IThreadExecutor> executorProvider,
      javax.inject.Provider<IPostExecutionThread> postExecutionThreadProvider,
      javax.inject.Provider<IContributionRepository> repositoryProvider) {
    return new GetContributionsInteractor_Factory(executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds from already-resolved dependencies, in the same order as the interactor's constructor.
   */
  public static GetContributionsInteractor newInstance(IThreadExecutor executor,
      IPostExecutionThread postExecutionThread,
      IContributionRepository contributionRepository) {
    return new GetContributionsInteractor(executor, postExecutionThread, contributionRepository);
  }
}

/*
 * Builds GetContributionsSlidersInteractor from three providers, resolving all of them at each
 * get() call and returning a fresh interactor with no request parameters set.
 */
package fr.valtavik.casinodrive.domain.contribution.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;

public final class GetContributionsSlidersInteractor_Factory
        implements javax.inject.Provider {
  /**
   * Not final, but assigned only in the constructor and read only in get().
   */
  private javax.inject.Provider<IThreadExecutor> executorProvider;

  private javax.inject.Provider<IPostExecutionThread> postExecutionThreadProvider;

  private javax.inject.Provider<IContributionRepository> repositoryProvider;

  public GetContributionsSlidersInteractor_Factory(
      javax.inject.Provider<IThreadExecutor> executorProvider,
      javax.inject.Provider<IPostExecutionThread> postExecutionThreadProvider,
      javax.inject.Provider<IContributionRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetContributionsSlidersInteractor get() {
    // Each call yields a separate interactor, so setRequestParams on one does not affect another.
    return newInstance(
        executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Static builder for already-resolved dependencies, in the interactor's constructor order.
   */
  public static GetContributionsSlidersInteractor newInstance(IThreadExecutor executor,
      IPostExecutionThread postExecutionThread,
      IContributionRepository contributionRepository) {
    return new GetContributionsSlidersInteractor(executor, postExecutionThread, contributionRepository);
  }
}

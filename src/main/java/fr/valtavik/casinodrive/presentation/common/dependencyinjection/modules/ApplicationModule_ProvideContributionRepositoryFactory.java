/*
 * Turns a provider of the concrete ContributionRepository into a provider of
 * IContributionRepository. The concrete instance is resolved first, then handed to the module,
 * which returns it unchanged as the interface. Any caching comes from repositoryProvider, not from
 * this class.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.contribution.repositories.ContributionRepository;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContributionRepositoryFactory implements Provider<IContributionRepository> {
  private final ApplicationModule module;

  private final Provider<ContributionRepository> repositoryProvider;

  public ApplicationModule_ProvideContributionRepositoryFactory(ApplicationModule module,
      Provider<ContributionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IContributionRepository get() {
    // Example: if repositoryProvider returns null, the module passes the null through, and the
    // check in provideContributionRepository throws NullPointerException with its message.
    return provideContributionRepository(module, repositoryProvider.get());
  }

  /**
   * Static form for callers that already hold the concrete repository.
   */
  public static IContributionRepository provideContributionRepository(ApplicationModule instance,
      ContributionRepository contributionRepository) {
    return Preconditions.checkNotNull(instance.provideContributionRepository(contributionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideContributionRepositoryFactory create(ApplicationModule module,
      Provider<ContributionRepository> repositoryProvider) {
    return new ApplicationModule_ProvideContributionRepositoryFactory(module, repositoryProvider);
  }
}

/*
 * Provider that creates a ContributionSlidersDataMapper on each get, giving it a
 * ContributionSlidersActionDataMapper obtained from the wrapped provider. Building one sliders
 * mapper therefore first resolves its action mapper, which in turn resolves a ProductDataMapper
 * through its own factory.
 */
package fr.valtavik.casinodrive.data.contribution.datamappers;

import javax.inject.Provider;

public final class ContributionSlidersDataMapper_Factory
  implements Provider<ContributionSlidersDataMapper> {
  private final Provider<ContributionSlidersActionDataMapper>
      mContributionSlidersActionDatamapperProvider;

  public ContributionSlidersDataMapper_Factory(
      Provider<ContributionSlidersActionDataMapper> mContributionSlidersActionDatamapperProvider) {
    this.mContributionSlidersActionDatamapperProvider =
        mContributionSlidersActionDatamapperProvider;
  }

  @Override
  public ContributionSlidersDataMapper get() {
    // Each call returns a new sliders mapper, and the lookup happens per call rather than once.
    return newInstance(
        mContributionSlidersActionDatamapperProvider.get());
  }

  public static ContributionSlidersDataMapper_Factory create(
      Provider<ContributionSlidersActionDataMapper> mContributionSlidersActionDatamapperProvider) {
    return new ContributionSlidersDataMapper_Factory(mContributionSlidersActionDatamapperProvider);
  }

  public static ContributionSlidersDataMapper newInstance(
      ContributionSlidersActionDataMapper contributionSlidersActionDataMapper) {
    return new ContributionSlidersDataMapper(contributionSlidersActionDataMapper);
  }
}

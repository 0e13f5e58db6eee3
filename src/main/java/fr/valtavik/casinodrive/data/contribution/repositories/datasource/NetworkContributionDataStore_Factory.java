/*
 * Supplies NetworkContributionDataStore instances to a javax.inject dependency graph. It holds
 * three Providers and resolves them only when get() is called. Each get() pulls one value from
 * every provider and builds a new store. create() wraps the providers without touching them, and
 * newInstance() builds a store from dependencies that are already resolved.
 */
package fr.valtavik.casinodrive.data.contribution.repositories.datasource;

import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionDatamapper;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionSlidersDataMapper;

import javax.inject.Provider;

public final class NetworkContributionDataStore_Factory implements Provider<NetworkContributionDataStore> {
  /**
   * Kept as Providers rather than values, so each get() can pick up whatever instance the provider
   * returns at that moment.
   */
  private final Provider<RestAPI> restAPIProvider;
  private final Provider<ContributionDatamapper> contributionDatamapperProvider;
  private final Provider<ContributionSlidersDataMapper> contributionSlidersDataMapperProvider;

  public NetworkContributionDataStore_Factory(Provider<RestAPI> restAPIProvider, Provider<ContributionDatamapper> contributionDatamapperProvider, Provider<ContributionSlidersDataMapper> contributionSlidersDataMapperProvider) {
    this.restAPIProvider = restAPIProvider;
    this.contributionDatamapperProvider = contributionDatamapperProvider;
    this.contributionSlidersDataMapperProvider = contributionSlidersDataMapperProvider;
  }

  @Override
  public NetworkContributionDataStore get() {
    // Argument order must match the store constructor: API, contribution mapper, sliders mapper.
    // Each call yields a distinct store object.
    return newInstance(restAPIProvider.get(), contributionDatamapperProvider.get(), contributionSlidersDataMapperProvider.get());
  }

  /**
   * Static entry point that only stores the providers; no provider is invoked here.
   */
  public static NetworkContributionDataStore_Factory create(Provider<RestAPI> restAPIProvider, Provider<ContributionDatamapper> contributionDatamapperProvider, Provider<ContributionSlidersDataMapper> contributionSlidersDataMapperProvider) {
    return new NetworkContributionDataStore_Factory(restAPIProvider, contributionDatamapperProvider, contributionSlidersDataMapperProvider);
  }

  /**
   * Bypasses the providers entirely, so callers must pass ready, non-provider dependencies.
   */
  public static NetworkContributionDataStore newInstance(RestAPI restAPI, ContributionDatamapper contributionDatamapper, ContributionSlidersDataMapper contributionSlidersDataMapper) {
    return new NetworkContributionDataStore(restAPI, contributionDatamapper, contributionSlidersDataMapper);
  }
}

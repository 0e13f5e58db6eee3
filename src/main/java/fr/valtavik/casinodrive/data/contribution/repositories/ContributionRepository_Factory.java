/*
 * Provider that builds a ContributionRepository on each get, resolving its
 * NetworkContributionDataStore from the wrapped provider at call time. The static create method
 * wraps a provider in a new factory, and newInstance constructs the repository directly from a
 * given store.
 */
package fr.valtavik.casinodrive.data.contribution.repositories;

import fr.valtavik.casinodrive.data.contribution.repositories.datasource.NetworkContributionDataStore;

import javax.inject.Provider;

public final class ContributionRepository_Factory implements Provider<ContributionRepository> {
    private final Provider<NetworkContributionDataStore> networkContributionDataStoreProvider;

    public ContributionRepository_Factory(Provider<NetworkContributionDataStore> networkContributionDataStoreProvider) {
        this.networkContributionDataStoreProvider = networkContributionDataStoreProvider;
    }

    @Override
    public ContributionRepository get() {
        // Each call yields a new repository, and whether repositories share one data store depends
        // on the wrapped provider.
        return newInstance(networkContributionDataStoreProvider.get());
    }

    public static ContributionRepository_Factory create(Provider<NetworkContributionDataStore> networkContributionDataStoreProvider) {
        return new ContributionRepository_Factory(networkContributionDataStoreProvider);
    }

    public static ContributionRepository newInstance(NetworkContributionDataStore networkContributionDataStore) {
        return new ContributionRepository(networkContributionDataStore);
    }
}

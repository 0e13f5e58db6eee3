/*
 * Domain-facing repository for contributions that forwards both queries unchanged to
 * NetworkContributionDataStore. Every result therefore comes from that data store, with no
 * caching, merging or transformation at this layer.
 */
package fr.valtavik.casinodrive.data.contribution.repositories;

import fr.valtavik.casinodrive.data.contribution.repositories.datasource.NetworkContributionDataStore;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;

import java.util.List;

import rx.Observable;

public class ContributionRepository implements IContributionRepository {

    private final NetworkContributionDataStore mNetworkContributionDataStore;

    public ContributionRepository(NetworkContributionDataStore networkContributionDataStore) {
        this.mNetworkContributionDataStore = networkContributionDataStore;
    }

    @Override
    public Observable<List<Contribution>> getContribution(String storeId, String fatherStoreId, String shipCond, String code) {
        return mNetworkContributionDataStore.getContribution(storeId, fatherStoreId, shipCond, code);
    }

    @Override
    public Observable<List<Contribution>> getContributionSliders(String storeId, String code) {
        // The sliders query receives only storeId and code at this layer.
        return mNetworkContributionDataStore.getContributionSliders(storeId, code);
    }
}

package fr.valtavik.casinodrive.domain.contribution.repositories;

import fr.valtavik.casinodrive.domain.contribution.models.Contribution;

import java.util.List;

import rx.Observable;

/**
 * Each call returns an Observable of contribution lists for the given store and type.
 */
public interface IContributionRepository {
    Observable<List<Contribution>> getContribution(String storeId, String fatherStoreId, String shipCond, String type);

    Observable<List<Contribution>> getContributionSliders(String storeId, String type);
}

package fr.valtavik.casinodrive.domain.contribution.repositories;

import fr.valtavik.casinodrive.domain.contribution.models.Contribution;

import java.util.List;

import rx.Observable;

/**
 * Each call returns an Observable of contribution lists for the given name and store.
 */
public interface IContributionRepository {
    Observable<List<Contribution>> getContribution(String contributionName, String store, String language, String nonce);

    Observable<List<Contribution>> getContributionSliders(String contributionName, String store);
}

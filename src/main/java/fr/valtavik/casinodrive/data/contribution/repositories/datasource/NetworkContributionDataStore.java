/*
 * Fetches contribution data through RestAPI and turns each response into a list of domain
 * Contribution objects. getContribution passes the whole entity's zones to ContributionDatamapper.
 * getContributionSliders first drops the zones that carry no controls and then hands the rest to
 * ContributionSlidersDataMapper. Both mappers and the API client come in through the constructor
 * and are shared by every call. Mapping runs inside Observable.map, so it happens for each item
 * the RestAPI Observable emits.
 */
package fr.valtavik.casinodrive.data.contribution.repositories.datasource;

import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionDatamapper;
import fr.valtavik.casinodrive.data.contribution.datamappers.ContributionSlidersDataMapper;
import fr.valtavik.casinodrive.data.contribution.dto.ContributionDto;
import fr.valtavik.casinodrive.data.contribution.dto.ContributionZoneDto;
import fr.valtavik.casinodrive.data.contribution.entities.ContributionEntity;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class NetworkContributionDataStore {

    private final RestAPI mRestAPI;
    /**
     * Not final, but assigned only in the constructor and never reassigned here.
     */
    private ContributionDatamapper mContributionDatamapper;
    private ContributionSlidersDataMapper mContributionSlidersDataMapper;

    public NetworkContributionDataStore(
            RestAPI restApi, ContributionDatamapper contributionDatamapper, ContributionSlidersDataMapper contributionSlidersDataMapper) {
        this.mRestAPI = restApi;
        this.mContributionDatamapper = contributionDatamapper;
        this.mContributionSlidersDataMapper = contributionSlidersDataMapper;
    }

    /**
     * Dereferences the entity directly, so a null emission throws inside map and reaches
     * subscribers as an onError.
     */
    private List<Contribution> mapContributionZones(ContributionEntity entity) {
        return mContributionDatamapper.transform(entity.getZones());
    }

    /**
     * Keeps only the zones that have controls before mapping them.
     */
    private List<Contribution> mapZoneSliders(ContributionDto contributionDto) {
        // Builds a fresh list so the DTO's own zone list is left unchanged.
        List<ContributionZoneDto> filteredZones = new ArrayList<>();
        for (ContributionZoneDto contributionZone : contributionDto.getZones()) {
            // A zone is kept only if its controls are non-null and non-empty. For example, zones
            // with controls null, [] and [a] leave only the third. A null getZones() throws in the
            // loop.
            if (contributionZone.getControls() != null && contributionZone.getControls().size() > 0) {
                filteredZones.add(contributionZone);
            }
        }
        // The filtered list can be empty when no zone has controls, and the mapper then receives
        // an empty list.
        return mContributionSlidersDataMapper.transform(filteredZones);
    }

    public Observable<List<Contribution>> getContribution(
            final String storeId, final String fatherStoreId, final String shipCond, final String code ) {
        // The arguments go through unchanged as strings, and mapContributionZones is handed to map.
        return mRestAPI.getContribution(storeId, fatherStoreId, shipCond, code).map(this::mapContributionZones);
    }

    public Observable<List<Contribution>> getContributionSliders(
            final String storeId, final String code) {
        // Only the store id and code are sent, and mapZoneSliders is handed to map.
        return mRestAPI.getContributionSliders(storeId, code).map(this::mapZoneSliders);
    }
}

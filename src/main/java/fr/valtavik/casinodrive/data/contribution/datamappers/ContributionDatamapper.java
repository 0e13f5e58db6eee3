/*
 * Maps a ContributionZoneEntity into a domain Contribution that holds the zone's name and its
 * actions. Each action is mapped by the injected ContributionActionDatamapper, which in turn maps
 * that action's products.
 */
package fr.valtavik.casinodrive.data.contribution.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.contribution.entities.ContributionZoneEntity;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;

import java.util.ArrayList;

public class ContributionDatamapper extends BaseDataMapper<ContributionZoneEntity, Contribution> {

    private ContributionActionDatamapper mContributionActionDatamapper;

    public ContributionDatamapper(ContributionActionDatamapper contributionActionDatamapper) {
        super();
        this.mContributionActionDatamapper = contributionActionDatamapper;
    }

    @Override
    public Contribution createObject(ContributionZoneEntity entity) {
        // A zone whose action list is null yields an empty action list instead of null.
        return new Contribution(entity.getName(), entity.getActions()!=null?
                mContributionActionDatamapper.transform(entity.getActions()) : new ArrayList<>());
    }
}

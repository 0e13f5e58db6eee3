/*
 * Builds a domain Contribution from one zone DTO. It keeps the zone name and hands the zone's
 * actions to the action mapper.
 */
package fr.valtavik.casinodrive.data.contribution.datamappers

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper
import fr.valtavik.casinodrive.data.contribution.dto.ContributionZoneDto
import fr.valtavik.casinodrive.domain.contribution.models.Contribution

class ContributionSlidersDataMapper(private val mContributionSlidersActionDatamapper: ContributionSlidersActionDataMapper) :
        BaseDataMapper<ContributionZoneDto, Contribution>() {
    override fun createObject(sourceObject: ContributionZoneDto): Contribution {
        // Reads only the first control's actions. When controls is null or empty, the ?. chain
        // passes null to transform.
        return Contribution(
                sourceObject.name,
                mContributionSlidersActionDatamapper.transform(sourceObject.controls?.firstOrNull()?.actions)
        )
    }
}

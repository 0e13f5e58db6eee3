/*
 * Converts an applied filter entity into AppliedFilters by passing its remove url, label and
 * partial url to the constructor in that order, without null checks.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.AppliedFiltersEntity;
import fr.valtavik.casinodrive.domain.product.models.AppliedFilters;

public class FilterAppliedDataMapper extends BaseDataMapper<AppliedFiltersEntity, AppliedFilters> {

    public FilterAppliedDataMapper() {
    }

    @Override
    public AppliedFilters createObject(AppliedFiltersEntity appliedFiltersEntity) {
        return new AppliedFilters(appliedFiltersEntity.getRemoveUrl(), appliedFiltersEntity.getLabel(), appliedFiltersEntity.getPartialUrl());
    }
}

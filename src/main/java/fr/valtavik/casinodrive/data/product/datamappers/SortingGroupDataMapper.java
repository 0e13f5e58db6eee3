/*
 * Copies a sorting group entity's label and its four URL variants into a SortingGroup.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.SortingGroupEntity;
import fr.valtavik.casinodrive.domain.product.models.SortingGroup;

import javax.inject.Inject;

/**
 * Class which transforms a {@link SortingGroupEntity} to a {@link SortingGroup}
 */
public class SortingGroupDataMapper extends BaseDataMapper<SortingGroupEntity, SortingGroup> {

    @Inject
    public SortingGroupDataMapper() {

    }

    @Override
    public SortingGroup createObject(SortingGroupEntity bean) {
        // All five values are Strings passed by position. The normal and reversed URL pairs must
        // stay in the constructor's order, or their values would silently swap.
        return new SortingGroup(
                bean.getUrl(),
                bean.getReversedUrl(),
                bean.getPartialUrl(),
                bean.getReversedPartialUrl(),
                bean.getLabel()
        );
    }
}

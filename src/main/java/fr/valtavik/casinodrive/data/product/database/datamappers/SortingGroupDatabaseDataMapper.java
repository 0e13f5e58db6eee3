/*
 * Converts a stored sorting-group row into a SortingGroup domain model by copying its four URL
 * variants and its label straight across.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.SortingGroupDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.SortingGroup;

public class SortingGroupDatabaseDataMapper extends BaseDataMapper<SortingGroupDatabaseEntity, SortingGroup> {

    @Override
    public SortingGroup createObject(SortingGroupDatabaseEntity object) {
        // The four URL values share one type, so passing them in the wrong order would still
        // compile; the order must follow SortingGroup's constructor.
        return new SortingGroup(object.getUrl(), object.getReversedUrl(), object.getPartialUrl(),
                object.getPartialReversedUrl(), object.getLabel());
    }
}

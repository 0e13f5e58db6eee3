/*
 * Maps a stored filter value to a domain FilterValue by passing its url, label, partial url and
 * product count, in that order, straight to the constructor.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.FilterValueDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.FilterValue;

public class FilterValueDatabaseDataMapper extends BaseDataMapper<FilterValueDatabaseEntity, FilterValue>
{
    @Override
    public FilterValue createObject(FilterValueDatabaseEntity valueEntity)
    {
        return new FilterValue(valueEntity.getUrl(),
                valueEntity.getLabel(),
                valueEntity.getPartialUrl(),
                valueEntity.getProductCount());
    }
}

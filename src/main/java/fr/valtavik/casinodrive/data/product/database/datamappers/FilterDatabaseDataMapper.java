/*
 * Maps a stored filter entity to a domain Filter, copying its label and mapping its values through
 * the injected filter-value mapper.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.FilterDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.Filter;

import java.util.ArrayList;

public class FilterDatabaseDataMapper extends BaseDataMapper<FilterDatabaseEntity, Filter> {

    private FilterValueDatabaseDataMapper mFilterValueDataMapper;

    public FilterDatabaseDataMapper(FilterValueDatabaseDataMapper filterValueDataMapper) {
        mFilterValueDataMapper = filterValueDataMapper;
    }

    @Override
    public Filter createObject(FilterDatabaseEntity filterEntity) {
        Filter filter = new Filter();
        filter.setLabel(filterEntity.getLabel());
        // A missing value list becomes a new empty list, so a null list from the entity is never
        // passed on to the Filter.
        if (filterEntity.getFilterValues() != null) {
            filter.setFilterValues(mFilterValueDataMapper.transform(filterEntity.getFilterValues()));
        } else filter.setFilterValues(new ArrayList<>());
        return filter;
    }
}

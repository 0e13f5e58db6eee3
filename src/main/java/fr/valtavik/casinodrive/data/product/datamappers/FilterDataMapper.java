/*
 * Converts a filter entity into a Filter holding a label and its selectable values. The values are
 * delegated to the injected FilterValueDataMapper.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.FilterEntity;
import fr.valtavik.casinodrive.domain.product.models.Filter;

import java.util.ArrayList;

public class FilterDataMapper extends BaseDataMapper<FilterEntity, Filter> {
    private FilterValueDataMapper mFilterValueDataMapper;

    public FilterDataMapper(FilterValueDataMapper filterValueDataMapper) {
        mFilterValueDataMapper = filterValueDataMapper;
    }

    @Override
    public Filter createObject(FilterEntity filterEntity) {
        Filter filter = new Filter();
        filter.setLabel(filterEntity.getLabel());

        // A null value list becomes a new empty list, so the Filter's values are always set. An
        // empty source list still goes through the value mapper.
        if (filterEntity.getFilters() != null) {
            filter.setFilterValues(mFilterValueDataMapper.transform(filterEntity.getFilters()));
        } else {
            filter.setFilterValues(new ArrayList<>());
        }

        return filter;
    }
}

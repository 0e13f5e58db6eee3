/*
 * Converts a filter value entity into a FilterValue from its url, label, partial url and product
 * count. These are passed positionally to the constructor without null checks.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.FilterValueEntity;
import fr.valtavik.casinodrive.domain.product.models.FilterValue;

public class FilterValueDataMapper extends BaseDataMapper<FilterValueEntity, FilterValue> {

    public FilterValueDataMapper() {
    }

    @Override
    public FilterValue createObject(FilterValueEntity filterValueEntity) {
        return new FilterValue(filterValueEntity.getUrl(), filterValueEntity.getLabel(), filterValueEntity.getPartialUrl(), filterValueEntity.getProductCount());
    }
}

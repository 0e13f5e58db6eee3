/*
 * Turns a section entity into a Category that carries a product listing: url, filters, sorting
 * groups, products, paging data and applied filters. The listing data sits in the controls of the
 * section's zone, and each list is delegated to one of four injected mappers. If the zone or its
 * controls is absent, only the url is set.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.CategoryEntity;
import fr.valtavik.casinodrive.data.product.entities.SectionEntity;
import fr.valtavik.casinodrive.data.product.entities.ZoneEntity;
import fr.valtavik.casinodrive.domain.product.models.Category;

import java.util.ArrayList;

public class CategorySectionDataMapper extends BaseDataMapper<SectionEntity, Category> {
    /**
     * Four injected mappers, one for each kind of list found under the controls.
     */
    private FilterDataMapper mFilterDataMapper;
    private SortingGroupDataMapper mSortingGroupDataMapper;
    private ProductDataMapper mProductDataMapper;
    private FilterAppliedDataMapper mFilterAppliedDataMapper;

    public CategorySectionDataMapper(FilterDataMapper filterDataMapper, SortingGroupDataMapper sortingGroupDataMapper, ProductDataMapper productDataMapper, FilterAppliedDataMapper filterAppliedDataMapper) {
        mFilterDataMapper = filterDataMapper;
        mSortingGroupDataMapper = sortingGroupDataMapper;
        mProductDataMapper = productDataMapper;
        mFilterAppliedDataMapper = filterAppliedDataMapper;
    }

    @Override
    public Category createObject(SectionEntity sectionEntity) {
        Category category = new Category();
        category.setUrl(sectionEntity.getUrl());

        if (sectionEntity.getZone() != null) {
            ZoneEntity zoneEntity = sectionEntity.getZone();

            if (zoneEntity.getControls() != null) {
                CategoryEntity categoryEntity = zoneEntity.getControls();

                // Once controls exist, filters, sorting groups and products always receive a list.
                // A null or empty source list becomes a new empty list and does not go through a
                // mapper.
                if (categoryEntity.getFilters() != null && categoryEntity.getFilters().size() > 0) {
                    category.setFilters(mFilterDataMapper.transform(categoryEntity.getFilters()));
                } else {
                    category.setFilters(new ArrayList<>());
                }

                if (categoryEntity.getSortingGroups() != null && categoryEntity.getSortingGroups().size() > 0) {
                    category.setSortingGroups(mSortingGroupDataMapper.transform(categoryEntity.getSortingGroups()));
                } else {
                    category.setSortingGroups(new ArrayList<>());
                }

                if (categoryEntity.getProducts() != null && categoryEntity.getProducts().size() > 0) {
                    category.setProducts(mProductDataMapper.transform(categoryEntity.getProducts()));
                } else {
                    category.setProducts(new ArrayList<>());
                }

                // Without a pager, the next page url and total product count stay at the
                // Category's defaults.
                if (categoryEntity.getPager() != null) {
                    category.setNextPageUrl(categoryEntity.getPager().getNextPageUrl());
                    category.setTotalProductCount(categoryEntity.getPager().getTotalProductCount());
                }

                // Unlike the three lists above, applied filters are left unset, not set to an
                // empty list, when the source is null or empty.
                if (categoryEntity.getAppliedFilter() != null && !categoryEntity.getAppliedFilter().isEmpty()) {
                    category.setAppliedFilters(mFilterAppliedDataMapper.transform(categoryEntity.getAppliedFilter()));
                }
            }
        }
        return category;
    }
}

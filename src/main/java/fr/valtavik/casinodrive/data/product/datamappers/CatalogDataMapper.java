/*
 * Builds a Catalog from a catalog entity by picking out two named zones. The zone named "Main"
 * fills the regular categories and the zone named "Boutiques" fills the promotional categories.
 * For both, the category tree is read from the children of the first control's hierarchy and
 * handed to the injected CategoryDataMapper. Zones with any other name are skipped.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.CatalogControlEntity;
import fr.valtavik.casinodrive.data.product.entities.CatalogEntity;
import fr.valtavik.casinodrive.data.product.entities.CatalogHierarchyEntity;
import fr.valtavik.casinodrive.data.product.entities.CatalogZoneEntity;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogDataMapper extends BaseDataMapper<CatalogEntity, Catalog> {
    /**
     * Injected mapper that turns the hierarchy's child category entities into Category models.
     */
    private CategoryDataMapper mCategoryDataMapper;

    public CatalogDataMapper(CategoryDataMapper categoryDataMapper) {
        mCategoryDataMapper = categoryDataMapper;
    }

    /**
     * Only the first control of the zone is read. An empty controls list or a null anywhere along
     * the path yields a new empty list.
     */
    private List<Category> createCategories(CatalogZoneEntity catalogZoneEntity) {
        if (catalogZoneEntity.getControls() != null && !catalogZoneEntity.getControls().isEmpty()) {
            CatalogControlEntity controlEntity = catalogZoneEntity.getControls().get(0);
            if (controlEntity.getHierarchy() != null) {
                CatalogHierarchyEntity hierarchyEntity = controlEntity.getHierarchy();
                if (hierarchyEntity.getChildren() != null) {
                    return mCategoryDataMapper.transform(hierarchyEntity.getChildren());
                }
            }
        }
        return new ArrayList<>();
    }

    @Override
    public Catalog createObject(CatalogEntity catalogEntity) {
        Catalog catalog = new Catalog();
        // With no zones, neither category list is set on the returned Catalog.
        if (catalogEntity.getZones() != null) {
            for (CatalogZoneEntity catalogZoneEntity : catalogEntity.getZones()) {
                // Zones are checked in list order, so a later zone with the same name overwrites
                // the list set by an earlier one. For example, zones [Main A, Main B] leave the
                // categories built from B.
                if (StringUtils.isEqual(catalogZoneEntity.getName(), "Main")) {
                    catalog.setCategories(createCategories(catalogZoneEntity));
                } else if (StringUtils.isEqual(catalogZoneEntity.getName(), "Boutiques")) {
                    catalog.setPromotionalCategories(createCategories(catalogZoneEntity));
                }
            }
        }
        return catalog;
    }
}

/*
 * Converts catalog category entities into Category models. It copies id, url, label, image and
 * IdXiti field by field, then descends into the child categories.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.CatalogCategoryEntity;
import fr.valtavik.casinodrive.domain.product.models.Category;

public class CategoryDataMapper extends BaseDataMapper<CatalogCategoryEntity, Category> {

    public CategoryDataMapper() {

    }

    @Override
    public Category createObject(CatalogCategoryEntity catalogCategoryEntity) {
        Category category = new Category();

        category.setId(catalogCategoryEntity.getId());
        category.setUrl(catalogCategoryEntity.getUrl());
        category.setLabel(catalogCategoryEntity.getLabel());
        category.setImage(catalogCategoryEntity.getImage());
        category.setIdXiti(catalogCategoryEntity.getIdXiti());

        // Children go to this same mapper's transform, so each nested level follows the same
        // rules. A null children list leaves the model's children unset rather than empty.
        if (catalogCategoryEntity.getChildren() != null) {
            category.setChildren(this.transform(catalogCategoryEntity.getChildren()));
        }

        return category;
    }
}

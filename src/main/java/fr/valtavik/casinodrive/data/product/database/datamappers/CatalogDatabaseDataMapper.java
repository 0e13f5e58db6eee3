/*
 * Maps a stored catalog entity to a domain Catalog, copying its date and out-of-date flag. In
 * withCategories mode it also maps the categories and splits them into promotional and regular
 * lists. The injected category mapper is forced into Light mode first, so these categories carry
 * only their basic fields and are marked not loaded.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.CatalogDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.CategoryDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Category;

import java.util.ArrayList;
import java.util.List;

public class CatalogDatabaseDataMapper extends BaseDataMapper<CatalogDatabaseEntity, Catalog>
{

    private CategoryDatabaseDataMapper mCategoryDatabaseDataMapper;
    /**
     * Starts as light, and the chosen mode stays in force across calls until setLoadingType
     * changes it.
     */
    private LoadingType mLoadingType;

    public enum LoadingType
    {
        light,
        withCategories
    }

    public CatalogDatabaseDataMapper(CategoryDatabaseDataMapper categoryDatabaseDataMapper)
    {
        mCategoryDatabaseDataMapper = categoryDatabaseDataMapper;
        mLoadingType = LoadingType.light;
    }

    public void setLoadingType(LoadingType loadingType)
    {
        mLoadingType = loadingType;
    }

    @Override
    public Catalog createObject(CatalogDatabaseEntity catalogEntity)
    {
        Catalog catalog = new Catalog();
        catalog.setDateTime(catalogEntity.getDateTime());
        catalog.setOutOfDate(catalogEntity.isOutOfDate());

        if(mLoadingType == LoadingType.light)
        {
            return catalog;
        }

        // This changes the shared category mapper's state, which stays Light after this call for
        // any other code using the same instance.
        mCategoryDatabaseDataMapper.setLoadingType(CategoryDatabaseDataMapper.LoadingType.Light);

        List<Category> categories = new ArrayList<>();
        List<Category> promotionalCategories = new ArrayList<>();
        if (catalogEntity != null && catalogEntity.getCategories() != null)
        {
            for (CategoryDatabaseEntity categoryEntity : catalogEntity.getCategories())
            {
                // Each category goes into exactly one list. For example, three entities with one
                // promotional give two regular categories and one promotional, each list in stored
                // order.
                if (categoryEntity.isPromotional())
                {
                    promotionalCategories.add(mCategoryDatabaseDataMapper.createObject(categoryEntity));
                }
                else
                {
                    categories.add(mCategoryDatabaseDataMapper.createObject(categoryEntity));
                }
            }
        }
        catalog.setCategories(categories);
        catalog.setPromotionalCategories(promotionalCategories);

        return catalog;
    }
}

/*
 * Maps a stored category entity to a domain Category at one of three depths set by the loading
 * type. Light copies only the identity and display fields. WithChildren also maps the children
 * through this same mapper. All further maps sorting groups, products and filters through the
 * injected mappers. Only All marks the result loaded, and each list missing from the entity
 * becomes an empty list instead of null.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.CategoryDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.Category;

import java.util.ArrayList;

public class CategoryDatabaseDataMapper extends BaseDataMapper<CategoryDatabaseEntity, Category>
{

    SortingGroupDatabaseDataMapper mSortingGroupDatabaseDataMapper;
    ProductDatabaseDataMapper mProductDatabaseDataMapper;
    FilterDatabaseDataMapper mFilterDatabaseDataMapper;
    /**
     * Shared by every createObject call, including those made for child categories, until
     * setLoadingType changes it; the default is Light.
     */
    private LoadingType mLoadingType;

    public enum LoadingType
    {
        Light,
        WithChildren,
        All
    }

    public CategoryDatabaseDataMapper(SortingGroupDatabaseDataMapper sortingGroupDatabaseDataMapper,
                                      ProductDatabaseDataMapper productDatabaseDataMapper,
                                      FilterDatabaseDataMapper filterDatabaseDataMapper)
    {
        mSortingGroupDatabaseDataMapper = sortingGroupDatabaseDataMapper;
        mProductDatabaseDataMapper = productDatabaseDataMapper;
        mFilterDatabaseDataMapper = filterDatabaseDataMapper;
        mLoadingType = LoadingType.Light;
    }

    public void setLoadingType(LoadingType loadingType)
    {
        mLoadingType = loadingType;
    }

    @Override
    public Category createObject(CategoryDatabaseEntity categoryEntity)
    {
        Category category = new Category();
        category.setId(categoryEntity.getId());
        category.setImage(categoryEntity.getImage());
        category.setLabel(categoryEntity.getLabel());
        category.setIdXiti(categoryEntity.getIdXiti());
        category.setUrl(categoryEntity.getUrl());
        category.setLevel(categoryEntity.getLevel());
        if(mLoadingType == LoadingType.Light)
        {
            category.setLoaded(false);
            return category;
        }

        if (categoryEntity.getChildren() != null)
        {
            // Children are passed to this instance's own transform, so any mapping done for them
            // sees the same mLoadingType.
            category.setChildren(transform(categoryEntity.getChildren()));
        } else category.setChildren(new ArrayList<>());

        // WithChildren stops here: the result has its children, but sorting groups, products and
        // filters stay unset and it is flagged not loaded.
        if(mLoadingType == LoadingType.WithChildren)
        {
            category.setLoaded(false);
            return category;
        }

        if (categoryEntity.getSortingGroups() != null)
        {
            category.setSortingGroups(mSortingGroupDatabaseDataMapper.transform(categoryEntity.getSortingGroups()));
        } else category.setSortingGroups(new ArrayList<>());

        if (categoryEntity.getProducts() != null)
        {

            category.setProducts(mProductDatabaseDataMapper.transform(categoryEntity.getProducts()));
        } else category.setProducts(new ArrayList<>());

        if (categoryEntity.getFilters() != null)
        {
            category.setFilters(mFilterDatabaseDataMapper.transform(categoryEntity.getFilters()));
        } else category.setFilters(new ArrayList<>());

        // Only All mode reaches this line, after every nested list has been set.
        category.setLoaded(true);

        return category;
    }
}

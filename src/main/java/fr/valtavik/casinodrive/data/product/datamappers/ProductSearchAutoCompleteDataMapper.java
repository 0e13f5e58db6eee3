/*
 * Assembles an autocomplete search result from its entity. Corners, pages and products are each
 * converted by their own injected mapper and set on an initially empty ProductSearchAutoComplete.
 * Products go through ProductDataMapper, so each suggested product is converted exactly like any
 * other product.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.ProductSearchAutoCompleteEntity;
import fr.valtavik.casinodrive.domain.product.models.ProductSearchAutoComplete;

import javax.inject.Inject;

/**
 * Class which transforms ProductSearchAutoCompleteEntity to ProductSearchAutoComplete
 */
public class ProductSearchAutoCompleteDataMapper extends BaseDataMapper<ProductSearchAutoCompleteEntity, ProductSearchAutoComplete> {

    private CornersDataMapper mCornersDataMapper;
    private PageDataMapper mPageDataMapper;
    private ProductDataMapper mProductDataMapper;

    @Inject
    public ProductSearchAutoCompleteDataMapper(
            CornersDataMapper cornersDataMapper,
            PageDataMapper pageDataMapper,
            ProductDataMapper productDataMapper
    ) {
        this.mCornersDataMapper = cornersDataMapper;
        this.mPageDataMapper = pageDataMapper;
        this.mProductDataMapper = productDataMapper;
    }

    @Override
    public ProductSearchAutoComplete createObject(ProductSearchAutoCompleteEntity bean) {
        ProductSearchAutoComplete productSearchAutoComplete = new ProductSearchAutoComplete();
        // Each section is set only when the entity's list is non-null. For a missing section the
        // setter is never called, so that section keeps whatever default the model's no-argument
        // constructor gives it.
        if(bean.getCorners() != null) {
            productSearchAutoComplete.setCorners(mCornersDataMapper.transform(bean.getCorners()));
        }
        if(bean.getPages() != null) {
            productSearchAutoComplete.setPages(mPageDataMapper.transform(bean.getPages()));
        }
        if(bean.getProducts() != null) {
            productSearchAutoComplete.setProducts(mProductDataMapper.transform(bean.getProducts()));
        }
        return productSearchAutoComplete;
    }
}

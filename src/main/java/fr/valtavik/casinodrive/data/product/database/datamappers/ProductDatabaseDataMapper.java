/*
 * Builds a Product domain model from a stored product row by copying most scalar fields directly
 * and passing nested parts to four sub-mappers. Discount, quantity limitation, images and delivery
 * modes each go through the matching sub-mapper's transform call. The four sub-mappers are fixed
 * in the constructor and reused for every conversion. Quality images and EANs are rebuilt into new
 * lists, so a null column becomes an empty list rather than null.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.ProductDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductDatabaseDataMapper extends BaseDataMapper<ProductDatabaseEntity, Product> {
    private DiscountDatabaseDataMapper mDiscountDatabaseDataMapper;
    private ProductLimitationDatabaseDataMapper mProductLimitationDatabaseDataMapper;
    private ProductImageDatabaseDataMapper mProductImageDatabaseDataMapper;
    /**
     * Maps the entity's delivery modes, which become DeliveryMethod objects through
     * OfferDatabaseDataMapper.
     */
    private OfferDatabaseDataMapper mDeliveryModesDataMapper;

    public ProductDatabaseDataMapper(DiscountDatabaseDataMapper discountDatabaseDataMapper,
                                     ProductLimitationDatabaseDataMapper productLimitationDatabaseDataMapper,
                                     ProductImageDatabaseDataMapper productImageDatabaseDataMapper,
                                     OfferDatabaseDataMapper deliveryModesDataMapper) {
        this.mDiscountDatabaseDataMapper = discountDatabaseDataMapper;
        this.mProductLimitationDatabaseDataMapper = productLimitationDatabaseDataMapper;
        this.mProductImageDatabaseDataMapper = productImageDatabaseDataMapper;
        this.mDeliveryModesDataMapper = deliveryModesDataMapper;
    }

    @Override
    public Product createObject(ProductDatabaseEntity object) {

        // Copied into a new ArrayList, so the Product never gets a null list for quality images.
        List<String> qualityImages = new ArrayList<>();
        if (object.getQualityImage()!=null)
            qualityImages.addAll(Arrays.asList(object.getQualityImage()));

        // EANs are held as one comma-separated string: "123,456" becomes ["123", "456"]; parts are
        // not trimmed, and String.split drops trailing empty parts, so "123,456," also gives two
        // items.
        List<String> eans = new ArrayList<>();
        if (object.getEans()!=null)
            eans.addAll(Arrays.asList(object.getEans().split(",")));

        // Every argument is positional and must follow the Product constructor order exactly; two
        // positions get literal null instead of entity values.
        return new Product(object.getProductId(), object.getSparkowId(), object.getUrl(),
                object.getSigmaId(), object.getBrand(), object.getName(), object.getUnitPrice(),
                object.getDiscountOfferPrice(), object.getDiscountOfferType(), object.getDiscountOffer(),
                object.getDiscountOfferThreshold(), object.getProductConditionning(), object.getWeightPrice(),
                object.getWeightUnit(), object.isStockAvailability(), object.isAuthorizedSubtit(),
                object.getHierarchyHeading(), object.getHierarchyOrder(), object.getDiscountImage(),
                object.getInstitutionalImage(), object.getCoolImage(),
                qualityImages, eans, object.getConditionningImage(), object.getNutriScore(),null,
                null, mDiscountDatabaseDataMapper.transform(object.getDiscount()),
                mProductLimitationDatabaseDataMapper.transform(object.getProductLimitation()),
                object.getOrigin(), object.isMarketplace(),
                mProductImageDatabaseDataMapper.transform(object.getProductImages()),object.getSellerId(),object.getShopName(),object.getOfferId(),
                mDeliveryModesDataMapper.transform(object.getDeliveryModes()),object.getOriginPrice());
    }
}

/*
 * Converts a product entity from the data layer into the domain Product by copying its scalar
 * fields and handing each nested part to its own sub-mapper: dynamics groups, discount,
 * limitations, images and delivery methods. The five sub-mappers arrive through the injected
 * constructor and are kept for the mapper's lifetime, and createObject only reads them. Lists of
 * products are converted through the inherited transform, which
 * ProductSearchAutoCompleteDataMapper calls for the products section of a search result.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.ProductEntity;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.domain.product.models.Discount;
import fr.valtavik.casinodrive.domain.product.models.DynamicsGroup;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductImage;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Class which transforms a {@link ProductEntity} to a {@link Product}
 */
public class ProductDataMapper extends BaseDataMapper<ProductEntity, Product> {

    /**
     * Sub-mapper for the product's dynamics groups; this is the only nested list that createObject
     * checks for null before mapping.
     */
    private DynamicsGroupsDataMapper mDynamicsGroupsDataMapper;
    private DiscountDataMapper mDiscountDataMapper;
    private ProductLimitationDataMapper mProductLimitationDataMapper;
    private ProductImageDataMapper mProductImageDataMapper;
    private DeliveryMethodDataMapper mDeliveryModesDataMapper;

    /**
     * Dagger reaches this constructor through ProductDataMapper_Factory, which passes the five
     * sub-mappers in this same order.
     */
    @Inject
    public ProductDataMapper(
            DynamicsGroupsDataMapper dynamicsGroupsDataMapper,
            DiscountDataMapper discountDataMapper,
            ProductLimitationDataMapper productLimitationDataMapper,
            ProductImageDataMapper productImageDataMapper,
            DeliveryMethodDataMapper deliveryModesDataMapper
    ) {
        this.mDynamicsGroupsDataMapper = dynamicsGroupsDataMapper;
        this.mDiscountDataMapper = discountDataMapper;
        this.mProductLimitationDataMapper = productLimitationDataMapper;
        this.mProductImageDataMapper = productImageDataMapper;
        this.mDeliveryModesDataMapper = deliveryModesDataMapper;
    }

    /**
     * Reads every entity field into a local first, then passes all 37 values by position to the
     * Product constructor.
     */
    @Override
    public Product createObject(ProductEntity bean) {
        
        final String productId = bean.getProductId();
        final int sparkowId = bean.getSparkowId();
        final String url = bean.getUrl();
        final String sigmaId = bean.getSigmaId();
        final String brand = bean.getBrand();
        final String name = bean.getName();
        final float unitPrice = bean.getUnitPrice();
        final float discountOfferPrice = bean.getDiscountOfferPrice();
        final String discountOfferType = bean.getDiscountOfferType();
        final String discountOffer = bean.getDiscountOffer();
        final int discountOfferThreshold = bean.getDiscountOfferThreshold();
        final String productConditionning = bean.getProductConditionning();
        final float weightPrice = bean.getWeightPrice();
        final String weightUnit = bean.getWeightUnit();
        final boolean stockAvailability = bean.isStockAvailability();
        final boolean authorizedSubstitution = bean.isAuthorizedSubtit();
        final String hierarchyHeading = bean.getHierarchyHeading();
        final int hierarchyOrder = bean.getHierarchyOrder();
        final String discountImage = bean.getDiscountImage();
        final String institutionalImage = bean.getInstitutionalImage();
        final String coolImage = bean.getCoolImage();
        final List<String> qualityImage = bean.getQualityImage();
        final List<String> ean = bean.getEan();
        final String conditionningImage = bean.getConditionningImage();
        final String nutriScore = bean.getNutriScore();
        final List<DynamicsGroup> dynamicsGroups;
        // A null dynamics-group list stays null in the product and never reaches the sub-mapper,
        // so code reading Product must handle a null list here.
        if(bean.getDynamicsGroups() != null) {
            dynamicsGroups = mDynamicsGroupsDataMapper.transform(bean.getDynamicsGroups());
        } else {
            dynamicsGroups = null;
        }
        final Map<String, String> nutritionalInformations = bean.getNutritionalInformations();
        // Discount is a single entity, so this uses the single-object transform, while the
        // limitations, images and delivery modes below are lists. None of these four values is
        // null-checked here, so a null one gets whatever handling the matching sub-mapper's
        // transform gives it.
        final Discount discount = mDiscountDataMapper.transform(bean.getDiscountEntity());
        final List<ProductLimitation> productLimitations = mProductLimitationDataMapper.transform(bean.getProductLimitation());
        final String origin = bean.getOrigin();
        final boolean marketplace = bean.isMarketplace();
        final List<ProductImage> productImages = mProductImageDataMapper.transform(bean.getProductImages());
        final String sellerId = bean.getSellerId();
        final String shopName = bean.getShopName();
        final String offerId = bean.getOfferId();
        final List<DeliveryMethod> deliveryModes = mDeliveryModesDataMapper.transform(bean.getDeliveryModes());
        final float originPrice = bean.getOriginPrice();

        // Arguments are positional and many share a type (String, float, int, boolean). Swapping
        // two of them, for example unitPrice and discountOfferPrice, still compiles but exchanges
        // the prices, so this order must follow the Product constructor exactly.
        return new Product(productId,
                sparkowId,
                url,
                sigmaId,
                brand,
                name,
                unitPrice,
                discountOfferPrice,
                discountOfferType,
                discountOffer,
                discountOfferThreshold,
                productConditionning,
                weightPrice,
                weightUnit,
                stockAvailability,
                authorizedSubstitution,
                hierarchyHeading,
                hierarchyOrder,
                discountImage,
                institutionalImage,
                coolImage,
                qualityImage,
                ean,
                conditionningImage,
                nutriScore,
                dynamicsGroups,
                nutritionalInformations,
                discount,
                productLimitations,
                origin,
                marketplace,
                productImages,
                sellerId,
                shopName,
                offerId,
                deliveryModes,
                originPrice
        );
        
    }

}

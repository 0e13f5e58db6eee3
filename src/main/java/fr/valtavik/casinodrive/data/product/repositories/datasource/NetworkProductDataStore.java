/*
 * Fetches product, catalog, search and seller data through RestAPI and turns the returned network
 * entities into domain models. Each public method forwards its arguments to one RestAPI call and
 * maps the emitted entity with one of the private to* helpers, which delegate to the injected data
 * mappers, so callers receive Observables of domain objects and nothing is cached here. Some
 * methods prepare their arguments first: the autocomplete query is form-encoded, product urls are
 * percent-encoded, and basket line items become eco parameters whose results are matched back to
 * those same line items. getCatalog alone retries and replaces errors; the other streams pass
 * RestAPI errors to the subscriber as they are.
 */
package fr.valtavik.casinodrive.data.product.repositories.datasource;

import android.net.Uri;

import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.data.product.datamappers.CatalogDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.CategorySectionDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.DeliveryMethodDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.ProductDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.ProductSearchAutoCompleteDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.SellerDataMapper;
import fr.valtavik.casinodrive.data.product.entities.CatalogEntity;
import fr.valtavik.casinodrive.data.product.entities.CatalogLastUpdateEntity;
import fr.valtavik.casinodrive.data.product.entities.EcoCasinoEntity;
import fr.valtavik.casinodrive.data.product.entities.EcoCasinoParamsEntity;
import fr.valtavik.casinodrive.data.product.entities.ProductDeepLinkResultEntity;
import fr.valtavik.casinodrive.data.product.entities.ProductEntity;
import fr.valtavik.casinodrive.data.product.entities.ProductRecommendationEntity;
import fr.valtavik.casinodrive.data.product.entities.ProductSearchAutoCompleteEntity;
import fr.valtavik.casinodrive.data.product.entities.SectionEntity;
import fr.valtavik.casinodrive.data.product.entities.SellerEntity;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductSearchAutoComplete;
import fr.valtavik.casinodrive.domain.product.models.Seller;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class NetworkProductDataStore {

    /**
     * Chunk size for getSplitList: a chunk is closed as soon as it holds 20 ids.
     */
    private static final int SPLIT_SIZE = 20;

    private final RestAPI mRestAPI;
    CatalogDataMapper mCatalogDataMapper;
    CategorySectionDataMapper mCategoryDataMapper;
    ProductSearchAutoCompleteDataMapper mProductSearchAutoCompleteDataMapper;
    ProductDataMapper mProductDataMapper;
    DeliveryMethodDataMapper mDeliveryMethodDataMapper;
    SellerDataMapper mSellerDataMapper;

    public NetworkProductDataStore(RestAPI restAPI,
                                   CatalogDataMapper catalogDataMapper,
                                   CategorySectionDataMapper categorySectionDataMapper,
                                   ProductSearchAutoCompleteDataMapper productSearchAutoCompleteDataMapper,
                                   ProductDataMapper productDataMapper,
                                   DeliveryMethodDataMapper deliveryMethodDataMapper,
                                   SellerDataMapper sellerDataMapper) {
        mRestAPI = restAPI;
        mCatalogDataMapper = catalogDataMapper;
        mCategoryDataMapper = categorySectionDataMapper;
        mProductSearchAutoCompleteDataMapper = productSearchAutoCompleteDataMapper;
        mProductDataMapper = productDataMapper;
        mDeliveryMethodDataMapper = deliveryMethodDataMapper;
        mSellerDataMapper = sellerDataMapper;
    }

    /**
     * Load category with filter
     *
     * @return The observable of category
     */
    public Observable<Category> searchWithFilter(final String url) {
        return mRestAPI.searchWithFilter(url)
                .map(this::toCategoryWithFilter);
    }

    /**
     * Load category with request
     *
     * @param query The request search
     * @return The observable of category
     */
    public Observable<Category> search(final String fatherStoreId, final String shipCond, final String query) {
        return mRestAPI.search(fatherStoreId, shipCond, query)
                .map(this::toCategoryFromSearch);
    }

    /**
     * Load category with id
     *
     * @param categoryId The category id
     * @return The observable of category
     */
    public Observable<Category> loadProducts(final String fatherStoreId, final String shipCond, final String categoryId) {
        // The products endpoint takes a list of ids, so the single category id is wrapped in a
        // one-element list.
        List<String> ids = new ArrayList<>();
        ids.add(categoryId);
        return mRestAPI.getProducts(fatherStoreId, shipCond, ids)
                .map(this::toCategoryFromProducts);
    }

    /**
     * Load an autocomplete endpoint
     *
     * @return The observable of autocomplete
     */
    public Observable<ProductSearchAutoComplete> autoComplete(final String fatherStoreId, final String shipCond, String query) {
        // URLEncoder applies form encoding: a space becomes "+" and "é" becomes "%C3%A9". If
        // encoding throws, the exception is logged and the query is sent exactly as the caller
        // gave it.
        try {
            query = URLEncoder.encode(query, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            ITApplication.logException(e);
            e.printStackTrace();
        }
        return mRestAPI.autoComplete(fatherStoreId, shipCond, query)
                .map(this::toAutoComplete);

    }

    /**
     * Load the catalog from the API
     *
     * @return The observable of the catalog
     */
    public Observable<Catalog> getCatalog(final String fatherStoreId, final String storeId) {
        // On any error, including one thrown while mapping, retry(1) resubscribes once, so the API
        // is called at most twice; if the second attempt fails too, onErrorReturn emits null and
        // completes, so subscribers get a null catalog instead of an error.
        return mRestAPI.getCatalog(fatherStoreId, fatherStoreId, storeId)
                .map(this::toCatalog)
                .flatMap(catalog -> {
                    List<String> categories = new ArrayList<>();
                    for (Category category : catalog.getCategories()) {
                        for (Category subCategory : category.getChildren()) {
                            categories.add(subCategory.getUrl());
                        }
                    }
                    if (catalog.getPromotionalCategories() != null && !catalog.getPromotionalCategories().isEmpty()) {
                        for (Category category : catalog.getPromotionalCategories()) {
                            categories.add(category.getUrl());
                        }
                    }
                    return Observable.just(catalog);
                })
                .retry(1L)
                .onErrorReturn(throwable -> null);
    }

    /**
     * Load the catalog last update from the API
     *
     * @return The observable of the catalog last update
     */
    public Observable<CatalogLastUpdateEntity> getCatalogLastUpdate(final String storeId, final String fatherStoreId) {
        // The last-update entity is returned as is, without a mapper, and the arguments reach the
        // API in the order storeId, fatherStoreId.
        return mRestAPI.getCatalogLastUpdate(storeId, fatherStoreId);
    }

    /**
     * Load the ecocasino datas from the API
     *
     * @return The observable of ecocasino datas
     */
    public Observable<List<EcoCasino>> getEcoCasino(final String fatherStoreId, final String storeId, final String shipCond, final List<LineItem> lineItems) {
        // Builds one parameter entity per line item, in basket order, with its product id and
        // quantity; a line item with no loaded product sends an empty sigma id. The same lineItems
        // list is reused in the map step to match each response entry back to its basket line.
        List<EcoCasinoParamsEntity> ecoCasinoParamsEntities = new ArrayList<>();
        for (LineItem lineItem : lineItems) {
            ecoCasinoParamsEntities.add(new EcoCasinoParamsEntity(lineItem.getProductId(), lineItem.getQuantity(), lineItem.getProduct() != null ? lineItem.getProduct().getSigmaId() : ""));
        }
        return mRestAPI.getEcoCasino(fatherStoreId, storeId, shipCond, ecoCasinoParamsEntities)
                .map(list -> toEcoCasinos(lineItems, list));

    }

    /**
     * Cuts ids into consecutive chunks of at most SPLIT_SIZE while keeping their order: 45 ids
     * give chunks of 20, 20 and 5, exactly 40 give two full chunks, and an empty list gives no
     * chunks.
     */
    private List<List<String>> getSplitList(List<String> ids) {
        List<List<String>> listOfListsToReturn = new ArrayList<>();
        List<String> list = new ArrayList<>();
        int step = 0;
        for (String id : ids) {
            step++;
            list.add(id);
            if (step == SPLIT_SIZE) {
                listOfListsToReturn.add(list);
                list = new ArrayList<>();
                step = 0;
            }
        }
        // Adds the last partial chunk; without this check a count that is a multiple of 20, or an
        // empty input, would end with an empty chunk.
        if (!list.isEmpty()) {
            listOfListsToReturn.add(list);
        }
        return listOfListsToReturn;
    }

    /**
     * Get the Panachage products
     */
    public Observable<List<Product>> getPanachage(final String storeId, final String fatherStoreId, final String shipCond, final String sigmaId) {
        return mRestAPI.getPanachage(storeId, fatherStoreId, shipCond, sigmaId)
                .map(this::toPanachageProducts);
    }

    /**
     * Get a product by url
     */
    public Observable<Product> getProduct(final String fatherStoreId, final String shipCond, final String url) {
        // Alphanumerics and the listed characters stay as they are, and anything else is
        // percent-encoded, e.g. a space becomes "%20". Keeping '%' means a url that is already
        // percent-encoded is not encoded a second time.
        String encodedUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");

        return mRestAPI.getProduct(fatherStoreId, shipCond, encodedUrl)
                .map(this::toProduct);
    }

    /**
     * Get a product by ean
     */
    public Observable<Product> getProductByEan(final String fatherStoreId, final String ean) {
        // Only the first product of the returned list is kept, through toFirstProduct.
        return mRestAPI.getProductsByEans(fatherStoreId, ean)
                .map(this::toFirstProduct);
    }

    /**
     * Get a product by deepLink
     */
    public Observable<Product> getProductFromDeepLink(final String storeId, final String userId, final String cUserId, final String deepLink) {
        return mRestAPI.getProductFromDeepLink(storeId, userId, cUserId, deepLink)
                .map(this::toDeepLinkProduct);
    }

    /**
     * Get a product recommandation
     */
    public Observable<List<Product>> getProductRecommandation(List<String> sigmaIds, final String fatherStoreId, final String userId) {
        // The ids are copied into a new ArrayList, so the request is built from the ids as they
        // are at call time rather than from the caller's own list.
        ArrayList<String> sigmaIdList = new ArrayList<>();
        sigmaIdList.addAll(sigmaIds);
        return mRestAPI.getProductRecommendation(sigmaIdList, fatherStoreId, userId)
                .map(this::toRecommendedProducts);


    }

    /**
     * Get items by id
     */
    public Observable<List<Product>> getProductsById(final String fatherStoreId, final List<String> ids) {
        return mRestAPI.getProduct(fatherStoreId, ids)
                .map(this::toProductsById);
    }

    /**
     * Get a Seller by ID
     */
    public Observable<Seller> getSeller(final String sellerIdentifier) {
        return mRestAPI.getSeller(sellerIdentifier)
                .map(this::toSeller);
    }

    /**
     * Transform
     */

    private Category toCategoryWithFilter(SectionEntity sectionEntity) {
        // toCategoryWithFilter, toCategoryFromProducts and toCategoryFromSearch all run a
        // SectionEntity through the same category mapper and differ only in which request they
        // serve.
        return mCategoryDataMapper.transform(sectionEntity);
    }

    private ProductSearchAutoComplete toAutoComplete(ProductSearchAutoCompleteEntity productSearchAutoCompleteEntity) {
        return mProductSearchAutoCompleteDataMapper.transform(productSearchAutoCompleteEntity);
    }

    private Catalog toCatalog(CatalogEntity catalogEntity) {
        return mCatalogDataMapper.transform(catalogEntity);
    }

    /**
     * Produces one EcoCasino per response entity, in response order, pairing a source product with
     * a target product and a quantity. For example, a basket line with product id "A" and quantity
     * 3 matching a response entity whose source id is "A" yields that line's own Product object
     * with quantity 3.
     */
    private List<EcoCasino> toEcoCasinos(final List<LineItem> lineItems, final List<EcoCasinoEntity> ecoCasinoEntities) {
        List<EcoCasino> ecoCasinos = new ArrayList<>();
        Product sourceProduct;
        for (EcoCasinoEntity ecoCasinoEntity : ecoCasinoEntities) {
            sourceProduct = null;
            // A source product not found in the basket keeps this default quantity of 1.
            int quantity = 1;
            for (LineItem lineItem : lineItems) {
                // The first line item with a loaded product and the same product id wins; line
                // items without a product are skipped even if their id matches.
                if (lineItem.getProduct() != null && StringUtils.areEqual(lineItem.getProductId(), ecoCasinoEntity.getSource().getProductId())) {
                    sourceProduct = lineItem.getProduct();
                    quantity = lineItem.getQuantity();
                    break;
                }
            }
            if (sourceProduct == null) {
                // When no basket line matches, the source product is built from the entity itself
                // instead of reusing the basket's Product.
                sourceProduct = mProductDataMapper.transform(ecoCasinoEntity.getSource());
            }
            // The target is always mapped fresh from the entity; only the source can come from the
            // basket.
            EcoCasino ecoCasino = new EcoCasino(sourceProduct, mProductDataMapper.transform(ecoCasinoEntity.getTarget()), quantity);
            ecoCasinos.add(ecoCasino);
        }
        return ecoCasinos;
    }

    private List<Product> toPanachageProducts(List<ProductEntity> productEntity) {
        return mProductDataMapper.transform(productEntity);
    }

    /**
     * Transform
     */
    private Product toProduct(ProductEntity productEntity) {
        return mProductDataMapper.transform(productEntity);
    }

    /**
     * Transform
     */
    private Product toFirstProduct(List<ProductEntity> productEntities) {
        // On an empty response get(0) throws IndexOutOfBoundsException, which map turns into an
        // error for the subscriber; any further products are ignored.
        return mProductDataMapper.transform(productEntities.get(0));
    }


    /**
     * Transform
     */
    private Product toDeepLinkProduct(ProductDeepLinkResultEntity productDeepLinkResultEntity) {
        // Descends three nested arrays, each reached through component2(), and takes the first
        // element at every level; an empty array at any level throws inside map and ends the
        // stream with an error.
        return mProductDataMapper.transform(productDeepLinkResultEntity.component2()[0].component2()[0].component2()[0]);
    }

    /**
     * Transform
     */
    private List<Product> toRecommendedProducts(List<ProductRecommendationEntity> productRecommendationEntities) {
        List<ProductEntity> toTransform = new ArrayList<>();
        // Unwraps the product of every recommendation, keeping their order, so the mapper converts
        // them all in one batch call.
        for (ProductRecommendationEntity recommendationEntity : productRecommendationEntities) {
            toTransform.add(recommendationEntity.getProduct());
        }
        return mProductDataMapper.transform(toTransform);
    }

    /**
     * Transform
     */
    private List<Product> toProductsById(List<ProductEntity> products) {
        return mProductDataMapper.transform(products);
    }

    private Seller toSeller(SellerEntity sellerEntity) {
        // Sellers go through the mapper's createObject rather than transform.
        return mSellerDataMapper.createObject(sellerEntity);
    }

    private Category toCategoryFromProducts(SectionEntity sectionEntity) {
        return mCategoryDataMapper.transform(sectionEntity);
    }

    private Category toCategoryFromSearch(SectionEntity sectionEntity) {
        return mCategoryDataMapper.transform(sectionEntity);
    }

}

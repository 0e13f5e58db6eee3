/*
 * Supplies NetworkProductDataStore instances to an injection graph from seven providers, one per
 * constructor argument. create only stores the providers; nothing is resolved until get is called.
 * Each get call asks every provider for a value and builds a new store through newInstance, so
 * this factory keeps no single shared store; whether the mappers and RestAPI are shared depends on
 * what the providers return.
 */
package fr.valtavik.casinodrive.data.product.repositories.datasource;

import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.data.product.datamappers.CatalogDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.CategorySectionDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.DeliveryMethodDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.ProductDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.ProductSearchAutoCompleteDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.SellerDataMapper;

import javax.inject.Provider;

public final class NetworkProductDataStore_Factory implements Provider {
    /**
     * The providers are held unresolved, so a dependency is only obtained when get runs.
     */
    private final Provider<RestAPI> restAPIProvider;
    private final Provider<CatalogDataMapper> catalogDataMapperProvider;
    private final Provider<CategorySectionDataMapper> categoryDataMapperProvider;
    private final Provider<ProductSearchAutoCompleteDataMapper> productSearchAutoCompleteDataMapperProvider;
    private final Provider<ProductDataMapper> productDataMapperProvider;
    private final Provider<DeliveryMethodDataMapper> deliveryMethodDataMapperProvider;
    private final Provider<SellerDataMapper> sellerDataMapperProvider;

    public NetworkProductDataStore_Factory(final Provider<RestAPI> restAPIProvider, final Provider<CatalogDataMapper> catalogDataMapperProvider, final Provider<CategorySectionDataMapper> categoryDataMapperProvider, final Provider<ProductSearchAutoCompleteDataMapper> productSearchAutoCompleteDataMapperProvider, final Provider<ProductDataMapper> productDataMapperProvider, final Provider<DeliveryMethodDataMapper> deliveryMethodDataMapperProvider, final Provider<SellerDataMapper> sellerDataMapperProvider) {
        this.restAPIProvider = restAPIProvider;
        this.catalogDataMapperProvider = catalogDataMapperProvider;
        this.categoryDataMapperProvider = categoryDataMapperProvider;
        this.productSearchAutoCompleteDataMapperProvider = productSearchAutoCompleteDataMapperProvider;
        this.productDataMapperProvider = productDataMapperProvider;
        this.deliveryMethodDataMapperProvider = deliveryMethodDataMapperProvider;
        this.sellerDataMapperProvider = sellerDataMapperProvider;
    }

    /**
     * Static entry point that wraps the given providers without calling any of them.
     */
    public static NetworkProductDataStore_Factory create(final Provider<RestAPI> restAPIProvider, final Provider<CatalogDataMapper> catalogDataMapperProvider, final Provider<CategorySectionDataMapper> categoryDataMapperProvider, final Provider<ProductSearchAutoCompleteDataMapper> productSearchAutoCompleteDataMapperProvider, final Provider<ProductDataMapper> productDataMapperProvider, final Provider<DeliveryMethodDataMapper> deliveryMethodDataMapperProvider, final Provider<SellerDataMapper> sellerDataMapperProvider) {
        return new NetworkProductDataStore_Factory( restAPIProvider, catalogDataMapperProvider, categoryDataMapperProvider, productSearchAutoCompleteDataMapperProvider, productDataMapperProvider, deliveryMethodDataMapperProvider, sellerDataMapperProvider);
    }

    /**
     * Builds a store directly from ready instances, passing them in the order the
     * NetworkProductDataStore constructor declares, so the argument order here must follow that
     * constructor.
     */
    public static NetworkProductDataStore newInstance(final RestAPI restAPI, final CatalogDataMapper catalogDataMapper, final CategorySectionDataMapper categorySectionDataMapper, final ProductSearchAutoCompleteDataMapper productSearchAutoCompleteDataMapper, final ProductDataMapper productDataMapper, final DeliveryMethodDataMapper deliveryMethodDataMapper, final SellerDataMapper sellerDataMapper) {
        return new NetworkProductDataStore( restAPI, catalogDataMapper, categorySectionDataMapper, productSearchAutoCompleteDataMapper, productDataMapper, deliveryMethodDataMapper, sellerDataMapper);
    }

    @Override
    public NetworkProductDataStore get() {
        // Resolves all seven providers in constructor order on every call and returns a newly
        // constructed store each time.
        return newInstance(restAPIProvider.get(), catalogDataMapperProvider.get(), categoryDataMapperProvider.get(), productSearchAutoCompleteDataMapperProvider.get(), productDataMapperProvider.get(), deliveryMethodDataMapperProvider.get(), sellerDataMapperProvider.get());
    }
}

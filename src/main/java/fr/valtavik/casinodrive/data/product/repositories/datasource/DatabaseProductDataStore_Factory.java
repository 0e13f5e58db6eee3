/*
 * Builds DatabaseProductDataStore instances for dependency injection. It keeps one Provider per
 * constructor argument, and each get() pulls a value from every provider and hands them to
 * newInstance, which calls the constructor with the arguments in the same order. create is a
 * static shortcut for building the factory itself. Nothing is cached here, so every get() produces
 * a separate store.
 */
package fr.valtavik.casinodrive.data.product.repositories.datasource;

import fr.valtavik.casinodrive.data.common.database.DatabaseHelper;
import fr.valtavik.casinodrive.data.product.database.datamappers.CatalogDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.datamappers.CategoryDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.datamappers.OfferDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.datamappers.ProductDatabaseDataMapper;

import javax.inject.Provider;

public final class DatabaseProductDataStore_Factory implements Provider {
    /**
     * Providers are stored instead of resolved values, so the dependencies are looked up on each
     * get() call rather than once when the factory is built.
     */
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<CatalogDatabaseDataMapper> catalogDatabaseDataMapperProvider;
    private final Provider<ProductDatabaseDataMapper> productDatabaseDataMapperProvider;
    private final Provider<CategoryDatabaseDataMapper> categoryDatabaseDataMapperProvider;
    private final Provider<OfferDatabaseDataMapper> offerDataMapperProvider;

    public DatabaseProductDataStore_Factory(Provider<DatabaseHelper> databaseHelperProvider, Provider<CatalogDatabaseDataMapper> catalogDatabaseDataMapperProvider, Provider<ProductDatabaseDataMapper> productDatabaseDataMapperProvider, Provider<CategoryDatabaseDataMapper> categoryDatabaseDataMapperProvider, Provider<OfferDatabaseDataMapper> offerDataMapperProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
        this.catalogDatabaseDataMapperProvider = catalogDatabaseDataMapperProvider;
        this.productDatabaseDataMapperProvider = productDatabaseDataMapperProvider;
        this.categoryDatabaseDataMapperProvider = categoryDatabaseDataMapperProvider;
        this.offerDataMapperProvider = offerDataMapperProvider;
    }

    public static DatabaseProductDataStore_Factory create(Provider<DatabaseHelper> databaseHelperProvider, Provider<CatalogDatabaseDataMapper> catalogDatabaseDataMapperProvider, Provider<ProductDatabaseDataMapper> productDatabaseDataMapperProvider, Provider<CategoryDatabaseDataMapper> categoryDatabaseDataMapperProvider, Provider<OfferDatabaseDataMapper> offerDataMapperProvider) {
        return new DatabaseProductDataStore_Factory(databaseHelperProvider, catalogDatabaseDataMapperProvider, productDatabaseDataMapperProvider, categoryDatabaseDataMapperProvider, offerDataMapperProvider);
    }

    /**
     * The constructor fetches every DAO from the helper at this point. If one lookup throws
     * SQLException, the error is only logged, and that DAO and any fetched after it stay null in
     * the returned store.
     */
    public static DatabaseProductDataStore newInstance(DatabaseHelper databaseHelper, CatalogDatabaseDataMapper catalogDatabaseDataMapper, ProductDatabaseDataMapper productDatabaseDataMapper, CategoryDatabaseDataMapper categoryDatabaseDataMapper, OfferDatabaseDataMapper offerDataMapper) {
        return new DatabaseProductDataStore(databaseHelper, catalogDatabaseDataMapper, productDatabaseDataMapper, categoryDatabaseDataMapper, offerDataMapper);
    }

    @Override
    public DatabaseProductDataStore get() {
        // The values are taken in constructor order. Whether two stores share a helper or mapper
        // depends on how those providers are scoped, since this method always creates a new store.
        return newInstance(databaseHelperProvider.get(), catalogDatabaseDataMapperProvider.get(), productDatabaseDataMapperProvider.get(), categoryDatabaseDataMapperProvider.get(), offerDataMapperProvider.get());
    }
}

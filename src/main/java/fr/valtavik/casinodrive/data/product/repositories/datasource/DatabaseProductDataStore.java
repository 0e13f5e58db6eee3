package fr.valtavik.casinodrive.data.product.repositories.datasource;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.SelectArg;

import fr.valtavik.casinodrive.data.common.database.DatabaseHelper;
import fr.valtavik.casinodrive.data.common.database.dao.BaseDao;
import fr.valtavik.casinodrive.data.product.database.datamappers.CatalogDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.datamappers.CategoryDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.datamappers.OfferDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.datamappers.ProductDatabaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.CatalogDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.CategoryDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.FilterDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.FilterValueDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.OfferDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.ProductDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.ProductImageDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.ProductLimitationDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.SortingGroupDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.domain.product.models.Filter;
import fr.valtavik.casinodrive.domain.product.models.FilterValue;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductImage;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;
import fr.valtavik.casinodrive.domain.product.models.SortingGroup;
import fr.valtavik.casinodrive.presentation.common.ITApplication;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

import rx.functions.Func1;

import timber.log.Timber;

/**
 * Data store to get/save/clear database catalog data from/to database
 * Created by Dagger Dependency Injection
 */
public class DatabaseProductDataStore {

    /**
     * DAO fields stay package-visible and non-final because the constructor fills them inside one
     * try block; if one lookup throws SQLException, it and every DAO after it stay null.
     */
    BaseDao<CatalogDatabaseEntity> catalogDao;
    BaseDao<SortingGroupDatabaseEntity> sortingGroupsDao;
    BaseDao<ProductDatabaseEntity> productDao;
    BaseDao<FilterDatabaseEntity> filterDao;
    BaseDao<FilterValueDatabaseEntity> filterValueDao;
    BaseDao<CategoryDatabaseEntity> categoryDao;
    BaseDao<ProductLimitationDatabaseEntity> productLimitationDao;
    DatabaseHelper mDatabaseHelper;
    private final CatalogDatabaseDataMapper mCatalogDatabaseDataMapper;
    private final ProductDatabaseDataMapper mProductDatabaseDataMapper;
    private final CategoryDatabaseDataMapper mCategoryDatabaseDataMapper;
    private final OfferDatabaseDataMapper mOfferDataMapper;

    /**
     * Gets every DAO up front from the helper. Any SQLException is logged and not rethrown, so
     * construction always succeeds.
     */
    public DatabaseProductDataStore(DatabaseHelper databaseHelper,
                                    CatalogDatabaseDataMapper catalogDatabaseDataMapper,
                                    ProductDatabaseDataMapper productDatabaseDataMapper,
                                    CategoryDatabaseDataMapper categoryDatabaseDataMapper,
                                    OfferDatabaseDataMapper offerDataMapper) {
        mDatabaseHelper = databaseHelper;
        try {
            sortingGroupsDao = mDatabaseHelper.getSortingGroupDao();

            productDao = mDatabaseHelper.getProductDao();
            filterDao = mDatabaseHelper.getFilterDao();
            filterValueDao = mDatabaseHelper.getFilterValueDao();
            categoryDao = mDatabaseHelper.getCategoryDao();
            catalogDao = mDatabaseHelper.getCatalogDao();
            productLimitationDao = mDatabaseHelper.getProductLimitationDao();
        } catch (SQLException e) {
            ITApplication.logException(e);
        }

        this.mCatalogDatabaseDataMapper = catalogDatabaseDataMapper;
        this.mProductDatabaseDataMapper = productDatabaseDataMapper;
        this.mCategoryDatabaseDataMapper = categoryDatabaseDataMapper;
        mOfferDataMapper = offerDataMapper;

    }

    /**
     * Clear all the filter/filterValue in database for a catalog category
     *
     * @param categoryId Id of the category in catalog
     */
    public void clearFilterForCategory(String categoryId) {
        // Filter values are deleted before their filters, so no value row is left pointing at a
        // filter that is already gone.
        List<FilterDatabaseEntity> filterEntities = filterDao.getAll("category", categoryId);

        try {
            for (FilterDatabaseEntity filterDatabaseEntity : filterEntities) {
                List<FilterValueDatabaseEntity> filterValueDatabaseEntities = filterValueDao.getAll("filter", filterDatabaseEntity.getId());
                filterValueDao.getDao().delete(filterValueDatabaseEntities);
            }
            filterDao.getDao().delete(filterEntities);
        } catch (SQLException e) {
            // Errors are printed and swallowed, so a failed clear does not stop saveCategory from
            // inserting the new rows.
            e.printStackTrace();
        }
    }

    /**
     * Clear all the productLimitations in database for a product in database
     *
     * @param databaseId ID of the product in database
     */
    public void clearProductLimitationForProduct(int databaseId) {
        List<ProductLimitationDatabaseEntity> productLimitationDatabaseEntities = productLimitationDao.getAll("product", databaseId);
        try {
            productLimitationDao.getDao().delete(productLimitationDatabaseEntities);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clear all the products of a category in database
     *
     * @param categoryId Id of the category in catalog
     */
    public void clearProductsForCategory(String categoryId) {
        List<ProductDatabaseEntity> productEntities = productDao.getAll("category", categoryId);
        try {
            productDao.getDao().delete(productEntities);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clear all the sortingGroups of a category in database
     *
     * @param categoryId Id of the category in catalog
     */
    public void clearSortingGroupForCategory(String categoryId) {
        List<SortingGroupDatabaseEntity> databaseEntities = sortingGroupsDao.getAll("category", categoryId);
        try {
            sortingGroupsDao.getDao().delete(databaseEntities);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Get a category entity from the database by its id
     *
     * @param categoryId Id of the category in catalog
     * @param loadAll    true : load with the loading type All, false : load with the loading type WithChildren
     * @return Category entity from the database
     */
    public Observable<Category> getCategoryById(final String categoryId, final boolean loadAll) {
        // The lookup runs inside map, so it happens on each subscription and not when this method
        // is called. It emits null when no row matches.
        return Observable.just(categoryId).map(new Func1<String, Category>() {
            @Override
            public Category call(String s) {
                CategoryDatabaseEntity categoryDatabaseEntity = categoryDao.getFirst("id", categoryId);
                if (categoryDatabaseEntity != null) {
                    // The mapper is shared and holds state, so the loading type must be set right
                    // before every transform call.
                    mCategoryDatabaseDataMapper.setLoadingType(loadAll ? CategoryDatabaseDataMapper.LoadingType.All : CategoryDatabaseDataMapper.LoadingType.WithChildren);
                    return mCategoryDatabaseDataMapper.transform(categoryDatabaseEntity);
                }
                return null;
            }
        });
    }

    /**
     * Get a category entity from the database by its url
     *
     * @param categoryUrl Url of the category in catalog
     * @param loadAll     true : load with the loading type All, false : load with the loading type WithChildren
     * @return Category entity from the database
     */
    public Observable<Category> getCategoryByUrl(final String categoryUrl, final boolean loadAll) {
        return Observable.just(categoryUrl).map(new Func1<String, Category>() {
            @Override
            public Category call(String s) {
                CategoryDatabaseEntity categoryDatabaseEntity = categoryDao.getFirst("url", categoryUrl);
                if (categoryDatabaseEntity != null) {
                    mCategoryDatabaseDataMapper.setLoadingType(loadAll ? CategoryDatabaseDataMapper.LoadingType.All : CategoryDatabaseDataMapper.LoadingType.WithChildren);
                    return mCategoryDatabaseDataMapper.transform(categoryDatabaseEntity);
                }
                return null;
            }
        });
    }

    /**
     * Get a category entity from the database by its url
     * The category is loaded with the loading type Light
     *
     * @param categoryUrl Url of the category in catalog
     * @return Category entity from the database
     */
    public Category getCategoryByUrl(String categoryUrl) {
        // Runs at once on the calling thread, with the Light loading type. Returns null when the
        // url is unknown.
        CategoryDatabaseEntity categoryDatabaseEntity = categoryDao.getFirst("url", categoryUrl);
        if (categoryDatabaseEntity != null) {
            mCategoryDatabaseDataMapper.setLoadingType(CategoryDatabaseDataMapper.LoadingType.Light);
            return mCategoryDatabaseDataMapper.transform(categoryDatabaseEntity);
        }
        return null;
    }


    /**
     * @return Catalog entity from the database loaded with the loading type light
     */
    public Catalog getLocalCatalogLight() {
        mCatalogDatabaseDataMapper.setLoadingType(CatalogDatabaseDataMapper.LoadingType.light);
        // getFirst reads the first catalog row. saveLocalCatalog clears the table before it
        // inserts, so normally there is at most one row.
        CatalogDatabaseEntity catalogEntity = catalogDao.getFirst();
        if (catalogEntity != null)
            return mCatalogDatabaseDataMapper.createObject(catalogEntity);
        else
            return null;
    }

    /**
     * @return Catalog entity from the database loaded with the loading type withCategories.
     * Categories are also accessible by {@link DatabaseProductDataStore#getCategoryByUrl}
     */
    public Catalog getLocalCatalogWithCategories() {
        mCatalogDatabaseDataMapper.setLoadingType(CatalogDatabaseDataMapper.LoadingType.withCategories);
        CatalogDatabaseEntity catalogEntity = catalogDao.getFirst();
        if (catalogEntity != null)
            return mCatalogDatabaseDataMapper.createObject(catalogEntity);
        else
            return null;
    }

    /**
     * Clear the catalog in database and save a Catalog with all its categories
     *
     * @param catalog Catalog entity to save
     */
    public Catalog saveLocalCatalog(final Catalog catalog) {
        // Uses a raw SQLite transaction. endTransaction in finally rolls back the clear and every
        // insert unless setTransactionSuccessful was reached.
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        try {
            // The timestamp is written to the caller's object before the transaction starts. It
            // stays set and the same object is returned even if the save rolls back.
            catalog.setDateTime(Calendar.getInstance().getTimeInMillis());
            db.beginTransaction();

            mDatabaseHelper.clearCatalog();
            catalogDao.clear();

            CatalogDatabaseEntity catalogDatabaseEntity = new CatalogDatabaseEntity();

            catalogDatabaseEntity.setDateTime(catalog.getDateTime());
            catalogDatabaseEntity.setOutOfDate(catalog.isOutOfDate());
            // The catalog row is saved first so that categories can point to it as their parent.
            // It is saved again once all categories are stored.
            catalogDao.save(catalogDatabaseEntity);

            if (catalog.getCategories() != null) {
                for (Category category : catalog.getCategories()) {
                    // A SQLException from any category ends the loop and the whole transaction is
                    // rolled back. Unchecked exceptions skip the catch but still roll back through
                    // finally.
                    saveCategory(category, false, catalogDatabaseEntity, null);
                }
            }

            if (catalog.getPromotionalCategories() != null && !catalog.getPromotionalCategories().isEmpty()) {
                for (Category category : catalog.getPromotionalCategories()) {
                    saveCategory(category, true, catalogDatabaseEntity, null);
                }
            }

            catalogDao.save(catalogDatabaseEntity);

            db.setTransactionSuccessful();
        } catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
        } finally {
            db.endTransaction();
        }
        return catalog;
    }

    /**
     * Save a catalog properties (dateTime, outOfDate) in database without clearing database
     *
     * @param catalog Catalog entity to save
     */
    public Catalog saveLocalCatalogProperties(final Catalog catalog) {
        try {
            catalog.setDateTime(Calendar.getInstance().getTimeInMillis());
            // ORMLite transaction. It updates the existing catalog row, or creates one when the
            // table is empty, without touching any categories.
            return TransactionManager.callInTransaction(mDatabaseHelper.getConnectionSource(), new Callable<Catalog>() {
                @Override
                public Catalog call() throws Exception {
                    CatalogDatabaseEntity catalogDatabaseEntity = catalogDao.getFirst();
                    if (catalogDatabaseEntity == null) {
                        catalogDatabaseEntity = new CatalogDatabaseEntity();
                    }
                    catalogDatabaseEntity.setDateTime(catalog.getDateTime());
                    catalogDatabaseEntity.setOutOfDate(catalog.isOutOfDate());
                    catalogDao.save(catalogDatabaseEntity);
                    return catalog;
                }
            });
        } catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
            // On failure the database is unchanged, but the returned catalog still carries the new
            // timestamp.
            return catalog;
        }
    }

    /**
     * Clear the catalog in database
     */
    public void resetLocalCatalog() {
        mDatabaseHelper.clearCatalog();
    }

    /**
     * Save a category in database with all its children, sortingGroups, products, filters and filterValues
     *
     * @param category       Category entity to save
     * @param isPromotional  true : if the category is of a promotional category
     * @param parentCatalog  parent CatalogDatabaseEntity (null if the parent is not a CatalogDatabaseEntity)
     * @param parentCategory parent CategoryDatabaseEntity (null if the parent is not a CategoryDatabaseEntity)
     * @throws SQLException if trouble saving in database
     */
    public void saveCategory(Category category, boolean isPromotional, CatalogDatabaseEntity parentCatalog, CategoryDatabaseEntity parentCategory) throws SQLException {
        // The parent is chosen as follows: parentCatalog wins, then parentCategory. With neither,
        // the existing row with the same id is reused. If there is no such row, nothing is saved,
        // and that includes children, products and filters.
        CategoryDatabaseEntity categoryDatabaseEntity;
        if (parentCatalog != null) {
            categoryDatabaseEntity = new CategoryDatabaseEntity(category, isPromotional, parentCatalog);
        } else if (parentCategory != null) {
            categoryDatabaseEntity = new CategoryDatabaseEntity(category, isPromotional, parentCategory);
        } else {
            categoryDatabaseEntity = categoryDao.getFirst("id", category.getId());
        }

        if (categoryDatabaseEntity == null) {
            return;
        }

        // Deleting before creating replaces any row with the same key instead of failing on a
        // duplicate.
        categoryDao.delete(categoryDatabaseEntity);
        categoryDao.create(categoryDatabaseEntity);

        List<Category> children = category.getChildren();
        if (children != null) {
            for (Category child : children) {
                // Children are saved depth-first with the same promotional flag and this row as
                // their parent, before this category's own groups, products and filters.
                saveCategory(child, isPromotional, null, categoryDatabaseEntity);
            }
        }

        // Old rows for the category are cleared before new ones are inserted, so saving the same
        // category again does not duplicate them. A null list clears the old rows and adds
        // nothing.
        clearSortingGroupForCategory(category.getId());

        List<SortingGroup> sortingGroups = category.getSortingGroups();
        if (sortingGroups != null) {
            List<SortingGroupDatabaseEntity> sortingGroupEntityEntities = new ArrayList<>();
            for (SortingGroup sortingGroup : sortingGroups) {
                sortingGroupEntityEntities.add(new SortingGroupDatabaseEntity(sortingGroup, categoryDatabaseEntity));
            }
            sortingGroupsDao.create(sortingGroupEntityEntities);
        }

        List<Product> products = category.getProducts();

        clearProductsForCategory(category.getId());

        if (products != null) {
            for (Product product : products) {
                ProductDatabaseEntity productDatabaseEntity = new ProductDatabaseEntity(product, categoryDatabaseEntity);
                // create assigns the product's database id, which the limitation rows below use as
                // their foreign key.
                productDao.create(productDatabaseEntity);

                clearProductLimitationForProduct(productDatabaseEntity.getId());
                if (product.getProductLimitation() != null) {
                    List<ProductLimitationDatabaseEntity> productLimitationDatabaseEntities = new ArrayList<>();
                    for (ProductLimitation productLimitation : product.getProductLimitation()) {
                        productLimitationDatabaseEntities.add(new ProductLimitationDatabaseEntity(productLimitation.getShipCond(), productLimitation.getProductQuantityLimitation(), productDatabaseEntity));
                    }
                    // A SQLException from any create call here propagates to the caller, unlike
                    // the clear methods.
                    productLimitationDao.create(productLimitationDatabaseEntities);
                }
            }
        }

        clearFilterForCategory(category.getId());
        List<Filter> filters = category.getFilters();
        if (filters != null) {
            for (Filter filter : filters) {
                FilterDatabaseEntity filterDatabaseEntity = new FilterDatabaseEntity(filter, categoryDatabaseEntity);
                filterDao.create(filterDatabaseEntity);
                List<FilterValue> filterValues = filter.getFilterValues();
                if (filterValues != null) {
                    List<FilterValueDatabaseEntity> filterValueDatabaseEntities = new ArrayList<>();
                    for (FilterValue filterValue : filterValues) {
                        filterValueDatabaseEntities.add(new FilterValueDatabaseEntity(filterValue, filterDatabaseEntity));
                    }
                    filterValueDao.create(filterValueDatabaseEntities);
                }
            }
        }
    }

    /**
     * Save a offer details ({@link DeliveryMethod}) in database
     *
     * @param deliveryMethod offer details entity to save
     */
    public void saveOffer(DeliveryMethod deliveryMethod) {
        try {
            OfferDatabaseEntity offerDatabaseEntity = new OfferDatabaseEntity(deliveryMethod);
            mDatabaseHelper.getOfferDao().save(offerDatabaseEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get a offer details ({@link DeliveryMethod}) entity from the database
     *
     * @param offerId ID of the offer in database
     * @return Offer details entity from the database
     */
    public DeliveryMethod getOffer(String offerId) {
        try {
            OfferDatabaseEntity offerDatabaseEntity = mDatabaseHelper.getOfferDao().getFirst("id", offerId);
            // Returns null only when the DAO lookup throws SQLException.
            return mOfferDataMapper.createObject(offerDatabaseEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Save the images of a product in database
     *
     * @param productImages         Image entities to save
     * @param productDatabaseEntity product to save corresponding to the images
     */
    public void saveProductImage(List<ProductImage> productImages, ProductDatabaseEntity productDatabaseEntity) {
        // Each image is saved on its own, so one failed save is logged and the rest are still
        // tried. The list must not be null.
        for (ProductImage productImage : productImages) {
            ProductImageDatabaseEntity productImageDatabaseEntity = new ProductImageDatabaseEntity(productImage, productDatabaseEntity);
            try {
                mDatabaseHelper.getImageProductDao().save(productImageDatabaseEntity);
            } catch (SQLException e) {
                ITApplication.logException(e);
            }
        }
    }

    /**
     * Save a List of products in database
     *
     * @param products List of products
     */
    public void saveProducts(List<Product> products) {
        for (Product product : products) {
            // Products saved here have no parent category.
            ProductDatabaseEntity productDatabaseEntity = new ProductDatabaseEntity(product, null);
            try {
                mDatabaseHelper.getProductDao().save(productDatabaseEntity);
                // Only SQLException is caught per product, so a null image list throws out of the
                // loop and stops saving the remaining products.
                saveProductImage(product.getMarketplaceImages(), productDatabaseEntity);
            } catch (SQLException e) {
                ITApplication.logException(e);
            }
        }
    }

    /**
     * Get a List of products by their IDs from database
     *
     * @param productIds List of IDs of the products in application (the database)
     * @return List of products found in database
     */
    public Observable<List<Product>> getProductsById(final List<String> productIds) {
        // Ids with no matching row are dropped, so the list can be shorter than the input. Each
        // inner Observable is synchronous, so the order follows the input. An empty input gives an
        // empty list.
        return Observable.from(productIds).flatMap(new Func1<String, Observable<Product>>() {
            @Override
            public Observable<Product> call(String productId) {
                ProductDatabaseEntity productDatabaseEntity = productDao.getFirst("productId", productId);

                if (productDatabaseEntity != null) {
                    return Observable.just(mProductDatabaseDataMapper.transform(productDatabaseEntity));
                } else {
                    return Observable.empty();
                }
            }
        }).toList();
    }

    /**
     * Get a List of products corresponding to the ids list from database
     *
     * @param sparkowIds List of ID of the products in Sparkow
     * @return List of {@link Product}
     */
    public Observable<List<Product>> getProductsBySparkowId(final List<Integer> sparkowIds) {
        return Observable.just(sparkowIds).map(new Func1<List<Integer>, List<Product>>() {
            @Override
            public List<Product> call(List<Integer> integers) {
                List<Product> products = new ArrayList<>();
                // Each Integer is unboxed, so a null element throws NullPointerException. Ids that
                // are not found are skipped.
                for (int id : integers) {
                    ProductDatabaseEntity productDatabaseEntity = productDao.getFirst("sparkowId", id);
                    if (productDatabaseEntity != null) {
                        products.add(mProductDatabaseDataMapper.transform(productDatabaseEntity));
                    }
                }
                return products;
            }
        });
    }

    /**
     * Get a Product from database with the EAN code
     *
     * @param ean EAN code of the product
     * @return Product in database
     */
    public Observable<Product> getProductsByEan(final String ean) {
        return Observable.just(ean).map(new Func1<String, Product>() {
            @Override
            public Product call(String s) {
                try {
                    // The patterns only match a whole code, at the start or after a comma, directly
                    // followed by a comma. For ean "3250" they match a stored value "3250,4411,". Only
                    // the first matching row is used.
                    ProductDatabaseEntity productDatabaseEntity = productDao.getDao().queryBuilder().where().like("eans", new SelectArg(ean + ",%")).or().like("eans", new SelectArg("%," + ean + ",%")).queryForFirst();
                    return mProductDatabaseDataMapper.transform(productDatabaseEntity);
                } catch (SQLException e) {
                    ITApplication.logException(e);
                    Timber.e(e);
                }
                return null;
            }
        });
    }

    /**
     * Get a Product from database with the sigma ID
     *
     * @param sigmaId sigma ID of the product
     * @return Product in database
     */
    public Observable<Product> getProductsBySigmaId(final String sigmaId) {
        return Observable.just(sigmaId).map(new Func1<String, Product>() {
            @Override
            public Product call(String s) {
                try {
                    // This is an exact match. For "12" it matches "12" but not "A125". The first
                    // row found is returned.
                    ProductDatabaseEntity productDatabaseEntity = productDao.getDao().queryBuilder().where().eq("sigmaId", new SelectArg(sigmaId)).queryForFirst();
                    return mProductDatabaseDataMapper.transform(productDatabaseEntity);
                } catch (SQLException e) {
                    ITApplication.logException(e);
                    Timber.e(e);
                }
                return null;
            }
        });
    }
}

/*
 * Provides product data by combining a network data store with a database data store. Lookups by
 * id read the database first and fetch only missing ids from the network, saving what arrives.
 * Category pages come from the network, are merged into the caller's category and wrapped as a
 * success state, or fall back to the stored category wrapped as an error. The catalog is cached in
 * the database for the store id kept in preferences, and a change of store resets it. Baskets and
 * carts get products attached through the mapper classes.
 */
package fr.valtavik.casinodrive.data.product.repositories;

import fr.valtavik.casinodrive.data.common.entities.DataState;
import fr.valtavik.casinodrive.data.common.entities.DataStateError;
import fr.valtavik.casinodrive.data.common.entities.DataStateSuccess;
import fr.valtavik.casinodrive.data.product.repositories.datasource.DatabaseProductDataStore;
import fr.valtavik.casinodrive.data.product.repositories.datasource.NetworkProductDataStore;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.CartModification;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.error.NotFoundException;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductSearchAutoComplete;
import fr.valtavik.casinodrive.domain.product.models.Seller;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.exceptions.Exceptions;

public class ProductRepository implements IProductRepository {

    private final NetworkProductDataStore mNetworkProductDataStore;

    private final DatabaseProductDataStore mDatabaseProductDataStore;

    public ProductRepository(NetworkProductDataStore mNetworkProductDataStore,
                             DatabaseProductDataStore mDatabaseProductDataStore) {
        this.mNetworkProductDataStore = mNetworkProductDataStore;
        this.mDatabaseProductDataStore = mDatabaseProductDataStore;
    }

    @Override
    public Observable<List<Product>> getRemoteProductsById(List<String> productsID) {
        // Without a selected store, or with no ids, one empty list is emitted and no request is
        // made. Otherwise each received list is saved to the database, and a network error becomes
        // a stream that completes with no items.
        if (PreferencesHelper.getStoreSelected() != null && !productsID.isEmpty()) {
            final String fatherStoreId = PreferencesHelper.getStoreSelected().getFatherStoreId();
            return mNetworkProductDataStore.getProductsById(fatherStoreId, productsID)
                    .doOnNext(mDatabaseProductDataStore::saveProducts)
                    .onErrorResumeNext(Observable.empty());
        }
        return Observable.just(new ArrayList<>());
    }

    @Override
    public Observable<List<Product>> getProductsById(List<String> productsID) {
        // fetchMissingProducts decides whether the stored list is complete or the network must be
        // asked.
        return mDatabaseProductDataStore.getProductsById(productsID)
                .flatMap(products -> fetchMissingProducts(productsID, products));
    }

    @Override
    public Observable<List<Product>> getProductRecommendation(List<String> sigmaIds, String fatherStoreId, String userId) {
        return mNetworkProductDataStore.getProductRecommandation(sigmaIds, fatherStoreId, userId);
    }


    @Override
    public Observable<DataState<Category>> loadCategoryProducts(final String fatherStoreId,
                                                       final String shipCond,
                                                       final String url,
                                                       final Category mainCategory,
                                                       final boolean forceRefresh) {

        // With forceRefresh the network is asked directly. Otherwise the fully loaded stored
        // category is read first, and loadCategoryOrFetch picks between it, the caller's category
        // and a network load.
        return forceRefresh ?
                updateCategoryProducts(fatherStoreId, shipCond, url, mainCategory, forceRefresh)
                :
                getLocalCategory(mainCategory.getId(), true)
                        .flatMap(category -> loadCategoryOrFetch(mainCategory, fatherStoreId, shipCond, url, forceRefresh, category));

    }

    @Override
    public Observable<DataState<Category>> loadCategoryNextProducts(final String fatherStoreId,
                                                           final String shipCond,
                                                           final String url,
                                                           Category mainCategory) {
        // Next pages never refresh, so no stored products are cleared and the merger appends the
        // page to the caller's products.
        return updateCategoryProducts(fatherStoreId, shipCond, url, mainCategory, false);
    }

    @Override
    public Observable<Category> getLocalCategory(String categoryId, boolean loadAll) {
        return mDatabaseProductDataStore.getCategoryById(categoryId, loadAll);
    }

    public Observable<Category> getLocalCategorybyUrl(String url) {
        return mDatabaseProductDataStore.getCategoryByUrl(url, true);
    }

    @Override
    public Observable<Product> getProductByEan(String ean) {
        // Without a selected store no request is made and the stream completes empty.
        if (PreferencesHelper.getStoreSelected() != null) {
            String fatherStoreId = PreferencesHelper.getStoreSelected().getFatherStoreId();
            return mNetworkProductDataStore.getProductByEan(fatherStoreId, ean);
        }
        return Observable.empty();
    }

    @Override
    public Observable<Product> getProductFromDeeplink(String storeId,
                                             String userId,
                                             String cUserId,
                                             String sigmaId) {
        return mNetworkProductDataStore.getProductFromDeepLink(storeId, userId, cUserId, sigmaId);
    }

    @Override
    public Observable<Seller> loadSeller(String sellerId) {
        return mNetworkProductDataStore.getSeller(sellerId);
    }

    @Override
    public Observable<Product> getProduct(String fatherStoreId, String shipCond, String url) {
        return mNetworkProductDataStore.getProduct(fatherStoreId, shipCond, url);
    }

    @Override
    public Observable<Catalog> getCatalog(String fatherStoreId, String storeId) {
        // The local lookup runs on subscription and may reset the stored catalog. When it yields
        // null, the online catalog is fetched and saved, then the light catalog is read back from
        // the database. Any error also falls back to that light read.
        return Observable.just(fatherStoreId)
                .map(this::getLocalCatalog)
                .concatMap(catalog -> {
                    if (catalog == null) {
                        return getOnlineCatalog(fatherStoreId, storeId)
                                .map(finalCatalog -> mDatabaseProductDataStore.getLocalCatalogLight());
                    } else {
                        return Observable.just(catalog);
                    }
                })
                .onErrorReturn(throwable -> mDatabaseProductDataStore.getLocalCatalogLight());
    }

    @Override
    public Observable<Boolean> checkCatalogUpdates(String storeId, String fatherStoreId) {
        // Compares the server's last-update millis with the stored catalog's time. For example,
        // 2000 against 1000 triggers an online fetch and emits true when a catalog comes back.
        // Equal or older times, a null answer or any error emit false.
        return Observable.just(fatherStoreId)
                .map(this::getLocalCatalog)
                .concatMap(localCatalog -> mNetworkProductDataStore.getCatalogLastUpdate(storeId, fatherStoreId)
                        .flatMap(catalogLastUpdateEntity -> {
                            if (catalogLastUpdateEntity == null) {
                                return Observable.just(false);
                            } else {
                                if (catalogLastUpdateEntity.getDateTimeInMillis() > localCatalog.getDateTime()) {
                                    return getOnlineCatalog(fatherStoreId, storeId)
                                            .map(catalog -> catalog != null);
                                } else {
                                    return Observable.just(false);
                                }
                            }
                        })
                        .onErrorReturn(throwable -> false));
    }

    @Override
    public Observable<Catalog> getLocalCatalogWithCategories(String fatherStoreId) {
        // The id only starts the chain; the database read ignores it and runs on subscription.
        return Observable.just(fatherStoreId)
                .map(id -> mDatabaseProductDataStore.getLocalCatalogWithCategories());
    }

    @Override
    public Observable resetCatalog() {
        // The reset runs when this method is called, not on subscription; the returned stream just
        // completes.
        mDatabaseProductDataStore.resetLocalCatalog();

        return Observable.empty();
    }

    @Override
    public Observable<Category> loadProducts(String fatherStoreId, String shipCond, String categoryId) {
        return mNetworkProductDataStore.loadProducts(fatherStoreId, shipCond, categoryId);
    }

    @Override
    public Observable<Category> search(String fatherStoreId, String shipCond, final String query) {
        return mNetworkProductDataStore.search(fatherStoreId, shipCond, query);
    }

    @Override
    public Observable<Category> searchWithFilter(String query) {
        return mNetworkProductDataStore.searchWithFilter(query);
    }

    @Override
    public Observable<ProductSearchAutoComplete> autoComplete(String fatherStoreId, String shipCond, String query) {
        // When the answer has both products and pages, each page becomes a category: the stored
        // one at that URL, or a new one holding only the URL. Either way the page label is set,
        // and the list becomes the answer's categories. Otherwise the answer passes through
        // unchanged.
        return mNetworkProductDataStore.autoComplete(fatherStoreId, shipCond, query)
                .flatMap(productSearchAutoComplete -> {
                    if (productSearchAutoComplete != null
                            && productSearchAutoComplete.getProducts() != null
                            && productSearchAutoComplete.getPages() != null) {
                        return Observable.from(productSearchAutoComplete.getPages())
                                .flatMap(page -> {
                                    Category category = mDatabaseProductDataStore.getCategoryByUrl(page.getUrl());
                                    if (category == null) {
                                        category = new Category();
                                        category.setUrl(page.getUrl());
                                    }
                                    category.setLabel(page.getLabel());
                                    return Observable.just(category);
                                })
                                .toList()
                                .map(categories -> {
                                    productSearchAutoComplete.setCategories(categories);

                                    return productSearchAutoComplete;
                                });
                    }

                    return Observable.just(productSearchAutoComplete);

                });
    }

    @Override
    public Observable<Basket> loadProductsForBasket(Basket basket) {

        // A null or empty item list gives an empty id list, which resolves to the stored list with
        // no network request.
        List<String> productsId = new ArrayList<>();

        if (basket.getLineItems() != null && !basket.getLineItems().isEmpty()) {

            for (LineItem lineItem : basket.getLineItems()) {
                productsId.add(lineItem.getProductId());
            }

        }

        return getProductsById(productsId).map(new BasketProductsMapper(basket));
    }

    @Override
    public Observable<Cart> loadProductsForCart(Cart cart) {

        // Both lists must be non-null here, unlike the basket path. Vendor entry ids come first,
        // and duplicates are not removed.
        List<String> productsId = new ArrayList<>();
        for (CartEntry cartEntry : cart.getVendorEntries()) {
            productsId.add(cartEntry.getProductId());
        }

        for (CartModification cartModification : cart.getCartModifications()) {
            productsId.add(cartModification.getProductId());
        }

        return getProductsById(productsId).map(new CartProductsMapper(this, cart));

    }

    /**
     * Mutates the cart in place and returns it. If any entry's product is missing, the map step
     * that calls this fails the stream.
     */
    public Cart attachProductsToCart(final Cart cart, List<Product> products) {
        loadProductsIntoCart(cart, products);
        return cart;
    }

    private Cart loadProductsIntoCart(Cart cart, List<Product> products) {
        try {
            cart.setVendorEntries(loadProductsForCartEntries(cart.getVendorEntries(), products));
            cart.setCartModifications(loadProductsForCartModifications(cart.getCartModifications(), products));
        } catch (NotFoundException e) {
            // Exceptions.propagate wraps the checked exception in a RuntimeException so it can
            // leave an RxJava function.
            throw Exceptions.propagate(e);
        }
        return cart;
    }

    private Observable<List<Product>> fetchMissingProducts(List<String> requestedIds, List<Product> storedProducts) {
        // Exact string match; for example, requesting A, B and C with A and C stored leaves only B
        // missing.
        List<String> missingProducts = new ArrayList<>();
        boolean found;
        for (String id : requestedIds) {
            found = false;
            for (Product product : storedProducts) {

                if (id.equals(product.getProductId())) {
                    found = true;
                    break;
                }

            }
            if (!found) {
                missingProducts.add(id);
            }
        }

        // With nothing missing the stored list is emitted. Otherwise, with a selected store, the
        // missing ids are fetched and saved, and then fetchProductsById requests every requested
        // id. A network error ends the stream empty, as does having no selected store.
        if (missingProducts.isEmpty()) {
            return Observable.just(storedProducts);
        } else if (PreferencesHelper.getStoreSelected() != null) {
            final String fatherStoreId = PreferencesHelper.getStoreSelected().getFatherStoreId();
            return mNetworkProductDataStore.getProductsById(fatherStoreId, missingProducts)
                    .doOnNext(mDatabaseProductDataStore::saveProducts)
                    .onErrorResumeNext(Observable.empty())
                    .flatMap(products -> fetchProductsById(fatherStoreId, requestedIds, products));
        } else {
            return Observable.empty();
        }
    }

    private Observable fetchProductsById(final String fatherStoreId, List<String> productsId, List<Product> products) {
        return mNetworkProductDataStore.getProductsById(fatherStoreId, productsId);
    }

    /**
     * Returns the category as is when it already holds products, otherwise the stored category
     * when it holds products, otherwise loads them.
     */
    private Observable loadCategoryOrFetch(Category category,
                                  String fatherStoreID,
                                  String shipCond,
                                  String url,
                                  boolean refresh,
                                  Category localCategory) {
        if (category.getProducts() == null || category.getProducts().isEmpty()) {
            if (localCategory != null && localCategory.getProducts() != null && !localCategory.getProducts().isEmpty()) {
                return Observable.just(new DataStateSuccess<>(localCategory));
            }

            // Reached only when forceRefresh is false, so refresh is false here.
            return updateCategoryProducts(fatherStoreID, shipCond, url, category, refresh);
        }

        return Observable.just(new DataStateSuccess<>(category));
    }

    /**
     * For each network page the stored products may be cleared, then the page is merged and
     * wrapped as success. Any error, including one raised by the merge, is replaced by the
     * fallback below.
     */
    private Observable<DataState<Category>> updateCategoryProducts(String fatherStoreId, String shipCond, String url, final Category mainCategory, boolean refresh) {
        return mNetworkProductDataStore.loadProducts(fatherStoreId, shipCond, url)
                .doOnNext(category -> {
                    clearCategoryProducts(refresh, mainCategory, category);
                })
                .map(new CategoryProductsMerger(mainCategory))
                .<DataState<Category>>map(DataStateSuccess::new)
                .onErrorResumeNext(error -> fallbackToLocalCategory(mainCategory, error));
    }

    private void clearCategoryProducts(boolean refresh, Category mainCategory, Category networkCategory) {
        // Only a forced refresh deletes the category's stored products, before each page is
        // merged.
        if (refresh) {
            mDatabaseProductDataStore.clearProductsForCategory(mainCategory.getId());
        }


    }

    /**
     * The entry's inventory stock is written onto the shared product instance, so entries with the
     * same id update the same product.
     */
    private List<CartEntry> loadProductsForCartEntries(List<CartEntry> cartEntries, List<Product> products) throws NotFoundException {
        for (CartEntry cartEntry : cartEntries) {
            Product localProduct = findProductById(cartEntry.getProductId(), products);
            localProduct.setInventoryStock(cartEntry.getInventoryStock());
            cartEntry.setProduct(findProductById(cartEntry.getProductId(), products));
        }
        return cartEntries;
    }

    private List<CartModification> loadProductsForCartModifications(List<CartModification> cartModifications, List<Product> products) throws NotFoundException {
        for (CartModification cartModification : cartModifications) {
            cartModification.setProduct(findProductById(cartModification.getProductId(), products));
        }
        return cartModifications;
    }

    /**
     * An absent id throws NotFoundException, which the cart path turns into a stream error.
     */
    private Product findProductById(String productId, List<Product> products) throws NotFoundException {
        for (Product product : products) {
            if (product.getProductId().equals(productId)) {
                return product;
            }
        }
        throw new NotFoundException();
    }

    /**
     * The catalog store id in preferences records whose catalog is stored. A different id resets
     * the stored catalog, records the new id and returns null, which callers treat as no local
     * catalog.
     */
    private Catalog getLocalCatalog(String storeId) {
        if (StringUtils.areEqual(PreferencesHelper.getCurrentCatalogStoreId(), storeId)) {
            return mDatabaseProductDataStore.getLocalCatalogLight();
        } else {
            mDatabaseProductDataStore.resetLocalCatalog();
            PreferencesHelper.setCurrentCatalogStoreId(storeId);
            return null;
        }
    }

    /**
     * A network catalog gets its levels assigned and replaces the stored one. A null answer marks
     * the stored light catalog out of date, saves only its properties and emits it, or emits null
     * when nothing is stored.
     */
    private Observable<Catalog> getOnlineCatalog(String fatherStoreId, String storeId) {
        return mNetworkProductDataStore.getCatalog(fatherStoreId, storeId)
                .map(catalog -> {

                    if (catalog != null) {
                        catalog.assignLevels();
                        mDatabaseProductDataStore.saveLocalCatalog(catalog);
                    } else {
                        catalog = mDatabaseProductDataStore.getLocalCatalogLight();
                        if (catalog != null) {
                            catalog.setOutOfDate(true);
                            mDatabaseProductDataStore.saveLocalCatalogProperties(catalog);
                        }
                    }

                    return catalog;
                });
    }

    /**
     * Reads the stored category without loading all its data and pairs it with the original error
     * in the emitted state.
     */
    private Observable<DataState<Category>> fallbackToLocalCategory(final Category mainCategory, Throwable error) {
        return getLocalCategory(mainCategory.getId(), false)
                .map(category -> new DataStateError<>(category, error));
    }

    @Override
    public Observable<List<EcoCasino>> getEcoCasino(String fatherStoreId, String storeId, String shipCond, List<LineItem> lineItems) {
        return mNetworkProductDataStore.getEcoCasino(fatherStoreId, storeId, shipCond, lineItems);
    }

    @Override
    public Observable<List<Product>> getPanachage(String storeId, String fatherStoreId, String shipCond, String sigmaId) {
        return mNetworkProductDataStore.getPanachage(storeId, fatherStoreId, shipCond, sigmaId);
    }
}

package fr.valtavik.casinodrive.domain.product.repositories;

import fr.valtavik.casinodrive.data.common.entities.DataState;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductSearchAutoComplete;
import fr.valtavik.casinodrive.domain.product.models.Seller;

import java.util.List;

import rx.Observable;

/**
 * Interface defining methods for catalog data operations
 */
public interface IProductRepository {

    /**
     * The shown methods do not agree on argument order: here fatherStoreId comes before storeId,
     * but checkCatalogUpdates takes storeId first.
     */
    Observable<Catalog> getCatalog(String fatherStoreId, String storeId);

    Observable<Catalog> getLocalCatalogWithCategories(String fatherStoreId);

    Observable<Category> getLocalCategory(String categoryId, boolean loadAll);

    Observable<Boolean> checkCatalogUpdates(String storeId, String fatherStoreId);

    /**
     * As in getCatalog, fatherStoreId comes first here.
     */
    Observable<Category> loadProducts(String fatherStoreId, String shipCond, String categoryId);

    /**
     * Here the url comes third, where loadProducts takes the category id.
     */
    Observable<DataState<Category>> loadCategoryProducts(String fatherStoreId, String shipCond, String url, Category category, boolean noCache);

    Observable<DataState<Category>> loadCategoryNextProducts(String fatherStoreId, String shipCond, String url, Category category);

    Observable<Category> search(String fatherStoreId, String shipCond, String query);

    Observable<Category> searchWithFilter(String jsonQuery);

    /**
     * The returned Observable is raw, so callers get no element type from it.
     */
    Observable resetCatalog();

    Observable<ProductSearchAutoComplete> autoComplete(String fatherStoreId, String shipCond, String query);

    Observable<Product> getProduct(String fatherStoreId, String shipCond, String url);

    Observable<Product> getProductByEan(String ean);

    Observable<List<Product>> getPanachage(String storeId, String fatherStoreId, String shipCond, String sigmaId);

    Observable<List<Product>> getProductsById(List<String> products);

    Observable<List<Product>> getRemoteProductsById(List<String> products);

    Observable<Seller> loadSeller(String sellerId);

    Observable<Basket> loadProductsForBasket(Basket basket);

    Observable<Cart> loadProductsForCart(Cart cart);

    Observable<Product> getProductFromDeeplink(String storeId, String userId, String cUserId, String sigmaId);

    Observable<List<Product>> getProductRecommendation(List<String> sigmaIds, String fatherStoreId, String userId);

    /**
     * The store values are single Strings, while lineItems is a list of line items.
     */
    Observable<List<EcoCasino>> getEcoCasino(String fatherStoreId, String storeId, String shipCond, List<LineItem> lineItems);
}

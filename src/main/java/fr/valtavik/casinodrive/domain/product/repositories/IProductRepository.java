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
     * The shown methods do not agree on argument order: here token comes before clientToken, but
     * most later methods take clientToken first.
     */
    Observable<Catalog> getCatalog(String token, String clientToken);

    Observable<Catalog> getLocalCatalogWithCategories(String clientToken);

    Observable<Category> getLocalCategory(String id, boolean addProducts);

    Observable<Boolean> checkCatalogUpdates(String token, String clientToken);

    /**
     * As in getCatalog, token precedes clientToken here.
     */
    Observable<Category> loadProducts(String categoryId, String token, String clientToken);

    /**
     * Here clientToken precedes token, the reverse of loadProducts.
     */
    Observable<DataState<Category>> loadCategoryProducts(String categoryId, String clientToken, String token, Category category, boolean noCache);

    Observable<DataState<Category>> loadCategoryNextProducts(String categoryId, String clientToken, String token, Category category);

    Observable<Category> search(String query, String clientToken, String token);

    Observable<Category> searchWithFilter(String jsonQuery);

    /**
     * The returned Observable is raw, so callers get no element type from it.
     */
    Observable resetCatalog();

    Observable<ProductSearchAutoComplete> autoComplete(String query, String clientToken, String token);

    Observable<Product> getProduct(String id, String clientToken, String token);

    Observable<Product> getProductByEan(String ean);

    Observable<List<Product>> getPanachage(String clientToken, String token, String productId, String storeId);

    Observable<List<Product>> getProductsById(List<String> products);

    Observable<List<Product>> getRemoteProductsById(List<String> products);

    Observable<Seller> loadSeller(String sellerId);

    Observable<Basket> loadProductsForBasket(Basket basket);

    Observable<Cart> loadProductsForCart(Cart cart);

    Observable<Product> getProductFromDeeplink(String productFID, String productId, String clientToken, String token);

    Observable<List<Product>> getProductRecommendation(List<String> products, String clientToken, String token);

    /**
     * productIds is a single String, while products is a list of line items.
     */
    Observable<List<EcoCasino>> getEcoCasino(String productIds, String clientToken, String token, List<LineItem> products);
}

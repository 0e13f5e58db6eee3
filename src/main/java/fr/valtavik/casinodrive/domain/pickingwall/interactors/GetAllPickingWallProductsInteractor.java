/*
 * Turns a picking wall into the products it lists, each paired with the wall's quantity.
 * setParameters must run first. createObservable joins the wall's sigma ids into one query string,
 * runs a product search for the given father store and shipping condition, and maps each emitted
 * Category back onto the wall's entries. The wall field is shared between building the query and
 * the later mapping step.
 */
package fr.valtavik.casinodrive.domain.pickingwall.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.pickingwall.model.PickingWall;
import fr.valtavik.casinodrive.domain.pickingwall.model.PickingWallNumberProduct;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetAllPickingWallProductsInteractor extends UseCase {

    private IPickingWallRepository repository;
    private IProductRepository productRepository;

    private String fatherStoreId;
    private String shipCond;
    /**
     * Read when the query is built and again inside map when results arrive. Calling setParameters
     * in between makes the mapping use the new wall.
     */
    private PickingWall wall;

    public GetAllPickingWallProductsInteractor(IThreadExecutor threadExecutor,
                                               IPostExecutionThread postExecutionThread,
                                               IPickingWallRepository repository,
                                               IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
        this.productRepository = productRepository;
    }

    /**
     * Separates ids with a single space and adds none at the ends. For ids 101, 202 and 303 it
     * returns "101 202 303", and a wall with no products gives an empty string.
     */
    private String joinSigmaIds(PickingWall pickingWall) {
        StringBuilder sigmaIds = new StringBuilder();

        for (PickingWallNumberProduct p : pickingWall.getProducts()) {
            if (sigmaIds.length() > 0) {
                sigmaIds.append(" ");
            }
            sigmaIds.append(p.getSigmaId());
        }

        return sigmaIds.toString();
    }

    private List<NumberProduct> mapCategoryProducts(Category category) {
        return toNumberProducts(category.getProducts());
    }

    private List<NumberProduct> toNumberProducts(List<Product> products) {
        List<NumberProduct> numberProducts = new ArrayList<>();

        // Output follows the wall's order and quantities, and a wall entry with no matching
        // product is dropped. break keeps only the first product with a given sigma id. For
        // example, a wall of 101 x2, 202 x1 and 303 x4 with search results 303 and 101 gives 101
        // x2, then 303 x4.
        for (PickingWallNumberProduct p : wall.getProducts()) {
            for (Product product : products) {
                if (product.getSigmaId().equals(p.getSigmaId())) {
                    numberProducts.add(new NumberProduct(product, p.getQuantity()));
                    break;
                }
            }
        }

        return numberProducts;
    }

    @Override protected Observable<List<NumberProduct>> createObservable() {
        String sigmaIds = joinSigmaIds(wall);

        return productRepository.search(fatherStoreId, shipCond, sigmaIds)
                .map(category -> mapCategoryProducts(category));
    }

    public void setParameters(PickingWall wall, String fatherStoreId, String shipCond) {
        this.wall = wall;
        this.fatherStoreId = fatherStoreId;
        this.shipCond = shipCond;
    }
}

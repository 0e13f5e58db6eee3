/*
 * Use case that loads the user's favorite lists and rewrites each list's products to those the
 * product repository can resolve. For each favorite it gathers the product id strings and asks the
 * product repository for those products. It then replaces the favorite's product list with the ids
 * of the non-null results, and finally collects the updated favorites into one list. Unlike the
 * other favorite use cases, a missing stored user does not produce an error; the lookup runs with
 * an empty user id.
 */
package fr.valtavik.casinodrive.domain.favorites.interactors;

import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class GetFavoritesInteractor extends UseCase {

    private IUserRepository userRepository;
    private IProductRepository productRepository;

    public GetFavoritesInteractor(final IThreadExecutor threadExecutor,
                                  final IPostExecutionThread postExecutionThread,
                                  final IUserRepository userRepository,
                                  IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
        this.productRepository = productRepository;
    }

    @Override
    protected Observable createObservable() {
        UserEntity userEntity = PreferencesHelper.getUser();
        // With no stored user this becomes getFavorites(""), and the result is whatever the
        // repository returns for an empty id.
        String userId = userEntity != null ? userEntity.getUserid() : "";
        return userRepository.getFavorites(userId).flatMap(new Func1<List<FavoriteEntity>, Observable<List<FavoriteEntity>>>() {
            @Override
            public Observable<List<FavoriteEntity>> call(List<FavoriteEntity> favoriteEntityList) {
                return
                        Observable.from(favoriteEntityList).flatMap(new Func1<FavoriteEntity, Observable<FavoriteEntity>>() {
                            @Override
                            public Observable<FavoriteEntity> call(FavoriteEntity it) {
                                List<String> productIds = new ArrayList<>();
                                // A favorite with no products still makes a getProductsById call,
                                // with an empty id list.
                                for (ProductIdEntity productIdEntity : it.getProducts()) {
                                    productIds.add(productIdEntity.getProductId());
                                }
                                // Keep only the products that the product repository still resolves
                                return productRepository.getProductsById(productIds).flatMap(new Func1<List<Product>, Observable<FavoriteEntity>>() {
                                    @Override
                                    public Observable<FavoriteEntity> call(List<Product> products) {
                                        List<ProductIdEntity> productIdEntities = new ArrayList<>();
                                        // A null or empty lookup result leaves the favorite with
                                        // no products. For example, three ids resolving to
                                        // [product a, null] leave only a's id.
                                        if(products != null && !products.isEmpty()){
                                            for (Product product : products) {
                                                if(product != null)
                                                    productIdEntities.add(new ProductIdEntity(product.getProductId()));
                                            }
                                        }
                                        // The FavoriteEntity from the user repository is changed
                                        // in place and emitted again, not copied.
                                        it.setProducts(productIdEntities);
                                        return Observable.just(it);
                                    }
                                });
                            }
                        }).toList();
            }
        });
    }
}

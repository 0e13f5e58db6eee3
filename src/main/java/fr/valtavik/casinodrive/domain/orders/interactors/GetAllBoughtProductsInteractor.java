/*
 * Loads the products the current user has bought, in two chained requests. The user repository is
 * asked for bought product ids with productsCount, and those ids are then fetched as full products
 * from the product repository. Null products are dropped and the rest are reordered to follow the
 * id list. Without a saved user, the stream emits a single null.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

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
import java.util.Comparator;
import java.util.List;

import rx.Observable;

public class GetAllBoughtProductsInteractor extends UseCase {

  private IProductRepository productRepository;
  private IUserRepository userRepository;

  /**
   * Default passed to getProductsBought when setParameters is not called.
   */
  private int productsCount = 300;

  public GetAllBoughtProductsInteractor(IThreadExecutor threadExecutor,
                                        IPostExecutionThread postExecutionThread,
                                        IUserRepository userRepository,
                                        IProductRepository productRepository) {
    super(threadExecutor, postExecutionThread);
    this.productRepository = productRepository;
    this.userRepository = userRepository;
  }

  @Override protected Observable createObservable() {
    UserEntity user = PreferencesHelper.getUser();
    if (user != null) {
        return userRepository.getProductsBought(user.getUserid(), productsCount).flatMap(new rx.functions.Func1<List<ProductIdEntity>, Observable<List<Product>>>() {
          @Override
          public Observable<List<Product>> call(List<ProductIdEntity> productIdEntities) {
            List<String> productIds = new ArrayList<>();
            // Ids are trimmed here, so the later indexOf lookup only matches products whose
            // getProductId equals the trimmed form.
            for (ProductIdEntity productId : productIdEntities)
              productIds.add(productId.getProductId().trim());

            return productRepository.getRemoteProductsById(productIds).map(new rx.functions.Func1<List<Product>, List<Product>>() {
              @Override public List<Product> call(List<Product> products) {
                List<Product> finalProducts = new ArrayList();
                // Null entries in the product response are skipped. For example, ids [B, A] and
                // products [A, null, B] give [A, B] after this loop, and the sort then yields [B,
                // A]. A product whose id is not in the list gets index -1 and sorts first.
                for (Product product : products) {
                  if (product != null) {
                    finalProducts.add(product);
                  }
                }
                // keep the order of the bought product ids
                finalProducts.sort(Comparator.comparing(product -> productIds.indexOf(product.getProductId())));
                return finalProducts;
              }
            });
          }
        });
    }
    // Reached only when no user is saved, because the non-null branch returns earlier.
    return Observable.just(null);
  }

  public void setParameters(int productsCount) {
    this.productsCount = productsCount;
  }
}

/*
 * Adds products to the basket from product ids. Each call looks the products up through the
 * products-by-ids interactor. On the reply, it passes them with their new quantities to the base
 * presenter's add paths. Requested quantities are added to the quantity Statics already records
 * for the product, so they act as increments. Lookup errors are only logged, and an empty result
 * does nothing.
 */
package fr.valtavik.casinodrive.presentation.common.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.ProductIdQuantity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

public class WebFragmentPresenter extends AddProductToBasketPresenter implements IWebFragmentPresenter {
    GetProductsByIdsInteractor productsByIdsInteractor;

    public WebFragmentPresenter(SetBasketItemInteractor interactor, GetContributionsInteractor contributionsInteractor, GetProductsByIdsInteractor productsByIdsInteractor, UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        super(interactor, contributionsInteractor, updateLocalBasketInteractor);
        this.productsByIdsInteractor = productsByIdsInteractor;
    }

    @Override
    public void addProductById(String id, final Integer quantity) {
        List<String> index = new ArrayList<>();
        index.add(id);
        productsByIdsInteractor.setParameters(index);
        productsByIdsInteractor.execute(new Subscriber<List<Product>>() {

            @Override
            public void onCompleted() {
                // do nothing
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onNext(List<Product> listProducts) {
                if (listProducts.isEmpty()) {
                    return;
                }

                Integer nbItemsInBasket = Statics.getProductQuantity(listProducts.get(0));
                // Calling through super keeps any subclass override of the add method out of this
                // path.
                WebFragmentPresenter.super.addProductToBasket(listProducts.get(0), quantity + nbItemsInBasket, true);
            }
        });
    }


    @Override
    public void addProductsByIds(final List<ProductIdQuantity> productQuantities) {
        List<String> index = new ArrayList<>();
        List<NumberProduct> numberProductList = new ArrayList<>();

        for (ProductIdQuantity pqty : productQuantities) {
            index.add(pqty.getProductId());
        }

        productsByIdsInteractor.setParameters(index);
        productsByIdsInteractor.execute(new Subscriber<List<Product>>() {

            @Override
            public void onCompleted() {
                // do nothing
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onNext(List<Product> listProducts) {
                if (listProducts.isEmpty()) {
                    return;
                }

                for (Product product : listProducts) {
                    for (ProductIdQuantity pqty : productQuantities) {
                        if (product.getProductId().equals(pqty.getProductId())) {
                            Integer askedItemQuantity = pqty.getQuantity();
                            Integer nbItemsInBasket = Statics.getProductQuantity(product);
                            numberProductList.add(new NumberProduct(product, askedItemQuantity + nbItemsInBasket));
                        }
                    }
                }

                WebFragmentPresenter.super.addProductsToBasket(numberProductList, new DefaultSetBasketItemSubscriber(true), true);
            }
        });
    }

    /**
     * Nothing happens here when the version check ends.
     */
    @Override
    public void onCheckFinished() {
    }
}

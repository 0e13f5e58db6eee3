/*
 * Attaches loaded products to the line items of the basket given at construction, as an RxJava map
 * step. Each line item gets the first product whose id matches its own, and the same basket
 * instance is returned.
 */
package fr.valtavik.casinodrive.data.product.repositories;

import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

import rx.functions.Func1;

public final class BasketProductsMapper implements Func1<List<Product>, Basket> {

    public final Basket basket;

    public BasketProductsMapper(Basket basket) {
        this.basket = basket;
    }

    @Override
    public Basket call(List<Product> products) {

        // A null basket, a null line-item list or a basket reporting itself empty is returned
        // untouched. Items with no matching product keep their current product.
        if (basket != null && basket.getLineItems() != null && !basket.isEmpty()) {
            for (LineItem lineItem : basket.getLineItems()) {
                for (Product product : products) {
                    if (StringUtils.areEqual(product.getProductId(), lineItem.getProductId())) {
                        lineItem.setProduct(product);
                        break;
                    }
                }
            }
        }

        return basket;
    }
}

/*
 * Lets an RxJava map step pass a loaded product list to the repository's attachProductsToCart for
 * the cart captured at construction, so it emits that same cart with products attached.
 */
package fr.valtavik.casinodrive.data.product.repositories;

import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.product.models.Product;

import java.util.List;

import rx.functions.Func1;

public final class CartProductsMapper implements Func1<List<Product>, Cart> {

    public final ProductRepository repository;

    public final Cart cart;

    public CartProductsMapper(ProductRepository repository, Cart cart) {
        this.repository = repository;
        this.cart = cart;
    }

    @Override
    public Cart call(List<Product> products) {
        return repository.attachProductsToCart(cart, products);
    }
}

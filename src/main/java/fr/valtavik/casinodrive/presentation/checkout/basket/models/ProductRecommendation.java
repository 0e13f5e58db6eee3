/*
 * Wraps a list of recommended products. The constructor goes through setProductList, which stores
 * the reference as passed, so later changes to the caller's list show through here.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.models;

import fr.valtavik.casinodrive.domain.product.models.Product;

import java.util.List;

public class ProductRecommendation {
    private List<Product> productList;

    public ProductRecommendation(List<Product> productList){
        this.setProductList(productList);
    }
    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }
}

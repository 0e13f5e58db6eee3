/*
 * Holds one picking wall: a store id, a recipe, product lines with quantities, a mode, a zipcode
 * and a city, plus a missingProduct flag. clone builds a copy that shares no recipe or
 * product-line object with this wall, so edits to the copy's lines or recipe do not reach the
 * original. The getters and setters pass references through unchanged, so the list returned by
 * getProducts is the live list this wall holds.
 */
package fr.valtavik.casinodrive.domain.pickingwall.model;

import java.util.ArrayList;
import java.util.List;

public class PickingWall implements Cloneable {

    private String          city;

    private String          mode;

    private List<PickingWallNumberProduct> products;
    private Recipe          recipe;
    private String          storeId;
    private String          zipcode;
    /**
     * Not a constructor argument: every new instance, each clone included, starts with false until
     * setMissingProduct is called.
     */
    private boolean         missingProduct = false;

    public PickingWall(final String storeId, final Recipe recipe, final List<PickingWallNumberProduct> products, final String mode, final String zipcode, final String city) {
        this.storeId = storeId;
        this.recipe = recipe;
        this.products = products;
        this.mode = mode;
        this.zipcode = zipcode;
        this.city = city;
    }

    /**
     * Builds a new ArrayList with one clone per entry, in the same order; products must be
     * non-null, and a null entry fails at product.clone().
     */
    private List<PickingWallNumberProduct> cloneProducts() throws CloneNotSupportedException {
        List<PickingWallNumberProduct> clonedList = new ArrayList<>();
        for (PickingWallNumberProduct product : this.products) {
            clonedList.add(product.clone());
        }
        return clonedList;
    }

    @Override
    public PickingWall clone() throws CloneNotSupportedException {
        // Precondition: recipe and products are non-null, since both are cloned. missingProduct is
        // not passed on, so the copy reports false even when this wall was flagged.
        return new PickingWall(this.storeId, this.recipe.clone(), cloneProducts(), this.mode, this.zipcode, this.city);
    }

    public String getCity() {
        return this.city;
    }

    public String getMode() {
        return this.mode;
    }

    public List<PickingWallNumberProduct> getProducts() {
        return this.products;
    }

    public Recipe getRecipe() {
        return this.recipe;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getZipcode() {
        return this.zipcode;
    }

    public boolean isMissingProduct() {
        return missingProduct;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setMissingProduct(final boolean missingProduct) {
        this.missingProduct = missingProduct;
    }

    public void setMode(final String mode) {
        this.mode = mode;
    }

    public void setProducts(final List<PickingWallNumberProduct> products) {
        this.products = products;
    }

    public void setRecipe(final Recipe recipe) {
        this.recipe = recipe;
    }

    public void setStoreId(final String storeId) {
        this.storeId = storeId;
    }

    public void setZipcode(final String zipcode) {
        this.zipcode = zipcode;
    }

}

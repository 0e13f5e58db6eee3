/*
 * Pairs a product id with a quantity; there are no setters, so the values stay fixed after
 * construction except through same-package field access.
 */
package fr.valtavik.casinodrive.domain.pickingwall.model;

public class PickingWallNumberProduct implements Cloneable {
    int    quantity;
    String sigmaId;

    public PickingWallNumberProduct(final String sigmaId, final int quantity) {
        this.sigmaId = sigmaId;
        this.quantity = quantity;
    }

    @Override
    public PickingWallNumberProduct clone() throws CloneNotSupportedException {
        // Copies both fields into a new instance and never throws, despite the declared exception.
        return new PickingWallNumberProduct(this.sigmaId, this.quantity);
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getSigmaId() {
        return this.sigmaId;
    }

}

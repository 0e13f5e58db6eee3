/*
 * Describes one payment method mapped from the JSON keys AtosId, Id and Logo, plus a selection
 * flag that is not bound to any of those keys.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PaymentMethodEntity {

    private String atosId;
    private String id;
    private String image;
    private boolean isSelected = false;

    @JsonProperty("AtosId")
    public String getAtosId() {
        return atosId;
    }

    @JsonProperty("Id")
    public String getId() {
        return id;
    }

    /**
     * The image field is read and written under the "Logo" key, not under "Image".
     */
    @JsonProperty("Logo")
    public String getImage() {
        return image;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAtosId(String atosId) {
        this.atosId = atosId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}

package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Regroupe les informations d'un bonus commande.
 */
public class NewOrderLoyaltyEntity {
    /**
     * Devise en cours.
     */
    private String currency;

    /**
     * Montant du bonus lié à la commande.
     */
    private float earnAmount;

    /**
     * Constructeur.
     */
    public NewOrderLoyaltyEntity() {
        // This is a plain Jackson bean, not Parcelable. Jackson calls this constructor, then the
        // setters, which bind to the annotated getters by property name.
        super();
    }

    /**
     * @return devise En cours.
     */
    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    /**
     * @return Montant du bonus lié à la commande.
     */
    @JsonProperty("earnAmount")
    public float getEarnAmount() {
        // The amount stays 0 when the JSON has no earnAmount.
        return earnAmount;
    }

    /**
     * @param currency En cours.
     */
    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    /**
     * @param earnAmount Montant du bonus lié à la commande.
     */
    public void setEarnAmount(final float earnAmount) {
        this.earnAmount = earnAmount;
    }
}

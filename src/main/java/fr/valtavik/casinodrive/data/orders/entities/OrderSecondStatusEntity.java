/*
 * Lists the detailed order states exchanged as short upper-case JSON codes and turns each state
 * into display resources for the order screens. Each constant keeps its wire code in key, and
 * JsonValue makes that code the serialised form. The four colour and icon methods sort the states
 * into waiting or in-progress, cancelled or failed-payment, and everything else, each with its own
 * case list. getTextResId picks a label and uses the shipping condition for collected orders.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonValue;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;

public enum OrderSecondStatusEntity{

    ValidAtt("VALID_ATT"),
    PrepAtt("PREP_ATT"),
    PrepEncrs("PREP_ENCRS"),
    PrepPart("PREP_PART"),
    Recognized("RECOGNIZED"),
    Ranged("RANGED"),
    Prep("PREP"),
    RetEncrs1("RET_ENCRS1"),
    RetEncrs2("RET_ENCRS2"),
    Expe("EXPE"),
    RemisClnt("REMIS_CLNT"),
    Fact("FACT"),
    Clot("CLOT"),
    AnnulCli("ANNUL_CLI"),
    AnnulPaim("ANNUL_PAIM"),
    AnnulMag("ANNUL_MAG"),
    Livre("LIVREE"),
    AccepteVendeur("ACCEPT_VEN"),
    ExpedierVendeur("EXPE_VEN"),
    AnnulationCDiscount("ANNUL_CDIS"),
    PreparationVendeur("PREP_VEN"),
    PaymentRegle("PAYMT_RGL"),
    PaymentEchoue("PAYMT_ECH"),
    PaymentValide("PAYMT_VLD"),
    PaymentSoumis("PYMNT_SOU"),
    AttValid("ATT_VALID"),
    LivraisonPar("LIV_PART");

    /**
     * Wire code, which can differ from the constant name: Livre maps to LIVREE and
     * AnnulationCDiscount to ANNUL_CDIS.
     */
    private String key;

    OrderSecondStatusEntity(String json) {
        this.key = json;
    }

    /**
     * Orange covers the waiting states including AttValid and Expe, red covers the four
     * cancellations and PaymentEchoue, and every other constant, for example Fact or Ranged, falls
     * to green.
     */
    public int getIconColorId(OrderStatusEntity status) {
        switch (this) {
            case ValidAtt:
            case AttValid:
                return R.color.orange_casino;
            case PrepAtt:
            case PrepEncrs:
            case PrepPart:
            case Recognized:
            case AccepteVendeur:
            case ExpedierVendeur:
            case PaymentRegle:
            case PreparationVendeur:
            case Expe:
                return R.color.orange_casino;
            case AnnulCli:
            case AnnulationCDiscount:
            case AnnulPaim:
            case AnnulMag:
            case PaymentEchoue:
                return R.color.red_casino;
            default:
                return R.color.green_casino;
        }
    }

    @JsonValue
    public String getKey() {
        return key;
    }

    /**
     * The orange list here has nine states; AttValid and Expe are not among them, so they reach
     * the default and get the green background, as would a new constant added without a case.
     */
    public int getStatusBackgroundColorId() {
        switch (this) {
            case ValidAtt:
            case PrepAtt:
            case PrepEncrs:
            case PrepPart:
            case Recognized:
            case AccepteVendeur:
            case ExpedierVendeur:
            case PaymentRegle:
            case PreparationVendeur:
                return R.color.orange_alert_background_casino;
            case AnnulCli:
            case AnnulationCDiscount:
            case AnnulPaim:
            case AnnulMag:
            case PaymentEchoue:
                return R.color.red_error_background_casino;
            default:
                return R.color.green_valid_background_casino;
        }
    }

    /**
     * AttValid is listed with the orange states here, while Expe has no case and falls to green.
     */
    public int getStatusColorId() {
        switch (this) {
            case ValidAtt:
            case AttValid:
                return R.color.orange_alert_casino;
            case PrepAtt:
            case PrepEncrs:
            case PrepPart:
            case Recognized:
            case AccepteVendeur:
            case ExpedierVendeur:
            case PaymentRegle:
            case PreparationVendeur:
                return R.color.orange_alert_casino;
            case AnnulCli:
            case AnnulationCDiscount:
            case AnnulPaim:
            case AnnulMag:
            case PaymentEchoue:
                return R.color.red_error_casino;

            default:
                return R.color.green_valid_casino;
        }
    }

    /**
     * Ranged and both RetEncrs states share the megaphone icon, the nine waiting states share the
     * hours icon, and states such as Expe, AttValid or Fact fall to the checkmark.
     */
    public int getStatusOrderIcon() {
        switch (this) {
            case ValidAtt:
            case PrepAtt:
            case PrepEncrs:
            case PrepPart:
            case Recognized:
            case AccepteVendeur:
            case ExpedierVendeur:
            case PaymentRegle:
            case PreparationVendeur:
                return R.drawable.store_bar_hours;
            case AnnulCli:
            case AnnulationCDiscount:
            case AnnulPaim:
            case AnnulMag:
            case PaymentEchoue:
                return R.drawable.ic_cancel_popin;
            case Ranged:
            case RetEncrs1:
            case RetEncrs2:
                return R.drawable.ic_megaphone;
            default:
                return R.drawable.badge_checkmark;
        }
    }

    /**
     * Every current constant except Ranged has its own case, so only Ranged, or a constant added
     * later without a case, shows order_no_status.
     */
    public int getTextResId(ShipCondEntity shipCond) {
        switch (this) {
            case ValidAtt:
                return R.string.account_order_valid;
            case AttValid:
                return R.string.account_order_att_valid;
            case PrepAtt:
                return R.string.account_order_prep;
            case PrepEncrs:
            case PrepPart:
            case Recognized:
                return R.string.account_order_en_cours;
            case AccepteVendeur:
                return R.string.order_accept_seller;
            case ExpedierVendeur:
                return R.string.order_exp_seller;
            case PaymentRegle:
                return R.string.order_payment_regle;
            case PreparationVendeur:
                return R.string.account_order_prep_ven;
            case Expe:
            case RetEncrs1:
            case RetEncrs2:
            case Prep:
                return R.string.account_order_ready;
            case AnnulCli:
            case AnnulationCDiscount:
            case AnnulPaim:
            case AnnulMag:
                return R.string.account_order_cancel;
            case PaymentEchoue:
                return R.string.order_payment_fail;
            case Fact:
            case Clot:
            case RemisClnt:
                // For Fact, Clot and RemisClnt the shipCond argument must be non-null, because
                // equals is called on it. With ShipCondEntity.Lad the result is
                // account_order_delivered_lad; otherwise it is account_order_take.
                if (shipCond.equals(ShipCondEntity.Lad))
                    return R.string.account_order_delivered_lad;
                return R.string.account_order_take;
            case Livre:
                return R.string.order_delivery_marketplace;
            case PaymentSoumis:
                return R.string.order_payment_sou;
            case PaymentValide:
                return R.string.order_payment_vld;
            case LivraisonPar:
                return R.string.order_liv_part;

            default:
                return R.string.order_no_status;
        }
    }

}

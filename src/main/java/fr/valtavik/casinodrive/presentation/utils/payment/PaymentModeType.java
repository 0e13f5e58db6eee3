package fr.valtavik.casinodrive.presentation.utils.payment;

/**
 * Enumeration for the different payment mode types available.
 * Each type has a string representation.
 */
public enum PaymentModeType {
    DEBIT("Debit");

    String type; // String representation of the payment type

    PaymentModeType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Changes the string on the single shared DEBIT constant, so every user of it sees the change.
     */
    public void setType(String type) {
        this.type = type;
    }
}

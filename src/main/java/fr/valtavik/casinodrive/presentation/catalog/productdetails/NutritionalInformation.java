/*
 * Holds one row of the nutritional table: a label, a formatted value and an optional AQR value,
 * all kept as plain strings and settable after construction.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails;

/**
 * Model used to display nutritional informations for a product in the nutritional informations screen
 */
public class NutritionalInformation {

    private String label;
    private String value;
    private String valueAqr;

    /**
     * Only the label is set here; value and valueAqr stay null until their setters run.
     */
    public NutritionalInformation(String label){
        this.label =label;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getValueAqr() {
        return valueAqr;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueAqr(String valueAqr) {
        this.valueAqr = valueAqr;
    }
}

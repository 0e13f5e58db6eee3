/*
 * Jackson bean for a country's price display settings: decimal visibility flags, a currency string
 * with its position, and the separators. Absent boolean keys leave false and absent object keys
 * leave null.
 */
package fr.valtavik.casinodrive.presentation.utils.countries;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PriceParamsModel {
    /**
     * When "showDecimals" is missing from the JSON, the primitive keeps its default of false. The
     * same holds for the other two flags.
     */
    private boolean showDecimals;
    private boolean showDecimalsSmallFormat;
    private boolean priceHTEnabled;
    private String currency;
    private CurrencyPosition currencyPosition;
    /**
     * The separators are kept as strings, not chars, so an empty or multi-character value is
     * stored as read.
     */
    private String groupingSeparator;
    private String decimalSeparator;

    @JsonProperty("showDecimals")
    public boolean isShowDecimals() {
        return showDecimals;
    }

    @JsonProperty("showDecimalsSmallFormat")
    public boolean isShowDecimalsSmallFormat() {
        return showDecimalsSmallFormat;
    }

    @JsonProperty("priceHTEnabled")
    public boolean isPriceHTEnabled() {
        return priceHTEnabled;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currencyPosition")
    public CurrencyPosition getCurrencyPosition() {
        return currencyPosition;
    }

    @JsonProperty("groupingSeparator")
    public String getGroupingSeparator() {
        return groupingSeparator;
    }

    @JsonProperty("decimalSeparator")
    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    public void setShowDecimals(boolean showDecimals) {
        this.showDecimals = showDecimals;
    }

    public void setShowDecimalsSmallFormat(boolean showDecimalsSmallFormat) {
        this.showDecimalsSmallFormat = showDecimalsSmallFormat;
    }

    public void setPriceHTEnabled(boolean priceHTEnabled) {
        this.priceHTEnabled = priceHTEnabled;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyPosition(CurrencyPosition currencyPosition) {
        this.currencyPosition = currencyPosition;
    }

    public void setGroupingSeparator(String groupingSeparator) {
        this.groupingSeparator = groupingSeparator;
    }

    public void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }
}

/*
 * Holds the outcome of a basket validation: a title and message, an error count, and flags for
 * category and marketplace errors. All values are fixed by the constructor and only read
 * afterwards. BasketAndCart treats any non-null instance as a reason to report cart modifications.
 */
package fr.valtavik.casinodrive.domain.basket.models;

public class BasketError {
    private String title;
    private String message;
    private boolean categoryError;
    private int numberOfError;
    private boolean marketPlaceError;

    public BasketError(String title, String message, boolean categoryError, int numberOfError, boolean marketPlaceError) {
        this.title = title;
        this.message = message;
        this.categoryError = categoryError;
        this.numberOfError = numberOfError;
        this.marketPlaceError = marketPlaceError;
    }

    public String getMessage() {
        return message;
    }

    public int getNumberOfError() {
        return numberOfError;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCategoryError() {
        return categoryError;
    }

    public boolean isMarketPlaceError() {
        return marketPlaceError;
    }
}

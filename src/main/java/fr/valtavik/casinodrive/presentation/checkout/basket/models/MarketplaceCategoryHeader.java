package fr.valtavik.casinodrive.presentation.checkout.basket.models;

/**
 * Section header for the marketplace entries of one shop, holding the shop name as its title.
 */
public class MarketplaceCategoryHeader {
    private final String headerTitle;

    public MarketplaceCategoryHeader(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }
}

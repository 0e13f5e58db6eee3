/*
 * Carries a category title and its product count for the basket. Instances compare and hash by
 * title alone, so a header can be found in a hash collection by its title whatever its count.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.models;

public class BasketCategoryHeader {
    private String headerTitle;
    private int productTotal;

    public BasketCategoryHeader(String headerTitle, int productTotal) {
        this.headerTitle = headerTitle;
        this.productTotal = productTotal;
    }

    /**
     * Equality ignores productTotal: headers ("A", 3) and ("A", 5) are equal, and two headers with
     * null titles also match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BasketCategoryHeader that = (BasketCategoryHeader) o;

        return headerTitle != null ? headerTitle.equals(that.headerTitle) : that.headerTitle == null;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public int getProductTotal() {
        return productTotal;
    }

    /**
     * Uses only the title, to stay consistent with equals, and gives 0 for a null title.
     */
    @Override
    public int hashCode() {
        return headerTitle != null ? headerTitle.hashCode() : 0;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setProductTotal(int productTotal) {
        this.productTotal = productTotal;
    }
}

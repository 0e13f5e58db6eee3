/*
 * Mutable holder that pairs an autocomplete result with the search string it belongs to, so both
 * travel as one object. The constructor sets both fields and each setter replaces one of them on
 * its own.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.models;

import fr.valtavik.casinodrive.domain.product.models.ProductSearchAutoComplete;

public class EventAutoCompleteSearch {

    private ProductSearchAutoComplete productSearchAutoComplete;
    /**
     * Query text for this result; nothing keeps it in step with the result field when only one
     * setter is called.
     */
    private String searchString;

    public EventAutoCompleteSearch(ProductSearchAutoComplete productSearchAutoComplete, String searchString) {
        this.productSearchAutoComplete = productSearchAutoComplete;
        this.searchString = searchString;
    }

    public ProductSearchAutoComplete getProductSearchAutoComplete() {
        return productSearchAutoComplete;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setProductSearchAutoComplete(ProductSearchAutoComplete productSearchAutoComplete) {
        this.productSearchAutoComplete = productSearchAutoComplete;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}

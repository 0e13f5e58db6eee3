/*
 * JSON-bound holder for one contribution action. Jackson matches the capitalized keys HtmlContent,
 * Label and Products through the annotated getters and fills the fields through the setters,
 * leaving any absent key as null.
 */
package fr.valtavik.casinodrive.data.contribution.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.product.entities.ProductEntity;

import java.util.List;

public class ContributionActionEntity {

    private String htmlContent;

    private String label;

    /**
     * This stays null when the Products key is absent, and ContributionActionDatamapper
     * substitutes an empty list in that case.
     */
    private List<ProductEntity> products;

    @JsonProperty("HtmlContent")
    public String getHtmlContent() {
        return htmlContent;
    }

    @JsonProperty("Label")
    public String getLabel() {
        return label;
    }

    @JsonProperty("Products")
    public List<ProductEntity> getProducts() {
        return products;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }
}

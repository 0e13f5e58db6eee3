/*
 * Plain mutable holder that ties a URL and a label to a Category. There is no explicit
 * constructor, so every field is null until its setter runs.
 */
package fr.valtavik.casinodrive.domain.product.models;

public class Page {
    private String url;
    private String label;
    private Category category;

    public Category getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }


    public void setCategory(Category category) {
        this.category = category;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

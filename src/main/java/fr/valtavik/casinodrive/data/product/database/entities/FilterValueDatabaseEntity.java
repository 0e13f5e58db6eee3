package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.field.DatabaseField;

import fr.valtavik.casinodrive.domain.product.models.FilterValue;

/**
 * The type Filter value database entity.
 */
public class FilterValueDatabaseEntity {

    /**
     * Must match the column name of the filter field below.
     */
    public static final String FILTER = "filter";

    @DatabaseField(columnName = "id", generatedId = true) private int id;

    @DatabaseField(columnName = "url") private String url;

    @DatabaseField(columnName = "label") private String label;

    @DatabaseField(columnName = "partialUrl") private String partialUrl;

    @DatabaseField(columnName = "productCount") private int productCount;

    /**
     * When a value is created, ORMLite also inserts the referenced filter if its generated id is
     * still 0. When a value is read, the filter's own fields are loaded too, not just its id.
     */
    @DatabaseField(columnName = "filter", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true) public FilterDatabaseEntity filter;

    /**
     * Needed by ORMLite to build instances when reading rows.
     */
    public FilterValueDatabaseEntity() {
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Gets label.
     *
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Gets partial url.
     *
     * @return the partial url
     */
    public String getPartialUrl() {
        return partialUrl;
    }

    /**
     * Gets product count.
     *
     * @return the product count
     */
    public int getProductCount() {
        return productCount;
    }

    /**
     * Gets url.
     *
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets label.
     *
     * @param label the label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Sets partial url.
     *
     * @param partialUrl the partial url
     */
    public void setPartialUrl(String partialUrl) {
        this.partialUrl = partialUrl;
    }

    /**
     * Sets product count.
     *
     * @param productCount the product count
     */
    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    /**
     * Sets url.
     *
     * @param url the url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Links the value to its filter, which should be set before the value is created. Without it
     * the filter column stays empty and the filter's eager collection will not include this value.
     */
    public FilterValueDatabaseEntity(FilterValue filterValue, FilterDatabaseEntity filterDatabaseEntity) {
        this.filter = filterDatabaseEntity;
        this.url = filterValue.getUrl();
        this.label = filterValue.getLabel();
        this.partialUrl = filterValue.getPartialUrl();
        this.productCount = filterValue.getProductCount();
    }

}

package fr.valtavik.casinodrive.data.product.database.entities;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import fr.valtavik.casinodrive.domain.product.models.Filter;

/**
 * The type Filter database entity.
 */
public class FilterDatabaseEntity {

    /**
     * Must match the column name of the category field below, so queries by this name hit that
     * column.
     */
    public static final String FILTER_CATEGORY = "category";

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @DatabaseField(columnName = "label")
    private String label;

    /**
     * This back-reference is what lets CategoryDatabaseEntity.filters find these rows.
     */
    @DatabaseField(columnName = "category", foreign = true)
    public CategoryDatabaseEntity category;

    /**
     * Eager, so reading a filter also loads its values through FilterValueDatabaseEntity.filter.
     */
    @ForeignCollectionField(columnName = "filterValues", eager = true)
    ForeignCollection<FilterValueDatabaseEntity> filterValues;

    public FilterDatabaseEntity() {
    }

    /**
     * Gets filter values.
     *
     * @return the filter values
     */
    public ForeignCollection<FilterValueDatabaseEntity> getFilterValues() {
        return filterValues;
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
    @JsonProperty("Label")
    public String getLabel() {
        return label;
    }

    /**
     * Sets filter values.
     *
     * @param filterValues the filter values
     */
    public void setFilterValues(ForeignCollection<FilterValueDatabaseEntity> filterValues) {
        this.filterValues = filterValues;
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
     * The filter values of the model are not copied here. They must be saved as separate
     * FilterValueDatabaseEntity rows that point to this one.
     */
    public FilterDatabaseEntity(Filter filter, CategoryDatabaseEntity category) {
        this.category = category;
        this.label = filter.getLabel();
    }

}

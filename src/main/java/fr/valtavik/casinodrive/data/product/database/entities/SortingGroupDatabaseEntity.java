/*
 * One sorting option attached to a category: a label plus full and partial URLs, each in a plain
 * and a reversed form, linked to its CategoryDatabaseEntity through a non-null foreign column.
 * Rows are built either empty by ORMLite on reads or from a domain SortingGroup plus the category
 * entity it belongs to.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.field.DatabaseField;

import fr.valtavik.casinodrive.domain.product.models.SortingGroup;

public class SortingGroupDatabaseEntity {
    /**
     * The annotation on category uses this constant, so it always matches the real foreign column
     * name.
     */
    public static final String CATEGORY_ID = "category";

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "url")
    private String url;
    @DatabaseField(columnName = "reversedUrl")
    private String reversedUrl;
    @DatabaseField(columnName = "label")
    private String label;
    @DatabaseField(columnName = "partialUrl")
    private String partialUrl;
    @DatabaseField(columnName = "partialReversedUrl")
    private String partialReversedUrl;
    /**
     * canBeNull = false makes ORMLite declare the column NOT NULL when it creates the table, so
     * inserting a group whose category is null fails; only the category's id is stored, and it is
     * not refreshed on reads.
     */
    @DatabaseField(columnName = CATEGORY_ID, foreign = true, canBeNull = false)
    private CategoryDatabaseEntity category;

    /**
     * Needed by ORMLite, which instantiates rows through it and then fills the fields by
     * reflection.
     */
    public SortingGroupDatabaseEntity() {
    }

    public CategoryDatabaseEntity getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getPartialReversedUrl() {
        return partialReversedUrl;
    }

    public String getPartialUrl() {
        return partialUrl;
    }

    public String getReversedUrl() {
        return reversedUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(CategoryDatabaseEntity category) {
        this.category = category;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPartialReversedUrl(String partialReversedUrl) {
        this.partialReversedUrl = partialReversedUrl;
    }

    public void setPartialUrl(String partialUrl) {
        this.partialUrl = partialUrl;
    }

    public void setReversedUrl(String reversedUrl) {
        this.reversedUrl = reversedUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Copies the domain values; partialReversedUrl comes from getReversedPartialUrl, whose word
     * order differs from the field name. id is left 0 for the database to generate, and category
     * must be non-null for the insert to succeed.
     */
    public SortingGroupDatabaseEntity(SortingGroup sortingGroup, CategoryDatabaseEntity category) {
        this.url = sortingGroup.getUrl();
        this.reversedUrl = sortingGroup.getReversedUrl();
        this.label = sortingGroup.getLabel();
        this.partialUrl = sortingGroup.getPartialUrl();
        this.partialReversedUrl = sortingGroup.getReversedPartialUrl();
        this.category = category;
    }
}

/*
 * Stores one product category as an ORMLite row keyed by the category's own string id, and links
 * it into a tree. A top-level category points at its catalog, a sub-category points at its parent,
 * and each row eagerly exposes its children, filters, sorting groups and products as foreign
 * collections read from the rows that reference it. The two domain-model constructors copy the
 * same scalar fields from a Category and differ only in which link they set, so the other link
 * stays null. Neither constructor fills the collections; ORMLite populates them on read.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import fr.valtavik.casinodrive.domain.product.models.Category;

/**
 * The type Category database entity.
 */
public class CategoryDatabaseEntity {

    /**
     * Public column names; COLUMN_URL matches the literal name given to url below, so renaming one
     * means renaming the other.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_URL = "url";

    /**
     * Primary key supplied by the caller rather than generated, so two categories saved with the
     * same id target the same row.
     */
    @DatabaseField(columnName = COLUMN_ID, id = true) private String id;

    @DatabaseField(columnName = "url") private String url;

    @DatabaseField(columnName = "label") private String label;

    @ForeignCollectionField(columnName = "filters", eager = true) ForeignCollection<FilterDatabaseEntity> filters;

    @DatabaseField(columnName = "image") private String image;

    @DatabaseField(columnName = "idXiti") private String idXiti;

    @ForeignCollectionField(columnName = "sortingGroups", eager = true) ForeignCollection<SortingGroupDatabaseEntity> sortingGroups;

    @DatabaseField(columnName = "level") private int level;

    @DatabaseField(columnName = "isPromotional") private boolean isPromotional;

    /**
     * Foreign reference: only the catalog's id is stored in this column, so an entity read back
     * holds a catalog object with just its id set until refreshed.
     */
    @DatabaseField(columnName = "catalog", foreign = true) public CatalogDatabaseEntity catalog;

    /**
     * Same kind of foreign reference, pointing at another row of this table; children below is the
     * reverse side, gathered from rows whose parent is this one.
     */
    @DatabaseField(columnName = "parent", foreign = true) public CategoryDatabaseEntity parent;

    @ForeignCollectionField(columnName = "children", eager = true) ForeignCollection<CategoryDatabaseEntity> children;

    @ForeignCollectionField(columnName = "mProducts", eager = true) ForeignCollection<ProductDatabaseEntity> products;

    /**
     * No-argument constructor that ORMLite needs to instantiate rows when reading.
     */
    public CategoryDatabaseEntity() {
    }

    public CatalogDatabaseEntity getCatalog() {
        return catalog;
    }

    public ForeignCollection<CategoryDatabaseEntity> getChildren() {
        return children;
    }

    public ForeignCollection<FilterDatabaseEntity> getFilters() {
        return filters;
    }

    public String getId() {
        return id;
    }

    public String getIdXiti() {
        return idXiti;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public CategoryDatabaseEntity getParent() {
        return parent;
    }

    public ForeignCollection<ProductDatabaseEntity> getProducts() {
        return products;
    }

    public ForeignCollection<SortingGroupDatabaseEntity> getSortingGroups() {
        return sortingGroups;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPromotional() {
        return isPromotional;
    }

    public void setCatalog(CatalogDatabaseEntity catalog) {
        this.catalog = catalog;
    }

    public void setChildren(ForeignCollection<CategoryDatabaseEntity> children) {
        this.children = children;
    }

    public void setFilters(ForeignCollection<FilterDatabaseEntity> filters) {
        this.filters = filters;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdXiti(String idXiti) {
        this.idXiti = idXiti;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParent(CategoryDatabaseEntity parent) {
        this.parent = parent;
    }

    public void setProducts(ForeignCollection<ProductDatabaseEntity> products) {
        this.products = products;
    }

    public void setPromotional(boolean promotional) {
        isPromotional = promotional;
    }

    public void setSortingGroups(ForeignCollection<SortingGroupDatabaseEntity> sortingGroups) {
        this.sortingGroups = sortingGroups;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds a top-level category bound to catalog, with parent left null; isPromotional comes
     * from the caller, not from the Category. A literal null third argument does not compile
     * without a cast, because it matches both constructors.
     */
    public CategoryDatabaseEntity(Category category, boolean isPromotional, CatalogDatabaseEntity catalog) {
        this.id = category.getId();
        this.url = category.getUrl();
        this.label = category.getLabel();
        this.image = category.getImage();
        this.idXiti = category.getIdXiti();
        this.level = category.getLevel();
        this.isPromotional = isPromotional;
        this.catalog = catalog;
    }

    /**
     * Builds a sub-category under parent, with catalog left null, so a query on the catalog column
     * does not find this row.
     */
    public CategoryDatabaseEntity(Category category, boolean isPromotional, CategoryDatabaseEntity parent) {
        this.id = category.getId();
        this.url = category.getUrl();
        this.label = category.getLabel();
        this.image = category.getImage();
        this.idXiti = category.getIdXiti();
        this.level = category.getLevel();
        this.isPromotional = isPromotional;
        this.parent = parent;
    }

}

/*
 * Persists one catalog snapshot as an ORMLite row holding a database-generated id, a long
 * timestamp and an out-of-date flag. Its categories load eagerly as a foreign collection, filled
 * from category rows whose catalog column points at this one.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

/**
 * The type Catalog database entity.
 */
public class CatalogDatabaseEntity {

    /**
     * The database assigns this on insert; until then it keeps its default of 0.
     */
    @DatabaseField(columnName = "id", generatedId = true) private int id;

    @DatabaseField(columnName = "dateTime") private long dateTime;

    @DatabaseField(columnName = "isOutOfDate") private boolean isOutOfDate;

    /**
     * Not a column of this table: because eager = true, ORMLite queries the matching category rows
     * each time a catalog is read.
     */
    @ForeignCollectionField(columnName = "categories", eager = true) ForeignCollection<CategoryDatabaseEntity> mCategories;

    public ForeignCollection<CategoryDatabaseEntity> getCategories() {
        return mCategories;
    }

    public long getDateTime() {
        return dateTime;
    }

    public int getId() {
        return id;
    }

    public boolean isOutOfDate() {
        return isOutOfDate;
    }

    public void setCategories(ForeignCollection<CategoryDatabaseEntity> categories) {
        mCategories = categories;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOutOfDate(boolean outOfDate) {
        isOutOfDate = outOfDate;
    }
}

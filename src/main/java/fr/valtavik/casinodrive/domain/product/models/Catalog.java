/*
 * Holds a category tree as two lists, main and promotional, plus a timestamp and an out-of-date
 * flag. assignLevels stamps each category with its depth, and the two find methods search both
 * lists by id or by url. The setters keep the given lists, so level stamping changes Category
 * objects that callers also hold.
 */
package fr.valtavik.casinodrive.domain.product.models;

import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Catalog {

    private long dateTime;
    private boolean outOfDate;
    /**
     * Package-private rather than private, so other classes in this package can read and write
     * these lists directly.
     */
    List<Category> categories;
    List<Category> promotionalCategories;

    public long getDateTime() {
        return dateTime;
    }

    public boolean isOutOfDate() {
        return outOfDate;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Category> getPromotionalCategories() {
        return promotionalCategories;
    }

    /**
     * Main categories are numbered 1 to 3 by depth; anything deeper keeps its previous level. The
     * setters do not update levels, so levels reflect the lists as of the last call.
     */
    public void assignLevels() {

        if (categories != null) {

            for (Category cat1 : categories) {

                cat1.setLevel(1);

                if (cat1.getChildren() != null && cat1.getChildren().size() > 0) {

                    for (Category cat2 : cat1.getChildren()) {
                        cat2.setLevel(2);
                        if (cat2.getChildren() != null && cat2.getChildren().size() > 0) {
                            for (Category cat3 : cat2.getChildren()) {
                                cat3.setLevel(3);
                            }
                        }
                    }
                }
            }
        }

        if (promotionalCategories != null) {

            for (Category cat1 : promotionalCategories) {

                // Promotional roots start at level 2 and their children get 3, so a promotional
                // root ranks like a second-level main category.
                cat1.setLevel(2);

                if (cat1.getChildren() != null && cat1.getChildren().size() > 0) {

                    for (Category cat2 : cat1.getChildren()) {
                        cat2.setLevel(3);
                    }
                }
            }
        }
    }

    /**
     * Looks at top-level categories and their direct children only, main list first, then
     * promotional. Each entry's children are checked before the entry itself, so if a child and a
     * later top-level category share an id, the child wins. Returns null when nothing matches.
     */
    public Category findCategoryById(String id) {

        Category result = null;

        // A new list joins both sources so that one loop covers them; the catalogue's own lists
        // stay unchanged.
        List<Category> list = new ArrayList<>();

        if (categories != null)
            list.addAll(categories);

        if (promotionalCategories != null)
            list.addAll(promotionalCategories);

        for (Category category : list) {
            if (category.getChildren() != null && category.getChildren().size() > 0) {
                for (Category child : category.getChildren()) {
                    if (StringUtils.areEqual(child.getId(), id)) {
                        result = child;
                        return result;
                    }
                }
            }

            if (StringUtils.areEqual(category.getId(), id)) {
                result = category;
                return result;
            }
        }
        return result;
    }

    /**
     * Same search order and depth as findCategoryById, comparing urls instead of ids.
     */
    public Category findCategoryByUrl(String url) {

        Category result = null;

        List<Category> list = new ArrayList<>();

        if (categories != null)
            list.addAll(categories);

        if (promotionalCategories != null)
            list.addAll(promotionalCategories);

        for (Category category : list) {
            if (category.getChildren() != null && category.getChildren().size() > 0) {
                for (Category child : category.getChildren()) {
                    if (StringUtils.areEqual(child.getUrl(), url)) {
                        result = child;
                        return result;
                    }
                }
            }

            if (StringUtils.areEqual(category.getUrl(), url)) {
                result = category;
                return result;
            }
        }
        return result;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setOutOfDate(boolean outOfDate) {
        this.outOfDate = outOfDate;
    }

    public void setPromotionalCategories(List<Category> promotionalCategories) {
        this.promotionalCategories = promotionalCategories;
    }
}

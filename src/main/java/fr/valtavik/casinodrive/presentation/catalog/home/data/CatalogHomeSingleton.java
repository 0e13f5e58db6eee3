/*
 * Keeps the current catalog and four category references for the catalog screens, with a getter
 * and a setter for each. Every field is static, so all instances, whether reached through
 * getInstance or built by the factory, read and write the same values. A value set stays until the
 * next call to that same setter.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.data;

import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.common.ITApplication;

/**
 * Singleton holding the catalog and the categories shown in the catalog screens.
 */
public class CatalogHomeSingleton {

    /**
     * Static, so it is shared by every instance; it stays null until setCatalog is called.
     */
    private static Catalog catalog;
    private static Category categorySelected;
    private static Category categoryShown;
    private static Category categoryForProductList;
    private static Category currentCategoryForProductList;

    /**
     * Returns the instance held by the application object rather than creating one; because the
     * state is static, any other instance would see the same values.
     */
    public static synchronized CatalogHomeSingleton getInstance() {
        return ITApplication.getApplication().catalogHomeSingleton;
    }

    public Catalog getCatalog() {
        return catalog;
    }

    public Category getCategoryForProductList() {
        return categoryForProductList;
    }

    public Category getCategorySelected() {
        return categorySelected;
    }

    public Category getCategoryShown() {
        return categoryShown;
    }

    public Category getCurrentCategoryForProductList() {
        return currentCategoryForProductList;
    }

    public void setCatalog(Catalog catalog) {
        CatalogHomeSingleton.catalog = catalog;
    }

    public void setCategoryForProductList(Category categoryForProductList) {
        CatalogHomeSingleton.categoryForProductList = categoryForProductList;
    }

    public void setCategorySelected(Category categorySelected) {
        CatalogHomeSingleton.categorySelected = categorySelected;
    }

    public void setCategoryShown(Category categoryShown) {
        CatalogHomeSingleton.categoryShown = categoryShown;
    }

    public void setCurrentCategoryForProductList(Category currentCategoryForProductList) {
        CatalogHomeSingleton.currentCategoryForProductList = currentCategoryForProductList;
    }

}

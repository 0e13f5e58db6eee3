/*
 * Contract for a screen that displays one category, built on the shared base view.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views;

import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface ICategoriesView extends IBaseView {

    void showCategory(Category category);
}

/*
 * Callback that receives the Category a user clicked.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.interfaces;

import fr.valtavik.casinodrive.domain.product.models.Category;

public interface OnCategoryClickListener {
    void onCategoryClick(Category category);
}

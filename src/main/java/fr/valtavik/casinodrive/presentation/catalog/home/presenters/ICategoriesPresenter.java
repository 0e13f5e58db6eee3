package fr.valtavik.casinodrive.presentation.catalog.home.presenters;

import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.catalog.home.views.ICategoriesView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * This presenter is needed to show any category view.
 */
public interface ICategoriesPresenter extends IBasePresenter<ICategoriesView> {

    /**
     * Sets the current category.
     *
     * @param category The current category.
     */
    void setCategory(Category category);

}

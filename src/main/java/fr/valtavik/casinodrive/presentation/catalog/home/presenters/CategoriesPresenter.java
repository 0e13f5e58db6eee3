/*
 * Presents a category screen. A category whose children are already present is shown directly;
 * otherwise its contents are fetched through the category interactor, and the subscriber shows
 * either the result or a service error. setView must be called before setCategory, since both
 * paths use the view field.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryInteractor;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.catalog.home.views.ICategoriesView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;

/**
 * Implementation of the {@link ICategoriesPresenter} to show any category view.
 */
public class CategoriesPresenter extends DefaultPresenter implements ICategoriesPresenter {

    private final GetCategoryInteractor categoryInteractor;
    private ICategoriesView view;

    public CategoriesPresenter(GetCategoryInteractor categoryInteractor, GetContributionsInteractor contributionsInteractor) {
        super(contributionsInteractor);
        this.categoryInteractor = categoryInteractor;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.categoryInteractor != null) this.categoryInteractor.unsubscribe();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCheckFinished() {
        // The boolean result of the inherited version check is not used here, and nothing is
        // loaded after it.
        checkVersionIfNeeded();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCategory(Category category) {
        // A null children list triggers the fetch, while an empty but non-null list is shown as it
        // is. The argument must not be null, since getChildren is called on it.
        if (category.getChildren() == null) {
            categoryInteractor.setCategory(category, false);
            categoryInteractor.execute(new CategorySubscriber());
        } else {
            view.showCategory(category);
        }
    }

    @Override
    public void setView(ICategoriesView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * {@link DefaultSubscriber} implementation for a {@link Category} object.
     */
    private class CategorySubscriber extends DefaultSubscriber<Category> {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onNext(Category category) {
            super.onNext(category);
            view.hideProgress();
            // A null result is treated like a service failure and shows the same message as
            // onError.
            if (category != null) {
                view.showCategory(category);
            } else {
                view.showError(R.string.product_list_load_section_service_error);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the progress is hidden and a service error is shown.
            view.hideProgress();
            view.showError(R.string.product_list_load_section_service_error);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onStart() {
            super.onStart();
            // Progress is shown when the fetch starts, and both onNext and onError hide it again.
            view.showProgress();
        }
    }
}

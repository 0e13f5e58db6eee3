/*
 * Loads one local category through the repository, either by id or by refreshing a Category object
 * the caller already holds. The two setters choose the mode, and each clears the other's input, so
 * the last one called wins. createObservable then reads the chosen input along with loadAll.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;
import rx.functions.Func1;

public class GetCategoryInteractor extends UseCase {
    private Category category;
    private String categoryId;
    private final IProductRepository repository;
    private boolean loadAll;

    public GetCategoryInteractor(final IThreadExecutor threadExecutor, final IPostExecutionThread postExecutionThread, final IProductRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable createObservable() {
        if (this.category != null) {
            // Loads by the held category's id and merges the loaded data into it, emitting the
            // caller's own instance, now updated, rather than the loaded object.
            return this.repository.getLocalCategory(this.category.getId(), this.loadAll).map(new Func1<Category, Category>() {
                @Override
                public Category call(final Category fullCategory) {
                    GetCategoryInteractor.this.category.mergeFrom(fullCategory);
                    return GetCategoryInteractor.this.category;
                }

            });
        }

        // Reached when setCategoryId was called last, or when neither setter ran, in which case
        // categoryId is null.
        return this.repository.getLocalCategory(this.categoryId, this.loadAll);
    }

    public void setCategory(final Category category, final boolean loadAll) {
        this.category = category;
        this.categoryId = null;
        this.loadAll = loadAll;
    }

    public void setCategoryId(final String categoryId, final boolean loadAll) {
        this.categoryId = categoryId;
        this.category = null;
        this.loadAll = loadAll;
    }
}

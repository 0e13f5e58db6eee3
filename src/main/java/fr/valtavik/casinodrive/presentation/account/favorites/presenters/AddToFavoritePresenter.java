/*
 * Drives the add-to-list screen: it fetches the user's favorite lists, creates a new list by name,
 * and adds product ids to a chosen list, reporting each step to the attached view. Each request
 * runs through one of three injected interactors. A private subscriber per request toggles the
 * loader and passes the result, or an error message, to the view. fetchFavoritesAndAdd links the
 * steps: once the lists arrive it looks up a list by name and, if one is found, calls
 * addProductsToList on it. Every subscriber reads the shared view field without a null check, so
 * setView must come before any request.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.favorites.interactors.AddProductToFavoriteInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.CreateFavoriteInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.GetFavoritesInteractor;
import fr.valtavik.casinodrive.presentation.account.favorites.views.IAddToFavoriteView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AddToFavoritePresenter extends DefaultPresenter implements IAddToFavoritePresenter {

    private GetFavoritesInteractor getFavoritesInteractor;
    private AddProductToFavoriteInteractor addProductToFavoriteInteractor;
    private CreateFavoriteInteractor createFavoriteInteractor;
    private IAddToFavoriteView view;

    public AddToFavoritePresenter(GetFavoritesInteractor getFavoritesInteractor, AddProductToFavoriteInteractor addProductToFavoriteInteractor, CreateFavoriteInteractor createFavoriteInteractor) {
        // The base presenter gets null here, whereas FavoritePresenter passes its contributions
        // interactor to the same base constructor.
        super(null);
        this.getFavoritesInteractor = getFavoritesInteractor;
        this.addProductToFavoriteInteractor = addProductToFavoriteInteractor;
        this.createFavoriteInteractor = createFavoriteInteractor;
    }

    @Override
    public void addProductsToList(List<String> productIds, String listId) {
        // Wraps each raw id in a ProductIdEntity, keeping the order; an empty list yields an empty
        // payload, and a null list throws when iterated.
        List<ProductIdEntity> productIdEntities = new ArrayList<>();
        for (String p : productIds)
            productIdEntities.add(new ProductIdEntity(p));
        // Parameters go onto the interactor before execute, since execute takes only the
        // subscriber; on success that subscriber shows a message and closes the screen.
        this.addProductToFavoriteInteractor.setParameters(listId, productIdEntities);
        this.addProductToFavoriteInteractor.execute(new AddProductsSubscriber());
    }

    @Override
    public void destroy() {
        // Unsubscribes each interactor so no subscriber calls back into the view after teardown;
        // the null checks cover interactors that were not supplied.
        super.destroy();
        if (this.getFavoritesInteractor != null) {
            this.getFavoritesInteractor.unsubscribe();
        }
        if (this.addProductToFavoriteInteractor != null) {
            this.addProductToFavoriteInteractor.unsubscribe();
        }
        if (this.createFavoriteInteractor != null) {
            this.createFavoriteInteractor.unsubscribe();
        }
    }

    @Override
    public void createFavorite(String name) {
        this.createFavoriteInteractor.setParameters(name);
        // The name is also handed to the subscriber so that onFavoriteCreated can report which
        // list was made.
        this.createFavoriteInteractor.execute(new CreateFavoriteSubscriber(name));
    }

    @Override
    public void onCheckFinished() {
        // With a null name and null ids, the add step in FetchFavoritesSubscriber is skipped, so
        // this only loads and shows the lists.
        this.fetchFavoritesAndAdd(null, null);
    }

    @Override
    public void fetchFavoritesAndAdd(String name, List<String> productIds) {
        this.getFavoritesInteractor.execute(new FetchFavoritesSubscriber(name, productIds));
    }

    @Override
    public void setView(IAddToFavoriteView view) {
        this.view = view;
    }


    /**
     * Carries the target list name and ids from fetchFavoritesAndAdd into the callback, where the
     * fetched lists are searched for that name.
     */
    private class FetchFavoritesSubscriber extends fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber<List<FavoriteEntity>> {

        private String listName;
        private List<String> productIds;

        public FetchFavoritesSubscriber(String listName, List<String> productIds) {
            this.listName = listName;
            this.productIds = productIds;
        }

        @Override
        public void onNext(List<FavoriteEntity> favoriteEntities) {
            super.onNext(favoriteEntities);
            AddToFavoritePresenter.this.view.hideLoader();
            // The lists are shown before any add starts; the add then shows the loader again
            // through AddProductsSubscriber.onStart.
            AddToFavoritePresenter.this.view.showFavorites(favoriteEntities);
            // Adds the products to the first list whose name matches
            if (StringUtils.isNotEmpty(listName) && productIds != null) {
                for (FavoriteEntity entity : favoriteEntities) {
                    // Names must match exactly per StringUtils.areEqual. With duplicate names only
                    // the first list in the returned order receives the products, and with no
                    // match nothing is added and no message is shown.
                    if (StringUtils.areEqual(listName, entity.getListName())) {
                        addProductsToList(productIds, entity.getListId());
                        break;
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed fetch only clears the loader; no message is shown and no add is attempted.
            super.onError(e);
            AddToFavoritePresenter.this.view.hideLoader();
        }

        @Override
        public void onStart() {
            super.onStart();
            AddToFavoritePresenter.this.view.showLoader();
        }
    }

    private class AddProductsSubscriber extends DefaultSubscriber<Response<Void>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            AddToFavoritePresenter.this.view.hideLoader();
            AddToFavoritePresenter.this.view.showMessage(R.string.list_new_list_add_to_list_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            AddToFavoritePresenter.this.view.showLoader();
        }

        @Override
        public void onNext(Response<Void> response) {
            super.onNext(response);
            AddToFavoritePresenter.this.view.hideLoader();
            AddToFavoritePresenter.this.view.showMessage(R.string.list_new_list_add_to_list_succeed);
            // Success closes the screen right after the confirmation message.
            AddToFavoritePresenter.this.view.onCloseClicked();
        }

    }


    private class CreateFavoriteSubscriber extends fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber<Response<Void>> {

        private String listName;

        public CreateFavoriteSubscriber(String listName) {
            this.listName = listName;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            AddToFavoritePresenter.this.view.hideLoader();
            AddToFavoritePresenter.this.view.showMessage(R.string.list_new_list_create_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            AddToFavoritePresenter.this.view.showLoader();
        }

        @Override
        public void onNext(Response<Void> body) {
            super.onNext(body);
            AddToFavoritePresenter.this.view.hideLoader();
            // The response body is Void, so the new list's id is not available here;
            // fetchFavoritesAndAdd can locate the list by this name instead.
            AddToFavoritePresenter.this.view.onFavoriteCreated(listName);
        }
    }

}

/*
 * Runs the favorites overview screen: it loads the user's lists and deletes one by id, showing
 * progress around each request. Loading is gated by checkVersionIfNeeded in onCheckFinished. A
 * successful delete calls onCheckFinished again, so the lists are fetched again through the same
 * gate. The view is stored here and also passed to the base presenter.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.presenters;

import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.DeleteFavoriteInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.GetFavoritesInteractor;
import fr.valtavik.casinodrive.presentation.account.favorites.views.IFavoriteView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;

import java.util.List;

import retrofit2.Response;

public class FavoritePresenter extends DefaultPresenter implements IFavoritePresenter {

    private GetFavoritesInteractor getFavoritesInteractor;
    private DeleteFavoriteInteractor deleteFavoriteInteractor;
    private IFavoriteView view;

    public FavoritePresenter(GetFavoritesInteractor getFavoritesInteractor, DeleteFavoriteInteractor deleteFavoriteInteractor, GetContributionsInteractor getContributionsInteractor) {
        // Passes the contributions interactor to the base; this class makes no direct use of it.
        super(getContributionsInteractor);
        this.getFavoritesInteractor = getFavoritesInteractor;
        this.deleteFavoriteInteractor = deleteFavoriteInteractor;
    }

    @Override
    public void loadFavorites() {
        getFavoritesInteractor.execute(new LoadFavoritesSubscriber());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (getFavoritesInteractor != null) {
            getFavoritesInteractor.unsubscribe();
        }
        if (deleteFavoriteInteractor != null) {
            deleteFavoriteInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        // When checkVersionIfNeeded returns true, the lists are not loaded here.
        if (!checkVersionIfNeeded()) {
            loadFavorites();
        }
    }

    @Override
    public void deleteFavorite(String listId) {
        // The parameter is set before execute; the subscriber holds no state, so the deleted id is
        // not tracked after the call.
        deleteFavoriteInteractor.setParameters(listId);
        deleteFavoriteInteractor.execute(new DeleteFavoriteSubscriber());
    }

    @Override
    public void setView(IFavoriteView view) {
        super.setView(view);
        this.view = view;
    }

    private class LoadFavoritesSubscriber extends fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber<List<FavoriteEntity>> {
        @Override
        public void onNext(List<FavoriteEntity> favoriteEntities) {
            super.onNext(favoriteEntities);
            FavoritePresenter.this.view.hideProgress();
            FavoritePresenter.this.view.showFavoriteLists(favoriteEntities);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors only hide progress; the view shows no message.
            FavoritePresenter.this.view.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            FavoritePresenter.this.view.showProgress();
        }
    }

    private class DeleteFavoriteSubscriber extends DefaultSubscriber<Response<Void>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            FavoritePresenter.this.view.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            FavoritePresenter.this.view.showProgress();
        }

        @Override
        public void onNext(Response<Void> body) {
            super.onNext(body);
            // Progress is hidden here, then shown again by LoadFavoritesSubscriber.onStart if the
            // reload starts.
            FavoritePresenter.this.view.hideProgress();
            // Re-runs the gated load so the shown lists are fetched again after the deletion.
            FavoritePresenter.this.onCheckFinished();
        }
    }
}

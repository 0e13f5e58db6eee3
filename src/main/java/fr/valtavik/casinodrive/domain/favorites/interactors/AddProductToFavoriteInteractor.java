/*
 * Use case that adds products to one of the user's favorite lists, then asks open favorite screens
 * to reload. Callers pass the list id and product ids through setParameters before the observable
 * is built, because createObservable reads those fields at that moment. The user comes from
 * preferences at build time. With no stored user the result is an error observable instead of a
 * repository call.
 */
package fr.valtavik.casinodrive.domain.favorites.interactors;

import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.account.favorites.views.models.EventReloadFavorite;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import rx.Observable;

public class AddProductToFavoriteInteractor extends UseCase {

    private IUserRepository userRepository;
    private List<ProductIdEntity> productIds;
    private String favoriteId;

    public AddProductToFavoriteInteractor(final IThreadExecutor threadExecutor,
                                          final IPostExecutionThread postExecutionThread,
                                          final IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        UserEntity userEntity = PreferencesHelper.getUser();
        // The user is read on every build, so a logout between two runs makes the next run fail.
        // The reload event is posted for each item the repository emits, and never on error.
        if (userEntity != null) {

            // favoriteId and productIds are whatever setParameters last stored, or null if it was
            // never called.
            return userRepository.addProductToFavorite(userEntity.getUserid(), favoriteId, productIds)
                    .doOnNext(ignored -> RxBus.getInstance().post(new EventReloadFavorite()));
        } else {
            // The failure reaches subscribers through onError; nothing is thrown from
            // createObservable itself.
            return Observable.error(new Exception("userEntity shouldn't be null"));
        }
    }

    public void setParameters(String favoriteId, List<ProductIdEntity> productIds) {
        this.favoriteId = favoriteId;
        this.productIds = productIds;
    }
}

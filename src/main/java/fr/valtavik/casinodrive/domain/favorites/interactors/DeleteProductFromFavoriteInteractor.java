/*
 * Use case that builds one repository call removing product ids from a favorite list, keyed by the
 * stored user's id. setParameters fills both the list id and the product id strings. Unlike the
 * add use case, the ids here are plain strings, and no reload event is posted after success. A
 * missing stored user ends in an error observable.
 */
package fr.valtavik.casinodrive.domain.favorites.interactors;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import rx.Observable;

/**
 * Removes the given products from a favorite list of the user stored in preferences.
 */
public class DeleteProductFromFavoriteInteractor extends UseCase {

    private IUserRepository userRepository;
    private String favoriteId;
    private List<String> productIds;

    public DeleteProductFromFavoriteInteractor(final IThreadExecutor threadExecutor,
                                               final IPostExecutionThread postExecutionThread,
                                               final IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        UserEntity userEntity = PreferencesHelper.getUser();
        if (userEntity != null) {
            // Uses the ids from the last setParameters call, or null for both if it was
            // never called.
            return userRepository.deleteProductToFavorite(userEntity.getUserid(), favoriteId, productIds);
        } else {
            // The error goes to onError rather than being thrown from createObservable.
            return Observable.error(new Exception("userEntity shouldn't be null"));
        }
    }

    public void setParameters(String favoriteId, List<String> productIds) {
        this.favoriteId= favoriteId;
        // Both values are stored as given, so a null or empty list reaches the repository
        // unchanged.
        this.productIds = productIds;
    }
}

/*
 * Use case whose observable removes one favorite list through the user repository, keyed by the
 * stored user's id and the id from setParameters. The id must be set before the observable is
 * built, because createObservable reads the field at that point. A missing stored user yields an
 * error observable, so the repository is never called without a user.
 */
package fr.valtavik.casinodrive.domain.favorites.interactors;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

/**
 * Deletes the favorite list with the given id for the user in preferences.
 */
public class DeleteFavoriteInteractor extends UseCase {

    private IUserRepository userRepository;
    private String favoriteId;

    public DeleteFavoriteInteractor(final IThreadExecutor threadExecutor,
                                    final IPostExecutionThread postExecutionThread,
                                    final IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        // Preferences are read on each build, so the id used is that of the user signed in at that
        // time.
        UserEntity userEntity = PreferencesHelper.getUser();
        if (userEntity != null) {
            // favoriteId is whatever setParameters last set, or null if it was never called.
            return userRepository.deleteFavorite(userEntity.getUserid(), favoriteId);
        } else {
            return Observable.error(new Exception("userEntity shouldn't be null"));
        }
    }

    public void setParameters(String favoriteId) {
        this.favoriteId= favoriteId;
    }
}

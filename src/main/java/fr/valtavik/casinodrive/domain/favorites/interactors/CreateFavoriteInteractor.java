/*
 * Use case that creates a new favorite list for the user stored in preferences, named by the last
 * setParameters call. The name is wrapped in a FavoriteEntity when the observable is built, so a
 * later setParameters call does not change an observable already created. Without a stored user
 * the observable fails with an error instead of reaching the repository.
 */
package fr.valtavik.casinodrive.domain.favorites.interactors;

import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class CreateFavoriteInteractor extends UseCase {

    private IUserRepository userRepository;
    private String favoriteName;

    public CreateFavoriteInteractor(final IThreadExecutor threadExecutor,
                                    final IPostExecutionThread postExecutionThread,
                                    final IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        UserEntity userEntity = PreferencesHelper.getUser();
        if (userEntity != null) {
            // If setParameters was never called, the entity is built with a null name and sent
            // unchanged.
            return userRepository.createFavorite(userEntity.getUserid(), new FavoriteEntity(favoriteName));
        } else {
            return Observable.error(new Exception("userEntity shouldn't be null"));
        }
    }

    public void setParameters(String favoriteName) {
        this.favoriteName= favoriteName;
    }
}

/*
 * Loads the loyalty programs of the user held in PreferencesHelper, looking the user up each time
 * the observable is built. Without a stored user, it skips the repository and emits one null item,
 * so subscribers receive a null list rather than an empty list or an error.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.LoyaltyProgramsEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import rx.Observable;

public class GetLoyaltyProgramsInteractor extends UseCase<List<LoyaltyProgramsEntity>> {

    private IUserRepository userRepository;

    public GetLoyaltyProgramsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        // The user is read here rather than at construction, so the same instance follows sign-in
        // changes between executions.
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            return userRepository.getLoyaltyPrograms(user.getUserid());
        } else {
            return Observable.just(null);
        }
    }
}

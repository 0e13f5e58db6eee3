/*
 * Saves user details for a given id through the user repository and sends every user the save
 * emits to tracking. setUserParameters must set the id and the user first. createObservable chains
 * the tracking update onto the repository observable.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;

import rx.Observable;
import rx.functions.Action1;

public class SetUserInteractor extends UseCase {

    private IUserRepository userRepository;
    private String userId;
    private UserEntity user;

    public SetUserInteractor(IThreadExecutor threadExecutor,
                            IPostExecutionThread postExecutionThread,
                            IUserRepository userRepository) {

        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override protected Observable createObservable() {

        return userRepository.setUser(userId, user)
                .doOnNext(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity userEntity) {
                        //Sync current user details
                        BatchTracking.updateUserAttributes(userEntity);
                    }
                });
    }

    /**
     * Both values are used as they are when the observable is built, so set them before executing
     * the use case.
     */
    public void setUserParameters(String userId, UserEntity user) {
        this.userId = userId;
        this.user = user;
    }
}

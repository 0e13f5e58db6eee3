/*
 * Loads a user, limited to the requested fields, from the repository. Every emitted user is passed
 * to BatchTracking.updateUserAttributes before subscribers see it. Call setUserParameters first,
 * because until then userId and userFields are both null.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class GetUserInteractor extends UseCase {

    private String userId;
    private List<String> userFields;
    private IUserRepository userRepository;

    public GetUserInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        return userRepository.getUser(userId, userFields)
                .doOnNext(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity userEntity) {
                        // Runs ahead of the downstream onNext for each item, and an exception here
                        // ends the stream with onError instead of delivering the user.
                        BatchTracking.updateUserAttributes(userEntity);
                    }
                });
    }

    public void setUserParameters(String userId, List<String> userFields) {
        this.userId = userId;
        // A null field list is turned into an empty one, so once this setter has run the
        // repository never receives null fields.
        if (userFields == null) {
            this.userFields = new ArrayList<>();
        } else {
            this.userFields = userFields;
        }
    }
}

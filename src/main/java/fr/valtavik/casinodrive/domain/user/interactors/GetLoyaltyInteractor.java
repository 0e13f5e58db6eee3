/*
 * Loads the loyalty data of the user stored in PreferencesHelper. Each item the repository emits
 * is passed to BatchTracking.updateLoyalty before subscribers receive it. With no stored user, no
 * request is made and the stream emits a single null, so subscribers must accept a null
 * LoyaltyEntity.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;
import rx.functions.Action1;

public class GetLoyaltyInteractor extends UseCase<LoyaltyEntity> {

    private IUserRepository userRepository;

    public GetLoyaltyInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            return userRepository.getLoyalty(user.getUserid())
                    .doOnNext(new Action1<LoyaltyEntity>() {
                        @Override
                        public void call(LoyaltyEntity loyalty) {
                            BatchTracking.updateLoyalty(loyalty);
                        }
                    });
        } else {
            // Unlike the coupon use case, which completes empty, this branch emits one null item.
            return Observable.just(null);
        }
    }
}

/*
 * Fetches the coupons of the stored user for the currently selected store, reading both from
 * PreferencesHelper each time the observable is built. When either is missing, the stream
 * completes with no items. When the repository stream fails, the error is swallowed and a single
 * null list is emitted instead, so subscribers see onNext(null) rather than onError.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class GetCouponsInteractor extends UseCase<List<CouponEntity>> {

    private IUserRepository userRepository;

    public GetCouponsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        // The user is read at build time rather than in the constructor, so a user who signs in
        // later is picked up on the next execution.
        UserEntity user = PreferencesHelper.getUser();
        StoreEntity store = PreferencesHelper.getStoreSelected();
        if (user != null && store != null) {
            return userRepository.getCoupons(user.getUserid(), store.getStoreId())
                    .onErrorReturn(new Func1<Throwable, List<CouponEntity>>() {
                        @Override
                        public List<CouponEntity> call(Throwable o) {
                            return null;
                        }
                    });
        } else {
            return Observable.empty();
        }
    }
}

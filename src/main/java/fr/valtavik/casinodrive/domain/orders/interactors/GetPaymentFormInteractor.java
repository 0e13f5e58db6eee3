/*
 * Builds a stream that fetches a payment form, as a String, for the stored user and for the basket
 * of the first order passed in. setParams must run first with a non-empty list. createObservable
 * then reads the user from PreferencesHelper each time it runs.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;

import rx.Observable;

public class GetPaymentFormInteractor extends UseCase {

    private IOrdersRepository repository;
    /**
     * Only element 0 is read. Its basket id is sent, and any other entries are ignored.
     */
    private ArrayList<NewOrderEntity> params;

    public GetPaymentFormInteractor(IThreadExecutor threadExecutor,
                                    IPostExecutionThread postExecutionThread,
                                    IOrdersRepository repository) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override
    protected Observable<String> createObservable() {
        UserEntity userEntity = PreferencesHelper.getUser();
        // A missing user yields an error Observable rather than a thrown exception, so the failure
        // reaches the subscriber's onError.
        if (userEntity != null) {
            return repository.getPaymentForm(userEntity.getUserid(), params.get(0).getBasketId());
        } else {
            return Observable.error(new Exception("userEntity shouldn't be null"));
        }
    }

    public void setParams(ArrayList<NewOrderEntity> params) {
        this.params = params;
    }
}

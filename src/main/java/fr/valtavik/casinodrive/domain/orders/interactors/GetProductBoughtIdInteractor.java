/*
 * Builds a stream listing the ids of products the stored user has bought. It passes to the orders
 * repository the user id taken from PreferencesHelper when createObservable runs.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import rx.Observable;

public class GetProductBoughtIdInteractor extends UseCase {

    private IOrdersRepository repository;

    public GetProductBoughtIdInteractor(IThreadExecutor threadExecutor,
                                        IPostExecutionThread postExecutionThread,
                                        IOrdersRepository repository) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override protected Observable<List<ProductIdEntity>> createObservable() {
        // No parameters are needed, because the user id is the only input and it comes from stored
        // preferences, not from the caller.
        if (PreferencesHelper.getUser() != null) {
            String userId = PreferencesHelper.getUser().getUserid();
            return repository.getProductBoughtIds(userId);
        }

        return null;
    }
}

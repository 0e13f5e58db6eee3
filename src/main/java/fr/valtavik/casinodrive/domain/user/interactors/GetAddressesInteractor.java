package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

/**
 * Use case that loads one user's addresses for one store. Set its parameters before each
 * execution.
 */
public class GetAddressesInteractor extends UseCase {

    private String userId;
    private IUserRepository userRepository;
    private String storeId;

    public GetAddressesInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                  IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        // Reads userId and storeId when the observable is built. If they were never set, both
        // are passed as null.
        return userRepository.getAddresses(userId, storeId);
    }

    /**
     * Overwrites both values together, so a later call replaces the previous pair.
     */
    public void setAddressParameters(String userId, String storeId) {
        this.userId = userId;
        this.storeId = storeId;
    }
}

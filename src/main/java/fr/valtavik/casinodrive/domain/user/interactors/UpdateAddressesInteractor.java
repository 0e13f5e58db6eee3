/*
 * Sends one user's changed address to the repository as a UseCase. A caller first stores the user
 * id and the address with setParameters. createObservable then builds the update call from those
 * fields, taking the address id from the entity itself.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

public class UpdateAddressesInteractor extends UseCase {

    private IUserRepository userRepository;

    private AddressUserEntity address;
    private String userId;
    
    public UpdateAddressesInteractor(IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        // Both fields stay null until setParameters runs. If the address is still null here,
        // getAddressId throws a NullPointerException.
        return userRepository.updateAddress(userId, address.getAddressId(), address);
    }
    
    public void setParameters(String userId, AddressUserEntity address) {
        this.userId = userId;
        this.address = address;
    }

}

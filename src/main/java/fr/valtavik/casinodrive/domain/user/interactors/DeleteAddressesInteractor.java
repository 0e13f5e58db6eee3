/*
 * Deletes one address of one user through IUserRepository.deleteAddress. Both ids come from
 * setParameters, not from the stored user.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

public class DeleteAddressesInteractor extends UseCase {
  private IUserRepository repository;
  private String userId;
  private String addressId;

  public DeleteAddressesInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                   IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  @Override protected Observable createObservable() {
    return repository.deleteAddress(userId, addressId);
  }

  /**
   * The order is userId then addressId, the same as in deleteAddress. Both stay null until this
   * runs. Swapping them would still compile, since both are Strings.
   */
  public void setParameters(String userId, String addressId) {
    this.userId = userId;
    this.addressId = addressId;
  }
}

package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

/**
 * Adds an address for a given user through the repository.
 */
public class AddAddressesInteractor extends UseCase {
  private IUserRepository repository;
  private String userId;
  private AddressUserEntity address;

  public AddAddressesInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  /**
   * userId and address are read only here, so setParameters must run before the use case builds
   * its Observable. Until then, both are null.
   */
  @Override protected Observable createObservable() {
    return repository.addAddress(userId, address);
  }

  public void setParameters(String userId, AddressUserEntity address) {
    this.userId = userId;
    this.address = address;
  }
}

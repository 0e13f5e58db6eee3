/*
 * Passes a CreateLoyaltyEntity, together with the id of the stored user, to
 * IUserRepository.createLoyalty. The entity comes in through setParameters, while the user is read
 * only when createObservable runs, so a user stored or cleared in between changes what is sent.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.CreateLoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class CreateLoyaltyInteractor extends UseCase {
  private IUserRepository repository;
  private CreateLoyaltyEntity loyaltyEntity;

  public CreateLoyaltyInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  /**
   * Only the stored user's id is used. If no user is stored, createLoyalty is never called and
   * Observable.empty() is returned. loyaltyEntity stays null until setParameters runs.
   */
  @Override protected Observable createObservable() {
    UserEntity user = PreferencesHelper.getUser();
    if (user != null) {
      return repository.createLoyalty(user.getUserid(), loyaltyEntity);
    }
    return Observable.empty();
  }

  /**
   * The entity is kept by reference, so changes made to that object before createObservable runs
   * reach the repository.
   */
  public void setParameters(CreateLoyaltyEntity loyaltyEntity) {
    this.loyaltyEntity = loyaltyEntity;
  }
}

/*
 * Sends a loyalty number and a birth date, tied to the stored user's id, to
 * IUserRepository.addLoyalty. setParameters must run first, and createObservable reads the user
 * only at the moment it is called.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.BirthDateEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;

public class AddLoyaltyInteractor extends UseCase {
  private IUserRepository repository;
  private String loyaltyNumber;
  private String birthDate;

  public AddLoyaltyInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                              IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  /**
   * The user id comes from the stored user, not from setParameters. With no stored user,
   * addLoyalty is never called and Observable.empty() is returned instead.
   */
  @Override protected Observable createObservable() {
    UserEntity user = PreferencesHelper.getUser();
    if (user != null) {
      // loyaltyNumber and birthDate are still null here if setParameters has not run. The date
      // text is wrapped in a BirthDateEntity only at this point.
      return repository.addLoyalty(user.getUserid(), loyaltyNumber, new BirthDateEntity(birthDate));
    }
    return Observable.empty();
  }

  public void setParameters(String loyaltyNumber, Date birthDate) {
    this.loyaltyNumber = loyaltyNumber;
    // The date becomes text at once, in the default time zone and with the time of day dropped: 5
    // March 1990 at 14:00 gives "1990-03-05". A new formatter per call means none is shared
    // between threads.
    this.birthDate = new SimpleDateFormat("yyyy-MM-dd").format(birthDate);
  }
}

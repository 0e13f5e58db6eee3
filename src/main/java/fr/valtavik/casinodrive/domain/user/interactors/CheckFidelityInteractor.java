/*
 * Looks a user up by fidelity id and birth date through IUserRepository.findByFid. setParameters
 * stores both, the date as text, and createObservable passes them on unchanged.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;

public class CheckFidelityInteractor extends UseCase {
  private IUserRepository repository;
  private String fidelityId;
  private String birthDate;

  public CheckFidelityInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread,
                                 IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  @Override protected Observable createObservable() {
    // Unlike the loyalty interactors, no stored user is read here. Both values are null if
    // setParameters has not run.
    return repository.findByFid(fidelityId, birthDate);
  }

  public void setParameters(String fidelityId, Date birthDate) {
    this.fidelityId = fidelityId;
    // Same yyyy-MM-dd text as AddLoyaltyInteractor, in the default time zone: 1 December 2001
    // gives "2001-12-01".
    this.birthDate = new SimpleDateFormat("yyyy-MM-dd").format(birthDate);
  }
}

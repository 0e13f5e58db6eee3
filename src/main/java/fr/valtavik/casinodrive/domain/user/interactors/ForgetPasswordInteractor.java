/*
 * Passes one email string to IUserRepository.forgetPassword. setParameters must run first, or null
 * is sent when createObservable builds the call.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

public class ForgetPasswordInteractor extends UseCase {
  private IUserRepository repository;
  private String email;

  public ForgetPasswordInteractor(IThreadExecutor threadExecutor,
                                  IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  @Override protected Observable createObservable() {
    // The email goes to the repository exactly as given, with no trimming or format check in this
    // class. The last value set is the one used.
    return repository.forgetPassword(email);
  }

  public void setParameters(String email) {
    this.email = email;
  }
}

/*
 * Hands a CreateUserRequestEntity to IUserRepository.createUser. No stored user is involved, so
 * only the request set through setRequest matters.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.CreateUserRequestEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

public class CreateUserInteractor extends UseCase {
  private IUserRepository repository;
  private CreateUserRequestEntity request;

  public CreateUserInteractor(IThreadExecutor threadExecutor,
                              IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  @Override protected Observable createObservable() {
    // request is null until setRequest runs. The same request object is used each time
    // createObservable runs, until setRequest replaces it.
    return repository.createUser(request);
  }

  public void setRequest(CreateUserRequestEntity request) {
    this.request = request;
  }
}

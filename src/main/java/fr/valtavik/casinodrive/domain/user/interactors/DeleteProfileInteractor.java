package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.stores.entities.MessageEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

public class DeleteProfileInteractor extends UseCase {
  private IUserRepository repository;
  private String reason;
  private String name;
  private String email;
  private String message;

  public DeleteProfileInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  @Override protected Observable createObservable() {
    // MessageEntity takes name before reason, the reverse of setParameters. Keep both orders in
    // step when changing either signature.
    MessageEntity entity = new MessageEntity(name, reason, email, message);
    return repository.sendMessage(entity);
  }

  /**
   * Argument order is reason, name, email, message. All four must be set before the use case runs,
   * or nulls go into the message.
   */
  public void setParameters(String reason, String name, String email, String message) {
    this.name = name;
    this.reason = reason;
    this.email = email;
    this.message = message;
  }
}

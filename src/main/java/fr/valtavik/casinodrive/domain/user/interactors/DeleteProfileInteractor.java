package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.stores.entities.MessageEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

public class DeleteProfileInteractor extends UseCase {
  private IUserRepository repository;
  private String storeId;
  private String userId;
  private String subject;
  private String message;

  public DeleteProfileInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  @Override protected Observable createObservable() {
    // MessageEntity takes userId before storeId, the reverse of setParameters. Keep both orders
    // in step when changing either signature.
    MessageEntity entity = new MessageEntity(userId, storeId, subject, message);
    return repository.sendMessage(entity);
  }

  /**
   * Argument order is storeId, userId, subject, message. All four must be set before the use case
   * runs, or nulls go into the message.
   */
  public void setParameters(String storeId, String userId, String subject, String message) {
    this.userId = userId;
    this.storeId = storeId;
    this.subject = subject;
    this.message = message;
  }
}

/*
 * Calls IUserRepository.deleteNotepadItem with the stored user's id and an item id supplied by
 * setParameters. The user is read only when createObservable runs, not when the item id is set.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class DeleteNotepadItemInteractor extends UseCase {
  private IUserRepository repository;
  private String itemId;

  public DeleteNotepadItemInteractor(IThreadExecutor threadExecutor,
                                     IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  @Override protected Observable createObservable() {
    UserEntity user = PreferencesHelper.getUser();
    // With no stored user, the call still goes out, with an empty string as the user id. itemId is
    // null if setParameters has not run.
    return repository.deleteNotepadItem(user != null ? user.getUserid() : "", itemId);
  }

  public void setParameters(String itemId) {
    this.itemId = itemId;
  }
}

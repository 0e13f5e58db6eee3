/*
 * Calls IUserRepository.deleteNotepad for the stored user, with no parameters to set. The user is
 * read each time createObservable runs.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class DeleteNotepadInteractor extends UseCase {
  private IUserRepository repository;

  public DeleteNotepadInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
    super(threadExecutor, postExecutionThread);
    this.repository = userRepository;
  }

  @Override protected Observable createObservable() {
    UserEntity user = PreferencesHelper.getUser();
    // Unlike AddLoyaltyInteractor, a missing user still leads to a repository call, with an empty
    // string in place of the user's id.
    return repository.deleteNotepad(user != null ? user.getUserid() : "");
  }
}

/*
 * Requests the notepad of the user stored in PreferencesHelper, reading that user each time the
 * observable is built.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class GetNotepadInteractor extends UseCase {

    private IUserRepository userRepository;

    public GetNotepadInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        UserEntity user = PreferencesHelper.getUser();
        // With no stored user, the repository is still called, with an empty string instead of a
        // null id, so the result in that case depends entirely on the repository.
        return userRepository.getNotepad(user != null ? user.getUserid() : "");
    }
}

/*
 * Posts the current notepad lines to the user repository for whichever user is stored in
 * preferences. A caller first hands over the lines with setParameters. When the use case builds
 * its observable, createObservable reads the stored user and passes its id and the lines to
 * postNotepad.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.NotepadLineItemEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import rx.Observable;

public class PostNotepadInteractor extends UseCase {

    private IUserRepository userRepository;
    /**
     * Stays null until setParameters is called and is passed to the repository without changes.
     */
    private List<NotepadLineItemEntity> notepadLines;

    public PostNotepadInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread,
                                 IUserRepository userRepository) {

        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override protected Observable createObservable() {

        // Read each time the observable is built, so the user stored at that moment is used; with
        // no stored user an empty id string is sent.
        UserEntity user = PreferencesHelper.getUser();
        return userRepository.postNotepad(user != null ? user.getUserid(): "", notepadLines);
    }

    public void setParameters(List<NotepadLineItemEntity> notepadLines) {
        this.notepadLines = notepadLines;
    }
}

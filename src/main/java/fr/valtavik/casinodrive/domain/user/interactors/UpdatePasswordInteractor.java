/*
 * Requests a password change for one user through the repository as a UseCase. setParameters
 * stores the user id and wraps the old and new passwords in one request entity. createObservable
 * sends that id and entity. setParameters must run first, or both fields are still null when
 * createObservable reads them.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.UpdatePasswordRequestEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

public class UpdatePasswordInteractor extends UseCase {

    private IUserRepository userRepository;

    private UpdatePasswordRequestEntity request;
    private String userId;
    
    public UpdatePasswordInteractor(IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        return userRepository.updatePassword(userId, request);
    }
    
    public void setParameters(String userId, String oldPassword, String newPassword) {
        this.userId = userId;
        // The new password goes to the entity before the old one, the reverse of this method's own
        // parameter order. A change to either signature must keep the two passwords paired
        // correctly.
        this.request = new UpdatePasswordRequestEntity(newPassword, oldPassword);
    }

}

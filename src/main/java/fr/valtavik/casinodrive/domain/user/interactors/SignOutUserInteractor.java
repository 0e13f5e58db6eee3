/*
 * Signs the current user out by returning the user repository's signOut observable. It takes no
 * parameters, so it needs no setup call before it runs.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

public class SignOutUserInteractor extends UseCase {

    private final IUserRepository userRepository;

    public SignOutUserInteractor(IThreadExecutor threadExecutor,
                             IPostExecutionThread postExecutionThread,
                             IUserRepository userRepository) {

        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override protected Observable createObservable() {

        // A new call to signOut is made each time the observable is built.
        return userRepository.signOut();
    }
}

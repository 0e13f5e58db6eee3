/*
 * Checks an email address through the repository as a UseCase. setParameters stores the address
 * and createObservable passes it on, so the value stored last before the observable is built is
 * the one checked.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

public class ValidateEmailInteractor extends UseCase {

    private IUserRepository userRepository;

    /**
     * Null until setParameters runs.
     */
    private String email;
    
    public ValidateEmailInteractor(IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        return userRepository.validateEmail(email);
    }
    
    public void setParameters(String email) {
        this.email = email;
    }

}

/*
 * Builds the observable that tells the user repository the named CGV is validated for the user
 * stored in PreferencesHelper. setParams must supply the CGV name before the observable is built.
 * The name is read only at that moment.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.data.users.entities.CgvsEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ValidateCGVInteractor extends UseCase {

    private IUserRepository userRepository;

    /**
     * Null until setParams runs; it is copied into the request when createObservable runs, so a
     * later setParams does not change an observable that was already built.
     */
    private String cgvName;

    public ValidateCGVInteractor(final IThreadExecutor threadExecutor,
                                 final IPostExecutionThread postExecutionThread,
                                 final IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);

        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        final UserEntity user = PreferencesHelper.getUser();
        // Without a stored user the repository is never called and Observable.empty() is returned.
        if (user != null) {
            // The request list always holds exactly one entry: the name from setParams with
            // validated set to true, passed on as is even when that name is null.
            final List<CgvsEntity> cgvList = new ArrayList<CgvsEntity>();
            CgvsEntity cgv = new CgvsEntity();
            cgv.setName(this.cgvName);
            cgv.setValidated(true);
            cgvList.add(cgv);
            return this.userRepository.updateCGV(cgvList, user.getUserid());
        } else {
            return Observable.empty();
        }
    }

    public void setParams(final String cgvName) {
        this.cgvName = cgvName;
    }
}

/*
 * Saves one named preference flag for a user. setPreferenceParameters builds a single preference
 * entity from the name and flag. createObservable sends it with the user id to setPreference.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

public class SetPreferencesInteractor extends UseCase {

    private IUserRepository userRepository;
    private String userId;
    private PreferenceEntity preference;

    public SetPreferencesInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread,
                                 IUserRepository userRepository) {

        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override protected Observable createObservable() {

        // Uses the fields as they are when the observable is built; both are null if
        // setPreferenceParameters was never called.
        return userRepository.setPreference(userId, preference);
    }

    public void setPreferenceParameters(String userId, String preferenceName, boolean enabled) {

        this.userId = userId;
        // A fresh entity on each call means only the latest name and flag are sent.
        preference = new PreferenceEntity();
        preference.setName(preferenceName);
        preference.setEnabled(enabled);
    }
}

/*
 * Fetches a user's preferences, either all of them or only the requested keys, depending on which
 * setter ran last.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetPreferencesInteractor extends UseCase {

    private String userId;
    private List<String> preferenceKeys;
    private IUserRepository userRepository;

    public GetPreferencesInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        // Null keys take the one-argument overload, whether no setter has run yet or
        // setPreferenceParameters was called with null. Any list, including an empty one, takes
        // the two-argument overload.
        if (preferenceKeys == null) {
            return userRepository.getPreferences(userId);
        } else {
            return userRepository.getPreferences(userId, preferenceKeys);
        }
    }

    /**
     * The list is stored by reference, so changes the caller makes to it before execution reach
     * the request.
     */
    public void setPreferenceParameters(String userId, List<String> preferenceKeys) {
        this.userId = userId;
        this.preferenceKeys = preferenceKeys;
    }

    public void setParameters(String userId) {
        this.userId = userId;
        // Has the same effect as calling setPreferenceParameters with an empty list.
        this.preferenceKeys = new ArrayList<>();
    }
}

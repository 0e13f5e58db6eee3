/*
 * Saves a set of named opt-in flags for a given user through the user repository.
 * setOptinParameters turns a name-to-boolean map into a list of preference entities.
 * createObservable then sends that list with the user id to setOptins.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Observable;

public class SetOptinsInteractor extends UseCase {

    private IUserRepository userRepository;
    private String userId;
    private List<PreferenceEntity> preferences;

    public SetOptinsInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread,
                                 IUserRepository userRepository) {

        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override protected Observable createObservable() {

        return userRepository.setOptins(userId, preferences);
    }

    public void setOptinParameters(String userId, Map<String, Boolean> optins) {

        this.userId = userId;
        // Each call replaces the list, so entries never build up across calls; an empty map gives
        // an empty list.
        preferences = new ArrayList<>();
        // Entries follow the map's key iteration order.
        for (String name : optins.keySet()) {
            PreferenceEntity preference = new PreferenceEntity();
            preference.setName(name);
            Boolean enabled = optins.get(name);
            // A null flag throws NullPointerException here, before any repository call; the field
            // then holds the partly filled list.
            Objects.requireNonNull(enabled);
            preference.setEnabled(enabled);
            preferences.add(preference);

        }
    }
}

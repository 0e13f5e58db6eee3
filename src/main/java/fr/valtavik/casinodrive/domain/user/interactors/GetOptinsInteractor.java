/*
 * Fetches a user's opt-ins through the repository, choosing between two repository overloads.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetOptinsInteractor extends UseCase {

    private String userId;
    private List<String> optinKeys;
    private IUserRepository userRepository;

    public GetOptinsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        // optinKeys is null only before setParameters is first called, and userId is null then
        // too. Afterwards optinKeys holds an empty list, so every execution after setParameters
        // goes through the two-argument overload.
        if (optinKeys == null) {
            return userRepository.getOptins(userId);
        } else {
            return userRepository.getOptins(userId, optinKeys);
        }
    }

    public void setParameters(String userId) {
        this.userId = userId;
        // A new empty list is assigned on every call, so any earlier key list is dropped.
        this.optinKeys = new ArrayList<>();
    }
}

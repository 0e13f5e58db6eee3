package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

/**
 * Use case that loads the cities of one country through the user repository.
 */
public class GetCitiesInteractor extends UseCase {

    private String countryCode;

    private IUserRepository userRepository;

    public GetCitiesInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        return userRepository.getCities(countryCode);
    }

    /**
     * Call this before execution. Otherwise countryCode is still null when createObservable reads
     * it.
     */
    public void setParameters(String countryCode) {
        this.countryCode = countryCode;
    }
}

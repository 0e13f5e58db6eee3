package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import rx.Observable;

/**
 * Use case that loads the cities of one zip code through the user repository.
 */
public class GetCitiesInteractor extends UseCase {

    private String zipCode;

    private IUserRepository userRepository;

    public GetCitiesInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable() {
        return userRepository.getCities(zipCode);
    }

    /**
     * Call this before execution. Otherwise zipCode is still null when createObservable reads
     * it.
     */
    public void setParameters(String zipCode) {
        this.zipCode = zipCode;
    }
}

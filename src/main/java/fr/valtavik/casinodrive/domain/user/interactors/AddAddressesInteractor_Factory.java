/*
 * Builds AddAddressesInteractor instances for injection. The three providers are stored as given
 * and are not read by the constructor. Each call to get() asks every provider again and hands the
 * three results to newInstance. newInstance is the only place in this class that calls the
 * interactor's constructor, and it keeps the same argument order.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class AddAddressesInteractor_Factory implements Provider<AddAddressesInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IUserRepository> repositoryProvider;

  public AddAddressesInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
                                        Provider<IPostExecutionThread> postExecutionThreadProvider,
                                        Provider<IUserRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No interactor is cached here, so every call returns a new one. Whether two of them share an
   * executor or repository depends only on what the providers return.
   */
  @Override public AddAddressesInteractor get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  public static AddAddressesInteractor newInstance(IThreadExecutor threadExecutor,
                                                   IPostExecutionThread postExecutionThread,
                                                   IUserRepository repository) {
    return new AddAddressesInteractor(threadExecutor, postExecutionThread, repository);
  }
}

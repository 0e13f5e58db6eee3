/*
 * Creates CredentialsPresenter instances for injection: it holds one Provider per constructor
 * dependency, and each get() asks all four for a value and hands them to newInstance, which calls
 * the constructor.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteProfileInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.UpdatePasswordInteractor;

import javax.inject.Provider;

public final class CredentialsPresenter_Factory implements Provider<CredentialsPresenter> {
  /**
   * Set once in the constructor; a null provider fails only when get() dereferences it.
   */
  private Provider<GetUserInteractor> getUserProvider;

  private Provider<UpdatePasswordInteractor> updatePasswordProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<DeleteProfileInteractor> deleteProfileProvider;

  public CredentialsPresenter_Factory(Provider<GetUserInteractor> getUserProvider,
                                      Provider<UpdatePasswordInteractor> updatePasswordProvider,
                                      Provider<GetContributionsInteractor> contributionsProvider,
                                      Provider<DeleteProfileInteractor> deleteProfileProvider) {
    this.getUserProvider = getUserProvider;
    this.updatePasswordProvider = updatePasswordProvider;
    this.contributionsProvider = contributionsProvider;
    this.deleteProfileProvider = deleteProfileProvider;
  }

  /**
   * Builds a presenter from interactors the caller already holds, skipping the providers; the
   * argument order mirrors the presenter constructor.
   */
  public static CredentialsPresenter newInstance(
      GetUserInteractor getUserInteractor,
      UpdatePasswordInteractor updatePasswordInteractor,
      GetContributionsInteractor getContributionsInteractor,
      DeleteProfileInteractor deleteProfileInteractor) {
    return new CredentialsPresenter(getUserInteractor, updatePasswordInteractor, getContributionsInteractor, deleteProfileInteractor);
  }

  @Override
  public CredentialsPresenter get() {
    // The providers are read in constructor order on every call, so each get() yields a new
    // presenter; whether the interactors are shared depends on the providers.
    return newInstance(getUserProvider.get(), updatePasswordProvider.get(), contributionsProvider.get(), deleteProfileProvider.get());
  }
}

/*
 * Supplies ProfilePresenter instances through the javax.inject Provider contract: get() takes a
 * contributions interactor from the stored provider on each call and passes it to newInstance,
 * which constructs a new presenter.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Provider<ProfilePresenter> {
  private final Provider<GetContributionsInteractor> getContributionsInteractorProvider;

  public ProfilePresenter_Factory(
      Provider<GetContributionsInteractor> getContributionsInteractorProvider) {
    this.getContributionsInteractorProvider = getContributionsInteractorProvider;
  }

  @Override
  public ProfilePresenter get() {
    return newInstance(getContributionsInteractorProvider.get());
  }

  public static ProfilePresenter newInstance(
      GetContributionsInteractor getContributionsInteractor) {
    return new ProfilePresenter(getContributionsInteractor);
  }
}

/*
 * Supplies NotificationsPresenter instances through the javax.inject Provider contract. The three
 * providers are stored at construction; get() draws one value from each, in constructor parameter
 * order, and calls newInstance, so each request builds a new presenter. newInstance can also be
 * called directly with ready interactors.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetOptinsInteractor;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Provider<NotificationsPresenter> {
  private final Provider<GetOptinsInteractor> getOptinsInteractorProvider;

  private final Provider<SetOptinsInteractor> setOptinsInteractorProvider;

  private final Provider<GetContributionsInteractor> getContributionsInteractorProvider;

  public NotificationsPresenter_Factory(
      Provider<GetOptinsInteractor> getOptinsInteractorProvider,
      Provider<SetOptinsInteractor> setOptinsInteractorProvider,
      Provider<GetContributionsInteractor> getContributionsInteractorProvider) {
    this.getOptinsInteractorProvider = getOptinsInteractorProvider;
    this.setOptinsInteractorProvider = setOptinsInteractorProvider;
    this.getContributionsInteractorProvider = getContributionsInteractorProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // The providers are queried here, on each request, rather than in the constructor, so each
    // presenter receives whatever its providers return at that moment.
    return newInstance(
        getOptinsInteractorProvider.get(),
        setOptinsInteractorProvider.get(),
        getContributionsInteractorProvider.get());
  }

  public static NotificationsPresenter newInstance(
      GetOptinsInteractor getOptinsInteractor,
      SetOptinsInteractor setOptinsInteractor,
      GetContributionsInteractor getContributionsInteractor) {
    return new NotificationsPresenter(
        getOptinsInteractor,
        setOptinsInteractor,
        getContributionsInteractor);
  }
}

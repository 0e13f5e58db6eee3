/*
 * Builds NewslettersPresenter instances through the javax.inject Provider contract so an injection
 * framework can request them. The constructor stores one provider per presenter dependency. get()
 * draws one value from each provider, in the presenter's constructor parameter order, and hands
 * them to newInstance, which calls the constructor, so every get() call returns a new presenter.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetUserInteractor;

import javax.inject.Provider;

public final class NewslettersPresenter_Factory implements Provider<NewslettersPresenter> {
  /**
   * The providers are only read inside get(), so no interactor is obtained until a presenter is
   * requested.
   */
  private final Provider<GetOptinsInteractor> getOptinsInteractorProvider;

  private final Provider<SetOptinsInteractor> setOptinsInteractorProvider;

  private final Provider<GetUserInteractor> getUserInteractorProvider;

  private final Provider<SetUserInteractor> setUserInteractorProvider;

  private final Provider<GetContributionsInteractor> getContributionsInteractorProvider;

  public NewslettersPresenter_Factory(
      Provider<GetOptinsInteractor> getOptinsInteractorProvider,
      Provider<SetOptinsInteractor> setOptinsInteractorProvider,
      Provider<GetUserInteractor> getUserInteractorProvider,
      Provider<SetUserInteractor> setUserInteractorProvider,
      Provider<GetContributionsInteractor> getContributionsInteractorProvider) {
    this.getOptinsInteractorProvider = getOptinsInteractorProvider;
    this.setOptinsInteractorProvider = setOptinsInteractorProvider;
    this.getUserInteractorProvider = getUserInteractorProvider;
    this.setUserInteractorProvider = setUserInteractorProvider;
    this.getContributionsInteractorProvider = getContributionsInteractorProvider;
  }

  @Override
  public NewslettersPresenter get() {
    // Argument order follows NewslettersPresenter's constructor: get-optins, set-optins, get-user,
    // set-user, then contributions; each provider is queried once per call.
    return newInstance(
        getOptinsInteractorProvider.get(),
        setOptinsInteractorProvider.get(),
        getUserInteractorProvider.get(),
        setUserInteractorProvider.get(),
        getContributionsInteractorProvider.get());
  }

  /**
   * Static entry point that builds a presenter from ready instances without going through any
   * provider.
   */
  public static NewslettersPresenter newInstance(
      GetOptinsInteractor getOptinsInteractor,
      SetOptinsInteractor setOptinsInteractor,
      GetUserInteractor getUserInteractor,
      SetUserInteractor setUserInteractor,
      GetContributionsInteractor getContributionsInteractor) {
    return new NewslettersPresenter(
        getOptinsInteractor,
        setOptinsInteractor,
        getUserInteractor,
        setUserInteractor,
        getContributionsInteractor);
  }
}

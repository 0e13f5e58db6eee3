/*
 * Provider that builds splash screen activity presenters. get() asks the stored interactor
 * provider for an interactor on each call and passes it to newInstance, which can also be called
 * directly with an interactor in hand.
 */
package fr.valtavik.casinodrive.presentation.launch.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SplashScreenActivityPresenter_Factory implements Provider<SplashScreenActivityPresenter> {
  private Provider<GetContributionsInteractor> interactorProvider;

  public SplashScreenActivityPresenter_Factory(Provider<GetContributionsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SplashScreenActivityPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static SplashScreenActivityPresenter newInstance(GetContributionsInteractor interactor) {
    return new SplashScreenActivityPresenter(interactor);
  }
}

/*
 * Builds HelpPresenter instances for dependency injection. get pulls one interactor from each
 * provider and hands them to newInstance, which calls the constructor. Every get call creates a
 * new presenter. Whether the interactors are new as well depends on their providers.
 */
package fr.valtavik.casinodrive.presentation.account.help.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetMailSubjectStoresInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SendMessageInteractor;

import javax.inject.Provider;

public final class HelpPresenter_Factory implements Provider<HelpPresenter> {
  private Provider<GetContributionsInteractor> contributionsInteractorProvider;

  private Provider<SendMessageInteractor> sendMessageInteractorProvider;

  private Provider<GetMailSubjectStoresInteractor> mailSubjectStoresInteractorProvider;

  public HelpPresenter_Factory(Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<SendMessageInteractor> sendMessageInteractorProvider,
      Provider<GetMailSubjectStoresInteractor> mailSubjectStoresInteractorProvider) {
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.sendMessageInteractorProvider = sendMessageInteractorProvider;
    this.mailSubjectStoresInteractorProvider = mailSubjectStoresInteractorProvider;
  }

  @Override
  public HelpPresenter get() {
    // The providers are queried in constructor order: contributions, then send message, then mail
    // subjects.
    return newInstance(contributionsInteractorProvider.get(), sendMessageInteractorProvider.get(), mailSubjectStoresInteractorProvider.get());
  }

  /**
   * Static, so callers that already hold the interactors can build a presenter without providers.
   * The argument order matches the constructor.
   */
  public static HelpPresenter newInstance(GetContributionsInteractor contributionsInteractor,
      SendMessageInteractor sendMessageInteractor,
      GetMailSubjectStoresInteractor mailSubjectStoresInteractor) {
    return new HelpPresenter(contributionsInteractor, sendMessageInteractor, mailSubjectStoresInteractor);
  }
}

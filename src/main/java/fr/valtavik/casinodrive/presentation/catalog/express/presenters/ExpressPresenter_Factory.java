/*
 * Provider that builds a new ExpressPresenter on each get(). It pulls one value from each of its
 * five providers and passes them on in the presenter constructor's order. The create method wraps
 * a set of providers, and newInstance builds a presenter straight from instances that are already
 * resolved.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteNotepadInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteNotepadItemInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetNotepadInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.PostNotepadInteractor;

import javax.inject.Provider;

public final class ExpressPresenter_Factory implements Provider<ExpressPresenter> {
  /**
   * The five providers are held in final fields and read only when get() runs, not when the
   * factory is built.
   */
  private final Provider<PostNotepadInteractor> postNotepadInteractorProvider;
  private final Provider<GetNotepadInteractor> getNotepadInteractorProvider;
  private final Provider<DeleteNotepadInteractor> deleteNotepadInteractorProvider;
  private final Provider<DeleteNotepadItemInteractor> deleteNotepadItemInteractorProvider;
  private final Provider<GetContributionsInteractor> getContributionsInteractorProvider;

  public ExpressPresenter_Factory(
      Provider<PostNotepadInteractor> postNotepadInteractorProvider,
      Provider<GetNotepadInteractor> getNotepadInteractorProvider,
      Provider<DeleteNotepadInteractor> deleteNotepadInteractorProvider,
      Provider<DeleteNotepadItemInteractor> deleteNotepadItemInteractorProvider,
      Provider<GetContributionsInteractor> getContributionsInteractorProvider) {
    this.postNotepadInteractorProvider = postNotepadInteractorProvider;
    this.getNotepadInteractorProvider = getNotepadInteractorProvider;
    this.deleteNotepadInteractorProvider = deleteNotepadInteractorProvider;
    this.deleteNotepadItemInteractorProvider = deleteNotepadItemInteractorProvider;
    this.getContributionsInteractorProvider = getContributionsInteractorProvider;
  }

  @Override
  public ExpressPresenter get() {
    // Every call asks each provider again, so whether two presenters share an interactor depends
    // on what those providers return; the presenter itself is always new.
    return newInstance(
        postNotepadInteractorProvider.get(),
        getNotepadInteractorProvider.get(),
        deleteNotepadInteractorProvider.get(),
        deleteNotepadItemInteractorProvider.get(),
        getContributionsInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor; it keeps the providers unresolved.
   */
  public static ExpressPresenter_Factory create(
      Provider<PostNotepadInteractor> postNotepadInteractorProvider,
      Provider<GetNotepadInteractor> getNotepadInteractorProvider,
      Provider<DeleteNotepadInteractor> deleteNotepadInteractorProvider,
      Provider<DeleteNotepadItemInteractor> deleteNotepadItemInteractorProvider,
      Provider<GetContributionsInteractor> getContributionsInteractorProvider) {
    return new ExpressPresenter_Factory(postNotepadInteractorProvider, getNotepadInteractorProvider,
        deleteNotepadInteractorProvider, deleteNotepadItemInteractorProvider,
        getContributionsInteractorProvider);
  }

  /**
   * The arguments are passed in the exact order of the ExpressPresenter constructor; reordering
   * either one would misplace interactors of the same role.
   */
  public static ExpressPresenter newInstance(PostNotepadInteractor postNotepadInteractor,
      GetNotepadInteractor getNotepadInteractor,
      DeleteNotepadInteractor deleteNotepadInteractor,
      DeleteNotepadItemInteractor deleteNotepadItemInteractor,
      GetContributionsInteractor getContributionsInteractor) {
    return new ExpressPresenter(postNotepadInteractor, getNotepadInteractor,
        deleteNotepadInteractor, deleteNotepadItemInteractor, getContributionsInteractor);
  }
}

/*
 * Assigns the given presenter directly to the fragment's package-private presenter field,
 * replacing any earlier value.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.INewslettersPresenter;

public final class NewslettersFragment_MembersInjector {
  public static void injectPresenter(NewslettersFragment instance, INewslettersPresenter presenter) {
    instance.presenter = presenter;
  }
}

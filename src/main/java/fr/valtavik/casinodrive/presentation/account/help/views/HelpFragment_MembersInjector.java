/*
 * Sets the fragment's presenter field during injection. The fragment then uses it in initPresenter
 * and onDestroy.
 */
package fr.valtavik.casinodrive.presentation.account.help.views;

import fr.valtavik.casinodrive.presentation.account.help.presenters.IHelpPresenter;

public final class HelpFragment_MembersInjector {
  public static void injectPresenter(HelpFragment instance, IHelpPresenter presenter) {
    instance.presenter = presenter;
  }
}

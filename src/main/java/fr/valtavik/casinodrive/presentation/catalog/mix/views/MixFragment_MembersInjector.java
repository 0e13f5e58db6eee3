/*
 * Sets the fragment's presenter field directly, so that field must stay non-private and in this
 * package.
 */
package fr.valtavik.casinodrive.presentation.catalog.mix.views;

import fr.valtavik.casinodrive.presentation.catalog.mix.presenters.IMixPresenter;

public final class MixFragment_MembersInjector {
  public static void injectPresenter(MixFragment instance, IMixPresenter presenter) {
    instance.presenter = presenter;
  }
}

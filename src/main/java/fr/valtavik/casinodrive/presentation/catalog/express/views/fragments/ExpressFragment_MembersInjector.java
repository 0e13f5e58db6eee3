/*
 * Sets the presenter field of an ExpressFragment directly, reaching it through package access from
 * the same package.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.views.fragments;

import fr.valtavik.casinodrive.presentation.catalog.express.presenters.IExpressPresenter;

public final class ExpressFragment_MembersInjector {

  public static void injectPresenter(ExpressFragment instance, IExpressPresenter presenter) {
    instance.presenter = presenter;
  }
}

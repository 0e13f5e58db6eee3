/*
 * Sets the presenter field of a given CategoriesFragment, replacing any value it already held.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.fragments;

import fr.valtavik.casinodrive.presentation.catalog.home.presenters.ICategoriesPresenter;

public final class CategoriesFragment_MembersInjector {
  public static void injectPresenter(CategoriesFragment instance, ICategoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}

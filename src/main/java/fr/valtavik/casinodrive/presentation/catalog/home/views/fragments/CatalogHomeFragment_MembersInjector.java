/*
 * Assigns a given presenter to a CatalogHomeFragment's package-visible presenter field.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.fragments;

import fr.valtavik.casinodrive.presentation.catalog.home.presenters.ICatalogHomePresenter;

public final class CatalogHomeFragment_MembersInjector {

  public static void injectPresenter(CatalogHomeFragment instance, ICatalogHomePresenter presenter) {
    instance.presenter = presenter;
  }
}

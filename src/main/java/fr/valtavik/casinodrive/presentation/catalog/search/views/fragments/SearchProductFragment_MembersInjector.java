/*
 * Static helpers that write a presenter and a PermissionUtils object straight into the
 * package-visible fields of a SearchProductFragment, so an injection component can fill them
 * without a constructor.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.views.fragments;

import fr.valtavik.casinodrive.presentation.catalog.search.presenters.ISearchProductPresenter;
import fr.valtavik.casinodrive.presentation.utils.permission.PermissionUtils;

public final class SearchProductFragment_MembersInjector {
  public static void injectPresenter(SearchProductFragment instance,
      ISearchProductPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPermissionUtils(SearchProductFragment instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}

/*
 * Writes the injected presenter and permission helper directly into ScanFragment's fields, so
 * those fields cannot be private; each method sets one field of the given instance.
 */
package fr.valtavik.casinodrive.presentation.scanning.views.fragments;

import fr.valtavik.casinodrive.presentation.scanning.presenters.IScanPresenter;
import fr.valtavik.casinodrive.presentation.utils.permission.PermissionUtils;

public final class ScanFragment_MembersInjector {
  public static void injectPresenter(ScanFragment instance, IScanPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPermissionUtils(ScanFragment instance, PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}

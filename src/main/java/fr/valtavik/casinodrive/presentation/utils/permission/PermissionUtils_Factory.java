package fr.valtavik.casinodrive.presentation.utils.permission;

import javax.inject.Provider;

/**
 * A factory for creating {@link PermissionUtils} instances for dependency injection.
 */
public final class PermissionUtils_Factory implements Provider<PermissionUtils> {

  @Override
  public PermissionUtils get() {
    // No state is kept; every call returns a new PermissionUtils.
    return newInstance();
  }

  public static PermissionUtils newInstance() {
    return new PermissionUtils();
  }
}

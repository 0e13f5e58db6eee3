/*
 * Dependency-injection provider: get() builds a new SharedPrefsManager on each call, while
 * create() returns one shared factory instance.
 */
package fr.valtavik.casinodrive.data.common.sharedprefs;

import javax.inject.Provider;

public final class SharedPrefsManager_Factory implements Provider {
  public static SharedPrefsManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedPrefsManager newInstance() {
    return new SharedPrefsManager();
  }

  @Override
  public SharedPrefsManager get() {
    return newInstance();
  }

  /**
   * The holder class defers building that instance until create() is first called.
   */
  private static final class InstanceHolder {
    private static final SharedPrefsManager_Factory INSTANCE = new SharedPrefsManager_Factory();
  }
}

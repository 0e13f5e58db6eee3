/*
 * Provides the activity held by an ActivityModule. get delegates to the static provideActivity,
 * which reads the module's activity and throws NullPointerException if it is null. A module built
 * with a null activity therefore fails on first use, not when it is constructed.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import android.app.Activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ActivityFactory implements Provider<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static Activity provideActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}

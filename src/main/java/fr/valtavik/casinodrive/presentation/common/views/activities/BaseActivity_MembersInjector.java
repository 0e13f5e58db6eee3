/*
 * Sets the receiver supplied by injection on an activity's package-private field, which is
 * reachable from this same-package class.
 */
package fr.valtavik.casinodrive.presentation.common.views.activities;

import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;

public final class BaseActivity_MembersInjector {

  public static void injectPerformanceCookieReceiver(BaseActivity instance,
      PerformanceCookieBroadcastReceiver performanceCookieReceiver) {
    instance.performanceCookieReceiver = performanceCookieReceiver;
  }
}

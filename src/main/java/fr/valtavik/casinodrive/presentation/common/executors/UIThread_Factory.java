/*
 * Hands out UIThread objects, making a new one on each get(), while sharing one factory through a
 * lazily loaded holder.
 */
package fr.valtavik.casinodrive.presentation.common.executors;

import javax.inject.Provider;

public final class UIThread_Factory
  implements Provider<UIThread> {

  public static UIThread_Factory getInstance() {
    return InstanceHolder.factory;
  }

  public static UIThread create() {
    return new UIThread();
  }

  @Override
  public UIThread get() {
    return create();
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first getInstance() call, which builds this single factory
     * then.
     */
    private static final UIThread_Factory factory = new UIThread_Factory();
  }
}

/*
 * Adapts ScanModule.bindPresenter into a raw Provider: get pulls a ScanPresenter from the wrapped
 * provider on every call and binds it, while the static provideScanModule does the binding alone
 * and throws a NullPointerException if bindPresenter returns null. DaggerScanComponent calls the
 * static method directly.
 */
package fr.valtavik.casinodrive.presentation.scanning.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.scanning.presenters.IScanPresenter;
import fr.valtavik.casinodrive.presentation.scanning.presenters.ScanPresenter;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanModule_ProvideHomePresenterFactory implements Provider {
  private ScanModule module;

  private Provider<ScanPresenter> presenterProvider;

  public ScanModule_ProvideHomePresenterFactory(ScanModule module,
      Provider<ScanPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IScanPresenter get() {
    return provideScanModule(module, presenterProvider.get());
  }

  public static IScanPresenter provideScanModule(ScanModule instance,
      ScanPresenter presenter) {
    return Preconditions.checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

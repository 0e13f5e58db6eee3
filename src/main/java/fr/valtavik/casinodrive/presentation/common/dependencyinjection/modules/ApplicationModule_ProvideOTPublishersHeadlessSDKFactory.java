/*
 * Provides the consent SDK. Each get pulls the application from applicationProvider and passes it
 * to ApplicationModule.provideOTPublishersSdk, which constructs a new OTPublishersHeadlessSDK
 * around it. A null result throws NullPointerException. Repeated gets therefore build separate SDK
 * objects unless this provider is wrapped in a caching one.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.common.ITApplication;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOTPublishersHeadlessSDKFactory implements Provider<OTPublishersHeadlessSDK> {
  private final ApplicationModule module;

  private final Provider<ITApplication> applicationProvider;

  public ApplicationModule_ProvideOTPublishersHeadlessSDKFactory(ApplicationModule module,
      Provider<ITApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OTPublishersHeadlessSDK get() {
    // The application is fetched on every call, so applicationProvider must be able to answer
    // whenever the SDK is requested.
    return provideOTPublishersSdk(module, applicationProvider.get());
  }

  public static OTPublishersHeadlessSDK provideOTPublishersSdk(ApplicationModule instance,
      ITApplication application) {
    return Preconditions.checkNotNull(instance.provideOTPublishersSdk(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideOTPublishersHeadlessSDKFactory create(
      ApplicationModule module, Provider<ITApplication> applicationProvider) {
    return new ApplicationModule_ProvideOTPublishersHeadlessSDKFactory(module, applicationProvider);
  }
}

/*
 * Static helpers that set each injected field of the fragment by direct assignment, one method per
 * @Inject field. The fields have package access, so these helpers have to live in the fragment's
 * package.
 */
package fr.valtavik.casinodrive.presentation.account.legalinformations.views.fragments;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import fr.valtavik.casinodrive.presentation.account.legalinformations.presenters.ILegalInformationsPresenter;

public final class LegalInformationsFragment_MembersInjector {
  public static void injectPresenter(
      LegalInformationsFragment instance, ILegalInformationsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOneTrustSdk(
      LegalInformationsFragment instance, OTPublishersHeadlessSDK oneTrustSdk) {
    instance.oneTrustSdk = oneTrustSdk;
  }
}

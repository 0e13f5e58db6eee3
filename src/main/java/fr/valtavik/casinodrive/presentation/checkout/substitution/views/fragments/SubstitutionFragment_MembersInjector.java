/*
 * Writes the given presenter straight into the fragment's package-private presenter field, which
 * is why that field is not private; it sets nothing else.
 */
package fr.valtavik.casinodrive.presentation.checkout.substitution.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.substitution.presenters.ISubstitutionPresenter;

@SuppressWarnings("ALL")
public final class SubstitutionFragment_MembersInjector {

  public static void injectPresenter(SubstitutionFragment instance,
                                     ISubstitutionPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Declares how the account screens receive their dependencies: each method takes one fragment type
 * and, when called, lets the component set that fragment's injected members, such as the presenter
 * interfaces that AccountModule binds to concrete classes. The interface extends
 * ActivityComponent, so everything declared there is available through this component as well, and
 * it carries the PerActivity annotation. A fragment must call its matching method before reading
 * any injected field, because those fields stay unset until injection runs.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.account.address.views.fragments.AccountAddressFragment;
import fr.valtavik.casinodrive.presentation.account.coupon.views.fragments.CouponsFragment;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.AddToFavoriteFragment;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.FavoriteDetailFragment;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.FavoriteFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.AddFidelityFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.CreateFidelityFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.FidelityFragment;
import fr.valtavik.casinodrive.presentation.account.help.views.HelpFragment;
import fr.valtavik.casinodrive.presentation.account.home.views.fragments.AccountHomeFragment;
import fr.valtavik.casinodrive.presentation.account.legalinformations.views.fragments.LegalInformationsFragment;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderDetailFragment;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.CredentialsFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.EditProfileFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.NewslettersFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.NotificationsFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.ProfileFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.SubstitutionPreferencesFragment;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;

/**
 * Holds nineteen inject methods, each for a different fragment class; a fragment class with no
 * method here cannot be injected through this component.
 */
@PerActivity public interface AccountComponent extends ActivityComponent {
   /**
    * Methods return void because injection writes into the fragment passed in rather than
    * producing a new object, so the caller keeps ownership of that instance.
    */
   void injectAddToFavorite(final AddToFavoriteFragment fragment);
   void injectProfile(final ProfileFragment fragment);
   void injectCreateFidelity(final CreateFidelityFragment fragment);
   void injectAddFidelity(final AddFidelityFragment fragment);
   void injectFavoriteDetail(final FavoriteDetailFragment fragment);
   void injectCredentials(final CredentialsFragment fragment);
   void injectSubstitutionPreferences(final SubstitutionPreferencesFragment fragment);
   void injectLegalInformations(final LegalInformationsFragment fragment);
   void injectAccountOrder(final AccountOrderFragment fragment);
   void injectHelp(final HelpFragment fragment);
   void injectAccountHome(final AccountHomeFragment fragment);
   void injectNotifications(final NotificationsFragment fragment);
   void injectCoupons(final CouponsFragment couponsFragment);
   void injectAccountOrderDetail(final AccountOrderDetailFragment accountOrderDetailFragment);
   void injectNewsletters(final NewslettersFragment newslettersFragment);
   void injectAccountAddress(final AccountAddressFragment accountAddressFragment);
   /**
    * This parameter and the next two are not final, unlike those above; on an abstract method that
    * makes no difference to callers or implementations.
    */
   void injectEditProfile(EditProfileFragment editProfileFragment);
   void injectFavorite(FavoriteFragment listFragment);
   void injectFidelity(FidelityFragment fidelityFragment);
}

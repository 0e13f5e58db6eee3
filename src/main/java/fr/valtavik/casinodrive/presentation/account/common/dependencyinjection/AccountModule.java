/*
 * Binds each account presenter interface to its concrete class: every method receives a concrete
 * presenter and returns that same object typed as its interface, without creating, copying or
 * wrapping anything. The AccountModule_Provide...Factory classes in this package call these
 * methods with a presenter taken from their own Provider and reject a null result. The methods are
 * package-private, so only code in this package, such as those factories, can call them directly.
 * How many presenter instances exist depends on the providers that supply the parameters, not on
 * this module.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.account.address.presenters.AccountAddressPresenter;
import fr.valtavik.casinodrive.presentation.account.address.presenters.IAccountAddressPresenter;
import fr.valtavik.casinodrive.presentation.account.coupon.presenters.CouponsPresenter;
import fr.valtavik.casinodrive.presentation.account.coupon.presenters.ICouponsPresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.AddToFavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.FavoriteDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.FavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IAddToFavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IFavoriteDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IFavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.AddFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.CreateFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.FidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.IAddFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.ICreateFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.IFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.help.presenters.HelpPresenter;
import fr.valtavik.casinodrive.presentation.account.help.presenters.IHelpPresenter;
import fr.valtavik.casinodrive.presentation.account.home.presenters.AccountHomePresenter;
import fr.valtavik.casinodrive.presentation.account.home.presenters.IAccountHomePresenter;
import fr.valtavik.casinodrive.presentation.account.legalinformations.presenters.ILegalInformationsPresenter;
import fr.valtavik.casinodrive.presentation.account.legalinformations.presenters.LegalInformationsPresenter;
import fr.valtavik.casinodrive.presentation.account.order.presenters.AccountOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.order.presenters.AccountOrderPresenter;
import fr.valtavik.casinodrive.presentation.account.order.presenters.IAccountOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.order.presenters.IAccountOrderPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.CredentialsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.EditProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.ICredentialsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.IEditProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.INewslettersPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.INotificationsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.IProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.ISubstitutionPreferencesPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.NewslettersPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.NotificationsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.ProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.SubstitutionPreferencesPresenter;

/**
 * Has no fields, so one instance can be shared by every factory that receives it.
 */
public class AccountModule {

   /**
    * Called by AccountModule_ProvideListDetailPresenterFactory to serve IFavoriteDetailPresenter;
    * a null argument is returned as null and makes that factory throw.
    */
   IFavoriteDetailPresenter provideFavoriteDetailPresenter(final FavoriteDetailPresenter presenter) {
      return presenter;
   }


   /**
    * Called by AccountModule_ProvideListPresenterFactory; the result is the argument itself, so
    * anyone holding IFavoritePresenter and anyone holding the FavoritePresenter from that call
    * share one object.
    */
   IFavoritePresenter provideFavoritePresenter(final FavoritePresenter presenter) {
      return presenter;
   }


   /**
    * Its factory asks the NewslettersPresenter provider before calling this, so any failure while
    * building that presenter surfaces before this method runs.
    */
   INewslettersPresenter provideNewslettersPresenter(final NewslettersPresenter presenter) {
      return presenter;
   }


   /**
    * The conversion to the interface is implicit, so NotificationsPresenter must keep implementing
    * INotificationsPresenter or this method no longer compiles.
    */
   INotificationsPresenter provideNotificationsPresenter(final NotificationsPresenter presenter) {
      return presenter;
   }

   IProfilePresenter provideProfilePresenter(final ProfilePresenter presenter) {
      return presenter;
   }

   ISubstitutionPreferencesPresenter provideSubstitutionPreferencesPresenter(final SubstitutionPreferencesPresenter presenter) {
      return presenter;
   }

   /**
    * Called from AccountModule_ProvideAddToFavoritePresenterFactory.get with a presenter freshly
    * requested from that factory's provider.
    */
   IAddToFavoritePresenter provideAddToFavoritePresenter(final AddToFavoritePresenter presenter) {
      return presenter;
   }


   ICredentialsPresenter provideCredentialsPresenter(final CredentialsPresenter presenter) {
      return presenter;
   }

   ILegalInformationsPresenter provideLegalInformationsPresenter(final LegalInformationsPresenter presenter) {
      return presenter;
   }

   IAccountOrderPresenter provideAccountOrderPresenter(final AccountOrderPresenter presenter) {
      return presenter;
   }


   IHelpPresenter provideHelpPresenter(final HelpPresenter presenter) {
      return presenter;
   }


   /**
    * Reached either through a factory built with
    * AccountModule_ProvideAccountHomePresenterFactory.create or through its static helper; both
    * paths end here.
    */
   IAccountHomePresenter provideAccountHomePresenter(final AccountHomePresenter presenter) {
      return presenter;
   }


   IFidelityPresenter provideFidelityPresenter(final FidelityPresenter presenter) {
      return presenter;
   }


   ICreateFidelityPresenter provideCreateFidelityPresenter(final CreateFidelityPresenter presenter) {
      return presenter;
   }


   IAddFidelityPresenter provideAddFidelityPresenter(final AddFidelityPresenter presenter) {
      return presenter;
   }


   ICouponsPresenter provideCouponsPresenter(final CouponsPresenter presenter) {
      return presenter;
   }


   IAccountOrderDetailPresenter provideAccountOrderDetailPresenter(final AccountOrderDetailPresenter presenter) {
      return presenter;
   }

   IAccountAddressPresenter provideAccountAddressPresenter(final AccountAddressPresenter presenter) {
      return presenter;
   }

   /**
    * The parameter is not final, unlike the others; the body only returns it, so this has no
    * effect.
    */
   IEditProfilePresenter provideEditProfilePresenter(EditProfilePresenter presenter) {
      return presenter;
   }
}

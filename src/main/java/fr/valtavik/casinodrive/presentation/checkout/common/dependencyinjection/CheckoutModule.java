/*
 * Binds each checkout presenter interface to its concrete class, so code that asks for the
 * interface receives the class that Dagger builds through that class's own injection. Every method
 * simply returns its argument. Dagger supplies the argument and, through the factory classes
 * beside this module, wraps each call in a null check. Four bindings carry @PerActivity, the
 * annotation the CheckoutComponent also carries. The rest add no scope of their own, so whether
 * those instances are shared depends on how the concrete presenter is bound.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.Module;
import dagger.Provides;

import fr.valtavik.casinodrive.presentation.checkout.address.presenters.AddressPresenter;
import fr.valtavik.casinodrive.presentation.checkout.address.presenters.IAddressPresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.AdvantagePresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.IAdvantageMarketPlacePresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.IAdvantagePresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.PaymentPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basket.presenters.BasketPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basket.presenters.IBasketPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters.BasketQuantityPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters.IBasketQuantityPresenter;
import fr.valtavik.casinodrive.presentation.checkout.checkout.presenters.CheckoutPresenter;
import fr.valtavik.casinodrive.presentation.checkout.checkout.presenters.ICheckoutPresenter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.DeliveryPresenter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.IDeliveryPresenter;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters.EcoCasinoPresenter;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters.IEcoCasinoPresenter;
import fr.valtavik.casinodrive.presentation.checkout.payment.presenters.IWebPaymentPresenter;
import fr.valtavik.casinodrive.presentation.checkout.payment.presenters.WebPaymentPresenter;
import fr.valtavik.casinodrive.presentation.checkout.recap.presenters.ConfirmationPresenter;
import fr.valtavik.casinodrive.presentation.checkout.recap.presenters.IConfirmationPresenter;
import fr.valtavik.casinodrive.presentation.checkout.substitution.presenters.ISubstitutionPresenter;
import fr.valtavik.casinodrive.presentation.checkout.substitution.presenters.SubstitutionPresenter;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.presenters.IWebFragmentPresenter;
import fr.valtavik.casinodrive.presentation.common.presenters.WebFragmentPresenter;

/**
 * Module Dagger des presenters
 */
@Module
public class CheckoutModule {

    @Provides
    @PerActivity
    IBasketPresenter provideBasketPresenter(BasketPresenter basketPresenter) {
        return basketPresenter;
    }

    @Provides
    @PerActivity
    IAdvantagePresenter provideAdvantagePresenter(AdvantagePresenter advantagePresenter) {
        return advantagePresenter;
    }

    @Provides
    @PerActivity
    ICheckoutPresenter provideCheckoutPresenter(CheckoutPresenter checkoutPresenter) {
        return checkoutPresenter;
    }

    @Provides
    @PerActivity
    IDeliveryPresenter provideDeliveryPresenter(DeliveryPresenter deliveryPresenter) {
        return deliveryPresenter;
    }

    /**
     * Has no scope here. Each request for IBasketQuantityPresenter goes back to the
     * BasketQuantityPresenter binding, so two fragments may receive different instances.
     */
    @Provides
    IBasketQuantityPresenter provideBasketQuantityPresenter(BasketQuantityPresenter basketQuantityPresenter) {
        return basketQuantityPresenter;
    }

    @Provides
    IWebFragmentPresenter provideWebFragmentPresenter(WebFragmentPresenter webFragmentPresenter) {
        return webFragmentPresenter;
    }

    @Provides
    IConfirmationPresenter provideConfirmationPresenter(ConfirmationPresenter confirmationPresenter) {
        return confirmationPresenter;
    }

    /**
     * IAdvantageMarketPlacePresenter is served by PaymentPresenter, not by AdvantagePresenter.
     * PaymentPresenter must therefore implement this interface; if that class stops doing so, this
     * method fails to build.
     */
    @Provides
    IAdvantageMarketPlacePresenter provideAdvantageMarketPlacePresenter(PaymentPresenter mPaymentPresenter) {
        return mPaymentPresenter;
    }

    @Provides
    IAddressPresenter providesAddressPresenter(AddressPresenter addressPresenter) {
        return addressPresenter;
    }

    @Provides
    IEcoCasinoPresenter providesEcoCasinoPresenter(EcoCasinoPresenter ecoCasinoPresenter) {
        return ecoCasinoPresenter;
    }

    @Provides
    IWebPaymentPresenter provideWebPaymentPresenter(WebPaymentPresenter webPaymentPresenter) {
        return webPaymentPresenter;
    }

    @Provides
    ISubstitutionPresenter providesSubstitutionPresenter(SubstitutionPresenter substitutionPresenter){
        return substitutionPresenter;
    }
}

/*
 * Declares the injector for the checkout screens. Each void method takes a fragment that already
 * exists and has Dagger fill its injected members from this component's bindings, plus those
 * inherited from ActivityComponent. The component carries @PerActivity, the same annotation
 * CheckoutModule puts on some of its presenters. A fragment must be passed to its method before it
 * touches any injected member; until then those members stay unset.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.checkout.address.views.fragments.AddressFragment;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.AdvantageFragment;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.PaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments.BasketFragment;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.fragments.BasketQuantityFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryFragment;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryTimeSlotFragment;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.fragments.EcoCasinoFragment;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.WebPaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments.ConfirmationFragment;
import fr.valtavik.casinodrive.presentation.checkout.substitution.views.fragments.SubstitutionFragment;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;

/**
 * Composant de dependency injection pour la section checkout
 */
@PerActivity
public interface CheckoutComponent extends ActivityComponent {

    /**
     * Dagger injects by the declared parameter type. A subclass passed here gets only the members
     * that ConfirmationFragment declares or inherits, not any added by the subclass.
     */
    void injectConfirmationFragment(ConfirmationFragment confirmationFragment);

    void injectCheckoutFragment(CheckoutFragment checkoutFragment);

    /**
     * Takes the PaymentFragment from the advantage package. WebPaymentFragment, near the end, is a
     * separate type with its own method.
     */
    void injectPaymentFragment(PaymentFragment paymentFragment);

    void injectBasketFragment(BasketFragment basketFragment);

    void injectSubstitutionFragment(SubstitutionFragment fragment);

    void injectBasketQuantityFragment(BasketQuantityFragment basketQuantityFragment);

    void injectWebFragment(WebFragment webFragment);

    void injectAdvantageFragment(AdvantageFragment advantageFragment);

    void injectDeliveryTimeSlotFragment(DeliveryTimeSlotFragment deliveryTimeSlotFragment);

    void injectAddressFragment(AddressFragment addressFragment);

    void injectEcoCasinoFragment(EcoCasinoFragment ecoCasinoFragment);

    void injectDeliveryFragment(DeliveryFragment deliveryFragment);

    void injectWebPaymentFragment(WebPaymentFragment webPaymentFragment);
}

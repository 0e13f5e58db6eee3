/*
 * Builds PaymentPresenter instances from nine interactor providers. The constructor only stores
 * the providers. Each get() call asks every provider for a value at that moment and passes the
 * nine results to the static newPaymentPresenter, which calls the PaymentPresenter constructor
 * with them in the same fixed order. All nine parameter types differ, so putting arguments in the
 * wrong order fails to compile rather than wiring the wrong interactor.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.GetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.GetPaymentMethodsInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CreateOrderInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetPaymentFormInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating {@link PaymentPresenter} instances.
 */
public final class PaymentPresenter_Factory implements Provider<PaymentPresenter> {
  /**
   * Each provider field is set once in the constructor and read only in get(). None is
   * null-checked, so a null provider surfaces as a NullPointerException on the first get().
   */
  private Provider<GetBasketInteractor> basketProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<GetLoyaltyInteractor> loyaltyProvider;

  private Provider<SimulateBasketInteractor> simulateBasketProvider;

  private Provider<GetCouponsInteractor> couponsProvider;

  private Provider<GetPaymentMethodsInteractor> paymentMethodsProvider;

  private Provider<CreateOrderInteractor> createOrderProvider;

  private Provider<GetPaymentFormInteractor> paymentFormProvider;

  private Provider<GetAddressesInteractor> addressesProvider;

  /**
   * Keeps the providers without calling them, so no interactor is resolved until get() runs.
   */
  public PaymentPresenter_Factory(Provider<GetBasketInteractor> basketProvider,
                                  Provider<GetContributionsInteractor> contributionsProvider,
                                  Provider<GetLoyaltyInteractor> loyaltyProvider,
                                  Provider<SimulateBasketInteractor> simulateBasketProvider,
                                  Provider<GetCouponsInteractor> couponsProvider,
                                  Provider<GetPaymentMethodsInteractor> paymentMethodsProvider,
                                  Provider<CreateOrderInteractor> createOrderProvider,
                                  Provider<GetPaymentFormInteractor> paymentFormProvider,
                                  Provider<GetAddressesInteractor> addressesProvider) {
    this.basketProvider = basketProvider;
    this.contributionsProvider = contributionsProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.simulateBasketProvider = simulateBasketProvider;
    this.couponsProvider = couponsProvider;
    this.paymentMethodsProvider = paymentMethodsProvider;
    this.createOrderProvider = createOrderProvider;
    this.paymentFormProvider = paymentFormProvider;
    this.addressesProvider = addressesProvider;
  }

  /**
   * Builds a presenter straight from ready interactor instances and bypasses the providers.
   * Despite the parameter names, each argument is an interactor itself, not a Provider.
   */
  public static PaymentPresenter newPaymentPresenter(
      GetBasketInteractor basketProvider,
      GetContributionsInteractor contributionsProvider,
      GetLoyaltyInteractor loyaltyProvider,
      SimulateBasketInteractor simulateBasketProvider,
      GetCouponsInteractor couponsProvider,
      GetPaymentMethodsInteractor paymentMethodsProvider,
      CreateOrderInteractor createOrderProvider,
      GetPaymentFormInteractor paymentFormProvider,
      GetAddressesInteractor addressesProvider) {
    return new PaymentPresenter(
        basketProvider,
        contributionsProvider,
        loyaltyProvider,
        simulateBasketProvider,
        couponsProvider,
        paymentMethodsProvider,
        createOrderProvider,
        paymentFormProvider,
        addressesProvider);
  }

  /**
   * Resolves all nine providers again on every call and returns a new PaymentPresenter each time.
   * Whether two presenters share interactors depends on what the given providers return.
   */
  @Override
  public PaymentPresenter get() {
    return newPaymentPresenter(
        basketProvider.get(),
        contributionsProvider.get(),
        loyaltyProvider.get(),
        simulateBasketProvider.get(),
        couponsProvider.get(),
        paymentMethodsProvider.get(),
        createOrderProvider.get(),
        paymentFormProvider.get(),
        addressesProvider.get());
  }
}

/*
 * Drives the advantage and payment step of checkout: it lists the payment methods supplied by the
 * presenter, lets the user enter a voucher code, pick a coupon or burn a loyalty amount, keeps the
 * price recap in step, and finally asks the presenter to create orders before opening either the
 * web payment page or the confirmation screen. Cross-screen state lives in Statics (voucher id and
 * amount, loyalty burn amount, selected payment method and mode, total price) and in
 * PreferencesHelper. onViewCreated injects the presenter and starts it, the presenter then calls
 * back showLoyalty, showPaymentModes, showCoupons and showTotals, and onResume runs setupView to
 * reapply the Statics state. On tablets most pricing is drawn by the parent CheckoutFragment
 * through displayPricing, while phones use updateRecap here.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.PaymentMethod;
import fr.valtavik.casinodrive.data.orders.entities.PaymentModeEntity;
import fr.valtavik.casinodrive.data.orders.entities.PaymentTypeEnum;
import fr.valtavik.casinodrive.data.orders.entities.PricingEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyCardStatus;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.IAdvantageMarketPlacePresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.adapters.CouponsRenderer;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.delivery.adapters.RecapDeliveryAdapter;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.adapters.PaymentMethodAdapter;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.WebPaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments.ConfirmationFragment;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.utils.payment.PaymentModeType;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts both as the presenter's view and as the listener for the payment method adapter and the
 * coupon renderer. Whenever the parent is a CheckoutFragment, it drives that parent's progress
 * bar, next button and recap total. Many bound views are null-checked before use, so the code runs
 * even when the inflated layout lacks them.
 */
public class PaymentFragment
  extends TrackingBaseFragment
  implements HandleBackPressed,IAdvantageMarketPlaceView,PaymentMethodAdapter.OnPaymentMethodSelected,CouponsRenderer.OnCouponClickListener
{
  /**
   * Views bound by ButterKnife in onCreateView. Those used without a null check (mCagnotte,
   * mPromo, mClearCagnotte, mClearPromo, mPaymentRv and others) must exist in the layout, or the
   * methods that touch them throw.
   */
  @BindView(R.id.advantage_title_tv)TextView mAdvantageTitle;
  /**
   * Text input for the loyalty amount to burn. onFidelityValidate parses it with Float.parseFloat,
   * and showTotals only treats a burn as active while this field is non-empty.
   */
  @BindView(R.id.checkout_fidelity_et)CustomEditText mCagnotte;
  /**
   * Shows the remaining loyalty balance, which is the account amount minus any burn already
   * applied.
   */
  @BindView(R.id.my_cagnotte_tv)TextView mCagnotteAmount;
  @BindView(R.id.cagnotte_ly)View mCagnotteLayout;
  @BindView(R.id.cagnotte_validate_btn)TextView mCagnotteValidate;
  @BindView(R.id.card_casino_iv)ImageView mCardImageView;
  @BindView(R.id.layout_casino_recap)View mCasinoRecapLayout;
  @BindView(R.id.checkout_clear_fidelity_bt)ImageView mClearCagnotte;
  @BindView(R.id.checkout_clear_coupon_bt)ImageView mClearPromo;
  @BindView(R.id.fragment_advantage_marketplace_coupon_rv)RecyclerView mCouponsRv;
  @BindView(R.id.delivery_casino_price_title)TextView mDeliveryCasinoRecapTitle;
  @BindView(R.id.delivery_casino_price)TextView mDeliveryPriceCasinoRecap;
  @BindView(R.id.delivery_subscription_discount_info)TextView mDeliverySubscriptionDiscountInfo;
  @BindView(R.id.delivery_subscription_discount_title)TextView mDeliverySubscriptionDiscountTitle;
  @BindView(R.id.fidelity_casino_tv)TextView mFidelityTitle;
  @BindView(R.id.fidelity_casino_total)TextView mFidelityTotal;
  @BindView(R.id.recap_rv)RecyclerView mMarketPlaceRecapRv;
  @BindView(R.id.order_number_tv)TextView mOrderNumber;
  @BindView(R.id.payment_cgu_checkbox)CheckBox mPaymentCguCheckbox;
  @BindView(R.id.payment_cgu_label)TextView mPaymentCguLabel;
  @BindView(R.id.payment_cgu_layout)View mPaymentCguLayout;
  @BindView(R.id.payment_cgv_unselected_label)TextView mPaymentCgvUnselectedErrorLabel;
  @BindView(R.id.seller_cgv_unselected_error_layout)View mPaymentCgvUnselectedErrorLayout;
  @BindView(R.id.payment_rv)RecyclerView mPaymentRv;
  @BindView(R.id.nb_article_tv_casino)TextView mProductCountCasinoRecap;
  @BindView(R.id.product_price_casino)TextView mProductsPriceRecap;
  /**
   * Voucher code input. onPromoValidate upper-cases its text before sending it, and showTotals
   * only treats a voucher as active while this field is non-empty.
   */
  @BindView(R.id.checkout_coupon_et)CustomEditText mPromo;
  @BindView(R.id.promo_ly)View mPromoLayout;
  @BindView(R.id.promo_casino_tv)TextView mPromoTitle;
  @BindView(R.id.promo_casino_total)TextView mPromoTotal;
  @BindView(R.id.promo_validate_btn)TextView mPromoValidate;
  @BindView(R.id.reduction_deliveryprice_price_casino)TextView mReductionCasinoRecap;
  @BindView(R.id.reduction_deliveryprice_tv_casino)TextView mReductionTitleCasino;
  @BindView(R.id.sub_total_tv_casino)TextView mSubTotalCasinoRecap;
  @BindView(R.id.sub_total_tv_casino_label)TextView mSubTotalLabelCasinoRecap;
  @BindView(R.id.total_price_recap_tv)TextView mTotalPrice;
  @BindView(R.id.warning_marketplace_layout)TextView mWarningMessage;
  @BindView(R.id.warning_onsite_layout)TextView mWarningOnSitePayment;
  /**
   * Set by injectDependencies during onViewCreated and null before that, which is why onDestroy
   * checks it before calling destroy.
   */
  @Inject
  IAdvantageMarketPlacePresenter marketPlacePresenter;
  /**
   * Built at most once per fragment instance, so later calls to injectDependencies do not inject a
   * second time.
   */
  private CheckoutComponent checkoutComponent;
  /**
   * Renderer adapter for the coupon grid, created lazily by showCoupons the first time the list
   * has no adapter.
   */
  private RendererAdapter couponsManager;
  /**
   * Reference taken from Statics when the fragment is constructed. If Statics later holds a
   * different BasketAndCart, this field keeps the old one, while several methods read
   * Statics.getCurrentBasketAndCart() directly.
   */
  private final BasketAndCart basketAndCart;
  private final List<DeliveryMode> deliveryModes;
  /**
   * Account amount from the last valid loyalty entity. resetFidelity uses it to restore the
   * displayed balance once a burn is cleared.
   */
  private float loyaltyAccountAmount;
  /**
   * Last loyalty entity passed to showLoyalty. onFidelityValidate refuses to validate while this
   * is null.
   */
  private LoyaltyEntity loyalty;
  private boolean promoApplied;
  /**
   * Built by showPaymentModes: one entry per non-card mode, followed by a single grouped
   * CREDIT_CARD entry at the end. The selection methods update the selection flags on these
   * objects in place.
   */
  private List<PaymentMethod> paymentMethods;
  private PaymentMethodAdapter paymentMethodAdapter;
  private List<PaymentModeEntity> paymentModes;
  private RecapDeliveryAdapter recapDeliveryAdapter;
  /**
   * Snapshot of Statics' total price taken at construction. It is not refreshed when Statics'
   * total changes later.
   */
  private float totalPrice;

  /**
   * Captures basket, delivery modes, total price and the selected store at creation time, so the
   * fragment reflects the Statics and preference values that exist when it is built. It also
   * resets the flags that limit the confirmation messages to one each.
   */
  public PaymentFragment()
  {
    promoApplied = false;
    paymentModes = null;
    paymentMethods = null;
    basketAndCart = Statics.getCurrentBasketAndCart();
    deliveryModes = Statics.getDeliveryModeList();
    totalPrice = Statics.getTotalPrice();
    store = PreferencesHelper.getStoreSelected();
    promoMessageShown = false;
    fidelityMessageShown = false;
  }

  /**
   * Click handler for the loyalty clear button, wired in setupView.
   */
  private void onFidelityClearClicked(View view){
      resetFidelity();
  }

  /**
   * Undoes an applied voucher: it empties the input, hides the promo lines, puts the voucher
   * amount back into the Statics total, zeroes that amount and redraws the pricing. For example, a
   * Statics total of 45.00 with a 5.00 voucher becomes 50.00 with a voucher amount of 0.
   */
  private void onPromoClearClicked(View view){
    promoMessageShown = false;
    promoApplied = false;
    mPromo.setText("");

    if (mPromoTotal != null)
    {
        mPromoTotal.setText("0.0 €");
    }

      mClearPromo.setVisibility(View.GONE);

      if (mPromoTotal != null)
      {
          mPromoTotal.setVisibility(View.GONE);
      }
      if (mPromoTitle != null)
      {
          mPromoTitle.setVisibility(View.GONE);
      }
      // The voucher id is cleared before updateRecap runs, so updateRecap takes its no-voucher
      // branch and keeps the promo lines hidden.
      Statics.setVoucherId(null);
      // Gives the voucher amount back to the total before clearing it
      Statics.setTotalPrice(Statics.getTotalPrice() + Statics.getCurrentBasketAndCart().getBasket().getVoucherAmount());

      // This must follow the total adjustment above, because that step reads the voucher amount
      // before it is zeroed here.
      Statics.getCurrentBasketAndCart().getBasket().setVoucherAmount(0.0F);

      // On tablets the parent redraws its own pricing. updateRecap still runs afterwards for the
      // total and promo state.
      if (UiUtils.isTablet(getBaseActivity()))
      {
          CheckoutFragment fragment = (CheckoutFragment)getParentFragment();
          if (fragment != null) {
              fragment.displayPricing();
          }
      }

      updateRecap();
  }

  /**
   * Inflates the layout and binds the views. If the cart exists but holds no vendor entries, the
   * subtotal row and its label are hidden. A null cart skips this check.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.fragment_fidelitycard, container, false);

    setUnbinder(ButterKnife.bind(this, view));

    if ((basketAndCart.getCart() != null) && (basketAndCart.getCart().getVendorEntries().isEmpty())) {
      if ((mSubTotalCasinoRecap != null) && (mSubTotalLabelCasinoRecap != null))
      {
        mSubTotalCasinoRecap.setVisibility(View.GONE);
        mSubTotalLabelCasinoRecap.setVisibility(View.GONE);
      }
    }

    return view;
  }

  /**
   * Lets the presenter release its resources before the fragment's own teardown.
   */
  @Override
  public void onDestroy()
  {
    if (marketPlacePresenter != null) {
      marketPlacePresenter.destroy();
    }

    super.onDestroy();
  }

  /**
   * Callback from the presenter. The isAdded guard stops getString from being called on a detached
   * fragment.
   */
  @Override
  public void onError() {
    if (!isAdded()) {
      return;
    }
    showMessage(getString(R.string.payment_method_error));
  }

  @Override
  public void onPause()
  {
    super.onPause();
  }

  /**
   * Each resume registers this fragment as the parent's current step, hides the parent's basket
   * recap and its validate-payment control, and refreshes its toolbar. It then runs setupView, so
   * the voucher, loyalty and selection state stored in Statics is applied to the views again.
   */
  @Override
  public void onResume()
  {
  super.onResume();

    if (getParentFragment() instanceof CheckoutFragment)
    {
        ((CheckoutFragment)getParentFragment()).setCurrentFragment(this);
        ((CheckoutFragment)getParentFragment()).showBasketRecap(false);
        ((CheckoutFragment)getParentFragment()).setValidatePaymentVisible(false);
        ((CheckoutFragment)getParentFragment()).updateToolbar();
      }

      setupView();
  }

  /**
   * The order matters: injectDependencies sets marketPlacePresenter, and initPresenter
   * dereferences it.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    injectDependencies();
    initPresenter();
  }

  /**
   * Drops the voucher id, the burn amount and the selected method from Statics, and hides the
   * recap lines. It returns false, leaving the back navigation itself to the caller.
   */
  @Override
  public boolean onBackPressed() {
    Statics.setVoucherId(null);
    Statics.setLoyaltyBurnAmout(0.0F);
    Statics.setPaymentMethodSelected(null);

    promoApplied = false;

    if ((mFidelityTotal != null) && (mFidelityTitle != null) && (mPromoTitle != null) && (mPromoTotal != null))
    {
      mFidelityTitle.setVisibility(View.GONE);
      mFidelityTotal.setVisibility(View.GONE);

      mPromoTitle.setVisibility(View.GONE);
      mPromoTotal.setVisibility(View.GONE);
    }

    return false;
  }

  /**
   * Clears the static selectedPaymentMode, which is shared by every instance, so a new payment
   * step starts without a remembered mode.
   */
  public static PaymentFragment newInstance()
  {
    PaymentFragment fragment = new PaymentFragment();

    fragment.setArguments(new Bundle());
    selectedPaymentMode = null;

    return fragment;
  }

  /**
   * Selects one card mode. In every credit-card method, only the mode whose id matches gets the
   * selected flag. That method is then selected and the adapter gets the refreshed card list. For
   * example, choosing mode B among modes A and B leaves A false and B true. A null argument or a
   * null method list does nothing.
   */
  @Override
  public void onPaymentModeSelected(PaymentModeEntity paymentModeEntity)
  {
    if (paymentModeEntity != null) {
      if (paymentMethods != null) {
        for (PaymentMethod paymentMethod : paymentMethods)
        {
          // Only credit-card methods hold the card modes, so all other methods are skipped here.
          if (!paymentMethod.isCreditCard()) continue;
          for (PaymentModeEntity modeEntity : paymentMethod.getPaymentModeEntity())
          {
            if (StringUtils.areEqual(modeEntity.getId(), paymentModeEntity.getId()))
              modeEntity.setSelected(true);
            else {
              modeEntity.setSelected(false);
            }
          }

          onPaymentMethodSelected(paymentMethod);

          if (paymentMethodAdapter != null)
            paymentMethodAdapter.setCardData(paymentMethod.getPaymentModeEntity());
        }
      }
    }
  }

  /**
   * Marks the method whose id matches as selected and clears every other method, storing the
   * list's own object in Statics. Choosing a non-card method selects all of its modes, so the
   * anyMatch check in updateNextButton passes, and also deselects every card mode. The loyalty
   * controls are re-enabled whatever the argument is. A null argument therefore only refreshes
   * those controls and disables the next button.
   */
  @Override
  public void onPaymentMethodSelected(PaymentMethod paymentMethod)
  {
    if (paymentMethod != null) {
      if (paymentMethods != null) {
        for (PaymentMethod method : paymentMethods) {
          if (StringUtils.areEqual(method.getId(), paymentMethod.getId())) {
            if (!paymentMethod.isCreditCard()) {
              method.getPaymentModeEntity().forEach(modeEntity -> modeEntity.setSelected(true));
            }

            method.setSelected(true);

            Statics.setPaymentMethodSelected(method);
          } else {
            method.setSelected(false);
          }
        }
      }

    }

    if ((paymentMethod != null) && (!paymentMethod.isCreditCard())) {
      deselectCreditCardModes();
    }

    // Undoes the disabling that showPaymentModes applies when the onsite method is the current
    // selection.
    mClearCagnotte.setClickable(true);
    mCagnotte.setEnabled(true);
    mCagnotteValidate.setClickable(true);
    mCagnotteValidate.setEnabled(true);

    if (paymentMethodAdapter != null) {
      paymentMethodAdapter.notifyDataSetChanged();
    }

    updateNextButton(paymentMethod);
  }

  /**
   * Enables the next step only when the given method has at least one selected mode. On tablets
   * the parent's next button is also wired to onNextClicked and given its title. On phones only
   * the parent's delivery button state is updated. If the parent is not a CheckoutFragment,
   * nothing happens.
   */
  private void updateNextButton(PaymentMethod paymentMethod) {
    if (UiUtils.isTablet(getBaseActivity())) {
      if ((getParentFragment() instanceof CheckoutFragment)) {
        CheckoutFragment checkoutFragment = (CheckoutFragment)getParentFragment();
        checkoutFragment.setNextStepButton(PaymentFragment.this::onNextClicked, getContext().getString(R.string.checkout_delivery_button_payment_advantage));
        checkoutFragment.setNextStepButtonTitle(getContext().getString(R.string.checkout_delivery_button_payment_advantage));
        checkoutFragment.setEnableNextButtonForTablet((paymentMethod != null) && (paymentMethod.getPaymentModeEntity().stream().anyMatch(PaymentModeEntity::isSelected)));
      }

    } else if ((getParentFragment() instanceof CheckoutFragment)) {
      ((CheckoutFragment)getParentFragment()).updateDeliveryButtonState((paymentMethod != null) && (paymentMethod.getPaymentModeEntity().stream().anyMatch(PaymentModeEntity::isSelected)));
    }
  }

  /**
   * Cancels a loyalty burn: it empties the input, restores the full balance (loyaltyAccountAmount
   * 12.5 is shown as "12.50" with the "#0.00" pattern), hides the loyalty lines and the onsite
   * warning, sets the Statics burn to 0, and redraws the pricing.
   */
  private void resetFidelity(){
    DecimalFormat df = new DecimalFormat("#0.00");

    fidelityMessageShown = false;
    mCagnotte.setText("");

    if (mFidelityTotal != null)
    {
      mFidelityTotal.setText("0.0 €");
    }

    mClearCagnotte.setVisibility(View.GONE);
    mCagnotteAmount.setText(getString(R.string.formated_price, new Object[]{ df.format(loyaltyAccountAmount) }));

    if (mFidelityTitle != null)
    {
      mFidelityTitle.setVisibility(View.GONE);
    }
    if (mFidelityTotal != null)
    {
      mFidelityTotal.setVisibility(View.GONE);
    }

    Statics.setLoyaltyBurnAmout(0.0F);

    mWarningOnSitePayment.setVisibility(View.GONE);

    if (UiUtils.isTablet(getBaseActivity()))
    {
      CheckoutFragment checkoutFragment = (CheckoutFragment)getParentFragment();
      if (checkoutFragment != null) {
        checkoutFragment.displayPricing();
      }
    }

    updateRecap();
  }

  /**
   * Rebuilds the screen on each resume. It sets the title and back button, disables the parent's
   * delivery button, attaches the payment adapter, hides sections depending on the basket kind,
   * draws the recap, reapplies the burn and voucher from Statics, replays the stored payment
   * selection, and prepares the terms label.
   */
  private void setupView()
  {
    if ((getBaseActivity() instanceof NavigationBarsBaseActivity))
    {
      NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity)getBaseActivity();

      activity.setTitle(R.string.checkout_payment_title);
      activity.setButtonBackVisibility(true);
    }

    if ((getParentFragment() instanceof CheckoutFragment)) {
      ((CheckoutFragment)getParentFragment()).setDeliveryButtonEnabled(false);
    }

    // reverseLayout is true, so item 0 sits at the bottom and the CREDIT_CARD entry, which is
    // added last, is shown first at the top. The adapter may still be null here until
    // showPaymentModes creates it.
    mPaymentRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
    mPaymentRv.setAdapter(paymentMethodAdapter);

    // For a mixed marketplace basket, an invalid basket hides the promo, loyalty and recap
    // sections along with the warning. A valid basket shows the warning instead.
    if ((basketAndCart != null) && (basketAndCart.isMarketPlaceAndCasino())) {
      if (basketAndCart.getBasket().isNotValid())
      {
        mWarningMessage.setVisibility(View.GONE);
        mPromoLayout.setVisibility(View.GONE);
        mCagnotteLayout.setVisibility(View.GONE);

        if (mCasinoRecapLayout != null)
        {
          mCasinoRecapLayout.setVisibility(View.GONE);
        }
      }
      else {
        mWarningMessage.setVisibility(View.VISIBLE);
      }
    }

    // A marketplace-only order hides the same promo, loyalty and recap sections.
    if ((basketAndCart != null) && (basketAndCart.isMarketPlaceOnly())) {
      mWarningMessage.setVisibility(View.GONE);
      mPromoLayout.setVisibility(View.GONE);
      mCagnotteLayout.setVisibility(View.GONE);

      if (mCasinoRecapLayout != null) {
        mCasinoRecapLayout.setVisibility(View.GONE);
      }

    }

    if (UiUtils.isTablet(getBaseActivity())) {
      CheckoutFragment checkoutFragment = (CheckoutFragment)getParentFragment();
      if (checkoutFragment != null) {
        checkoutFragment.displayPricing();
        checkoutFragment.setNextStepButtonTitle(getContext().getString(R.string.checkout_delivery_button_payment_advantage));
        checkoutFragment.setEnableNextButtonForTablet(false);
      }
    }

    updateRecap();

    // Restores an applied burn. The input shows the burn with the "0.00" pattern, and the balance
    // shows the account amount minus the burn, so 20 minus 5.5 is displayed as 14.50. showTotals
    // then recomputes the totals.
    if (Statics.getLoyaltyBurnAmout() > 0.0F) {
      if ((mFidelityTotal != null) && (mFidelityTitle != null))
      {
        mFidelityTotal.setVisibility(View.VISIBLE);
        mFidelityTitle.setVisibility(View.VISIBLE);
      }

      DecimalFormat df = new DecimalFormat("0.00");
      mCagnotte.setText(df.format(Statics.getLoyaltyBurnAmout()));

      if (PreferencesHelper.getLoyalty() != null) {
        float calc = PreferencesHelper.getLoyalty().getAccountAmount() - Statics.getLoyaltyBurnAmout();
        mCagnotteAmount.setText(getString(R.string.formated_price, new Object[]{df.format(calc) }));
      }

      mClearCagnotte.setVisibility(View.VISIBLE);

      showTotals(Statics.getLoyaltyBurnAmout(), 0.0F);
    } else {
      mCagnotte.setText("");

      if (mFidelityTitle != null) {
        if (mFidelityTotal != null) {
          mFidelityTotal.setVisibility(View.GONE);
          mFidelityTitle.setVisibility(View.GONE);
        }

      }

    }

    // Restores the voucher code and its recap lines when Statics still holds a voucher id.
    // Otherwise the input is emptied and the lines are hidden.
    if (Statics.getVoucherId() != null) {
      if ((mPromoTitle != null) && (mPromoTotal != null)){
        mPromoTitle.setVisibility(View.VISIBLE);
        mPromoTotal.setVisibility(View.VISIBLE);
      }
      mClearPromo.setVisibility(View.VISIBLE);
      mPromo.setText(Statics.getVoucherId());
    }
    else {
      mPromo.setText("");

      if ((mPromoTitle != null) && (mPromoTotal != null))
      {
        mPromoTitle.setVisibility(View.GONE);
        mPromoTotal.setVisibility(View.GONE);
      }
    }

    mClearCagnotte.setOnClickListener(this::onFidelityClearClicked);
    mClearPromo.setOnClickListener(this::onPromoClearClicked);

    // For a card method, the mode is replayed first so its selected flag is set before
    // onPaymentMethodSelected checks for a selected mode.
    if (Statics.getPaymentMethodSelected() != null) {
      if (Statics.getPaymentMethodSelected().isCreditCard()) {
        onPaymentModeSelected(Statics.getPaymentModeSelected());
      }

      onPaymentMethodSelected(Statics.getPaymentMethodSelected());
    }

    // The terms row appears only for a non-empty cart. The clickable span starts at offset 100 and
    // ends at the length of the label's current text. Clicking it opens a web page through
    // ACTION_VIEW, and updateDrawState removes the underline.
    if (getContext() != null)
      if (!basketAndCart.getCart().isEmpty()) {
        mPaymentCguLayout.setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.seller_cgv_label));
        spannableString.setSpan(new ClickableSpan()
        {
          @Override
          public void onClick(View widget) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.drive-shop.example/prehome/content/conditions-generales-utilisation-market-place"));

            startActivity(intent);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
          }
        }
          , 100, mPaymentCguLabel.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPaymentCguLabel.setText(spannableString);
        // LinkMovementMethod is what delivers taps on the span to its ClickableSpan.
        mPaymentCguLabel.setMovementMethod(LinkMovementMethod.getInstance());
      }
  }

  /**
   * Checking the box hides the terms error. Unchecking it shows the error again.
   */
  @OnClick(R.id.payment_cgu_checkbox)
  public void onCguCheckboxClicked() {
    if (mPaymentCguCheckbox.isChecked()) {
      mPaymentCgvUnselectedErrorLayout.setVisibility(View.GONE);
      mPaymentCgvUnselectedErrorLabel.setVisibility(View.GONE);
    } else {
      showCgvError();
    }
  }

  private void showCgvError() {
    mPaymentCgvUnselectedErrorLayout.setVisibility(View.VISIBLE);
    mPaymentCgvUnselectedErrorLabel.setVisibility(View.VISIBLE);
  }

  /**
   * Clears the selection flags on the card modes of the first credit-card method and pushes that
   * list back to the adapter. The get() cannot fail here because anyMatch has already found such a
   * method.
   */
  private void deselectCreditCardModes() {
    if ((paymentMethods != null) && (paymentMethods.stream().anyMatch(PaymentMethod::isCreditCard))) {
      List<PaymentModeEntity> paymentModeEntities = paymentMethods.stream().filter(PaymentMethod::isCreditCard).findFirst().get().getPaymentModeEntity();

      for (PaymentModeEntity entity : paymentModeEntities) {
        entity.setSelected(false);
      }

      paymentMethodAdapter.setCardData(paymentModeEntities);
    }
  }

  /**
   * Builds the Dagger checkout component from the host BaseActivity's application component and
   * activity module. If the host is not a BaseActivity, it returns without injecting.
   */
  private void injectDependencies() {
    if (!(getActivity() instanceof BaseActivity))
      return;
    BaseActivity baseActivity = (BaseActivity)getActivity();

    if (checkoutComponent == null) {
      DaggerCheckoutComponent.Builder builder = DaggerCheckoutComponent.builder();
      builder.applicationComponent(baseActivity.getApplicationComponent());
      builder.activityModule(baseActivity.getActivityModule());

      checkoutComponent = builder.build();
      checkoutComponent.injectPaymentFragment(this);
    }
  }

  /**
   * The view is attached before onCheckFinished, so callbacks triggered by that call can reach
   * this fragment.
   */
  private void initPresenter() {
    marketPlacePresenter.setView(this);
    marketPlacePresenter.onCheckFinished();
  }

  /**
   * An empty code shows a warning. Otherwise it shows the clear button and promo lines, then sends
   * the upper-cased code to the presenter, so "abc10" is sent as "ABC10".
   */
  private void onPromoValidate(View view){
      hideKeyboard();

      String couponCode = mPromo.getText();

      if (StringUtils.isNullOrEmpty(couponCode))
      {
          mPromo.showWarning(getString(R.string.checkout_advantage_coupon_promo_empty));
    } else {
          mClearPromo.setClickable(true);
          mClearPromo.setVisibility(View.VISIBLE);
          mPromo.clearFocus();

          if (mPromoTotal != null)
      {
              mPromoTotal.setVisibility(View.VISIBLE);
      }
          if (mPromoTitle != null)
      {
              mPromoTitle.setVisibility(View.VISIBLE);
      }
          marketPlacePresenter.applyVoucher(couponCode.toUpperCase(), false);
      }
  }

  /**
   * Checks the entered burn amount in order: it must parse, be at most the account amount, be at
   * most the store's burn maximum, and be at most the store's maximum percentage of the basket
   * total after discount. The first check that fails picks the warning. On success the amount is
   * stored in Statics before showTotals reads it, and the presenter is told last.
   */
  private void onFidelityValidate(LoyaltyEntity loyaltyEntity, DecimalFormat df, View view) {
    if (!isAdded()) {
      return;
    }
    hideKeyboard();

    String fieldValue = mCagnotte.getText().toString();

    if (StringUtils.isNullOrEmpty(fieldValue))
    {
      mCagnotte.showWarning(getString(R.string.checkout_advantage_fidelity_empty));
    } else {
      mClearCagnotte.setClickable(true);
      mClearCagnotte.setVisibility(View.VISIBLE);

      if ((store != null) && (loyalty != null)) {
        try {
          float fieldValNum = Float.parseFloat(fieldValue);

          if (fieldValNum <= loyalty.getAccountAmount())
          {
            if ((store.getLoyalty() != null) && (store.getLoyalty().getBurn() != null) && (fieldValNum <= store.getLoyalty().getBurn().getMaxAmount())) {
              Basket basket = basketAndCart.getBasket();
              // Worked example: a basket total of 80 and a burn of 10 gives 12.5 percent, which
              // passes a 20 percent maximum. A burn of 20 gives 25 percent, which fails, and the
              // warning quotes 16.00 (80 / 100 * 20). With a total of 0, the float ratio is
              // infinite or NaN, the comparison is false, and the warning branch runs.
              if ((basket != null) && (fieldValNum / basket.getTotalAfterDiscount() * 100.0F <= store.getLoyalty().getBurn().getMaxOrderPercentage()))
              {
                mCagnotte.clearFocus();

                float accountNewAmount = loyaltyEntity.getAccountAmount() - fieldValNum;
                mCagnotteAmount.setText(getString(R.string.checkout_advantage_fid_total, df.format(accountNewAmount)));

                if (mFidelityTotal != null)
                {
                  mFidelityTotal.setVisibility(View.VISIBLE);
                }

                if (mFidelityTitle != null)
                {
                  mFidelityTitle.setVisibility(View.VISIBLE);
                }

                Statics.setLoyaltyBurnAmout(fieldValNum);

                if (!UiUtils.isTablet(getBaseActivity())) {
                  showTotals(fieldValNum, 0.0F);
                } else {
                  CheckoutFragment checkoutFragment = (CheckoutFragment)getParentFragment();
                  if (checkoutFragment != null) {
                    checkoutFragment.displayPricing();
                  }
                }

                marketPlacePresenter.applyLoyaltyAmount(fieldValNum, false);
              }
              else if (basket != null) {
                String errorMessagePercentMax = getString(R.string.checkout_value_too_big_for_store_percent, new Object[]{ String.valueOf(store.getLoyalty().getBurn().getMaxOrderPercentage()), StringUtils.formatPrice((float)((basket.getTotalAfterDiscount() / 100.0F) * store.getLoyalty().getBurn().getMaxOrderPercentage())) });
                mCagnotte.showWarning(errorMessagePercentMax);
              }

            } else if ((store.getLoyalty() == null) || (store.getLoyalty().getBurn() == null)) {
              showError(R.string.checkout_simulate_error);
            } else {
              mCagnotte.showWarning(getString(R.string.checkout_value_too_big_for_store, StringUtils.formatPrice((float)store.getLoyalty().getBurn().getMaxAmount())));
            }

          } else
            mCagnotte.showWarning(getString(R.string.checkout_value_too_big));
        }
        catch (NumberFormatException nfe) {
          mCagnotte.showWarning(getString(R.string.checkout_invalid_field));
        }
      } else {
        showError(R.string.checkout_simulate_error);
      }
    }
  }

  /**
   * Non-cancelable confirmation dialog. Yes dismisses it and proceeds through validateAndProceed.
   * No only dismisses it.
   */
  private void showOnsiteWarning(View v) {
    AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getViewContext());

    mAlertDialogBuilder.setTitle(R.string.checkout_onsite_title);
    mAlertDialogBuilder.setMessage(R.string.checkout_onsite_payment_warning);
    mAlertDialogBuilder.setPositiveButton(R.string.payment_method_dialog_yes, (dialog, whichButton) -> onOnsiteConfirmed(dialog, whichButton));
    mAlertDialogBuilder.setNegativeButton(R.string.payment_method_dialog_no, (dialog, whichButton) -> dialog.dismiss());
    mAlertDialogBuilder.setCancelable(false);
    mAlertDialogBuilder.create().show();
  }

  private void onOnsiteConfirmed(DialogInterface dialog, int whichButton) {
    dialog.dismiss();
    validateAndProceed();
  }

  private void onNoDialogNext(View view) {
    validateAndProceed();
  }

  private void onNextClicked(View view) {
    validateAndProceed();
  }

  /**
   * The condition is true only when the cart is non-empty and the terms box is unchecked. In that
   * case the error is shown. Otherwise order creation starts.
   */
  public void validateAndProceed() {
    if ((!basketAndCart.getCart().isEmpty()) && ((basketAndCart.getCart().isEmpty()) || (!mPaymentCguCheckbox.isChecked()))) {
      showCgvError();
    } else
      marketPlacePresenter.createOrders();
  }

  /**
   * Progress is shown through the parent CheckoutFragment only, and nothing happens once the
   * fragment is detached.
   */
  @Override
  public void showLoading()
  {
    if (!isAdded()) {
      return;
    }

    if ((getParentFragment() instanceof CheckoutFragment))
      ((CheckoutFragment)getParentFragment()).showProgress();
  }

  /**
   * Tablets redraw the parent's pricing, and phones redraw the local recap.
   */
  @Override
  public void refreshRecap()
  {
    if (UiUtils.isTablet(getBaseActivity())) {
      CheckoutFragment checkoutFragment = (CheckoutFragment)getParentFragment();
      if (checkoutFragment != null) {
        checkoutFragment.displayPricing();
      }
    } else {
      updateRecap();
    }
  }

  /**
   * Redraws the recap. On phones the basket lines (products, reduction, delivery, subtotal) are
   * filled in first. Then, when the parent is a CheckoutFragment, the grand total is computed from
   * basketAndCart minus the voucher and burn, plus the selected vendor delivery costs, and the
   * promo lines are synchronised with Statics.
   */
  public void updateRecap(){
      float deliveryTotal = 0.0F;

      Basket basket = basketAndCart.getBasket();
      Cart cart = basketAndCart.getCart();

      // Pricing comes from the pre-order held statically by CheckoutActivity, so it must already
      // be set before this method runs.
      PricingEntity pricing = CheckoutActivity.getPreOrder().getPricing();
      List<DeliveryMode> deliveryModeList = Statics.getDeliveryModeList();

      NumberFormat df = new DecimalFormat("#0.00");

      if ((basket != null) && (!UiUtils.isTablet(getBaseActivity())))
      {
          if ((basket.isNotValid()) && (mCasinoRecapLayout != null))
      {
              mCasinoRecapLayout.setVisibility(View.GONE);
      } else {
              // Delivery with ShipCondEntity.Lad and non-zero charges: subtotal = total after
              // discount + delivery charges + subscription discount, minus the burn and the
              // voucher. For example 60 + 5 + 0 - 3 - 2 gives 60.00.
              if ((Statics.getDeliveryShipCondSelected().equals(ShipCondEntity.Lad)) && (pricing.getDeliveryChargesAmount() != 0.0F) && (mDeliveryPriceCasinoRecap != null) && (mSubTotalCasinoRecap != null))
          {
              mDeliveryPriceCasinoRecap.setText(getString(R.string.formated_plus_price, df.format(pricing.getDeliveryChargesAmount())));

              float subTotal = basket.getTotalAfterDiscount() + pricing.getDeliveryChargesAmount() + pricing.getSubscriptionDeliveryChargesDiscount();

                  if (Statics.getLoyaltyBurnAmout() > 0.0F)
          {
              subTotal -= Statics.getLoyaltyBurnAmout();
          }

                  if (Statics.getVoucherId() != null)
          {
              subTotal -= basket.getVoucherAmount();
          }

              mSubTotalCasinoRecap.setText(getString(R.string.formated_price, df.format(subTotal)));

                  // When a subscription discount applies to paid delivery, the delivery price is
                  // shown struck through and the discount title and info become visible.
                  if ((pricing.getSubscriptionDeliveryChargesDiscount() != 0.0F) && (pricing.getDeliveryChargesAmount() != 0.0F) && (mDeliveryPriceCasinoRecap != null) && (mDeliverySubscriptionDiscountTitle != null) && (mDeliverySubscriptionDiscountInfo != null))
              {
                      mDeliveryPriceCasinoRecap.setText(StringUtils.formatStrikethroughPrice(pricing.getDeliveryChargesAmount()));

                      mDeliverySubscriptionDiscountTitle.setVisibility(View.VISIBLE);
                      mDeliverySubscriptionDiscountInfo.setVisibility(View.VISIBLE);
              }
          } else {
                  // Any other ship condition hides the delivery lines. Lad with zero charges shows
                  // the free-delivery text instead.
                  if ((!Statics.getDeliveryShipCondSelected().equals(ShipCondEntity.Lad)) && (mDeliveryCasinoRecapTitle != null) && (mDeliveryPriceCasinoRecap != null))
              {
                  mDeliveryCasinoRecapTitle.setVisibility(View.GONE);
                  mDeliveryPriceCasinoRecap.setVisibility(View.GONE);
              } else if (mDeliveryPriceCasinoRecap != null)
              {
                  mDeliveryPriceCasinoRecap.setText(getString(R.string.checkout_delivery_price_free));
              }

                  if (mSubTotalCasinoRecap != null)
              {
                  // This subtotal leaves out delivery: it is the total after discount minus the
                  // burn and the voucher, each only while active.
                  float subTotal = basket.getTotalAfterDiscount();

                      if (Statics.getLoyaltyBurnAmout() > 0.0F)
              {
                  subTotal -= Statics.getLoyaltyBurnAmout();
              }

                      if (Statics.getVoucherId() != null)
              {
                  subTotal -= basket.getVoucherAmount();
              }

                  mSubTotalCasinoRecap.setText(getString(R.string.checkout_delivery_order_total_price, df.format(subTotal)));
              }

                  if ((!promoApplied) && (Statics.getVoucherId() != null))
          {
              promoApplied = true;
          }

          }

              // The article count is the number of line items, not the sum of their quantities.
              if ((mProductsPriceRecap != null) && (mProductCountCasinoRecap != null))
          {
              mProductsPriceRecap.setText(getString(R.string.formated_price, df.format(basket.getTotalBeforeDiscount())));
              mProductCountCasinoRecap.setText(getString(R.string.delivery_article_count_recap, String.valueOf(basket.getLineItems().size())));
          }

              if ((basket.getDiscountAmount() != 0.0F) && (mReductionCasinoRecap != null))
          {
              mReductionCasinoRecap.setText(getString(R.string.formated_minus_price, df.format(basket.getDiscountAmount())));
          }
              else if ((mReductionTitleCasino != null) && (mReductionCasinoRecap != null))
          {
              mReductionTitleCasino.setVisibility(View.GONE);
              mReductionCasinoRecap.setVisibility(View.GONE);
          }

          }

      }

      // The part below needs an attached fragment for the adapter context and for the parent
      // lookup.
      if (!isAdded()) {
          return;
      }

      if (recapDeliveryAdapter == null)
      {
          recapDeliveryAdapter = new RecapDeliveryAdapter(getActivity(), deliveryModeList);
      }

      if ((getParentFragment() instanceof CheckoutFragment)) {
          CheckoutFragment checkoutFragment = (CheckoutFragment)getParentFragment();

          if (totalPrice == 0.0F)
          {
              if (deliveryModes != null) {
                  for (DeliveryMode deliveryModeEntity : deliveryModes) {
                      List<DeliveryMethod> deliveryMethodEntities = deliveryModeEntity.getDeliveryMethodEntities();
                      if ((deliveryMethodEntities.size() >= 1) && (deliveryMethodEntities.get(0).getCost() != 0.0F)) {
                          deliveryMethodEntities.get(0).getCost();
                      }
                  }
              }

          }

          // Adds up the cost of every selected delivery method across the delivery modes, but only
          // when the cart has vendor entries. For example, selected costs of 4.90 and 3.00 give
          // 7.90.
          if ((cart != null) && (!cart.getVendorEntries().isEmpty()) && (deliveryModes != null))
          {
              for (DeliveryMode deliveryModeEntity : deliveryModes) {
                  List<DeliveryMethod> deliveryMethodEntities = deliveryModeEntity.getDeliveryMethodEntities();
                  if (deliveryMethodEntities.size() >= 1) {
                      for (DeliveryMethod deliveryMethodEntity : deliveryMethodEntities) {
                          if (deliveryMethodEntity.getIsSelected())
                          {
                              deliveryTotal += deliveryMethodEntity.getCost();
                          }
                      }
                  }
              }
          }

          // basketAndCart's price minus the voucher amount and the burn is the base for the totals
          // that are not cart-only.
          float totalCart = basketAndCart.getPrice();

          if ((Statics.getVoucherId() != null) && (basket != null))
          {
              totalCart -= basket.getVoucherAmount();
          }

          if (Statics.getLoyaltyBurnAmout() > 0.0F)
          {
              totalCart -= Statics.getLoyaltyBurnAmout();
          }

          // An invalid basket with vendor entries totals only the cart plus vendor delivery. That
          // formatted string is also stored in Statics.
          if ((cart != null) && (!cart.getVendorEntries().isEmpty()) && (basket.isNotValid()))
          {
              float cartTotal = cart.getTotalPrice();

              if (mTotalPrice != null)
              {
                  mTotalPrice.setText(getString(R.string.formated_price, df.format(cartTotal + deliveryTotal)));
              }

              Statics.setBasketAndCartTotalPrice(df.format(cartTotal + deliveryTotal));

              checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, df.format(cartTotal + deliveryTotal)));
          } else if (!Statics.getDeliveryShipCondSelected().equals(ShipCondEntity.Lad))
          {
              if (mTotalPrice != null)
              {
                  mTotalPrice.setText(getString(R.string.formated_price, df.format(totalCart + deliveryTotal)));
              }

              checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, df.format(totalCart + deliveryTotal)));

          } else if (Statics.getDeliveryShipCondSelected().equals(ShipCondEntity.Lad)) {
              if (mTotalPrice != null)
              {
                  mTotalPrice.setText(getString(R.string.formated_price, df.format(totalCart + pricing.getDeliveryChargesAmount() + pricing.getSubscriptionDeliveryChargesDiscount() + deliveryTotal)));
              }

              checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, df.format(totalCart + pricing.getDeliveryChargesAmount() + pricing.getSubscriptionDeliveryChargesDiscount() + deliveryTotal)));

          }
          else {
              if (cart != null)
              {
                  float cartTotal = basketAndCart.getCart().getTotalPrice();
                  if (mTotalPrice != null)
                  {
                      mTotalPrice.setText(getString(R.string.formated_price, df.format(totalCart + deliveryTotal)));
                  }

                  Statics.setBasketAndCartTotalPrice(df.format(cartTotal + deliveryTotal));

                  checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, df.format(totalCart + deliveryTotal)));
              }

          }

          // Keeps the promo input, clear button and promo lines consistent with the voucher id in
          // Statics, showing the voucher amount with a minus format.
          if (Statics.getVoucherId() != null) {
              if ((mPromoTitle != null) && (mPromoTotal != null)){
                  mPromoTitle.setVisibility(View.VISIBLE);
                  mPromoTotal.setVisibility(View.VISIBLE);
              }
              mClearPromo.setVisibility(View.VISIBLE);
              mPromo.setText(Statics.getVoucherId());

              if ((mPromoTotal != null) && (Statics.getCurrentBasketAndCart().getBasket() != null))
              {
                  mPromoTotal.setText(getString(R.string.formated_minus_price, df.format(Statics.getCurrentBasketAndCart().getBasket().getVoucherAmount())));
              }
          } else {
              mPromo.setText("");

              if ((mPromoTitle != null) && (mPromoTotal != null))
              {
                  mPromoTitle.setVisibility(View.GONE);
                  mPromoTotal.setVisibility(View.GONE);
              }
          }

          // The recap list gets its layout manager and adapter only once. Later calls leave the
          // existing adapter in place.
          if ((mMarketPlaceRecapRv != null) && (mMarketPlaceRecapRv.getAdapter() == null)) {
              mMarketPlaceRecapRv.setLayoutManager(new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false));

              mMarketPlaceRecapRv.setAdapter(recapDeliveryAdapter);
          }
      }
  }

  /**
   * Presenter callback that drops the voucher. Unlike onPromoClearClicked, it does not add the
   * amount back to the Statics total, does not hide the clear button and does not redraw the
   * recap.
   */
  @Override
  public void clearVoucher(){
    if ((mPromoTitle != null) && (mPromoTotal != null)) {
      mPromoTitle.setVisibility(View.GONE);
      mPromoTotal.setVisibility(View.GONE);
    }

    mPromo.setText("");
    Statics.setVoucherId(null);
    Statics.getCurrentBasketAndCart().getBasket().setVoucherAmount(0.0F);
  }

  /**
   * The promo validate listener is wired here whenever the loyalty layout exists, even without
   * loyalty. With a positive balance, a card status other than FID_INVALIDE and a context, the
   * layout is shown when the basket is valid and has items. Both branches do this for either ship
   * condition, and the balance, card number, card image and validate listener are then set.
   */
  @Override
  public void showLoyalty(LoyaltyEntity loyaltyEntity)
  {
    if (!isAdded()) {
      return;
    }

    if (mCagnotteLayout != null) {
      mPromoValidate.setOnClickListener(this::onPromoValidate);
      loyalty = loyaltyEntity;

      if ((loyaltyEntity != null) && (loyaltyEntity.getAccountAmount() > 0.0F) && (loyaltyEntity.getCardStatus() != LoyaltyCardStatus.FID_INVALIDE) && (getContext() != null))
      {
        loyaltyAccountAmount = loyaltyEntity.getAccountAmount();

        if ((basketAndCart.getBasket() != null) && (basketAndCart.getBasket().getLineItems().size() > 0) && (!basketAndCart.getBasket().isNotValid()) && (!Statics.getDeliveryShipCondSelected().equals(ShipCondEntity.Lad)))
        {
          mCagnotteLayout.setVisibility(View.VISIBLE);
          mAdvantageTitle.setVisibility(View.VISIBLE);
        } else if ((basketAndCart.getBasket() != null) && (basketAndCart.getBasket().getLineItems().size() > 0) && (!basketAndCart.getBasket().isNotValid()) && (Statics.getDeliveryShipCondSelected().equals(ShipCondEntity.Lad)))
        {
          mCagnotteLayout.setVisibility(View.VISIBLE);
          mAdvantageTitle.setVisibility(View.VISIBLE);
        }

        // The number pattern comes from a string resource, so the precision shown depends on the
        // app's resources.
        DecimalFormat df = new DecimalFormat(getContext().getString(R.string.general_price_precision));

        // When a burn is active, setupView has already written the remaining balance, so it is not
        // overwritten with the full amount here.
        if (Statics.getLoyaltyBurnAmout() <= 0.0F) {
          mCagnotteAmount.setText(getString(R.string.checkout_advantage_fid_total, df.format(loyaltyEntity.getAccountAmount())));
        }

        mOrderNumber.setText(getString(R.string.account_order_number, loyaltyEntity.getLoyaltyNumber()));

        // The card image depends on the card format: employee card, credit card, or the default
        // image for any other format.
        if (loyaltyEntity.getFormat() == LoyaltyEntity.CardFormat.employeeCard) {
          mCardImageView.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.carte_salarie_incline));
        } else if (loyaltyEntity.getFormat() == LoyaltyEntity.CardFormat.creditCard) {
          mCardImageView.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.carte_bancaire_incline));
        } else {
          mCardImageView.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.carte));
        }

        // The listener captures this entity and format, and onFidelityValidate uses the entity to
        // compute the new balance.
        mCagnotteValidate.setOnClickListener(view -> onFidelityValidate(loyaltyEntity, df, view));

      } else if (loyaltyEntity == null) {
        mCagnotteLayout.setVisibility(View.GONE);
      }
    }
  }
    /**
     * Each flag lets the voucher or loyalty confirmation message appear once. The matching clear
     * action or resetFidelity sets it back to false.
     */
    private boolean fidelityMessageShown;
    private boolean promoMessageShown;
    /**
     * Static, so the value is shared by every instance. newInstance resets it to null.
     */
    private static PaymentModeEntity selectedPaymentMode;
    /**
     * Static onsite mode, recorded by showPaymentModes only when the cart has no vendor entries
     * and no burn is active. It is used to choose the dialog handler for the next button and to
     * lock the loyalty input.
     */
    private static PaymentModeEntity onSiteMethod;
    /**
     * Selected store read from preferences at construction. Its loyalty burn settings bound the
     * amounts accepted in onFidelityValidate and showTotals.
     */
    StoreEntity store;

  /**
   * Splits the modes into methods. Each non-card mode becomes its own method, and every card mode
   * goes into one CREDIT_CARD method. When the cart has vendor entries or a burn is active, only
   * online DEBIT modes are kept and onsite modes trigger a warning. The adapter is then filled,
   * the stored selection is replayed, and the onsite rule is applied.
   */
  @Override
  public void showPaymentModes(List<PaymentModeEntity> paymentModeEntities){
    if (!isAdded()) {
      return;
    }

    if (paymentModeEntities != null) {
      paymentModes = new ArrayList<>();
      paymentMethods = new ArrayList<>();
      List<PaymentModeEntity> creditCardPaymentModes = new ArrayList<>();

      // removeApplePay changes the list received from the presenter in place.
      paymentModeEntities = removeApplePay(paymentModeEntities);

      for (PaymentModeEntity modeEntity : paymentModeEntities)
      {
        List<PaymentModeEntity> modeEntityList = new ArrayList<>();
        boolean isCardPayment = false;

        try
        {
          // valueOf throws for an id that is not a PaymentTypeEnum name. The exception is
          // swallowed, so such modes count as non-card.
          isCardPayment = PaymentTypeEnum.valueOf(modeEntity.getId()).isCreditCard();
        } catch (Exception e) {
        }

        if (!isCardPayment)
        {
          // With vendor entries, a filtered-out mode still produces a method whose mode list may
          // be empty.
          if (basketAndCart.getCart().getVendorEntries().size() > 0) {
            if ((modeEntity.getType().equals(PaymentModeType.DEBIT.getType())) && (modeEntity.getLocalization().equalsIgnoreCase("Online")))
            {
              modeEntityList.add(modeEntity);
            }

            if (modeEntity.getLocalization().equals("Onsite")) {
              mWarningOnSitePayment.setVisibility(View.VISIBLE);
              if (getContext() != null) {
                mWarningOnSitePayment.setText(getContext().getString(R.string.payment_store_unavailable_marketplace));
              }
            }

          } else if (Statics.getLoyaltyBurnAmout() > 0.0F) {
            if ((modeEntity.getType().equals(PaymentModeType.DEBIT.getType())) && (modeEntity.getLocalization().equalsIgnoreCase("Online")))
            {
              modeEntityList.add(modeEntity);
            }

            if (modeEntity.getLocalization().equals("Onsite")) {
              mWarningOnSitePayment.setVisibility(View.VISIBLE);
              if (getContext() != null) {
                mWarningOnSitePayment.setText(getContext().getString(R.string.payment_store_unavailable_jackpot));
              }
            }
          }
          else {
            if (modeEntity.getLocalization().equalsIgnoreCase("Onsite")) {
              onSiteMethod = modeEntity;
            }
            modeEntityList.add(modeEntity);
          }

          // The method takes its id from the mode, which is what lets onSiteMethod ids be compared
          // with the selected method's id.
          paymentMethods.add(new PaymentMethod(modeEntity.getId(), false, modeEntityList, false));
        }
        else {
          creditCardPaymentModes.add(modeEntity);
        }

      }

      // The grouped card method is always added, even with no card modes, and it lands at the top
      // because of the reversed layout.
      paymentMethods.add(new PaymentMethod("CREDIT_CARD", true, creditCardPaymentModes, false));

      if (paymentMethodAdapter == null)
      {
        paymentMethodAdapter = new PaymentMethodAdapter(getActivity(), new ArrayList<>(), this);
      }

      paymentMethodAdapter.setData(paymentMethods);

      if (selectedPaymentMode != null) {
        for (PaymentModeEntity paymentModeEntity : paymentModes)
        {
          if (StringUtils.areEqual(paymentModeEntity.getId(), selectedPaymentMode.getId()))
            paymentModeEntity.setSelected(true);
          else {
            paymentModeEntity.setSelected(false);
          }
        }

        if (UiUtils.isTablet(getBaseActivity())) {
          if (getParentFragment() instanceof CheckoutFragment) {
            CheckoutFragment checkoutFragment = (CheckoutFragment)getParentFragment();
            // On tablets the next button runs showOnsiteWarning when the stored method's id
            // matches the onsite mode, and proceeds directly otherwise.
            checkoutFragment.setNextStepButton((onSiteMethod != null) && (Statics.getPaymentMethodSelected() != null) && (Statics.getPaymentMethodSelected().getId().equalsIgnoreCase(onSiteMethod.getId())) ? this::showOnsiteWarning : PaymentFragment.this::onNoDialogNext, getContext().getString(R.string.checkout_delivery_button_payment_advantage));

            checkoutFragment.setEnableNextButtonForTablet(true);
          }
        } else if ((getParentFragment() instanceof CheckoutFragment)) {
          ((CheckoutFragment)getParentFragment()).updateDeliveryButtonState(true);
        }
      }

      // This covers the case where setupView ran before the adapter existed and so attached a null
      // adapter.
      if (mPaymentRv.getAdapter() == null) {
        mPaymentRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));

        mPaymentRv.setAdapter(paymentMethodAdapter);
      }

      if (Statics.getPaymentMethodSelected() != null) {
        if (Statics.getPaymentMethodSelected().isCreditCard()) {
          onPaymentModeSelected(Statics.getPaymentModeSelected());
        }

        onPaymentMethodSelected(Statics.getPaymentMethodSelected());
      }

      // This runs after the selection replay above, which re-enables the loyalty controls, so an
      // onsite selection leaves the loyalty input disabled.
      if ((onSiteMethod != null) && (Statics.getPaymentMethodSelected() != null) && (Statics.getPaymentMethodSelected().getId().equalsIgnoreCase(onSiteMethod.getId())))
      {
        mClearCagnotte.setClickable(false);
        mCagnotte.setEnabled(false);
      }
    }
  }

  /**
   * Hides the loader first. An empty URL with an onsite mode opens the confirmation screen;
   * otherwise the web payment child is set with the given URL.
   */
  @Override
  public void openPaymentPage(String redirectUrl) {
    if (!isAdded()) {
      return;
    }

    if ((getParentFragment() instanceof CheckoutFragment)) {
      CheckoutFragment checkoutFragment = (CheckoutFragment)getParentFragment();

      checkoutFragment.hideProgress();

      // The onsite check reads the localization of Statics' selected payment mode and compares it
      // case-insensitively. Confirmation goes onto the activity's back stack, while the web page
      // goes into the parent's child slot.
      if ((redirectUrl.isEmpty()) && (Statics.getPaymentMethodSelected() != null) && (Statics.getPaymentModeSelected().getLocalization().equalsIgnoreCase("Onsite")))
      {
        getBaseActivity().replaceFragmentWithBackStack(ConfirmationFragment.newInstance(), ConfirmationFragment.TAG);
      } else {
        checkoutFragment.setChildFragment(WebPaymentFragment.newInstance(redirectUrl));
      }
    }
  }

  /**
   * Returns the static onsite mode, which is shared by all instances and may still hold a value
   * from an earlier call to showPaymentModes.
   */
  public PaymentModeEntity getOnSiteMethod() {
    return onSiteMethod;
  }

  @Override
  public ZentaTixScreen getScreen()
  {
    return ZentaTixScreen.CheckoutAdvantage;
  }

  /**
   * The grid uses two columns in landscape and one otherwise. The adapter and layout are built
   * only when missing, and each call adds the given coupons to the items the adapter already
   * holds. A null list adds nothing.
   */
  @Override
  public void showCoupons(List<CouponEntity> couponEntityList)
  {
    if ((!isAdded()) || (mCouponsRv == null)) {
      return;
    }

    if (((couponsManager == null) || (mCouponsRv.getAdapter() == null)) && (getContext() != null)) {
      mCouponsRv.setLayoutManager(new GridLayoutManager(getContext(), UiUtils.isLandscape(getContext()) ? 2 : 1));

      RendererAdapter manager = RendererBuilder.create().bind(CouponEntity.class, new CouponsRenderer(this)).build();

      manager.into(mCouponsRv);

      couponsManager = manager;
    }

    if (couponEntityList != null)
      couponsManager.addAll(couponEntityList);
  }

  /**
   * If any order's payment mode id is "BORNE", the confirmation screen opens directly. Otherwise
   * the presenter loads the payment form for every order. For example, two orders of which one is
   * BORNE go straight to confirmation.
   */
  @Override
  public void showOrders(ArrayList<NewOrderEntity> orderEntityList)
  {
    if (!isAdded()) {
      return;
    }

    boolean checkoutPayWithBorne = false;
    for (NewOrderEntity orderEntity : orderEntityList)
    {
      if (orderEntity.getPaymentMode().getId().equals("BORNE")) {
        checkoutPayWithBorne = true;
      }
    }

    if ((getParentFragment() instanceof CheckoutFragment)) {
      if (checkoutPayWithBorne) {
        getBaseActivity().replaceFragmentWithBackStack(ConfirmationFragment.newInstance(), ConfirmationFragment.TAG);
      }
      else
      {
        marketPlacePresenter.loadPaymentForm(orderEntityList);
      }
    }
  }

  /**
   * Returns true when the voucher validate button is visible and the code input is non-empty, and
   * false if that button is not bound.
   */
  public boolean isCouponNotEmptyAndNotValidated()
  {
    if (mPromoValidate == null) {
      return false;
    }

    return (mPromoValidate.getVisibility() == View.VISIBLE) && (StringUtils.isNotEmpty(mPromo.getText()));
  }

  /**
   * Same check as the voucher one, applied to the loyalty validate button and input.
   */
  public boolean isFidelityNotEmptyAndNotValidated() {
    if (mCagnotteValidate == null) {
      return false;
    }

    return (mCagnotteValidate.getVisibility() == View.VISIBLE) && (StringUtils.isNotEmpty(mCagnotte.getText()));
  }

  /**
   * The coupon code is sent exactly as stored, without the upper-casing that onPromoValidate
   * applies, and the pricing is redrawn right away.
   */
  @Override
  public void onCouponClicked(CouponEntity couponEntity)
  {
    if (!isAdded()) {
      return;
    }

    marketPlacePresenter.applyVoucher(couponEntity.getCode(), false);

    if (UiUtils.isTablet(getBaseActivity())) {
      CheckoutFragment checkoutFragment = (CheckoutFragment)getParentFragment();
      if (checkoutFragment != null) {
        checkoutFragment.displayPricing();
      }
    }

    updateRecap();
  }

  /**
   * Hides the loyalty and promo recap lines only when all four views are bound.
   */
  public void hideRecapLines()
  {
    if ((mFidelityTotal != null) && (mFidelityTitle != null) && (mPromoTitle != null) && (mPromoTotal != null))
    {
      mFidelityTitle.setVisibility(View.GONE);
      mFidelityTotal.setVisibility(View.GONE);

      mPromoTitle.setVisibility(View.GONE);
      mPromoTotal.setVisibility(View.GONE);
    }
  }

  /**
   * Recomputes totals from the Statics voucher amount and burn. The burn is capped first, then the
   * voucher and loyalty lines, subtotal and grand total are written, each confirmation message
   * shows once, and on phones a combined case covers both being applied. updateRecap runs last.
   */
  @Override
  public void showTotals(float burnAmount, float discountAmount)
  {
    Basket basket = basketAndCart.getBasket();
    NumberFormat df = new DecimalFormat("#0.00");
    CheckoutFragment checkoutFragment = (CheckoutFragment)getParentFragment();
    float voucherAmount = Statics.getCurrentBasketAndCart().getBasket().getVoucherAmount();
    float loyaltyBurnAmount = Statics.getLoyaltyBurnAmout();
    PricingEntity pricing = CheckoutActivity.getPreOrder().getPricing();
    // The cap uses the total before discount, whereas onFidelityValidate checked against the total
    // after discount. For a total of 100 and a 20 percent maximum the cap is 20, so a stored burn
    // of 25 is reduced to 20. This line needs the store's loyalty burn settings to be present.
    float maxBurnAmount = (float)(Statics.getCurrentBasketAndCart().getBasket().getTotalBeforeDiscount() / 100.0F * store.getLoyalty().getBurn().getMaxOrderPercentage());

    // Caps the burnt amount to the store's maximum share of the order
    if (loyaltyBurnAmount > maxBurnAmount) {
      Statics.setLoyaltyBurnAmout(maxBurnAmount);
      loyaltyBurnAmount = maxBurnAmount;
    }

    if (basket != null) {
      // Example: 100 before discount, with a 5 voucher, a 10 burn and an 8 discount, gives a
      // subtotal of 77.00.
      float subTotal = basket.getTotalBeforeDiscount() - voucherAmount - loyaltyBurnAmount - basket.getDiscountAmount();

      // Lad without a subscription discount adds the net delivery charge, which is the charges
      // minus the delivery discount.
      if ((Statics.getDeliveryShipCondSelected().equals(ShipCondEntity.Lad)) && (pricing.getSubscriptionDeliveryChargesDiscount() == 0.0F)) {
        subTotal += basket.getDeliveryChargesAmount() - basket.getDeliveryChargesDiscount();
      }

      if ((voucherAmount != 0.0F) && (!mPromo.getText().isEmpty())) {
        if (!promoMessageShown) {
          showMessage(getString(R.string.payment_coupon_validate, Statics.getVoucherId()));
          promoMessageShown = true;
        }

        if (mPromoTotal != null) {
          // Unlike the other amounts, the voucher amount is formatted with String.valueOf, so 5 is
          // shown as "5.0".
          mPromoTotal.setText(getString(R.string.formated_minus_price, String.valueOf(voucherAmount)));
        }

        if (mSubTotalCasinoRecap != null) {
          mSubTotalCasinoRecap.setText(getString(R.string.formated_price, df.format(subTotal)));
        }

        if (mTotalPrice != null) {
          // The grand total is basketAndCart's price minus the voucher and the capped burn.
          mTotalPrice.setText(getString(R.string.formated_price, df.format(basketAndCart.getPrice() - voucherAmount - loyaltyBurnAmount)));
        }

        if (checkoutFragment != null) {
          checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, df.format(basketAndCart.getPrice() - voucherAmount - loyaltyBurnAmount)));
        }
      }

      if ((loyaltyBurnAmount != 0.0F) && (!mCagnotte.getText().isEmpty())) {
        if (!fidelityMessageShown) {
          showMessage(getString(R.string.payment_fidelity_validate, df.format(Statics.getLoyaltyBurnAmout())));
          fidelityMessageShown = true;
        }

        if ((mPromoTotal != null) && (mFidelityTotal != null)) {
          mFidelityTotal.setText(getString(R.string.formated_minus_price, df.format(loyaltyBurnAmount)));
        }

        if (mSubTotalCasinoRecap != null) {
          mSubTotalCasinoRecap.setText(getString(R.string.formated_price, df.format(subTotal)));
        }

        if (mTotalPrice != null) {
          mTotalPrice.setText(getString(R.string.formated_price, df.format(basketAndCart.getPrice() - voucherAmount - loyaltyBurnAmount)));
        }

        if (checkoutFragment != null) {
          checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, df.format(basketAndCart.getPrice() - voucherAmount - loyaltyBurnAmount)));
        }
      }
    }

    // On phones, with both a voucher and a burn applied, the subtotal restarts from the total
    // after discount minus both. For example, 90 minus (5 + 10) gives 75, plus the net delivery
    // charge when there is no subscription discount.
    if ((basket != null) && (voucherAmount != 0.0F) && (!mPromo.getText().isEmpty()) && (loyaltyBurnAmount != 0.0F) && (!mCagnotte.getText().isEmpty()) && (!UiUtils.isTablet(getBaseActivity()))) {
      float totalDiscount = voucherAmount + loyaltyBurnAmount;
      float subTotal = basket.getTotalAfterDiscount() - totalDiscount;

      if (pricing.getSubscriptionDeliveryChargesDiscount() == 0.0F) {
        subTotal = subTotal + basket.getDeliveryChargesAmount() - basket.getDeliveryChargesDiscount();
      }

      if (mSubTotalCasinoRecap != null) {
        mSubTotalCasinoRecap.setText(getString(R.string.formated_price, df.format(subTotal)));
      }

      if (mTotalPrice != null) {
        mTotalPrice.setText(getString(R.string.formated_price, df.format(basketAndCart.getPrice() - totalDiscount)));
      }

      if (checkoutFragment != null) {
        checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, df.format(basketAndCart.getPrice() - totalDiscount)));
      }
    }

    // updateRecap runs last, so any views it writes replace the subtotal and total set above.
    updateRecap();
  }

  /**
   * Drops every mode whose id equals the key of PaymentTypeEnum.APPLEPAY, changing the list it was
   * given, and returns that same list.
   */
  private List<PaymentModeEntity> removeApplePay(List<PaymentModeEntity> payments)
  {
    payments.removeIf(payment -> payment.getId().equals(PaymentTypeEnum.APPLEPAY.getKey()));

    return payments;
  }
}

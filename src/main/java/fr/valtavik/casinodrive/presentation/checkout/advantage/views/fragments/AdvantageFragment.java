/*
 * Shows the advantages step of checkout: loyalty points to spend, a voucher code field and a list
 * of offered coupons, and forwards the user's choices to an IAdvantagePresenter. Once the view
 * exists, onViewCreated builds the checkout component, has the presenter injected and attaches
 * this fragment to it. The overridden view methods then redraw the screen. setRefreshing rebuilds
 * both fields from the pre-order held by CheckoutActivity, and point validation also reads the
 * store selected in PreferencesHelper. Most entry points return early when the fragment is not
 * added or its views are already unbound.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyCardStatus;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.IAdvantagePresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.adapters.CouponsRenderer;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.DecimalFormat;
import java.util.List;

public class AdvantageFragment extends TrackingBaseFragment implements IAdvantageView,
    CouponsRenderer.OnCouponClickListener {

  @BindView(R.id.checkout_my_card_iv)
  ImageView mCardImageView;

  @BindView(R.id.checkout_clear_coupon_bt)
  ImageView mClearCoupon;

  @BindView(R.id.checkout_clear_fidelity_bt)
  ImageView mClearFidelity;

  @BindView(R.id.checkout_coupon_et)
  CustomEditText mCouponEditText;

  @BindView(R.id.advantage_coupon_ll)
  LinearLayout mCouponLl;

  @BindView(R.id.checkout_coupon_rv)
  RecyclerView mCouponsRv;

  @BindView(R.id.checkout_fidelity_et)
  CustomEditText mFidelityEditText;

  @BindView(R.id.advantage_fidelity_ll)
  LinearLayout mFidelityLl;

  @BindView(R.id.checkout_my_fidelity_solde_tv)
  TextView mFidelitySoldeTv;

  @BindView(R.id.checkout_validate_coupon_bt)
  Button mValidateCoupon;

  @BindView(R.id.checkout_validate_fidelity_bt)
  Button mValidateFidelity;

  /**
   * Expected to be filled by injectAdvantageFragment in initInjector. It stays null if injection
   * never ran, which onDestroy guards against.
   */
  IAdvantagePresenter presenter;

  private CheckoutComponent checkoutComponent;

  /**
   * Created at most once and kept when the view is recreated. showCoupons reattaches it to each
   * new RecyclerView.
   */
  private RendererAdapter couponsAdapter;

  /**
   * Last value given to showLoyalty, possibly null. Point validation shows an error instead of
   * applying points while it is null.
   */
  private LoyaltyEntity loyalty;

  /**
   * Does nothing unless the host is a BaseActivity, and builds and injects only on the first call,
   * so a recreated view keeps the same presenter. attachPresenter uses presenter without a null
   * check, so it relies on this having run under a BaseActivity.
   */
  private void initInjector() {
    if (!(getActivity() instanceof BaseActivity)) {
      return;
    }

    final BaseActivity activity = (BaseActivity) getActivity();
    if (checkoutComponent == null) {
      checkoutComponent = DaggerCheckoutComponent.builder()
          .applicationComponent(activity.getApplicationComponent())
          .activityModule(activity.getActivityModule())
          .build();

      checkoutComponent.injectAdvantageFragment(this);
    }
  }

  /**
   * setView comes first so that whatever onCheckFinished triggers can reach this fragment.
   */
  private void attachPresenter() {
    presenter.setView(this);
    presenter.onCheckFinished();
  }

  /**
   * Runs on every resume. It sets the title, back button and an info button that tracks the tap
   * and loads contributions, tells a parent CheckoutFragment to disable back and enable delivery,
   * then redraws the fields with refreshing false.
   */
  private void setupActionBar() {
    if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
      NavigationBarsBaseActivity act = (NavigationBarsBaseActivity) getBaseActivity();
      act.setTitle(R.string.checkout_advantage_title);
      act.setButtonBackVisibility(true);
      act.setRightButton(R.drawable.ic_warning, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ZentaTixUtils.trackInformation();
          presenter.loadContributions();
        }
      });
    }
    if (getParentFragment() instanceof CheckoutFragment) {
      ((CheckoutFragment) getParentFragment()).setBackEnabled(false);
      ((CheckoutFragment) getParentFragment()).enableDeliveryButton();
    }
    this.setRefreshing(false);
  }

  @Override
  public void showLoading() {
    if (!isAdded()) {
      return;
    }

    if (getParentFragment() instanceof CheckoutFragment) {
      ((CheckoutFragment) getParentFragment()).showProgress();
    }
  }

  @Override
  public void showContributionContent(String html) {
    if (!isAdded()) {
      return;
    }

    final WebFragment webFragment = WebFragment.newHtmlInstance(html);
    getBaseActivity().addFragment(webFragment, WebFragment.logTag, true);
  }

  @Override
  public void showLoyalty(LoyaltyEntity loyaltyEntity) {

    if (!isAdded()) return;

    // ButterKnife's unbind sets the bound views to null, so a result arriving after the view is
    // gone returns here without touching them.
    if (mFidelityLl == null) return;

    // Stored before the visibility decision, so a null or empty loyalty also replaces the value
    // used by point validation.
    loyalty = loyaltyEntity;

    // Si on n'a pas de loyalty, ou qu'on n'a pas de points de fidélité, ou que la carte de fidélité n'est pas valable, on ne l'affiche pas
    if (loyaltyEntity == null ||
        !(loyaltyEntity.getAccountAmount() > 0) || loyaltyEntity.getCardStatus() == LoyaltyCardStatus.FID_INVALIDE) {
      mFidelityLl.setVisibility(View.GONE);
    } else {
      mFidelityLl.setVisibility(View.VISIBLE);

      //format points on loyalty
      if (getContext() != null) {
        // The number pattern comes from a string resource. The balance line is skipped when there
        // is no context.
        DecimalFormat format = new DecimalFormat(getContext().getString(R.string.general_price_precision));
        mFidelitySoldeTv.setText(getString(R.string.checkout_advantage_fid_total, format.format(loyaltyEntity.getAccountAmount())));
      }

      // Logo de la carte fidélité en fonction de son type
      if (loyaltyEntity.getFormat() == LoyaltyEntity.CardFormat.employeeCard) {
        mCardImageView.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.carte_salarie_incline));
      } else if (loyaltyEntity.getFormat() == LoyaltyEntity.CardFormat.creditCard) {
        mCardImageView.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.carte_bancaire_incline));
      } else {
        // Any other card format, null included, gets the default card image.
        mCardImageView.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.carte));
      }
    }
  }

  @Override
  public ZentaTixScreen getScreen() {
    return ZentaTixScreen.CheckoutAdvantage;
  }

  @Override
  public void showCoupons(List<CouponEntity> coupons) {
    if (!isAdded()) return;

    if (mCouponsRv == null) return;

    // The adapter is built once, on the first call that has a context, and attached with a layout
    // manager to each new list view. Later calls only refill the list.
    if (couponsAdapter == null || mCouponsRv.getAdapter() == null) {
      // Initialisation du rv de coupons
      if (getContext() != null) {
        // Uses two grid columns on a tablet and one otherwise.
        mCouponsRv.setLayoutManager(new GridLayoutManager(getContext(), UiUtils.isTablet(getContext()) ? 2 : 1));

        RendererBuilder rendererBuilder = RendererBuilder.create().
            bind(CouponEntity.class, new CouponsRenderer(this));

        // Only the first pass creates the adapter. Later passes just attach the existing one to
        // the new RecyclerView.
        if (couponsAdapter == null) {
          couponsAdapter = rendererBuilder.build();
        }
        couponsAdapter.into(mCouponsRv);
      }
    }

    // Remplissage du rv
    if (coupons != null) {
      // Clearing before addAll replaces the list rather than appending to it. A null list leaves
      // the coupons already shown.
      couponsAdapter.clear();
      couponsAdapter.addAll(coupons);
    }
  }

  /**
   * True when the voucher field holds text not yet applied. The validate button is visible only
   * while no voucher is applied (see setRefreshing). Returns false once views are unbound.
   */
  public boolean isCouponNotEmptyAndNotValidated() {
    if (mValidateCoupon == null) {
      return false;
    }
    return mValidateCoupon.getVisibility() == View.VISIBLE && StringUtils.isNotEmpty(mCouponEditText.getText());
  }

  /**
   * Same rule for the loyalty points field: visible validate button plus non-empty text.
   */
  public boolean isFidelityNotEmptyAndNotValidated() {
    if (mValidateFidelity == null) {
      return false;
    }
    return mValidateFidelity.getVisibility() == View.VISIBLE && StringUtils.isNotEmpty(mFidelityEditText.getText());
  }

  @Override
  public void onCouponClicked(CouponEntity coupon) {
    if (!isAdded()) return;

    // Applies the tapped coupon by its code, the same call as a typed code but without
    // upper-casing.
    presenter.applyVoucher(coupon.getCode(), false);
  }

  @OnClick(R.id.checkout_clear_coupon_bt)
  public void onClearCouponClicked() {
    if (!isAdded()) return;

    presenter.removeVoucher();
  }

  @OnClick(R.id.checkout_clear_fidelity_bt)
  public void onClearFidelityClicked() {
    if (!isAdded()) return;

    presenter.clearLoyalty();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    super.onCreateView(inflater, container, savedInstanceState);
    View rootView = inflater.inflate(R.layout.fragment_advantage, container, false);
    // The unbinder is handed to the base fragment through setUnbinder, which keeps it.
    Unbinder unbinder = ButterKnife.bind(this, rootView);
    setUnbinder(unbinder);

    return rootView;
  }

  @Override
  public void onDestroy() {
    // presenter is null when injection never ran, for example when the host is not a BaseActivity.
    if (presenter != null) {
      presenter.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Called on each resume so the title and the parent's buttons are set again when returning to
    // this step.
    setupActionBar();
  }

  @OnClick(R.id.checkout_validate_coupon_bt)
  public void onValidateCouponClicked() {

    if (!isAdded()) return;
    hideKeyboard();
    // A non-empty code is sent upper-cased, so "promo10" becomes "PROMO10". An empty field only
    // shows a warning.
    String code = mCouponEditText.getText().toString();

    if (StringUtils.isEmpty(code)) {
      mCouponEditText.showWarning(getString(R.string.checkout_empty_field));
    } else {
      presenter.applyVoucher(code.toUpperCase(), false);
    }
  }

  @OnClick(R.id.checkout_validate_fidelity_bt)
  public void onValidateFidelityClicked() {

    if (!isAdded()) return;

    hideKeyboard();

    // Checks run in this order: empty field, missing store or loyalty, unparsable number, balance,
    // the store's burn rules, the store maximum, then the share of the order total. The first
    // failing check shows its message, and the presenter is called only when all checks pass.
    final StoreEntity pdv = PreferencesHelper.getStoreSelected();
    String pointsString = mFidelityEditText.getText().toString();
    if (StringUtils.isEmpty(pointsString)) {
      mFidelityEditText.showWarning(getString(R.string.checkout_empty_field));
    } else if (pdv != null && loyalty != null) {
      try {
        float points = Float.parseFloat(pointsString);
        // The negated comparison also rejects NaN, since any comparison with NaN is false. Typing
        // "NaN" therefore gets the too-big warning.
        if (!(points <= loyalty.getAccountAmount())) {
          mFidelityEditText.showWarning(getString(R.string.checkout_value_too_big));
        } else if (pdv.getLoyalty() == null || pdv.getLoyalty().getBurn() == null) {
          showError(R.string.checkout_simulate_error);
        } else if (!(points <= pdv.getLoyalty().getBurn().getMaxAmount())) {
          mFidelityEditText.showWarning(getString(R.string.checkout_value_too_big_for_store, StringUtils.formatPrice((float) pdv.getLoyalty().getBurn().getMaxAmount())));
        } else {
          final OrderEntity preOrder = CheckoutActivity.getPreOrder();
          // Points as a percentage of the amount to pay. For example, 20 points on a total of 80
          // gives 25.
          float percentageOnTotalAmount = (points / preOrder.getPricing().getTotalAmountToPay()) * 100;
          if (percentageOnTotalAmount <= pdv.getLoyalty().getBurn().getMaxOrderPercentage()) {
            presenter.applyLoyaltyAmount(points, false);
          } else {
            // The largest amount the percentage rule allows. With a total of 80 and a maximum of
            // 20 percent, this is 80 / 100 * 20 = 16, and the warning shows 20 and 16.
            double requestedAmount = ((preOrder.getPricing().getTotalAmountToPay() / 100) * pdv.getLoyalty().getBurn().getMaxOrderPercentage());
            String errorMsg = getString(R.string.checkout_value_too_big_for_store_percent,
                String.valueOf(pdv.getLoyalty().getBurn().getMaxOrderPercentage()),
                StringUtils.formatPrice((float)requestedAmount));
            mFidelityEditText.showWarning(errorMsg);
          }
        }
      } catch (NumberFormatException e) {
        mFidelityEditText.showWarning(getString(R.string.checkout_invalid_field));
      }
    } else {
      showError(R.string.checkout_simulate_error);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initInjector();
    attachPresenter();
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    // Redraws both fields from CheckoutActivity's pre-order. It does nothing while the views are
    // unbound or there is no pre-order.
    if (!isAdded() || mFidelityEditText == null) return;

    final OrderEntity preOrder = CheckoutActivity.getPreOrder();
    if (preOrder == null) return;

    // Points de fidélité
    if (preOrder.getPricing().getBurnAmount() > 0) {
      // A positive burn amount means points are applied. The field shows the amount and is locked,
      // and the clear button replaces validate.
      mFidelityEditText.setText(String.valueOf(preOrder.getPricing().getBurnAmount()));
      mFidelityEditText.setEnabled(false);
      mClearFidelity.setVisibility(View.VISIBLE);
      mValidateFidelity.setVisibility(View.GONE);
    } else {
      mFidelityEditText.setText("");
      mFidelityEditText.setEnabled(true);
      mClearFidelity.setVisibility(View.GONE);
      mValidateFidelity.setVisibility(View.VISIBLE);
    }

    // Code promo
    if (StringUtils.isNotEmpty(preOrder.getVoucherId())) {
      // Si le code promo ne donne pas d'avantage, alors on remet le champ texte
      if (preOrder.getPricing().getDeliveryChargesDiscount() == 0 && preOrder.getPricing().getVoucherAmount() == 0) {
        mCouponEditText.setText("");
        mCouponEditText.setEnabled(true);
        mClearCoupon.setVisibility(View.GONE);
        mValidateCoupon.setVisibility(View.VISIBLE);
        mCouponsRv.setVisibility(View.VISIBLE);

        // On avertit l'utilisateur que le coupon n'est pas valide.
        String msg = "Le coupon " + preOrder.getVoucherId() + " n'est pas valide.";
        // The message is built here in French from the pre-order's voucher id.
        showMessage(msg);
      } else {
        // An applied voucher locks the field on its id and hides the coupon list, so no second
        // coupon can be picked.
        mCouponEditText.setText(preOrder.getVoucherId());
        mCouponEditText.setEnabled(false);
        mClearCoupon.setVisibility(View.VISIBLE);
        mValidateCoupon.setVisibility(View.GONE);
        mCouponsRv.setVisibility(View.GONE);
      }
    } else {
      mCouponEditText.setText("");
      mCouponEditText.setEnabled(true);
      mClearCoupon.setVisibility(View.GONE);
      mValidateCoupon.setVisibility(View.VISIBLE);
      mCouponsRv.setVisibility(View.VISIBLE);
    }

    if (StringUtils.isNotEmpty(preOrder.getMessageUser())) {
      // A user message in the pre-order only triggers an empty warning on the coupon field; its
      // text is not shown here.
      mCouponEditText.showWarning("");
    }

    if (getParentFragment() instanceof CheckoutFragment) {
      final CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();

      // Only a non-refreshing pass asks the parent for the basket recap. setupActionBar passes
      // false, so every resume shows it.
      if (!refreshing) {
        checkoutFragment.showBasketRecap(true);
      }
    }
  }
}

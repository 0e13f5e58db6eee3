/*
 * Renders the checkout basket summary from an OrderEntity: the total to pay, the loyalty amount
 * earned, the delivery charges and the savings rows. Both constructors inflate the footer layout
 * into this LinearLayout and bind its child views to the fields. bindOrder then reads the order's
 * pricing, plus the user and loyalty card kept by PreferencesHelper, and sets text and visibility
 * on each row. The host screen wires the validate, payment, clear and delivery-info controls
 * through the listener setters. It also passes a Mode that decides whether the clear buttons are
 * shown.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.views.basket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.PricingEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

public class BasketRecapView extends LinearLayout {

    @BindView(R.id.basket_recap_tv_title)
    TextView mTitleTextView;

    @BindView(R.id.basket_recap_tv_total)
    TextView mBasketTotalTextView;

    /**
     * Container for the coupon, burn and discount rows; bindOrder makes it visible when any of
     * those rows is shown and hides it only in the all-zero check at the end.
     */
    @BindView(R.id.basket_recap_savings_ll)
    LinearLayout mSavingsLl;

    @BindView(R.id.basket_recap_my_savings_rl)
    RelativeLayout mMySavingsRl;

    @BindView(R.id.basket_recap_my_savings_tv)
    TextView mMySavingsTv;

    @BindView(R.id.basket_recap_use_fidelity_rl)
    RelativeLayout mUseFidelityRl;

    @BindView(R.id.basket_recap_use_fidelity_tv)
    TextView mUseFidelityTv;

    @BindView(R.id.basket_recap_use_fidelity_clear_iv)
    View mClearFidelityBtn;

    @BindView(R.id.basket_recap_use_coupon_rl)
    RelativeLayout mUseCouponRl;

    @BindView(R.id.basket_recap_use_coupon_tv)
    TextView mUseCouponTv;

    @BindView(R.id.basket_recap_use_coupon_clear_iv)
    View mClearCouponBtn;

    @BindView(R.id.basket_recap_delivery_ll)
    LinearLayout mDeliveryLl;

    @BindView(R.id.basket_recap_delivery_tv)
    TextView mDeliveryTv;

    /**
     * Shown next to the free-delivery label when a subscription waives the delivery charges; it
     * receives the listener from setOnDeliveryInfoClicked.
     */
    @BindView(R.id.basket_recap_delivery_rl_iv)
    ImageView mDeliveryImageView;

    @BindView(R.id.basket_recap_delivery_tv_discount_ft)
    TextView mDeliveryFreeTv;

    @BindView(R.id.basket_recap_btn_validate)
    Button mValidateButton;

    @BindView(R.id.basket_recap_payment_button)
    Button mValidatePaymentButton;

    @BindView(R.id.basket_recap_fidelity_summary_rl)
    RelativeLayout mFidelitySummaryRl;

    @BindView(R.id.basket_recap_fidelity_summary_tv)
    TextView mFidelitySummaryTv;

    /**
     * Its drawable follows the format of the loyalty card stored in preferences and is left
     * untouched when no card is stored.
     */
    @BindView(R.id.basket_recap_fidelity_summary_iv)
    ImageView mCardImageView;

    @BindView(R.id.basket_recap_delivery_subscription_discount_ll)
    LinearLayout mDeliverySubscriptionDiscountLl;

    @BindView(R.id.basket_recap_delivery_subscription_discount_tv)
    TextView mDeliverySubscriptionDiscountTv;

    @BindView(R.id.basket_recap_order_details)
    RecyclerView mBasketRecapOrderDetails;

    /**
     * Both constructors inflate and bind at once, so every bound field is usable as soon as the
     * view exists, including when it is created from XML with attributes.
     */
    public BasketRecapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    public BasketRecapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    private void bindViews(Context context) {
        // Inflating with this as root attaches item_basket_footer's views as children of this view
        // and returns this, so the @BindView ids are looked up among them; a missing id makes
        // construction fail.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_basket_footer, this));
    }

    /**
     * A null order returns at once and leaves whatever a previous call displayed; an order without
     * pricing does the same, since every update below sits inside the pricing check.
     */
    public void bindOrder(OrderEntity order, Mode mode) {
        if (order == null) {
            return;
        }

        UserEntity user = PreferencesHelper.getUser();

        if (order.getPricing() != null) {
            PricingEntity pricing = order.getPricing();

            // set total price
            mBasketTotalTextView.setText(StringUtils.formatPrice(pricing.getTotalAmountToPay()));

            // update fidelity summary
            if (order.getLoyalty() == null || order.getLoyalty().getEarnAmount() == 0) {
                mFidelitySummaryRl.setVisibility(GONE);
            } else {
                mFidelitySummaryRl.setVisibility(VISIBLE);
                // Users with loyalty enabled get the earned text plus a card picture; anyone else
                // gets the summary_no_fidelity_earned text with the same amount, and the card
                // image keeps its earlier drawable.
                if (user != null && user.isLoyalty()) {
                    mFidelitySummaryTv.setText(getContext().getString(fr.valtavik.casinodrive.R.string.summary_fidelity_earned, StringUtils.formatPrice(order.getLoyalty().getEarnAmount())));

                    LoyaltyEntity loyalty = PreferencesHelper.getLoyalty();
                    if(loyalty != null) {
                        // The picture depends on the stored loyalty card, not on the order's
                        // loyalty; any format other than creditCard or employeeCard falls back to
                        // ma_carte.
                        if (loyalty.getFormat() == LoyaltyEntity.CardFormat.creditCard) {
                            mCardImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ma_carte_bancaire));

                        } else if (loyalty.getFormat() == LoyaltyEntity.CardFormat.employeeCard) {
                            mCardImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ma_carte_salarie));

                        } else {
                            mCardImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ma_carte));
                        }
                    }

                } else {
                    mFidelitySummaryTv.setText(getContext().getString(fr.valtavik.casinodrive.R.string.summary_no_fidelity_earned, StringUtils.formatPrice(order.getLoyalty().getEarnAmount())));
                }
            }

            // update delivery charges
            if (pricing.getDeliveryChargesAmount() != 0F) {
                mDeliveryLl.setVisibility(VISIBLE);

                // a subscription discount applies to the delivery charges
                if (order.getPricing().getSubscriptionDeliveryChargesDiscount() < 0) {
                    // Only the sign of the subscription delivery discount is tested: charges of
                    // 4.90 with a discount of -2.00 still go through formatWaivedPrice with the
                    // free label and info icon, while a zero or positive discount shows the plain
                    // price and hides the label.
                    mDeliveryTv.setText(getResources().getString(R.string.formated_plus_price, StringUtils.formatWaivedPrice(pricing.getDeliveryChargesAmount())));
                    mDeliveryFreeTv.setVisibility(View.VISIBLE);
                    mDeliveryImageView.setVisibility(View.VISIBLE);
                } else {
                    mDeliveryTv.setText(getResources().getString(R.string.formated_plus_price, StringUtils.formatPrice(pricing.getDeliveryChargesAmount())));
                    mDeliveryFreeTv.setVisibility(GONE);
                }
            } else {
                mDeliveryLl.setVisibility(GONE);
            }

            // Voucher and delivery-charges discount share the one coupon row, and a nonzero
            // voucher wins, so the delivery discount appears only when the voucher is exactly 0F.
            // Math.abs is applied because formated_minus_price supplies the sign: a voucher of
            // -3.50 or 3.50 both show as the minus form of 3.50.
            if (pricing.getVoucherAmount() != 0F) {
                mSavingsLl.setVisibility(VISIBLE);
                mUseCouponRl.setVisibility(VISIBLE);
                mUseCouponTv.setText(getContext().getString(R.string.formated_minus_price, StringUtils.formatPrice(Math.abs(pricing.getVoucherAmount()))));
                // The clear button is offered only in DEFAULT mode; in CONFIRMATION the amount
                // shows without a way to remove it.
                mClearCouponBtn.setVisibility(mode == Mode.DEFAULT ? VISIBLE : GONE);

            } else if (pricing.getDeliveryChargesDiscount() != 0F) {
                mSavingsLl.setVisibility(VISIBLE);
                mUseCouponRl.setVisibility(VISIBLE);
                mUseCouponTv.setText(getContext().getString(R.string.formated_minus_price, StringUtils.formatPrice(Math.abs(pricing.getDeliveryChargesDiscount()))));
                mClearCouponBtn.setVisibility(mode == Mode.DEFAULT ? VISIBLE : GONE);

            } else {
                mUseCouponRl.setVisibility(GONE);
            }

            // This row sits outside mSavingsLl's handling and is not part of the hide check below.
            if (pricing.getSubscriptionDiscountAmount() != 0F) {
                mDeliverySubscriptionDiscountLl.setVisibility(VISIBLE);
                mDeliverySubscriptionDiscountTv.setText(getContext().getString(R.string.formated_minus_price, StringUtils.formatPrice(Math.abs(pricing.getSubscriptionDiscountAmount()))));
            } else {
                mDeliverySubscriptionDiscountLl.setVisibility(GONE);
            }

            // The burned loyalty amount has its own row and clear button, with the button also
            // limited to DEFAULT mode.
            if (pricing.getBurnAmount() != 0F) {
                mSavingsLl.setVisibility(VISIBLE);
                mUseFidelityRl.setVisibility(VISIBLE);
                mUseFidelityTv.setText(getContext().getString(R.string.formated_minus_price, StringUtils.formatPrice(Math.abs(pricing.getBurnAmount()))));
                mClearFidelityBtn.setVisibility(mode == Mode.DEFAULT ? VISIBLE : GONE);
            } else {
                mUseFidelityRl.setVisibility(GONE);
            }

            // The general discount row has no clear button.
            if (pricing.getDiscountAmount() != 0F) {
                mSavingsLl.setVisibility(VISIBLE);
                mMySavingsRl.setVisibility(VISIBLE);
                mMySavingsTv.setText(getContext().getString(R.string.formated_minus_price, StringUtils.formatPrice(Math.abs(pricing.getDiscountAmount()))));
            } else {
                mMySavingsRl.setVisibility(GONE);
            }

            // Hide Savings
            if (pricing.getVoucherAmount() == 0F
                    && pricing.getBurnAmount() == 0F
                    && pricing.getDiscountAmount() == 0F
                    && pricing.getDeliveryChargesDiscount() == 0F) {
                // The rows above only ever make mSavingsLl visible, so this check is what hides it
                // again on a rebind where all four amounts are zero; the exact float tests mean
                // any nonzero amount, however small, keeps it shown.
                mSavingsLl.setVisibility(GONE);
            }
        }
    }

    /**
     * Runs the validate button's current listener directly, whatever the button's visibility; with
     * no listener set nothing happens.
     */
    public void triggerValidate() {
        mValidateButton.callOnClick();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    public void setValidateButtonVisible(boolean state) {
        if (state) {
            mValidateButton.setVisibility(VISIBLE);
        } else {
            mValidateButton.setVisibility(GONE);
        }
    }

    public void setValidatePaymentButtonVisible(boolean state) {
        if (state) {
            mValidatePaymentButton.setVisibility(VISIBLE);
        } else {
            mValidatePaymentButton.setVisibility(GONE);
        }
    }

    /**
     * Each setter replaces any listener previously set on its view; the clear buttons can only be
     * clicked in DEFAULT mode, since bindOrder hides them otherwise.
     */
    public void setOnClearCouponButtonClicked(View.OnClickListener listener) {

        mClearCouponBtn.setOnClickListener(listener);
    }

    public void setOnClearFidelityButtonClicked(View.OnClickListener listener) {
        mClearFidelityBtn.setOnClickListener(listener);
    }

    /**
     * The listener goes to the info icon, which bindOrder makes visible only for waived delivery
     * charges.
     */
    public void setOnDeliveryInfoClicked(View.OnClickListener listener) {
        mDeliveryImageView.setOnClickListener(listener);
    }

    public void setOnValidateButtonClicked(View.OnClickListener listener) {
        mValidateButton.setOnClickListener(listener);
    }

    public void setOnValidatePaymentButtonClicked(View.OnClickListener listener) {
        mValidatePaymentButton.setOnClickListener(listener);
    }

    /**
     * Passed to bindOrder: DEFAULT shows the coupon and fidelity clear buttons, and CONFIRMATION
     * hides them.
     */
    public enum Mode {
        CONFIRMATION,
        DEFAULT
    }
}

/*
 * Connects a confirmation fragment to the views of its inflated layout. The constructor looks up
 * each view by resource id, stores it in a fragment field and routes the feedback button's clicks
 * to the fragment; unbind later clears every field and that listener. A binding is meant to be
 * created once per inflated view and unbound once. The target field is both the link to the
 * fragment and the sign that unbinding has not yet happened.
 */
package fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedButton;

public class ConfirmationFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private ConfirmationFragment target;

    /**
     * Held only so unbind can remove the click listener from the feedback button after the
     * fragment fields are cleared.
     */
    private View feedbackView;

    /**
     * source is the root of the inflated layout, and every lookup searches beneath it. Required
     * lookups throw when the id is missing, so a layout without the order list, the two
     * subscription-discount texts or the feedback button fails here rather than later.
     */
    public ConfirmationFragment_ViewBinding(final ConfirmationFragment target, View source) {
        this.target = target;

        View view;
        target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.confirmation_order_parts_rv, "field 'mOrderRv'", RecyclerView.class);
        // Optional lookups leave the field null when the layout lacks that id, so fragment code
        // using these fields has to expect null, for instance when a layout holds only one of the
        // two recap lists.
        target.mProductCountCasinoRecap = Utils.findOptionalViewAsType(source, R.id.nb_article_tv_casino, "field 'mProductCountCasinoRecap'", TextView.class);
        target.mProductsPriceRecap = Utils.findOptionalViewAsType(source, R.id.product_price_casino, "field 'mProductsPriceRecap'", TextView.class);
        target.mReductionTitleCasino = Utils.findOptionalViewAsType(source, R.id.reduction_deliveryprice_tv_casino, "field 'mReductionTitleCasino'", TextView.class);
        target.mReductionCasinoRecap = Utils.findOptionalViewAsType(source, R.id.reduction_deliveryprice_price_casino, "field 'mReductionCasinoRecap'", TextView.class);
        target.mSubTotalCasinoRecap = Utils.findOptionalViewAsType(source, R.id.sub_total_tv_casino, "field 'mSubTotalCasinoRecap'", TextView.class);
        target.mMarketPlaceRecapRv = Utils.findOptionalViewAsType(source, R.id.recap_rv, "field 'mMarketPlaceRecapRv'", RecyclerView.class);
        target.mTotalPrice = Utils.findOptionalViewAsType(source, R.id.total_price_recap_tv, "field 'mTotalPrice'", TextView.class);
        target.mHomeButton = Utils.findOptionalViewAsType(source, R.id.delivery_validate_button, "field 'mHomeButton'", Button.class);
        // Plain lookup without the helpers' type check: a missing id gives null, and the field
        // takes whatever view is found under that id.
        target.mCasinoRecap = source.findViewById(R.id.layout_casino_recap);
        target.mDeliveryCostPrice = Utils.findOptionalViewAsType(source, R.id.delivery_cost_price, "field 'mDeliveryCostPrice'", TextView.class);
        target.mDeliverySubscriptionDiscountTitle = Utils.findRequiredViewAsType(source, R.id.delivery_subscription_discount_title, "field 'mDeliverySubscriptionDiscountTitle'", TextView.class);
        target.mDeliverySubscriptionDiscountPrice = Utils.findRequiredViewAsType(source, R.id.delivery_subscription_discount_price, "field 'mDeliverySubscriptionDiscountPrice'", TextView.class);
        target.mDeliveryCostTitle = Utils.findOptionalViewAsType(source, R.id.delivery_cost_title, "field 'mDeliveryCostTitle'", TextView.class);
        // The description names both the field and the click handler, so the error raised for a
        // missing button points at both uses.
        view = Utils.findRequiredView(source, R.id.confirmation_btn_feedback, "field 'mCritizrButton' and method 'onCritizrClicked'");
        target.mCritizrButton = Utils.castView(view, R.id.confirmation_btn_feedback, "field 'mCritizrButton'", ColorizedRoundedButton.class);
        feedbackView = view;
        // The debouncing listener drops rapid repeat taps, so a burst of taps calls
        // onCritizrClicked once instead of several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCritizrClicked();
            }
        });
        target.mTotalNbProducts = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_product_price_casino, "field 'mTotalNbProducts'", TextView.class);
        target.mLabelNbProducts = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_nb_article_tv_casino, "field 'mLabelNbProducts'", TextView.class);
        target.mReductionPriceTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_reduction_deliveryprice_price_casino, "field 'mReductionPriceTv'", TextView.class);
        target.mReductionLabelTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_reduction_deliveryprice_tv_casino, "field 'mReductionLabelTv'", TextView.class);
        target.mCodePromoPriceTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_promo_casino_total, "field 'mCodePromoPriceTv'", TextView.class);
        target.mCodePromoLabelTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_promo_casino_tv, "field 'mCodePromoLabelTv'", TextView.class);
        target.mCagnotteCasinoPriceTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_fidelity_casino_total, "field 'mCagnotteCasinoPriceTv'", TextView.class);
        target.mCagnotteCasinoLabelTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_fidelity_casino_tv, "field 'mCagnotteCasinoLabelTv'", TextView.class);
        target.mDeliveryCostPriceTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_delivery_casino_price, "field 'mDeliveryCostPriceTv'", TextView.class);
        target.mDeliveryCostLabelTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_delivery_casino_price_title, "field 'mDeliveryCostLabelTv'", TextView.class);
        target.mSousTotalPriceTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_sub_total_tv_casino, "field 'mSousTotalPriceTv'", TextView.class);
        target.mSousTotalLabelTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_confirmation_sub_total_label_casino, "field 'mSousTotalLabelTv'", TextView.class);
        target.mSubTotalLabel = Utils.findOptionalViewAsType(source, R.id.sub_total_label, "field 'mSubTotalLabel'", TextView.class);
        target.mTotalPriceTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_total_tv_casino, "field 'mTotalPriceTv'", TextView.class);
        target.mTotalLabelTv = Utils.findOptionalViewAsType(source, R.id.fragment_confirmation_total_label_casino, "field 'mTotalLabelTv'", TextView.class);
        target.mMPRecapRv = Utils.findOptionalViewAsType(source, R.id.recap_landscape_rv, "field 'mMPRecapRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the guard and the clearing work on one value; a second
        // unbind finds null and throws instead of silently doing nothing.
        ConfirmationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the fragment from holding on to the destroyed view
        // hierarchy after unbind.
        target.mOrderRv = null;
        target.mProductCountCasinoRecap = null;
        target.mProductsPriceRecap = null;
        target.mReductionTitleCasino = null;
        target.mReductionCasinoRecap = null;
        target.mSubTotalCasinoRecap = null;
        target.mMarketPlaceRecapRv = null;
        target.mTotalPrice = null;
        target.mHomeButton = null;
        target.mCasinoRecap = null;
        target.mDeliveryCostPrice = null;
        target.mDeliverySubscriptionDiscountTitle = null;
        target.mDeliverySubscriptionDiscountPrice = null;
        target.mDeliveryCostTitle = null;
        target.mCritizrButton = null;
        target.mTotalNbProducts = null;
        target.mLabelNbProducts = null;
        target.mReductionPriceTv = null;
        target.mReductionLabelTv = null;
        target.mCodePromoPriceTv = null;
        target.mCodePromoLabelTv = null;
        target.mCagnotteCasinoPriceTv = null;
        target.mCagnotteCasinoLabelTv = null;
        target.mDeliveryCostPriceTv = null;
        target.mDeliveryCostLabelTv = null;
        target.mSousTotalPriceTv = null;
        target.mSousTotalLabelTv = null;
        target.mSubTotalLabel = null;
        target.mTotalPriceTv = null;
        target.mTotalLabelTv = null;
        target.mMPRecapRv = null;

        // The anonymous listener captures the fragment, so detaching it releases that reference
        // too; feedbackView is then nulled so the button itself is not retained.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}

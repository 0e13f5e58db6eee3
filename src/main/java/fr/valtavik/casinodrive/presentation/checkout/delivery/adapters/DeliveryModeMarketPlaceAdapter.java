/*
 * Lists the delivery methods of one delivery mode as selectable rows, each showing a radio state,
 * a price, a mode icon and a date range computed from its minimum and maximum delays. A tap on a
 * row marks that method as the only selected one in the list, stores the list back on the mode,
 * redraws every row and hands the mode to the listener. The list and the mode are kept by
 * reference, so the selection flags set here land on the caller's objects.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeliveryModeMarketPlaceAdapter extends RecyclerView.Adapter<DeliveryModeMarketPlaceAdapter.DeliveryModeMarketPlaceViewHolder> {

    private final Context context;
    private final List<DeliveryMethod> deliveryMethods;
    private final DeliveryMode deliveryMode;
    private final OnDeliveryMethodSelected listener;

    public DeliveryModeMarketPlaceAdapter(Context context, List<DeliveryMethod> deliveryMethods, DeliveryMode deliveryMode, OnDeliveryMethodSelected listener) {
        this.context = context;
        this.deliveryMethods = deliveryMethods;
        this.deliveryMode = deliveryMode;
        this.listener = listener;
    }

    /**
     * Selection is written to the list and then to the mode before the listener runs, so the mode
     * it receives already carries the new flags.
     */
    private void onItemClick(int position, View view) {
        selectMethod(deliveryMethods.get(position));
        deliveryMode.setDeliveryMethodEntities(deliveryMethods);
        listener.onDeliveryModeSelected(deliveryMode);
    }

    /**
     * Sets the flag on every method whose id equals the tapped one and clears it on all others;
     * with ids A, B and C, tapping B gives false, true, false. A null method leaves all flags as
     * they were, yet the rows are still redrawn.
     */
    private void selectMethod(DeliveryMethod deliveryMethod) {
        if (deliveryMethod != null) {
            for (DeliveryMethod deliveryMethodEntity : deliveryMethods) {
                if (StringUtils.areEqual(deliveryMethod.getId(), deliveryMethodEntity.getId())) {
                    deliveryMethodEntity.setSelected(true);
                } else {
                    deliveryMethodEntity.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(DeliveryModeMarketPlaceViewHolder deliveryModeViewHolder, int position) {
        deliveryModeViewHolder.bind(deliveryMethods.get(position));
        // The listener goes on the row container, so a tap anywhere on the row selects its method.
        deliveryModeViewHolder.mItemDeliveryContainer.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public DeliveryModeMarketPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_marketplace_delivery_mode, parent, false);
        return new DeliveryModeMarketPlaceViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    @Override
    public int getItemCount() {
        // A null method list shows no rows.
        return deliveryMethods != null ? deliveryMethods.size() : 0;
    }

    class DeliveryModeMarketPlaceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.marketplace_delivery_mode_tv)
        TextView mDeliveryMode;
        @BindView(R.id.delivery_delay_tv)
        TextView mDeliveryDelay;
        @BindView(R.id.price_marketplace_delivery_tv)
        TextView mDeliveryPrice;
        @BindView(R.id.item_delivery_mode_ly)
        View mItemDeliveryContainer;
        @BindView(R.id.item_delivery_mode_rb)
        RadioButton mItemRadioButton;
        @BindView(R.id.marketplace_delivery_iv)
        ImageView mDeliveryIv;

        public DeliveryModeMarketPlaceViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
        }

        /**
         * Every view is set again from the method on each call, since holders are reused for other
         * methods while scrolling.
         */
        public void bind(DeliveryMethod deliveryMethod) {
            NumberFormat priceFormat = new DecimalFormat("#0.00");
            String minDelay = formatDelay(deliveryMethod.getMinDelay());
            String maxDelay = formatDelay(deliveryMethod.getMaxDelay());

            mItemRadioButton.setChecked(deliveryMethod.getIsSelected());
            mItemDeliveryContainer.setBackground(ContextCompat
                    .getDrawable(context, deliveryMethod.getIsSelected() ? R.drawable.checkout_selected_background : R.drawable.checkout_edittext_background));

            // Only a cost of exactly zero reads as free; any other cost goes through "#0.00", so
            // 4.5 shows as 4.50 and 0.5 as 0.50, with the default locale's decimal separator.
            if (deliveryMethod.getCost() == 0.00f) {
                mDeliveryPrice.setText(R.string.checkout_delivery_price_free);
            } else {
                mDeliveryPrice.setText(context.getString(R.string.checkout_delivery_mode_price_express, priceFormat.format(deliveryMethod.getCost())));
            }

            // The icon is hidden first and shown only for the STANDARD or EXPRESS modes, matched
            // without regard to case, so any other mode has no icon.
            mDeliveryIv.setVisibility(View.GONE);

            if (deliveryMethod.getMode().equalsIgnoreCase("STANDARD")) {
                mDeliveryIv.setVisibility(View.VISIBLE);
                mDeliveryIv.setImageResource(R.drawable.lad_small);
            }

            if (deliveryMethod.getMode().equalsIgnoreCase("EXPRESS")) {
                mDeliveryIv.setVisibility(View.VISIBLE);
                mDeliveryIv.setImageResource(R.drawable.ic_express);
            }

            mDeliveryMode.setText(context.getString(R.string.checkout_delivery_mode_marketplace_item, deliveryMethod.getMode().toLowerCase()));
            mDeliveryDelay.setText(context.getString(R.string.checkout_delivery_mode_delay_standard, minDelay, maxDelay));
        }

        /**
         * Adds delay days to the current date and formats the result as day and month name in the
         * default locale; Calendar rolls over month and year ends, so 5 days from the 28th of a
         * 31-day month gives day 02 of the next month.
         */
        public String formatDelay(int delay) {
            String standardDate = "dd MMMM";
            DateFormat dateFormat = new SimpleDateFormat(standardDate);
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, delay);
            return dateFormat.format(cal.getTime());
        }
    }

    public interface OnDeliveryMethodSelected {
        void onDeliveryModeSelected(DeliveryMode deliveryMode);
    }
}

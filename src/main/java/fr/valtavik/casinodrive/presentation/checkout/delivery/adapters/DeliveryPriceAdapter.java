/*
 * Shows shipping-cost tiers as rows, each with the cost rounded to whole units and the basket
 * amount range the tier covers. The adapter keeps its own copy of the tiers, filled by the
 * constructor and replaced by setData, which then redraws every row.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ShippingCost;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DeliveryPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned copy, so later changes to the caller's list show only after setData.
     */
    private final List<ShippingCost> shippingCosts = new ArrayList<>();
    private Context context;

    /**
     * The constructor copies the given tiers; a null list would make addAll throw.
     */
    public DeliveryPriceAdapter(Context context, List<ShippingCost> shippingCosts) {
        this.context = context;
        this.shippingCosts.addAll(shippingCosts);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_delivery_price, viewGroup, false);
        return new DeliveryPriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        ShippingCost shippingCost = shippingCosts.get(pos);
        // "#0" rounds half to even, so a cost of 4.5 shows as 4 and 5.5 as 6; "#0.00" formats the
        // range bounds.
        NumberFormat priceFormat = new DecimalFormat("#0");
        NumberFormat priceFormat2 = new DecimalFormat("#0.00");
        // A null tier leaves the row's texts as they were.
        if (shippingCost != null) {
            // Only this holder type is created, so the check always passes for holders from
            // onCreateViewHolder.
            if (viewHolder instanceof DeliveryPriceViewHolder) {
                ((DeliveryPriceViewHolder) viewHolder).mDeliveryPriceTextView.setText(context.getString(R.string.formated_price, priceFormat.format(shippingCost.getCost())));
                // A tier starting at 0 or without a minimum shows only its upper bound; other tiers show both bounds.
                // The upper bound is shown plus 0.01, so a max of 49.99 reads "50.00". Without a
                // max, the range text is cleared.
                if ((shippingCost.getMinAmount() == null || shippingCost.getMinAmount() == 0.00) && shippingCost.getMaxAmount() != null) {
                    ((DeliveryPriceViewHolder) viewHolder).mDeliveryMinPriceTextView.setText(
                            context.getString(R.string.home_delivery_delivery_min_price, priceFormat2.format((shippingCost.getMaxAmount() + 0.01))));
                } else if (shippingCost.getMaxAmount() != null) {
                    ((DeliveryPriceViewHolder) viewHolder).mDeliveryMinPriceTextView.setText(
                            context.getString(R.string.home_delivery_delivery_min_and_max_price, priceFormat2.format(shippingCost.getMinAmount()),
                                                    priceFormat2.format(shippingCost.getMaxAmount() + 0.01)));
                } else {
                    ((DeliveryPriceViewHolder) viewHolder).mDeliveryMinPriceTextView.setText("");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return shippingCosts.size();
    }

    /**
     * Clears and refills the copy, then redraws all rows at once without per-item change events.
     */
    public void setData(List<ShippingCost> shippingCosts) {
        this.shippingCosts.clear();
        this.shippingCosts.addAll(shippingCosts);
        notifyDataSetChanged();
    }

    /**
     * Holds the cost text and the range text of one tier row.
     */
    class DeliveryPriceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_delivery_min_price_tv_slot)
        TextView mDeliveryMinPriceTextView;
        @BindView(R.id.item_delivery_price_tv_slot)
        TextView mDeliveryPriceTextView;

        public DeliveryPriceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows one checkout recap row per delivery mode in a RecyclerView: seller name, item count,
 * product total, delivery price and subtotal. The adapter inflates the row layout and passes the
 * whole list and the position to the holder's bindDeliveryMode, which does all the arithmetic. The
 * delivery cost comes from the selected delivery method or, if none is selected, from the first
 * one. The subtotal is the product total plus that cost. The holder uses the adapter's context for
 * strings and resources, and reads the current basket through Statics to decide whether to hide
 * the subtotal.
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
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.presentation.common.models.Statics;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class RecapDeliveryAdapter extends RecyclerView.Adapter<RecapDeliveryAdapter.RecapDeliveryAdapterViewHolder> {

    /**
     * The constructor stores the list reference without copying it; a null list is accepted, and
     * getItemCount then reports zero rows.
     */
    private List<DeliveryMode> deliveryModes;

    private Context context;

    /**
     * Constructor
     *
     * @param ctx:           Context
     */
    public RecapDeliveryAdapter(Context ctx, List<DeliveryMode> deliveryModes) {
        this.context = ctx;
        this.deliveryModes = deliveryModes;
    }


    @Override
    public RecapDeliveryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_delivery_recap, parent, false);
        return new RecapDeliveryAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecapDeliveryAdapterViewHolder holder, int position) {
       holder.bindDeliveryMode(deliveryModes, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same view type, so any holder can be recycled for any row.
        return -1;
    }

    @Override
    public int getItemCount() {
        if (deliveryModes != null) return deliveryModes.size();
        return 0;
    }


    /**
     * Declared as an inner class so bindDeliveryMode can reach the adapter's context.
     */
    class RecapDeliveryAdapterViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.seller_tv)
        TextView mSellerName;
        @BindView(R.id.nb_article_tv)
        TextView mProductCount;
        @BindView(R.id.product_price)
        TextView mProductPrice;
        @BindView(R.id.reduction_deliveryprice_price)
        TextView mDeliveryPrice;
        @BindView(R.id.sub_total_tv)
        TextView mSubTotalPrice;
        @BindView(R.id.sub_total_label)
        TextView mSubTotalLabel;

        public RecapDeliveryAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindDeliveryMode(List<DeliveryMode> deliveryModes, int position) {
            // With "#0.00" every amount has exactly two decimals and at least one integer digit,
            // using the default locale's separator, e.g. 3.5 -> "3.50" or "3,50".
            NumberFormat df = new DecimalFormat("#0.00");
            DeliveryMode deliveryMode = deliveryModes.get(position);
            List<CartEntry> entries = deliveryMode.getCartEntries();
            List<DeliveryMethod> deliveryMethodEntities = deliveryMode.getDeliveryMethodEntities();

            // Takes the first method whose getIsSelected is true. If none is, dm is null and the
            // else branch falls back to the first method. If the list is empty, no delivery price
            // is written and deliveryCost stays 0.
            DeliveryMethod dm = deliveryMethodEntities.stream().filter(DeliveryMethod::getIsSelected).findFirst().orElse(null);
            float total = 0;
            float deliveryCost = 0;
            if (dm != null) {
                // A cost of exactly 0 shows the "free" label; any other cost, e.g. 4.9, is shown
                // as "4.90" and kept in deliveryCost.
                if (dm.getCost() != 0f) {
                    mDeliveryPrice.setText(context.getString(R.string.formated_price, df.format(dm.getCost())));
                    mSubTotalPrice.setText(context.getString(R.string.formated_price, df.format(total + dm.getCost())));
                    deliveryCost = dm.getCost();
                } else {
                    mDeliveryPrice.setText(context.getString(R.string.checkout_delivery_price_free));
                    mSubTotalPrice.setText(context.getString(R.string.formated_price, df.format((total))));
                }
            } else
            if (!deliveryMethodEntities.isEmpty()){
                if (deliveryMethodEntities.get(0).getCost() != 0f){
                    mDeliveryPrice.setText(context.getString(R.string.formated_price,df.format(deliveryMethodEntities.get(0).getCost())));
                    mSubTotalPrice.setText(context.getString(R.string.formated_price,df.format(total + deliveryMethodEntities.get(0).getCost())));
                    deliveryCost = deliveryMethodEntities.get(0).getCost();
                }else{
                    mDeliveryPrice.setText(context.getString(R.string.checkout_delivery_price_free));
                    mSubTotalPrice.setText(context.getString(R.string.formated_price,df.format(total)));
                }
            }



            int productQuantity = 0;
            // Each entry overwrites the seller name and product price, so the last entry's shop
            // name stays on screen, and with one entry the price shown is that entry's total.
            for (CartEntry cartEntry : entries) {
                mSellerName.setText(cartEntry.getProduct().getShopName());
                total += cartEntry.getTotalPrice();
                productQuantity += cartEntry.getQuantity();

                mProductPrice.setText(context.getString(R.string.checkout_delivery_order_total_price,df.format(cartEntry.getTotalPrice())));
            }
            // With two or more entries the price is replaced by their sum, e.g. 10.00 + 5.50 shows
            // 15.50. With no entries the price text is not set and total stays 0.
            if(entries.size() > 1) mProductPrice.setText(context.getString(R.string.checkout_delivery_order_total_price,df.format(total)));




            /*
            When there is a single delivery mode and the basket is empty, hide the sub total price.
             */

            Basket basket =  Statics.getCurrentBasketAndCart().getBasket();
            // The subtotal and its label are hidden only when this is the sole delivery mode and
            // the current basket is null or empty.
            if (deliveryModes.size() == 1 && (basket == null || Statics.getCurrentBasketAndCart().getBasket().isEmpty())){
                mSubTotalPrice.setVisibility(View.GONE);
                mSubTotalLabel.setVisibility(View.GONE);
            }

            // productQuantity both picks the plural form and fills its format argument, e.g.
            // quantities 2 and 3 give 5.
            mProductCount.setText(context.getResources().getQuantityString(R.plurals.confirmation_mp_product_quantity, productQuantity, productQuantity));
            // Final subtotal = product total + chosen delivery cost, e.g. 15.50 + 4.90 = 20.40. It
            // replaces whatever the delivery branch wrote.
            mSubTotalPrice.setText(context.getString(R.string.formated_price, df.format(total + deliveryCost)));
        }
    }

}

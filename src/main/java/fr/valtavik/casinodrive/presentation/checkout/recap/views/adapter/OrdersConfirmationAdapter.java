/*
 * Shows orders in a RecyclerView, one item_order_confirmation row per order, with its id, total
 * price, item count and delivery details. Each row's holder binds its views through ButterKnife
 * and passes clicks to OnOrderSelectedListener with the row's position. bind fills a row from the
 * order at its position. Ids starting with "0" get store delivery details chosen by shipping
 * condition. Ids starting with "2" get the seller, the shipping address and delivery dates taken
 * from the items.
 */
package fr.valtavik.casinodrive.presentation.checkout.recap.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderAddressEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderItemEntity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class OrdersConfirmationAdapter extends RecyclerView.Adapter<OrdersConfirmationAdapter.OrderConfirmationViewHolder> {

    /**
     * May be null, in which case getItemCount reports no rows and bind is never reached.
     */
    private List<NewOrderEntity> orders;
    private Context context;
    private OnOrderSelectedListener listener;

    public OrdersConfirmationAdapter(Context context, List<NewOrderEntity> orders, OnOrderSelectedListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(OrderConfirmationViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public OrderConfirmationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies layout params, while attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View v = inflater.inflate(R.layout.item_order_confirmation, parent, false);
        return new OrderConfirmationViewHolder(v,listener);
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, so there is a single row type and
        // onCreateViewHolder ignores viewType.
        return -1;
    }

    class OrderConfirmationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.confirmation_number)
        TextView mOrderId;
        @BindView(R.id.confirmation_price_tv)
        TextView mPrice;
        @BindView(R.id.confirmation_nb_items)
        TextView mNbItems;
        @BindView(R.id.confirmation_delivery_type)
        TextView mDeliveryType;
        @BindView(R.id.confirmation_status_label)
        TextView mStatusLabel;
        @BindView(R.id.address_tv)
        TextView mAdresseTv;
        @BindView(R.id.confirmation_status_img)
        ImageView mStatusImg;
        OnOrderSelectedListener listener;

        public OrderConfirmationViewHolder(View itemView, OnOrderSelectedListener listener) {
            super(itemView);
            // Fields are filled from itemView before the holder becomes clickable, and the
            // listener is stored right after.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener= listener;
        }

        public void bind(int pos) {

            // Formatters are built on each bind. "#0.00" always gives two decimals and at least
            // one integer digit, so 12.5 becomes "12.50" and 0.5 becomes "0.50", with the default
            // locale's decimal separator.
            NumberFormat priceFormat = new DecimalFormat("#0.00");
            DateFormat dateOnlyFormat = new SimpleDateFormat("dd/MM/yyyy");
            DateFormat dateDayMonthFormat = new SimpleDateFormat("dd MMMM");
            DateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm");
            DateFormat hourOnlyFormat = new SimpleDateFormat("HH");

            NewOrderEntity order = orders.get(pos);

            mOrderId.setText(context.getString(R.string.confirmation_id, order.getOrderId()));
            mPrice.setText(context.getString(R.string.checkout_delivery_order_total_price, priceFormat.format(order.getTotalPrice())));

            // Each delivery string is null when its promise date is missing; the start time comes
            // from the min date and the end time from the max date (for example "14:30").
            String deliveryDate = order.getDeliveryEntity().getPromiseDateMin() != null ? dateOnlyFormat.format(order.getDeliveryEntity().getPromiseDateMin()) : null;
            String deliveryTimeStart = order.getDeliveryEntity().getPromiseDateMin() != null ? timeOnlyFormat.format(order.getDeliveryEntity().getPromiseDateMin()) : null;
            String deliveryTimeEnd = order.getDeliveryEntity().getPromiseDateMax() != null ? timeOnlyFormat.format(order.getDeliveryEntity().getPromiseDateMax()): null;

            // The item count both picks the plural form and fills the text, so 3 items uses the
            // plural form for 3 with the number 3.
            mNbItems.setText(context.getResources().getQuantityString(R.plurals.confirmation_product_quantity, order.getItems().size(), order.getItems().size()));

            // Holders are reused for other positions, so these views are cleared first; otherwise
            // an order matching no branch below would show the previous order's delivery text and
            // icon.
            mDeliveryType.setText(null);
            mStatusLabel.setText(null);
            mStatusImg.setImageDrawable(null);

            // Ids starting with "0" fill these views only when a store is selected. A null
            // shipping condition, or a condition without a case below, leaves them empty.
            if (order.getOrderId().startsWith("0") && PreferencesHelper.getStoreSelected() != null) {
                String storeName = PreferencesHelper.getStoreSelected().getUsableName();
                if (order.getShippingCondition() != null) {
                    switch (order.getShippingCondition()) {
                        case Lad:
                            mDeliveryType.setText(context.getString(R.string.account_order_delivery_casino, context.getString(R.string.account_order_delivery_lad), storeName));
                            mStatusLabel.setText(context.getString(R.string.confirmation_delivery, deliveryDate, deliveryTimeStart, deliveryTimeEnd));
                            // This mode check is case-sensitive, unlike the "Express" label checks
                            // in the "2" branch below.
                            if (order.getDeliveryEntity().getMode().equals("EXPRESS")) {
                                mStatusImg.setImageResource(R.drawable.ic_express);
                            } else {
                                mStatusImg.setImageResource(R.drawable.delivery_truck);
                            }
                            break;
                        // ShopPoint and Walker share the pedestrian text and the walker icon.
                        case ShopPoint:
                        case Walker:
                            mDeliveryType.setText(context.getString(R.string.account_order_delivery_casino, context.getString(R.string.account_order_delivery_pedestrian), storeName));
                            mStatusLabel.setText(context.getString(R.string.confirmation_pickup, deliveryDate, deliveryTimeStart));
                            mStatusImg.setImageResource(R.drawable.walker_small);
                            break;
                        // Same text as the pedestrian case, but with the drive icon.
                        case DeliveryPoint:
                            mDeliveryType.setText(context.getString(R.string.account_order_delivery_casino, context.getString(R.string.account_order_delivery_pedestrian), storeName));
                            mStatusLabel.setText(context.getString(R.string.confirmation_pickup, deliveryDate, deliveryTimeStart));
                            mStatusImg.setImageResource(R.drawable.drive_small);
                            break;
                        case Casiers:
                            mDeliveryType.setText(context.getString(R.string.account_order_delivery_casino, context.getString(R.string.account_order_delivery_locker), storeName));
                            mStatusLabel.setText(context.getString(R.string.confirmation_pickup, deliveryDate, deliveryTimeStart));
                            mStatusImg.setImageResource(R.drawable.drive_small);
                            break;
                        case DriveOnly:
                        case DriveStore:
                            mDeliveryType.setText(context.getString(R.string.account_order_delivery_casino, context.getString(R.string.account_order_delivery_drive), storeName));
                            mStatusLabel.setText(context.getString(R.string.confirmation_pickup, deliveryDate, deliveryTimeStart));
                            mStatusImg.setImageResource(R.drawable.drive_small);
                            break;
                    }
                }
            }

            // The address row is hidden unless the "2" branch below shows it; the two prefixes
            // exclude each other, so at most one branch runs.
            mAdresseTv.setVisibility(View.GONE);
            if (order.getOrderId().startsWith("2")) {
                mAdresseTv.setVisibility(View.VISIBLE);
                NewOrderAddressEntity adress = order.getShippingAddress();
                String adresse = adress.getStreetNumber() + " " + adress.getStreet() + " " + adress.getZipCode() + " " + adress.getCity();
                String deliveryDateStart = null;
                String deliveryDateEnd = null;
                String deliveryTimeE=null;
                String deliveryModeMP= null;
                // Each pass overwrites the values, so the last item's dates win; with no items all
                // of them stay null.
                for(NewOrderItemEntity item: order.getItems()){
                     deliveryDateStart = item.getDelivery().getPromiseDateMin() != null ? dateDayMonthFormat.format(item.getDelivery().getPromiseDateMin()) : null;
                     deliveryDateEnd = item.getDelivery().getPromiseDateMax() != null ? dateDayMonthFormat.format(item.getDelivery().getPromiseDateMax()) : null;
                     deliveryTimeE = item.getDelivery().getPromiseDateMax() != null ? hourOnlyFormat.format(item.getDelivery().getPromiseDateMax()) : null;
                    deliveryTimeStart = item.getDelivery().getPromiseDateMin() != null ? timeOnlyFormat.format(item.getDelivery().getPromiseDateMin()) : null;
                     // The mode always comes from the first item, and get(0) is only reached when
                     // the list has at least one item.
                     deliveryModeMP = order.getItems().get(0).getDelivery().getMode();
                }
                mDeliveryType.setText(
                        context.getString(R.string.checkout_delivery_seller_marketplace, order.getSeller().getName()));
                // The label is compared case-insensitively, so "express" and "EXPRESS" both pick
                // the express text and, further down, the express icon.
                if(order.getShippingConditionLabel().equalsIgnoreCase("Express")){
                    mStatusLabel.setText(
                            context.getString(R.string.confirmation_delivery_express, deliveryDateEnd, deliveryTimeE));
                }else {
                    mStatusLabel.setText( context.getString(R.string.confirmation_marketplace_delivery,deliveryModeMP, deliveryDateStart,deliveryDateEnd));
                }
                mAdresseTv.setText(context.getString(R.string.checkout_delivery_adress_marketplace, adresse));
                if(order.getShippingConditionLabel().equalsIgnoreCase("Express")){
                    mStatusImg.setImageResource(R.drawable.ic_express);
                }else{
                    mStatusImg.setImageResource(R.drawable.delivery_truck);
                }
            }
        }




        @Override
        public void onClick(View v) {
            // The position is read when the click happens, so it follows any change since binding.
            listener.onOrderSelected(getAdapterPosition());
        }
    }

    /**
     * Receives the adapter position of a clicked order row.
     */
    public interface OnOrderSelectedListener {
        void onOrderSelected(int position);
    }
}

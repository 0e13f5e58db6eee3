/*
 * Renders one order as a row of the account order list. inflate builds the row from its layout and
 * binds the view fields. render then fills them from the current order: highlight, vendor or
 * marketplace seller line, a status label chosen from the order's second-level status, status icon
 * and colours, order number, total price and product count. Tapping the row passes that order to
 * the listener given at construction.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderAddressEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderSecondStatusEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderStatusEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.ShipCondConverter;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderAdapter extends Renderer<NewOrderEntity> {

    @BindView(R.id.item_account_order_status_img)
    ImageView mStatusIcon;
    @BindView(R.id.item_account_order_price_tv)
    TextView mPriceTv;
    @BindView(R.id.item_account_order_number)
    TextView mIdTv;
    @BindView(R.id.item_account_order_status_label)
    TextView mStatusLabel;
    @BindView(R.id.item_account_order_nb_items)
    TextView mNbItems;
    @BindView(R.id.item_account_order_delivery_type)
    TextView mDeliveryType;
    @BindView(R.id.item_account_order_vendor_name)
    TextView mVendorName;
    @BindView(R.id.item_account_order_separator)
    TextView mSeparator;
    @BindView(R.id.item_account_order_status_container)
    LinearLayout mStatusContainer;

    /**
     * Row root kept from inflate so render can change its background and click listener.
     */
    View rootView;
    private OnOrderSelectedListener listener;
    /**
     * When equal to the rendered item, that row gets the green side background; null matches no
     * item, so with it null every row is white.
     */
    private NewOrderEntity selectedOrder = null;

    public interface OnOrderSelectedListener {
        void onOrderSelected(NewOrderEntity order);
    }

    public OrderAdapter(OnOrderSelectedListener listener) {
        this.listener = listener;
    }

    private void onOrderClicked(NewOrderEntity order, View view) {
        listener.onOrderSelected(order);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot false because the list attaches the row itself. ButterKnife
        // then fills the annotated fields from this root, so those fields are usable only after
        // inflate.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_order, parent, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void render(List<Object> payloads) {
        NewOrderEntity item = getContent();
        // Both colours come from the order status, which must be non-null here; the background
        // colour tints the status container, and the text colour tints the label and icon.
        int backgroundColor = androidx.core.content.ContextCompat.getColor(getContext(), item.getOrderStatus().getStatusBackgroundColorId());
        int textColor = androidx.core.content.ContextCompat.getColor(getContext(), item.getOrderStatus().getStatusColorId());

        // Highlight the selected order
        if (item.equals(selectedOrder)) {
            rootView.setBackgroundResource(R.drawable.background_list_green_side);
        } else {
            rootView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
        }

        // Orders without a marketplace partner id show the vendor line; others show the
        // marketplace seller.
        if (item.getMarketplacePartnerId() == null) {
            bindVendorInfo(item);
        } else {
            bindMarketplaceInfo(item);
        }

        ShipCondEntity shipCond = item.getShippingCondition();
        OrderSecondStatusEntity orderStatus = item.getOrderStatus();
        item.getDeliveryEntity().getPromiseDateMin();
        new SimpleDateFormat(getContext().getString(R.string.account_order_delivery_date_format));
        new SimpleDateFormat(getContext().getString(R.string.account_order_delivery_time_format));
        StringBuilder builder = new StringBuilder();
        builder.delete(0, builder.length());

        // Maps groups of statuses to one label, and a status not listed leaves the builder empty
        // and the label blank. Finished statuses use the delivered_lad string for shipping
        // condition Lad and the take string for any other.
        switch (orderStatus) {
            case PrepPart:
            case PrepEncrs:
                builder.append(getContext().getString(R.string.account_order_en_cours));
                break;
            case RetEncrs1:
            case RetEncrs2:
            case Expe:
            case Recognized:
            case Ranged:
            case Prep:
                builder.append(getContext().getString(R.string.account_order_ready));
                break;
            case Livre:
            case Fact:
            case RemisClnt:
            case Clot:
                if (shipCond == ShipCondEntity.Lad) {
                    builder.append(getContext().getString(R.string.account_order_delivered_lad));
                } else {
                    builder.append(getContext().getString(R.string.account_order_take));
                }
                break;
            case AnnulMag:
            case AnnulPaim:
            case AnnulCli:
                builder.append(getContext().getString(R.string.account_order_cancel));
                break;
            case ValidAtt:
            case PrepAtt:
                builder.append(getContext().getString(R.string.account_order_prep));
                break;
            case AttValid:
                builder.append(getContext().getString(R.string.account_order_att_valid));
                break;
            case AccepteVendeur:
                builder.append(getContext().getString(R.string.order_accept_seller));
                break;
            case ExpedierVendeur:
                builder.append(getContext().getString(R.string.order_sent_seller));
                break;
        }

        // Price visibility follows getStatus(), a separate field from the order status used for
        // the label: Delivered hides the price, and anything else shows it.
        if (item.getStatus() == OrderStatusEntity.Delivered) {
            mPriceTv.setVisibility(View.GONE);
        } else {
            mPriceTv.setVisibility(View.VISIBLE);
        }

        mStatusLabel.setLines(1);
        mStatusLabel.setText(builder.toString());
        mStatusLabel.setTextColor(textColor);
        // Without an order status the icon is cleared with resource 0; either way it is tinted
        // with the status text colour.
        if (item.getOrderStatus() != null) {
            mStatusIcon.setImageResource(item.getOrderStatus().getStatusOrderIcon());
        } else {
            mStatusIcon.setImageResource(0);
        }
        mStatusIcon.setColorFilter(textColor);
        mIdTv.setText(getContext().getString(R.string.account_order_number_long, item.getOrderId()));
        mPriceTv.setText(StringUtils.formatPrice(item.getPricing().getTotalPrice()));
        int orderCount = item.getProductCount();
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so 1 and 3 can produce different wording.
        mNbItems.setText(getContext().getResources().getQuantityString(R.plurals.list_product_quantity, orderCount, orderCount));
        // SRC_ATOP paints the status background colour over the drawable's opaque pixels, keeping
        // its shape.
        mStatusContainer.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);

        // Set on every render so the lambda captures the order now shown, not one from an earlier
        // binding of this row.
        rootView.setOnClickListener((view) -> { onOrderClicked(item, view); });
    }

    /**
     * Fills the vendor line for store orders. For shipping condition Lad it shows zip and city
     * from the shipping address, so 75001 and Paris give "75001 Paris"; empty parts are skipped,
     * and a missing address leaves empty text. Otherwise it shows the store brand and name.
     */
    private void bindVendorInfo(NewOrderEntity order) {
        mSeparator.setVisibility(View.VISIBLE);

        StringBuilder serviceLabel = new StringBuilder();

        if (order.getShippingCondition() != null && order.getShippingCondition().equals(ShipCondEntity.Lad)) {

            NewOrderAddressEntity address = order.getShippingAddress();

            if (address != null) {
                if (StringUtils.isNotEmpty(address.getZipCode())) {
                    serviceLabel.append(address.getZipCode()).append(" ");
                }
                if (StringUtils.isNotEmpty(address.getCity())) {
                    serviceLabel.append(address.getCity());
                }

                mVendorName.setText(serviceLabel.toString());
            }

            mVendorName.setText(serviceLabel.toString());
        } else {
            // A store name equal to the literal text null is treated like a missing name and
            // clears the vendor line.
            if (order.getStore() != null && order.getStore().getName() != null && !"null".equals(order.getStore().getName())) {
                serviceLabel.append(order.getStore().getBrandName()).append(" ").append(order.getStore().getName());
                mVendorName.setText(serviceLabel.toString());
            } else {
                mVendorName.setText("");
            }
        }

        mDeliveryType.setText(ShipCondConverter.getLabel(order));
    }

    /**
     * Hides the separator and shows the send-by label followed by the seller name; the leading
     * space keeps the two apart. The seller must be non-null.
     */
    private void bindMarketplaceInfo(NewOrderEntity order) {
        mSeparator.setVisibility(View.GONE);
        mDeliveryType.setText(R.string.marketplace_send_by);
        mVendorName.setText(" " + order.getSeller().getName());
    }
}

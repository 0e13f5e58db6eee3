/*
 * Shows one row per marketplace delivery mode, with an order counter, the seller name, the order
 * total, up to three product previews, a count of further products and a nested list of that
 * mode's delivery methods. Row count and row data come from deliveryModes, while the basket in
 * basketAndCart decides how orders are numbered. Each row holder listens to its nested adapter
 * and, on any method tap, passes the whole delivery-mode list to the outer listener.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MarketPlaceOrderAdapter extends RecyclerView.Adapter<MarketPlaceOrderAdapter.MarketPlaceOrderViewHolder> {

    private final List<CartEntry> cartEntries = new ArrayList<>();
    public final BasketAndCart basketAndCart;
    public final OnDeliveryMethodSelected listener;
    /**
     * Refers to the nested adapter of the row bound last; each bindDeliveryModes call replaces it.
     */
    private DeliveryModeMarketPlaceAdapter deliveryAdapter;
    private Context context;
    /**
     * Kept by reference; nested adapters change the selection flags of methods inside these modes,
     * and this same list is what the listener receives.
     */
    private List<DeliveryMode> deliveryModes;

    /**
     * basketAndCart, its cart and the vendor entries list must be non-null, because addAll on null
     * throws.
     */
    public MarketPlaceOrderAdapter(Context context, BasketAndCart basketAndCart, List<DeliveryMode> deliveryModes, OnDeliveryMethodSelected listener) {
        this.context = context;
        this.deliveryModes = deliveryModes;
        this.cartEntries.addAll(basketAndCart.getCart().getVendorEntries());
        this.basketAndCart = basketAndCart;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MarketPlaceOrderViewHolder orderViewHolder, int position) {
        orderViewHolder.bindDeliveryCount(position);
        orderViewHolder.bindSellerName(position);
        orderViewHolder.bindTotalPrice(position);
        orderViewHolder.bindProductImages(deliveryModes.get(position).getCartEntries());
        orderViewHolder.bindProductCount(position);
        orderViewHolder.bindDeliveryModes(position);
    }

    @Override
    public MarketPlaceOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_markeplace_order, parent, false);
        return new MarketPlaceOrderViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type.
        return -1;
    }

    @Override
    public int getItemCount() {
        // A null mode list shows no rows.
        return deliveryModes != null ? deliveryModes.size() : 0;
    }

    class MarketPlaceOrderViewHolder extends RecyclerView.ViewHolder implements DeliveryModeMarketPlaceAdapter.OnDeliveryMethodSelected {

        @BindView(R.id.product_1_mp_iv)
        ImageView mProduct1Mppreview;
        @BindView(R.id.product_2_mp_iv)
        ImageView mProduct2Mppreview;
        @BindView(R.id.product_3_mp_iv)
        ImageView mProduct3Mppreview;
        @BindView(R.id.delivery_count_marketplace_tv)
        TextView mDeliveryCountMarketplace;
        @BindView(R.id.marketplace_seller_tv)
        TextView mSellerName;
        @BindView(R.id.product_count_marketplace_tv)
        TextView mProductMarketplaceCount;
        @BindView(R.id.order_total_price_marketplace_tv)
        TextView mTotalPriceOrderMarketplace;
        @BindView(R.id.delivery_marketplace_rv)
        RecyclerView mDeliveryModeMarketplaceRv;

        public MarketPlaceOrderViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
        }

        /**
         * A valid, non-empty basket counts as the first order, so marketplace rows start at 2 and
         * the total grows by one: with two modes, rows read 2 of 3 and 3 of 3, otherwise 1 of 2
         * and 2 of 2.
         */
        public void bindDeliveryCount(int position) {
            if (!basketAndCart.getBasket().isNotValid() && !basketAndCart.getBasket().isEmpty()) {
                mDeliveryCountMarketplace
                        .setText(context.getString(R.string.checkout_delivery_order_count, String.valueOf(position + 2), String.valueOf(deliveryModes.size() + 1)));
            } else {
                mDeliveryCountMarketplace.setText(context.getString(R.string.checkout_delivery_order_count, String.valueOf(position + 1), String.valueOf(deliveryModes.size())));
            }
        }

        /**
         * Nothing is attached when the mode lacks either its methods or its cart entries. The
         * layout manager is set once, and the adapter is set on every bind.
         */
        public void bindDeliveryModes(int position) {
            DeliveryMode deliveryMode = deliveryModes.get(position);
            List<DeliveryMethod> deliveryMethodEntities = deliveryMode.getDeliveryMethodEntities();
            List<CartEntry> cartEntries = deliveryMode.getCartEntries();
            if (deliveryMethodEntities != null && cartEntries != null) {
                // A fresh nested adapter works on the mode's own method list and reports back to
                // this holder, so a tap updates flags inside deliveryModes before the outer
                // listener runs.
                deliveryAdapter = new DeliveryModeMarketPlaceAdapter(context, deliveryMethodEntities, deliveryMode, this);
                if (mDeliveryModeMarketplaceRv.getLayoutManager() == null) {
                    mDeliveryModeMarketplaceRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                }
                mDeliveryModeMarketplaceRv.setAdapter(deliveryAdapter);
            }
        }

        /**
         * Shows how many entries exceed the three preview slots, for example 2 for five entries;
         * with three or fewer the text stays hidden, and it is hidden first because holders are
         * reused.
         */
        public void bindProductCount(int position) {
            mProductMarketplaceCount.setVisibility(View.GONE);
            if (deliveryModes.get(position).getCartEntries().size() > 3) {
                mProductMarketplaceCount.setText(
                        context.getString(R.string.checkout_delivery_product_count, String.valueOf((deliveryModes.get(position).getCartEntries().size() - 3))));
                mProductMarketplaceCount.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Collects the first marketplace image of each entry that has one, so entries without
         * images leave no gap: if only the second, third and fourth entries have images, they fill
         * the three slots. Slots are hidden first and shown only for a non-empty url at their
         * index.
         */
        public void bindProductImages(List<CartEntry> cartEntries) {
            mProduct1Mppreview.setVisibility(View.GONE);
            mProduct2Mppreview.setVisibility(View.GONE);
            mProduct3Mppreview.setVisibility(View.GONE);
            List<String> imageUrls = new ArrayList<>();
            for (CartEntry cartEntry : cartEntries) {
                if(cartEntry.getProduct().getMarketplaceImages().size() > 0) {
                    imageUrls.add(cartEntry.getProduct().getMarketplaceImages().get(0).getUrl());
                }
            }
            if (imageUrls.size() >= 1) {
                if (StringUtils.isNotEmpty(imageUrls.get(0))) {
                    ImageUtils.loadImage(context, mProduct1Mppreview, imageUrls.get(0));
                    mProduct1Mppreview.setVisibility(View.VISIBLE);
                }
            }
            if (imageUrls.size() >= 2) {
                if (StringUtils.isNotEmpty(imageUrls.get(1))) {
                    ImageUtils.loadImage(context, mProduct2Mppreview, imageUrls.get(1));
                    mProduct2Mppreview.setVisibility(View.VISIBLE);
                }
            }
            if (imageUrls.size() >= 3) {
                if (StringUtils.isNotEmpty(imageUrls.get(2))) {
                    ImageUtils.loadImage(context, mProduct3Mppreview, imageUrls.get(2));
                    mProduct3Mppreview.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * The seller comes from the first entry, the plural form is chosen by the entry count, and
         * the text is parsed as HTML; with no entries the text is left unchanged.
         */
        public void bindSellerName(int position) {
            List<CartEntry> cartEntries = deliveryModes.get(position).getCartEntries();
            if(cartEntries.size() > 0){
                String seller = cartEntries.get(0).getProduct().getShopName();
                mSellerName.setText(HtmlCompat
                        .fromHtml(context.getResources().getQuantityString(R.plurals.checkout_new_delivery_seller_marketplace, cartEntries.size(),
                                                          cartEntries.size(), seller), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

        }

        /**
         * Inside the loop the text holds the current entry's own price; with more than one entry
         * it is then replaced by the float sum, so entries of 2.50 and 3.25 show 5.75 and a single
         * 4.00 entry shows 4.00. With no entries the text is left unchanged.
         */
        public void bindTotalPrice(int position) {
            NumberFormat priceFormat = new DecimalFormat("#0.00");
            List<CartEntry> cartEntries = deliveryModes.get(position).getCartEntries();
            float totalPrice = 0.00f;
            for (CartEntry cartEntry : cartEntries) {
                totalPrice += cartEntry.getTotalPrice();
                    mTotalPriceOrderMarketplace.setText(
                            context.getString(R.string.checkout_delivery_order_total_price, priceFormat.format(cartEntry.getTotalPrice())));
            }
            if (cartEntries.size() > 1) {
                mTotalPriceOrderMarketplace.setText(context.getString(R.string.checkout_delivery_order_total_price, priceFormat.format(totalPrice)));
            }
        }

        /**
         * The passed mode is not used; the full list is reported, its flags already updated by the
         * nested adapter.
         */
        @Override
        public void onDeliveryModeSelected(DeliveryMode deliveryMode) {
            listener.onDeliveryMethodSelected(deliveryModes);
        }
    }

    /**
     * Receives every delivery mode of the order after any method tap in any row.
     */
    public interface OnDeliveryMethodSelected {
        void onDeliveryMethodSelected(List<DeliveryMode> deliveryModes);
    }
}

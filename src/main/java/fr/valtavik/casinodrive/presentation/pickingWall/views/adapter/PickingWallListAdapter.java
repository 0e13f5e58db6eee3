/*
 * Shows picking-wall products as recycler rows, each with a photo, brand, name, promo badge, total
 * and unit prices, and a quantity button whose clicks go to the Listener with that row's item.
 * Whole lists are diffed with DiffUtil: rows are matched by sigma id and rebound only when
 * quantity, getCoolImage, name or unit price differ between the old and the new item. An item
 * changed in place is compared with itself, so it does not count as changed.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

public class PickingWallListAdapter extends ListAdapter<NumberProduct,
        PickingWallListAdapter.PickingWallViewHolder> {

    /**
     * Receives every quantity click; set once by create.
     */
    Listener listener;

    /**
     * Private so create is the only way in, and it always pairs the adapter with
     * PickingWallDiffUtil.
     */
    private PickingWallListAdapter(DiffUtil.ItemCallback<NumberProduct> diffCallback, final Listener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    public static PickingWallListAdapter create(final Listener listener) {
        return new PickingWallListAdapter(new PickingWallDiffUtil(), listener);
    }

    @Override
    public void onBindViewHolder(final PickingWallViewHolder holder, final int position) {
        NumberProduct numberProduct = getItem(position);
        holder.bind(numberProduct);
    }

    @Override
    public PickingWallListAdapter.PickingWallViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pickingwall, parent, false);
        return new PickingWallViewHolder(v);
    }

    public interface Listener {
        void onQuantityClicked(NumberProduct np);
    }

    /**
     * Example: old and new items with the same sigma id and quantities 1 and 2 are the same item
     * with changed contents, so that row rebinds. Brand, promo and weight fields are not compared,
     * so a change to only those leaves an already shown row as it was.
     */
    protected static class PickingWallDiffUtil extends DiffUtil.ItemCallback<NumberProduct> {

        @Override
        public boolean areContentsTheSame(final NumberProduct oldNumberProduct, final NumberProduct newNumberProduct) {
            final Product oldProduct = oldNumberProduct.getProduct();
            final Product newProduct = newNumberProduct.getProduct();
            final boolean similarQuantity = (oldNumberProduct.getQuantity() == newNumberProduct.getQuantity());
            final boolean similarCoolImage = oldProduct.getCoolImage().equals(newProduct.getCoolImage());
            final boolean similarName = oldProduct.getName().equals(newProduct.getName());
            final boolean similarUnitPrice = oldProduct.getUnitPrice() == newProduct.getUnitPrice();
            return similarQuantity && similarCoolImage && similarName && similarUnitPrice;
        }

        @Override
        public boolean areItemsTheSame(final NumberProduct oldNumberProduct, final NumberProduct newNumberProduct) {
            final Product oldProduct = oldNumberProduct.getProduct();
            final Product newProduct = newNumberProduct.getProduct();
            return oldProduct.getSigmaId().equals(newProduct.getSigmaId());
        }
    }


    protected class PickingWallViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pickingwall_iv_photo)
        ImageView ivPhoto;

        @BindView(R.id.item_pickingwall_tv_brand)
        TextView tvBrand;

        @BindView(R.id.item_pickingwall_tv_name)
        TextView tvName;

        @BindView(R.id.item_pickingwall_tv_price_per_unit)
        TextView tvPriceUnit;

        @BindView(R.id.item_pickingwall_tv_price_total)
        TextView tvPriceTotal;

        @BindView(R.id.item_pickingwall_tv_old_price_total)
        TextView tvOldPriceTotal;

        @BindView(R.id.item_pickingwall_iv_promo)
        ImageView ivPromo;

        @BindView(R.id.item_pickingwall_tv_promo_price)
        TextView tvPromoPrice;

        @BindView(R.id.item_lineitem_tv_promo_number)
        TextView tvPromoNumber;

        @BindView(R.id.item_pickingwall_b_quantity)
        Button bQuantity;

        public PickingWallViewHolder(final View itemView) {
            super(itemView);
            // Fills the @BindView fields above; those ids must exist in the item layout.
            ButterKnife.bind(this, itemView);
        }

        private void loadPhoto(final String sigmaId, final Context context) {
            // The last character of the sigma id and the full id fill the image URL template; for
            // "12347" they are '7' and "12347". An empty id throws
            // StringIndexOutOfBoundsException.
            char subSigmaId = sigmaId.charAt(sigmaId.length() - 1);
            String url = context.getString(R.string.catalog_product_image, subSigmaId, sigmaId);
            ImageUtils.loadImage(itemView.getContext(), ivPhoto, url);
        }

        private void bindQuantityClick(final NumberProduct np) {
            // The listener is set again on each bind because holders are reused, so a click
            // reports the item now shown in the row.
            this.bQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickingWallListAdapter.this.listener.onQuantityClicked(np);
                }
            });
        }

        private void bindPrices(final NumberProduct item) {
            Product product = item.getProduct();
            int quantity = item.getQuantity();
            float totalPrice = product.getUnitPrice() * quantity;
            Float totalPromoPrice = item.getComputedPromoPrice();

            // The promo total replaces the plain total, with the plain total shown as the old
            // price, only when a promo total exists and formats differently; totals that format to
            // the same text show once. Both branches set visibility because a reused row may carry
            // the other state. Example: unit price 1.5 and quantity 2 give 3.0, and a promo total
            // of 2.5 shows both prices.
            if(totalPromoPrice != null && !StringUtils.formatPrice(totalPromoPrice).equals(StringUtils.formatPrice(totalPrice))) {
                this.tvOldPriceTotal.setVisibility(View.VISIBLE);
                this.tvPriceTotal.setText(StringUtils.formatPrice(totalPromoPrice));
                this.tvOldPriceTotal.setText(StringUtils.formatOldPrice(totalPrice));
            } else {
                this.tvOldPriceTotal.setVisibility(View.GONE);
                this.tvPriceTotal.setText(StringUtils.formatPrice(totalPrice));
            }

            // The unit line joins the getProductConditionning text and the weight price, with the
            // bullet only when both are present. Example: "6x1L", weight price 1.2 and unit "L"
            // give "6x1L • 1.2€/L"; a weight price of 0 gives "6x1L"; neither part gives empty
            // text.
            StringBuilder sb = new StringBuilder();
            if (StringUtils.isNotEmpty(product.getProductConditionning()))
                sb.append(product.getProductConditionning());
            if(StringUtils.isNotEmpty(product.getProductConditionning()) && product.getWeightPrice() > 0)
                sb.append(" ").append("\u2022").append(" ");
            if(product.getWeightPrice() > 0)
                sb.append(product.getWeightPrice()).append("\u20ac").append("/").append(product.getWeightUnit());
            tvPriceUnit.setText(sb.toString());
        }

        private void bindPromo(final Product product) {
            final String promoImage = product.getDiscountImage();
            // Without a discount image the badge turns INVISIBLE, keeping its space, and both
            // offer texts are hidden. With one, the threshold and offer price show only for offer
            // type "REM-LOTPROMO". Every path sets each visibility because holders are reused.
            if(StringUtils.isNotEmpty(promoImage)) {
                this.ivPromo.setVisibility(View.VISIBLE);
                final Context context = itemView.getContext();
                final String promo = context.getString(R.string.catalog_product_promo, promoImage);
                ImageUtils.loadImage(context, this.ivPromo, promo);

                final String offer = product.getDiscountOffer();
                final int offerThreshold = product.getDiscountOfferThreshold();
                final float offerPrice = product.getDiscountOfferPrice();
                final String priceOffer = StringUtils.formatPrice(offerPrice);
                if(StringUtils.areEqual(offer, "REM-LOTPROMO")) {
                    this.tvPromoPrice.setVisibility(View.VISIBLE);
                    this.tvPromoNumber.setVisibility(View.VISIBLE);
                    this.tvPromoPrice.setText(priceOffer);
                    this.tvPromoNumber.setText(String.valueOf(offerThreshold));
                } else {
                    this.tvPromoPrice.setVisibility(View.GONE);
                    this.tvPromoNumber.setVisibility(View.GONE);
                }
            } else {
                this.tvPromoPrice.setVisibility(View.GONE);
                this.tvPromoNumber.setVisibility(View.GONE);
                this.ivPromo.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Binds every field on each call, since a recycled holder still shows the previous item's
         * values.
         */
        protected void bind(final NumberProduct item) {
            final Product product = item.getProduct();
            final int quantity = item.getQuantity();
            loadPhoto(product.getSigmaId(), itemView.getContext());
            tvBrand.setText(product.getBrand());
            tvName.setText(product.getName());
            bindPromo(product);
            bindPrices(item);
            bQuantity.setText(String.valueOf(quantity));
            bindQuantityClick(item);
        }
    }
}

/*
 * Displays recap rows in a RecyclerView through a ListAdapter. Each submitted list of
 * SimpleBasketItem is compared with the previous one using ItemCallback, and only the rows that
 * changed are rebound. The ViewHolder inflates the row layout, binds its two text views, builds a
 * styled title from the item's flags and formats the price through StringUtils.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.views.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

/**
 * Rows are identified by their title and compared by price, discount flag and subtotal flag.
 */
public class SimpleBasketRecapListAdapter extends ListAdapter<SimpleBasketRecapListAdapter.SimpleBasketItem, SimpleBasketRecapListAdapter.ViewHolder> {

    //
    // Constructor
    //
    public SimpleBasketRecapListAdapter() {
        // ListAdapter uses this callback to diff each list passed to submitList against the
        // current one before it updates any rows.
        super(new ItemCallback());
    }

    //
    // Overriden methods
    //
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem reads from the list most recently applied by submitList.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; attaching it
        // here as well would fail.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_basket_row, parent, false);
        return new ViewHolder(view);
    }

    //
    // Internal classes
    //
    public static class SimpleBasketItem {


        /**
         * The title text, which also serves as the row's identity when lists are diffed.
         */
        String sellerName;
        float price;
        /**
         * When true, a before-discount label is appended after the bold title.
         */
        boolean beforeDiscount;
        /**
         * When true, a subtotal label is placed before the bold title.
         */
        boolean showSousTotal;

        public SimpleBasketItem(String sellerName, float price, boolean beforeDiscount, boolean showSousTotal) {
            this.sellerName = sellerName;
            this.price = price;
            this.beforeDiscount = beforeDiscount;
            this.showSousTotal = showSousTotal;
        }

        public float getPrice() {
            return price;
        }

        public String getSellerName() {
            return sellerName;
        }

        public boolean isBeforeDiscount() {
            return beforeDiscount;
        }

        public boolean isShowSousTotal() {
            return showSousTotal;
        }

        public void setBeforeDiscount(boolean beforeDiscount) {
            this.beforeDiscount = beforeDiscount;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setShowSousTotal(boolean showSousTotal) {
            this.showSousTotal = showSousTotal;
        }
    }

    protected static class ItemCallback extends DiffUtil.ItemCallback<SimpleBasketItem> {
        @Override
        public boolean areContentsTheSame(@NonNull SimpleBasketItem oldItem, @NonNull SimpleBasketItem newItem) {
            // Floats are compared exactly, and a change to showSousTotal rebinds the row.
            boolean samePrice = oldItem.price == newItem.price;
            boolean sameDiscount = oldItem.beforeDiscount == newItem.beforeDiscount;
            boolean sameSousTotal = oldItem.showSousTotal == newItem.showSousTotal;
            return samePrice && sameDiscount && sameSousTotal;
        }

        @Override
        public boolean areItemsTheSame(@NonNull SimpleBasketItem oldItem, @NonNull SimpleBasketItem newItem) {
            // Identity is the title alone, so two rows with the same title count as the same item.
            // The old item's title must not be null, since equals is called on it.
            return oldItem.getSellerName().equals(newItem.getSellerName());
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_simple_basket_tv_total_title)
        TextView mTotalTitle;
        @BindView(R.id.item_simple_basket_tv_total_price)
        TextView mTotalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds the title as an optional medium-weight subtotal label and a space, then the bold
         * name, then an optional space and medium-weight before-discount label. With both flags
         * set and the name Seller, the result is the subtotal label, Seller and the
         * before-discount label, in that order.
         */
        private SpannableStringBuilder buildTitle(SimpleBasketItem item){
            SpannableStringBuilder title = new SpannableStringBuilder();
            if(item.showSousTotal){
                SpannableString sousTotal = new SpannableString(itemView.getContext().getString(R.string.subtotal));
                // Each span covers its entire string, and a flag of 0 uses the platform's default
                // span behaviour.
                sousTotal.setSpan(new TextAppearanceSpan(itemView.getContext(), R.style.FontMedium), 0, sousTotal.length(), 0);
                title.append(sousTotal).append(" ");
            }
            SpannableString titleBold = new SpannableString(item.sellerName);
            titleBold.setSpan(new StyleSpan(Typeface.BOLD), 0, titleBold.length(), 0);
            title.append(titleBold);
            if(item.beforeDiscount){
                SpannableString beforeDiscount = new SpannableString(itemView.getContext().getString(R.string.before_discount));
                beforeDiscount.setSpan(new TextAppearanceSpan(itemView.getContext(), R.style.FontMedium), 0, beforeDiscount.length(), 0);
                title.append(" ").append(beforeDiscount);
            }

            return title;
        }

        /**
         * Runs on every bind, so the title is rebuilt each time and never carries styling over
         * from an item the holder showed before.
         */
        protected void bind(SimpleBasketItem simpleBasketItem){
            mTotalTitle.setText(buildTitle(simpleBasketItem));
            mTotalPrice.setText(StringUtils.formatPrice(simpleBasketItem.getPrice()));
        }
    }
}

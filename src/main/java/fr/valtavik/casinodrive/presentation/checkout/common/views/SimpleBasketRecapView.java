/*
 * Shows a basket recap made of a list of price rows plus a total line, both built from one
 * BasketAndCart. Each constructor creates the adapter, then init inflates the layout into this
 * view, binds the two child views through ButterKnife and attaches the adapter to the
 * RecyclerView. Callers then pass data through display, which rebuilds the row list, submits it to
 * the adapter and writes the formatted total into the price text view.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.presentation.checkout.common.views.adapter.SimpleBasketRecapListAdapter;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleBasketRecapView extends LinearLayout {
    @BindView(R.id.view_simple_basket_recyclerView)
    RecyclerView mDetailRecyclerView;
    @BindView(R.id.view_simple_basket_tv_total_price)
    TextView mBasketTotalTextView;

    SimpleBasketRecapListAdapter adapter;

    public SimpleBasketRecapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter must exist before init runs, because init hands it to the RecyclerView;
        // creating it afterwards would attach null.
        this.adapter = new SimpleBasketRecapListAdapter();
        init(context);
    }

    public SimpleBasketRecapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.adapter = new SimpleBasketRecapListAdapter();
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the parent adds the layout's views as children of this
        // LinearLayout, so the bind and the later lookups search them.
        View v = LayoutInflater.from(context).inflate(R.layout.view_simple_basket, this);
        ButterKnife.bind(this, v);
        mDetailRecyclerView.setAdapter(adapter);
    }

    /**
     * Rows are built in a fixed order: product total before discount, the discount as a negative
     * amount, delivery charges, then one subtotal row per cart section. For example, a product
     * total of 50, a discount of 5 and delivery of 3 give rows of 50, -5 and 3. Any amount equal
     * to zero gives no row.
     */
    private void setRecapList(BasketAndCart basketAndCart) {

        List<SimpleBasketRecapListAdapter.SimpleBasketItem> recapList = new ArrayList<>();
        Basket b = basketAndCart.getBasket();
        Cart c = basketAndCart.getCart();
        if(b != null) {
            float totalBeforeDiscount = b.getTotalBeforeDiscount();
            float discountAmount = b.getDiscountAmount();
            // The discount row sits inside this check, so a discount is never listed when the
            // product total is zero.
            if (totalBeforeDiscount != 0) {
                // The product count is passed twice: once to choose the plural form and once as
                // the format argument.
                recapList.add(new SimpleBasketRecapListAdapter.SimpleBasketItem(getContext().getResources().getQuantityString(R.plurals.basket_header_product_count, b.getProductNumber(), b.getProductNumber()), totalBeforeDiscount, true, false));
                if (discountAmount != 0)
                    recapList.add(new SimpleBasketRecapListAdapter.SimpleBasketItem(getContext().getString(R.string.account_order_detail_total_discount), -discountAmount, false, false));
            }

            float deliveryAmount = b.getDeliveryChargesAmount();
            if (deliveryAmount != 0)
                recapList.add(new SimpleBasketRecapListAdapter.SimpleBasketItem(getContext().getString(R.string.checkout_delivery_charges), deliveryAmount, true, false));
        }
        if(c != null) {
            // Each section becomes one row titled by its header, carrying the sum of its entries'
            // total prices; entries of 2.5 and 3.0 give a row of 5.5. Rows follow the map's
            // iteration order, and a section whose entries sum to zero is skipped.
            c.getCartEntriesForSection().forEach((header, cartEntries) -> {
                float totalCartSection = 0;
                for (CartEntry entry : cartEntries) {
                    totalCartSection += entry.getTotalPrice();
                }
                if (totalCartSection != 0) {
                    recapList.add(new SimpleBasketRecapListAdapter.SimpleBasketItem(header.getHeaderTitle(), totalCartSection, false, true));
                }
            });
        }

        // The new list replaces the previous one, and the adapter diffs the two by row title.
        adapter.submitList(recapList);
    }

    private void setTotalPrice(BasketAndCart basketAndCart) {
        // The total comes from the BasketAndCart's own price, not from adding up the rows shown
        // above it.
        mBasketTotalTextView.setText(StringUtils.formatPrice(basketAndCart.getPrice()));
    }

    /**
     * basketAndCart itself must not be null, but its basket and cart may each be null, which only
     * drops their rows.
     */
    public void display(BasketAndCart basketAndCart){
        setRecapList(basketAndCart);
        setTotalPrice(basketAndCart);
    }
}

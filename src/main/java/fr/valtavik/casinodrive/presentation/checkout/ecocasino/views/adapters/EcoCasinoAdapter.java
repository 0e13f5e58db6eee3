/*
 * Shows each swap proposal as a row with a two-column product grid (source, then target), the
 * money saved and a switch button. Tapping the switch flips the proposal's changed flag in place,
 * logs a tracking event and redraws every row, so the colours and label follow the new state.
 * getItemsChanged reads the same EcoCasino objects back, letting the caller collect the swaps the
 * user accepted.
 */
package fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductAdapter;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColoredImageView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedTextView;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EcoCasinoAdapter extends RecyclerView.Adapter<EcoCasinoAdapter.EcoCasinoViewHolder> {

    private Context context;
    /**
     * Held by reference, so flags toggled here are seen by whoever owns the list.
     */
    private List<EcoCasino> ecoCasinos;
    private FragmentManager fragmentManager;

    public EcoCasinoAdapter(Context context, List<EcoCasino> products, FragmentManager fragmentManager) {
        this.context = context;
        this.ecoCasinos = products;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public EcoCasinoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_eco_casino, parent, false);
        return new EcoCasinoViewHolder(v);
    }

    /**
     * The event label names the products in the direction of the switch: source_target when a swap
     * is turned on and target_source when turned off; nothing is logged if either product is
     * missing.
     */
    private void toggleChanged(EcoCasino ecoCasino, View view) {
        ecoCasino.setChanged(!ecoCasino.isChanged());

        if (ecoCasino.getTarget() != null && ecoCasino.getSource() != null) {
            ZentaTixUtils.trackEvent("EcoCasino", "Transform Product", ecoCasino.isChanged() ?
                    ecoCasino.getSource().getName() + "_" + ecoCasino.getTarget().getName() : ecoCasino.getTarget().getName() + "_" + ecoCasino.getSource().getName());
        }
        // Refreshes the whole list, since the toggled row needs new colours, label and grid state.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(EcoCasinoViewHolder holder, int position) {
        EcoCasino ecoCasino = ecoCasinos.get(position);
        if (ecoCasino != null) {
            List<Product> ecoCasinoProducts = new ArrayList<>();
            ecoCasinoProducts.add(ecoCasino.getSource());
            ecoCasinoProducts.add(ecoCasino.getTarget());
            // The fourth argument is 1 when the swap is on and 0 when off; the list holds source
            // at position 0 and target at 1.
            holder.mRecyclerView.setAdapter(new ProductAdapter(this.context, ecoCasinoProducts, ecoCasino.getQuantity(),
                    ecoCasino.isChanged() ? 1 : 0, this.fragmentManager));
            // The saving is the price difference times the quantity, shown with two decimals:
            // source 2.50, target 1.80 and quantity 3 give 0.70 × 3, shown as 2.10.
            DecimalFormat df = new DecimalFormat("0.00");
            holder.mEconomyPriceTextView.setText(this.context.getString(R.string.eco_casino_economy_price,
                    df.format((ecoCasino.getSource().getComputedPrice() - ecoCasino.getTarget().getComputedPrice()) * ecoCasino.getQuantity())));
            if (ecoCasino.isChanged()) {
                holder.mEconomyPriceTextView.setColorBackground(R.color.orange_eco_casino);
                holder.mButtonSwitch.setAttributeColor(R.color.orange_eco_casino);
                holder.mLabel.setText(R.string.eco_casino_economy_done);
            } else {
                holder.mEconomyPriceTextView.setColorBackground(R.color.brown_dark_casino);
                holder.mButtonSwitch.setAttributeColor(R.color.brown_dark_casino);
                holder.mLabel.setText(R.string.eco_casino_economy_available);
            }
            // A new listener is set on each bind so a click toggles the proposal that this
            // recycled holder shows at that moment.
            holder.mButtonSwitch.setOnClickListener(v -> this.toggleChanged(ecoCasino, v));
        }
    }

    @Override
    public int getItemCount() {
        return this.ecoCasinos != null ? this.ecoCasinos.size() : 0;
    }

    /**
     * Returns a new list of the proposals whose flag is on, in display order; the list must be
     * non-null here, unlike in getItemCount.
     */
    public List<EcoCasino> getItemsChanged() {
        List<EcoCasino> changedItems = new ArrayList<>();

        for (EcoCasino item: this.ecoCasinos) {
            if (item.isChanged()) {
                changedItems.add(item);
            }
        }
        return changedItems;
    }

    class EcoCasinoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_eco_casino_rv)
        RecyclerView mRecyclerView;

        @BindView(R.id.item_eco_casino_tv_economy_label)
        TextView mLabel;

        @BindView(R.id.item_eco_casino_tv_economy_price)
        ColorizedRoundedTextView mEconomyPriceTextView;

        @BindView(R.id.item_eco_casino_iv_btn_switch)
        ColoredImageView mButtonSwitch;


        public EcoCasinoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Two columns put source and target side by side, and the decoration adds a 1 dp gap
            // on every side of each cell, turned into pixels on each layout pass.
            GridLayoutManager gm = new GridLayoutManager(EcoCasinoAdapter.this.context, 2);
            this.mRecyclerView.setLayoutManager(gm);
            this.mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = (int) UiUtils.dpToPx(1.0F, context);
                    outRect.top = (int) UiUtils.dpToPx(1.0F, context);
                    outRect.right = (int) UiUtils.dpToPx(1.0F, context);
                    outRect.bottom = (int) UiUtils.dpToPx(1.0F, context);
                }
            });
        }
    }
}

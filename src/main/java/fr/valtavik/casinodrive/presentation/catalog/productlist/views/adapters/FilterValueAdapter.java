/*
 * Lists FilterValue entries with their label, a pluralised product count and a check mark for
 * selected values. The selection state is the selected flag on each FilterValue object, so the
 * adapter and the OnFiltersSelected listener work on the same instances. A tap changes that flag,
 * reports the change through the listener and redraws the list. isMultiSelectEnabled is asked on
 * every tap, so the listener can switch mode at any time.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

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
import fr.valtavik.casinodrive.domain.product.models.FilterValue;

import java.util.List;

public class FilterValueAdapter extends RecyclerView.Adapter<FilterValueAdapter.FilterValueViewHolder> {

    //region Callbacks

    public interface OnFiltersSelected {
        /**
         * Called after the value's selected flag has already been set to true.
         */
        void onFilterValueSelected(FilterValue value);
        /**
         * Called after the value's selected flag has already been set back to false.
         */
        void onFilterValueDeselected(FilterValue value);
        void onSelectionCleared();
        boolean isMultiSelectEnabled();
    }

    //endregion

    //region Variables

    private Context context;

    private List<FilterValue> values;

    private final FilterValueAdapter.OnFiltersSelected listener;

    //endregion

    //region Constructor

    public FilterValueAdapter(Context context, List<FilterValue> values, FilterValueAdapter.OnFiltersSelected listener) {
        this.context = context;
        this.values = values;
        this.listener = listener;
    }

    //endregion

    //region Methods

    private void onValueClicked(FilterValue value, View v) {

        // Si on n'est pas en multi sélection, alors on deselectionne tout
        if(!this.listener.isMultiSelectEnabled() && value.isSelected() == false) {
            this.listener.onSelectionCleared();
        }

        // An already selected value is deselected in either mode. An unselected value is marked
        // selected, and the listener told, only when multi-select is on.
        if(value.isSelected()) {
            value.setSelected(false);
            this.listener.onFilterValueDeselected(value);
        }else if(this.listener.isMultiSelectEnabled() && !value.isSelected()){
            value.setSelected(true);
            this.listener.onFilterValueSelected(value);
        }

        // Rebinds every row, not just the tapped one, so the check marks on other rows also show
        // any change made through the listener calls.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FilterValueAdapter.FilterValueViewHolder holder, int position) {
        final FilterValue value = this.values.get(position);

        holder.mLabel.setText(value.getLabel());
        // getQuantityString picks the plural form from the count and also formats the count into
        // the text. A count of 1 and a count of 5 can therefore read differently from the same
        // plurals resource.
        holder.mProductCount.setText(context.getResources().getQuantityString(R.plurals.product_list_filters_product_count, value.getProductCount(), value.getProductCount()));

        // INVISIBLE rather than GONE keeps the space of the check mark, so rows lay out the same
        // whether or not the value is selected.
        holder.mCheckImageView.setVisibility(value.isSelected() ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(view -> onValueClicked(value, view));
    }

    @Override
    public FilterValueAdapter.FilterValueViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_value, viewGroup, false);

        return new FilterValueViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives 0 rows.
        return this.values != null? this.values.size() : 0;
    }

    //endregion

    //region View Holder

    class FilterValueViewHolder extends RecyclerView.ViewHolder {

        //region Views

        @BindView(R.id.item_filter_value_tv_label)
        TextView mLabel;

        @BindView(R.id.item_filter_value_tv_count)
        TextView mProductCount;

        @BindView(R.id.item_filter_value_iv_check)
        ImageView mCheckImageView;

        //endregion

        //region Constructor

        public FilterValueViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        //endregion

    }

    //endregion

}

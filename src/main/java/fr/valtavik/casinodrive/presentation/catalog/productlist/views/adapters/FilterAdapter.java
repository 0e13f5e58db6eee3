/*
 * Lists Filter labels in a RecyclerView with at most one highlighted row, tracked by
 * selectedPosition. Construction already makes a choice: the first filter when the list is
 * non-empty, otherwise null is sent to the listener. A tap on a row moves the highlight there,
 * reports that Filter to the listener and redraws all rows. Only the first row shows the leading
 * Space.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Filter;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    //region Callbacks

    public interface OnFilterClickedListener {
        void onFilterSelected(Filter filter);
    }

    //endregion

    //region Variables

    private Context context;

    private OnFilterClickedListener listener;

    private List<Filter> filters;

    /**
     * -1 means no row is highlighted. It stays -1 only when the constructor receives an empty
     * list, until a row is tapped.
     */
    private int selectedPosition = -1;

    //endregion

    //region Constructor

    public FilterAdapter(Context context, List<Filter> filters, OnFilterClickedListener listener) {
        this.context = context;
        this.listener = listener;
        this.filters = filters;

        // filters must be non-null here because size() is called on it, although getItemCount
        // tolerates null. The listener is called synchronously while the adapter is still being
        // constructed, so it must already be ready to receive a Filter or null.
        if(filters.size() > 0) {
            this.selectedPosition = 0;

            this.listener.onFilterSelected(filters.get(0));
        }else {
            this.listener.onFilterSelected(null);
        }
    }

    //endregion

    //region Methods

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        final Filter filter = filters.get(position);

        holder.mTextView.setText(filter.getLabel());

        // Position 0 shows the extra Space so the first filter is offset. Every other row must
        // hide it explicitly, because holders are recycled and could still show it from an earlier
        // bind.
        if(position == 0) {
            holder.mFirstSpace.setVisibility(View.VISIBLE);
        }else {
            holder.mFirstSpace.setVisibility(View.GONE);
        }

        // The selected row gets the selected drawable with white text. The others get a
        // transparent background with the green colour resource.
        if(selectedPosition == position) {
            holder.mTextView.setBackgroundResource(R.drawable.filter_background_selected);
            holder.mTextView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.mTextView.setBackgroundResource(R.color.transparent);
            holder.mTextView.setTextColor(context.getResources().getColor(R.color.green_casino));
        }

        // Tapping the row that is already selected still calls the listener again with the same
        // Filter and redraws the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;

                listener.onFilterSelected(filter);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);

        return new FilterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filters != null? filters.size() : 0;
    }

    //endregion

    //region Getters & Setters

    public List<Filter> getFilters() {
        return this.filters;
    }

    //endregion

    //region View Holder

    class FilterViewHolder extends RecyclerView.ViewHolder {

        //region Views

        @BindView(R.id.item_filter_tv)
        TextView mTextView;

        @BindView(R.id.item_filter_first_space)
        Space mFirstSpace;

        //endregion

        //region Constructor

        public FilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        //endregion

    }

    //endregion

}

/*
 * A horizontal row of four filters (All, Drive, Walker, Locker) where "All" and the specific
 * filters exclude each other. setup inflates the layout, builds the filter list with All selected,
 * and gives it to a RendererAdapter. That adapter's FilterAdapter sends taps back to
 * onFilterClick. onFilterClick changes the selection flags, redraws the row and reports the
 * selected types to the optional listener. setFilters applies a selection from outside the view
 * without calling that listener.
 */
package fr.valtavik.casinodrive.presentation.stores.common.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.stores.common.StoreFilter;
import fr.valtavik.casinodrive.presentation.stores.common.views.adapters.FilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class FiltersView extends RelativeLayout implements FilterAdapter.OnFilterClickListener {

    private RendererAdapter adapter;

    /**
     * Holds all selection state through each filter's selected flag; after every change the
     * adapter is told to redraw.
     */
    private List<StoreFilter> filters;

    @BindView(R.id.filters_view_rv)
    RecyclerView mRecyclerView;


    @Override
    public void onFilterClick(StoreFilter filter) {

        // Tapping All selects it alone and clears every other filter, whatever their state was.
        // Filters are compared by identity.
        if (filter.getFilterType() == StoreFilter.FilterType.All) {
            for (StoreFilter storeFilter : filters) {
                if (filter == storeFilter) {
                    storeFilter.setSelected(true);
                }
                else {
                    storeFilter.setSelected(false);
                }
            }
        } else {

            // deselect "All" filter
            for (StoreFilter storeFilter : filters) {
                if (storeFilter.getFilterType() == StoreFilter.FilterType.All) {
                    storeFilter.setSelected(false);
                }
            }

            // select or deselect the filter
            filter.setSelected(!filter.isSelected());

            // if no or all filters are selected, set the SELECT ALL to true
            boolean all = true;
            // Only the three specific filters are counted. Example: with All selected, tapping
            // Drive selects Drive alone, which is neither none nor all, so it stays. Tapping Drive
            // again leaves none selected, and All comes back. With Drive and Walker on, tapping
            // Locker makes all three selected, which resets the row to All only.
            boolean none = true;
            for (StoreFilter storeFilter : filters) {
                if (storeFilter.getFilterType() != StoreFilter.FilterType.All) {
                    if (storeFilter.isSelected()) {
                        none = false;
                    }
                    else {
                        all = false;
                    }
                }
            }
            // No selection and a full selection both collapse to All alone, so the listener never
            // receives an empty list from a tap.
            if (none || all) {
                for (StoreFilter storeFilter : filters) {
                    if (storeFilter.getFilterType() == StoreFilter.FilterType.All) {
                        storeFilter.setSelected(true);
                    }
                    else {
                        storeFilter.setSelected(false);
                    }
                }
            }
        }

        // Redraws every item, since a single tap can change up to four flags.
        adapter.notifyDataSetChanged();

        if (changedListener != null) {
            // Reports the selected types, for example [All] or [Drive, Walker].
            changedListener.onFiltersChanged(getFilters());
        }
    }



    public interface OnFiltersChangedListener {
        void onFiltersChanged(List<StoreFilter.FilterType> filters);
    }

    /**
     * Optional; when null, changes are only shown and not reported.
     */
    private OnFiltersChangedListener changedListener;

    // Constructors

    public FiltersView(Context context,
                         AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public FiltersView(Context context,
                         AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    // Setup

    private void setup(Context context) {
        // Inflating with this as root attaches the layout to the view itself. The binding must
        // come before mRecyclerView is used below.
        ButterKnife.bind(this, LayoutInflater.from(context)
                .inflate(R.layout.view_store_filters, this));

        filters = new ArrayList<>();
        // All is first and starts selected, so getFilters returns [All] before any tap.
        filters.add(new StoreFilter(context.getString(R.string.product_list_global_category), true, StoreFilter.FilterType.All));
        filters.add(new StoreFilter(context.getString(R.string.store_detail_shipcond_drive), false, StoreFilter.FilterType.Drive));
        filters.add(new StoreFilter(context.getString(R.string.store_detail_shipcond_walker), false, StoreFilter.FilterType.Walker));
        filters.add(new StoreFilter(context.getString(R.string.store_detail_shipcond_casier), false, StoreFilter.FilterType.Locker));


        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));

        // Passing this as the click listener closes the loop: FilterAdapter taps reach
        // onFilterClick.
        RendererAdapter recyclerViewBinder = RendererBuilder.create()
                .bind(StoreFilter.class, new FilterAdapter(this))
                .buildWith(filters);

        recyclerViewBinder.into(mRecyclerView);
        adapter = recyclerViewBinder;
    }

    // Getters

    public List<StoreFilter.FilterType> getFilters() {
        // Result follows the order of the filter list, not the order in which filters were tapped.
        List<StoreFilter.FilterType> result = new ArrayList<>();
        for (StoreFilter filter : filters) {
            if (filter.isSelected()) {
                result.add(filter.getFilterType());
            }
        }
        return result;
    }

    public OnFiltersChangedListener getOnFiltersChangedListener() {
        return changedListener;
    }

    /**
     * Clears each filter and then selects it if its type appears in filtersList. Duplicates in the
     * list have no further effect. An empty list deselects every filter, All included. The change
     * listener is not called.
     */
    public void setFilters(List<StoreFilter.FilterType> filtersList) {
        for (StoreFilter filter : filters) {
            filter.setSelected(false);
            for (StoreFilter.FilterType type : filtersList) {
                if (filter.getFilterType() == type) {
                    filter.setSelected(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    // Setters

    public void setOnFiltersChangedListener(OnFiltersChangedListener listener) {
        changedListener = listener;
    }

    /**
     * Redraws the items without changing any selection.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}

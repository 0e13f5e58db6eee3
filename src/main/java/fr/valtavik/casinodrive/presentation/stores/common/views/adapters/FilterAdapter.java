/*
 * Shows one StoreFilter as a tappable text item in a RecyclerView managed by the Renderers
 * library. inflate creates the item view and binds its TextView. render then sets the label and a
 * selected or unselected look, and sends taps back to the listener passed to the constructor.
 */
package fr.valtavik.casinodrive.presentation.stores.common.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.stores.common.StoreFilter;

import java.util.List;

public class FilterAdapter extends Renderer<StoreFilter>  {

    /**
     * Set once in the constructor and called on every tap; a null listener makes the first tap
     * throw a NullPointerException.
     */
    private OnFilterClickListener filterClickListener;

    @BindView(R.id.item_store_filter_tv)
    TextView mTextView;

    public FilterAdapter(OnFilterClickListener clickListener) {
        filterClickListener = clickListener;
    }

    public interface OnFilterClickListener {
        void onFilterClick(StoreFilter filter);
    }

    /**
     * Only the filter is passed on; the tapped view is not used by the listener.
     */
    private void onFilterClicked(StoreFilter filter, View view) {
        filterClickListener.onFilterClick(filter);
    }


    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_store_filter, viewGroup, false);
        // The binding must happen here, before render, because render writes to mTextView.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void render(List<Object> list) {
        final StoreFilter filter = this.getContent();

        // Both branches set the background and the text colour, so an item view reused for another
        // filter never keeps the previous filter's look.
        mTextView.setText(filter.getLabel());
        if (filter.isSelected()) {
            mTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_background_selected));
            mTextView.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        else {
            mTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_background_not_selected));
            mTextView.setTextColor(getContext().getResources().getColor(R.color.green_casino));
        }

        // The click handler is set again on each render so that it captures the filter currently
        // shown, not the one the view first displayed.
        mTextView.setOnClickListener((v) -> onFilterClicked(filter, v));
    }

}

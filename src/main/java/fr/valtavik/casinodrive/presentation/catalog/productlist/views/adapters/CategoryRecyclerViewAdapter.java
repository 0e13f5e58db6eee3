/*
 * Displays Category labels in a RecyclerView. The row at selectedIndex gets the selected
 * background and black text, and every other row gets the unselected background and white text.
 * Tapping a row records its position as the selection, reports the Category to the
 * OnCategoryClickListener and redraws every row so the highlight moves. Outside code can read or
 * set the selection through getCurrentIndex and setCurrentIndex, and setting it also redraws the
 * whole list. The category list is kept by reference as passed in.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.catalog.common.interfaces.OnCategoryClickListener;

import java.util.List;

public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<CategoryRecyclerViewAdapter.PromotionalCategoryViewHolder> {

    //region Variables
    private Context context;

    OnCategoryClickListener categoryClickListener;

    private List<Category> categories;

    /**
     * Position of the highlighted row. It starts at 0, so the first category is highlighted before
     * any tap, and it is not checked against the list size.
     */
    private int selectedIndex = 0;

    //endregion

    //region Constructor

    public CategoryRecyclerViewAdapter(Context context, List<Category> categories, OnCategoryClickListener categoryClickListener) {
        this.context = context;
        this.categories = categories;
        this.categoryClickListener = categoryClickListener;
    }

    //endregion

    //region Methods

    @Override
    public void onBindViewHolder(PromotionalCategoryViewHolder holder, int position) {
        // For a null entry the whole block is skipped, so a recycled holder keeps the text,
        // colours and click listener of whatever it showed before.
        final Category category = this.categories.get(position);

        if(category != null) {
            holder.mNameTextView.setText(category.getLabel());

            if(position == selectedIndex) {
                holder.mNameTextView.setBackgroundResource(R.drawable.categories_list_background_selected);
                holder.mNameTextView.setTextColor(context.getResources().getColor(R.color.black));
            }else {
                holder.mNameTextView.setBackgroundResource(R.drawable.categories_list_background_not_selected);
                holder.mNameTextView.setTextColor(context.getResources().getColor(R.color.white));
            }

            // The click handler captures this bind's position and Category. Each selection change
            // calls notifyDataSetChanged, which rebinds the rows and so refreshes these handlers.
            holder.itemView.setOnClickListener(view -> onCategoryClicked(position, category, view));
        }
    }

    /**
     * selectedIndex is updated before the listener is told, so a listener that reads
     * getCurrentIndex sees the new position. notifyDataSetChanged then rebinds every row: tapping
     * row 3 while row 0 is selected repaints both.
     */
    private void onCategoryClicked(int position, Category category, View v) {
        selectedIndex = position;
        categoryClickListener.onCategoryClick(category);
        notifyDataSetChanged();
    }

    @Override
    public PromotionalCategoryViewHolder onCreateViewHolder (ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_category_product_list, viewGroup, false);
        return new PromotionalCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives 0 rows instead of throwing.
        return this.categories != null? this.categories.size() : 0;
    }

    //endregion

    //region Getters & Setters

    public int getCurrentIndex() {
        return selectedIndex;
    }

    /**
     * Changes only the highlight. The click listener is not called.
     */
    public void setCurrentIndex(int currentIndex) {
        this.selectedIndex = currentIndex;
        notifyDataSetChanged();
    }

    //endregion

    //region ViewHolder

    class PromotionalCategoryViewHolder extends RecyclerView.ViewHolder {

        //region Views

        @BindView(R.id.item_category_product_list_tv)
        TextView mNameTextView;

        //endregion

        //region Constructor

        public PromotionalCategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        //endregion

    }

    //endregion
}

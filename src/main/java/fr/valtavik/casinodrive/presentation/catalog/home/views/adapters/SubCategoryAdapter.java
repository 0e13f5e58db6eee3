/*
 * Feeds a RecyclerView with sub-category rows built from one layout, each showing the category's
 * image and name. Row taps are forwarded to an OnSubCategoryClickListener with that row's
 * category. The isPromotional flag only changes which string resource builds the image address.
 * Rows use the same layout either way.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.adapters;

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
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.PromotionalCategoryViewHolder> {
    private Context context;
    private List<Category> categories;
    private OnSubCategoryClickListener clickListener;
    /**
     * When true, images use the promotional logo address template instead of the sub-category one.
     */
    private boolean isPromotional;

    public SubCategoryAdapter(Context context, List<Category> categories, OnSubCategoryClickListener clickListener, boolean isPromotional) {
        this.context = context;
        this.categories = categories;
        this.clickListener = clickListener;
        this.isPromotional = isPromotional;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public PromotionalCategoryViewHolder
    onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View promotionalCategoryView;

        promotionalCategoryView = LayoutInflater.from(context).inflate(R.layout.list_item_sub_category, parent, false);
        return new PromotionalCategoryViewHolder(promotionalCategoryView);
    }

    /**
     * Forwards a row tap to the listener with the category captured when that row was bound.
     */
    private void onCategoryClicked(Category category, View v) {
        clickListener.onSubCategorySelected(category);
    }

    @Override
    public void
    onBindViewHolder(
            PromotionalCategoryViewHolder viewHolder,
            int position
    ) {
        final Category category = categories.get(position);
        if (category != null) {
            // The flag picks the string resource template. The category's image value fills its
            // placeholder to form the address for the image loader.
            String categoryImageUrl = isPromotional ? context.getString(R.string.catalog_home_promotional_category_logo, category.getImage())
                    : context.getString(R.string.catalog_home_sub_category_logo, category.getImage());
            ImageUtils.loadImage(context, viewHolder.mImageView, categoryImageUrl);
            viewHolder.mNameTextView.setText(category.getLabel());

            // The description is hidden on every bind, so this adapter never shows it whatever the
            // layout declares.
            viewHolder.mDescriptionTextView.setVisibility(View.GONE);

            // The lambda captures this bind's category and replaces any earlier listener, so
            // recycled rows report their current category.
            viewHolder.itemView.setOnClickListener(
                v -> onCategoryClicked(category, v));

        }
    }


    /**
     * Holds the row's image, name and description views, which ButterKnife.bind fills in the
     * constructor.
     */
    class PromotionalCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sub_category_iv)
        ImageView mImageView;

        @BindView(R.id.item_sub_category_tv_name)
        TextView mNameTextView;

        @BindView(R.id.item_sub_category_tv_description)
        TextView mDescriptionTextView;

        public PromotionalCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A simple callback that can receive from {@link SubCategoryAdapter}.
     */
    public interface OnSubCategoryClickListener {
        /**
         * Called when a sub-category item is clicked.
         *
         * @param category to the clicked item
         */
        void onSubCategorySelected(Category category);
    }
}

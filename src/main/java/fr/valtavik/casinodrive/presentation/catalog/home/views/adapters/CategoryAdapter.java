/*
 * Feeds a RecyclerView with category rows. Every row is inflated from the same layout and then
 * bound to the category at its position. Binding shows either a remote image or a plain green
 * fill, plus the label. A tap on a row passes that row's category to the listener given at
 * construction. The list is kept as passed in, not copied.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.catalog.common.interfaces.OnCategoryClickListener;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

public class CategoryAdapter
        extends
        RecyclerView.Adapter<CategoryAdapter.PromotionalCategoryViewHolder> {
    private Context context;

    private List<Category> categories;
    /**
     * Called with the row's category on each tap.
     */
    OnCategoryClickListener clickListener;

    public CategoryAdapter(Context context, List<Category> categories, OnCategoryClickListener clickListener) {
        this.context = context;
        this.categories = categories;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public PromotionalCategoryViewHolder
    onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View promotionalCategoryView;
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve against it.
        promotionalCategoryView = LayoutInflater.from(context).inflate(R.layout.list_item_category, parent, false);
        return new PromotionalCategoryViewHolder(promotionalCategoryView);
    }

    @Override
    public void
    onBindViewHolder(
            PromotionalCategoryViewHolder viewHolder,
            int position
    ) {
        final Category category = categories.get(position);
        // A null entry skips all binding for that row, including the click listener.
        if (category != null) {
            // The image value "unknown" means no picture. The drawable is cleared, which also
            // drops any image left from a recycled row, and the green color resource fills the
            // background instead.
            if (StringUtils.areEqual(category.getImage(), "unknown")) {
                viewHolder.mBackgroundImageView.setImageDrawable(null);
                viewHolder.mBackgroundImageView.setBackgroundColor(ContextCompat.getColor(context, (R.color.green_casino)));
            } else {
                // The category's image value fills the placeholder of a string resource to form
                // the address handed to the image loader.
                String categoryImageUrl = context.getString(R.string.catalog_home_category_logo, category.getImage());
                ImageUtils.loadImage(context, viewHolder.mBackgroundImageView, categoryImageUrl);
            }
            viewHolder.mNameTextView.setText(category.getLabel());
            // A fresh listener is set on every bind so a recycled row reports its current
            // category, not the one it showed before.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onCategoryClick(category);
                }
            });
        }
    }


    /**
     * Holds the row's image and name views, which ButterKnife.bind fills in the constructor
     * through the matching binding class.
     */
    class PromotionalCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_category_iv_background)
        ImageView mBackgroundImageView;

        @BindView(R.id.item_category_tv_name)
        TextView mNameTextView;

        public PromotionalCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

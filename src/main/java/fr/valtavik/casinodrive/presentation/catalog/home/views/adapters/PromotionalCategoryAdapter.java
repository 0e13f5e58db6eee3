/*
 * Feeds a RecyclerView with promotional category cards. Each card loads its category's image and
 * label and reports taps to a listener. One flag, fixed at construction, picks both the card
 * layout and whether cards get vertical padding.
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
import fr.valtavik.casinodrive.presentation.catalog.common.interfaces.OnCategoryClickListener;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;

import java.util.List;

public class PromotionalCategoryAdapter
        extends RecyclerView.Adapter<PromotionalCategoryAdapter.PromotionalCategoryViewHolder> {
    private Context context;
    private List<Category> categories;
    /**
     * Chooses between the two card layouts and turns top and bottom padding on or off for the
     * adapter's whole lifetime.
     */
    private boolean isPromotional;
    private OnCategoryClickListener clickListener;

    public PromotionalCategoryAdapter(Context context, List<Category> categories, boolean isPromotional, OnCategoryClickListener clickListener) {
        this.context = context;
        this.categories = categories;
        this.clickListener = clickListener;
        this.isPromotional = isPromotional;
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public PromotionalCategoryViewHolder
    onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View promotionalCategoryView;
        // viewType is ignored, so every card uses the same layout and only this flag decides which
        // one.
        if (isPromotional) {
            promotionalCategoryView = LayoutInflater.from(context).inflate(R.layout.list_item_promotional_category, parent, false);
        } else {
            promotionalCategoryView = LayoutInflater.from(context).inflate(R.layout.list_item_promotional_category_home, parent, false);
        }
        return new PromotionalCategoryViewHolder(promotionalCategoryView);
    }

    @Override
    public void
    onBindViewHolder(
            PromotionalCategoryViewHolder viewHolder,
            int position
    ) {
        final Category category = categories.get(position);
        if (category != null) {
            // Padding is set per bind because the first card differs. Position 0 uses the
            // top/bottom size as its left inset, and later cards use the separate left size. For
            // example, with isPromotional false, card 0 gets left paddingTopBottom with zero top
            // and bottom, and card 3 gets left paddingLeft. Right padding is always zero.
            int paddingTopBottom = context.getResources().getDimensionPixelSize(R.dimen.promotional_categorie_padding_top_bottom);
            int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.promotional_categorie_padding_left);
            viewHolder.itemView
                    .setPadding(position == 0 ? paddingTopBottom : paddingLeft,
                            isPromotional ? paddingTopBottom : 0,
                            0,
                            isPromotional ? paddingTopBottom : 0);
            // The image value fills the promotional logo string resource's placeholder to build
            // the image address; there is no fallback for a missing image here.
            String categoryImageUrl = context.getString(R.string.catalog_home_promotional_category_logo, category.getImage());
            ImageUtils.loadImage(context, viewHolder.mImageView,
                    categoryImageUrl);
            viewHolder.mLabelTextView.setText(category.getLabel());
            // The listener is replaced on each bind so a recycled card reports the category it now
            // shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onCategoryClick(category);
                }
            });
        }
    }


    /**
     * Holds the card's image and label views, which ButterKnife.bind fills in the constructor.
     */
    class PromotionalCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_promotional_category_iv)
        ImageView mImageView;

        @BindView(R.id.item_promotional_category_tv_label)
        TextView mLabelTextView;

        public PromotionalCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

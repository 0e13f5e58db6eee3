/*
 * Renders Category items in a spinner. The collapsed view and each drop-down row inflate the same
 * layout resource and show the category label. They differ only in the arrow icon, which is
 * visible in the collapsed view and hidden in drop-down rows. Every call inflates a new view and
 * binds a new holder and ignores convertView, so no row view is reused.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Category;

public class CategorySpinnerAdapter extends ArrayAdapter<Category> {

    //region Variables

    private int layoutResId;

    //endregion

    //region Constructor

    protected CategorySpinnerAdapter() {
        super(null, 0);
    }

    //endregion

    //region Methods

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final View view = LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false);
        final CategoryViewHolder viewHolder = new CategoryViewHolder(view);

        final Category category = getItem(position);

        viewHolder.mLabelTextView.setText(category.getLabel());
        viewHolder.mArrowImageView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false);
        final CategoryViewHolder viewHolder = new CategoryViewHolder(view);

        final Category category = getItem(position);

        viewHolder.mLabelTextView.setText(category.getLabel());
        viewHolder.mArrowImageView.setVisibility(View.VISIBLE);

        return view;
    }

    //endregion

    //region View Holder

    protected class CategoryViewHolder {

        //region Views

        @BindView(R.id.item_category_spinner_label)
        TextView mLabelTextView;

        @BindView(R.id.item_category_spinner_arrow)
        ImageView mArrowImageView;

        //endregion

        //region Constructor

        public CategoryViewHolder(View view) {
            // Binds the two annotated fields from the given row view. The holder is not attached
            // to the view, so it lives only for one getView or getDropDownView call.
            ButterKnife.bind(this, view);
        }

        //endregion

    }

    //endregion
}

/*
 * Shows matching categories as search suggestions in a RecyclerView, highlighting the query within
 * each label and sending taps to an OnCategoryClickListener. setCategories copies the given items
 * into the adapter's own list and records the query used for highlighting.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.catalog.common.interfaces.OnCategoryClickListener;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchAdapter extends RecyclerView.Adapter<CategorySearchAdapter.CategoryViewHolder> {

	/**
	 * Final and owned by the adapter: callers' lists are copied into it, so later edits to a
	 * caller's list do not reach the adapter.
	 */
	private final List<Category> categories = new ArrayList<>();
	private OnCategoryClickListener listener;
	private Context context;
	private String query;

	public CategorySearchAdapter(Context context, OnCategoryClickListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(CategoryViewHolder holder, int position) {
		final Category category = categories.get(position);
		((TextView) holder.itemView).setText(StringUtils.highlightText(context, category.getLabel(), query, R.color.brown_casino, R.color.green_casino), TextView.BufferType.SPANNABLE);

		// Rebinding replaces the click listener, so each tap sends the category currently bound to
		// that row.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onCategoryClick(category);
			}
		});
	}

	@Override
	public CategorySearchAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
		return new CategoryViewHolder(view);
	}

	public void setCategories(List<Category> categories, String query) {
		// Clearing before addAll replaces the previous results instead of appending; a null list
		// makes ArrayList.addAll throw after the clear has already emptied the adapter.
		this.categories.clear();
		this.categories.addAll(categories);
		notifyDataSetChanged();
		this.query = query;
	}

	@Override
	public int getItemCount() {
		return categories.size();
	}

	class CategoryViewHolder extends RecyclerView.ViewHolder {

		public CategoryViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

}

/*
 * Shows brand names as search suggestions in a RecyclerView, highlighting the current query inside
 * each name and reporting taps to an OnBrandClicked listener. setBrands replaces both the list and
 * the query and then rebinds every row.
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
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandSearchAdapter extends RecyclerView.Adapter<BrandSearchAdapter.BrandViewHolder> {

	/**
	 * Starts empty so getItemCount returns 0 until setBrands is called.
	 */
	private List<String> brands = new ArrayList<>();
	private Context context;
	private OnBrandClicked listener;
	private String query;

	public BrandSearchAdapter(Context context, OnBrandClicked listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(BrandViewHolder holder, int position) {
		final String brand = brands.get(position);
		((TextView) holder.itemView).setText(StringUtils.highlightText(context, brand, query, R.color.brown_casino, R.color.green_casino), TextView.BufferType.SPANNABLE);
		// A new listener is attached on every bind, replacing the one from the row's previous
		// brand, so a tap always reports the brand currently shown.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                listener.onBrandClicked(brand);
			}
		});
	}

	@Override
	public BrandViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
		return new BrandViewHolder(view);
	}

	public void setBrands(List<String> brands, String query) {
		// Keeps the caller's list itself, so later changes the caller makes to that list are
		// visible to the adapter.
		this.brands = brands;
		this.query = query;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return brands.size();
	}

	class BrandViewHolder extends RecyclerView.ViewHolder {

		public BrandViewHolder(View itemView) {
			super(itemView);
			// Binds the holder to the inflated row view; the holder itself declares no view
			// fields.
			ButterKnife.bind(this, itemView);
		}

	}

	public interface OnBrandClicked {
        void onBrandClicked(String brand);
    }

}

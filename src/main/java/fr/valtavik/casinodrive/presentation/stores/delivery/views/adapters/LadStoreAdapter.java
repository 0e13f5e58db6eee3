/*
 * Shows the stores of a delivery zone as rows with their name and brand logo, and hands a tapped
 * row's store to the listener given at construction. The adapter keeps its own list, which
 * setDatas replaces as a whole before redrawing every row.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.views.adapters;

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
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class LadStoreAdapter extends RecyclerView.Adapter<LadStoreAdapter.StoreViewHolder> {

  /**
   * Owned copy of the data: setDatas copies the caller's elements in, so later changes to the
   * caller's list are not seen until setDatas runs again.
   */
  private final List<StoreEntity> items = new ArrayList<>();

  private OnStoreItemClickListener listener;

  private Context context;

  public LadStoreAdapter(Context context, OnStoreItemClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(StoreViewHolder holder, int position) {
    StoreEntity store = items.get(position);
    holder.mNameTextView.setText(store.getUsableName());
    // The logo address comes from a string resource formatted with the store's brand.
    ImageUtils.loadImage(context, holder.mLogoImageView, context.getString(R.string.store_liste_LAD_logo, store.getBrand()));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The store captured at bind time is reported, so a recycled holder always reports the
        // store it currently shows.
        listener.onStoreClicked(store);
      }
    });
    // Only the last row shows its bottom separator: with 3 items, positions 0 and 1 hide it and
    // position 2 shows it.
    holder.mLastSeparator.setVisibility(position != items.size() - 1 ? View.GONE : View.VISIBLE);

  }

  @Override
  public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(context).inflate(R.layout.item_lad_store, parent, false);
    return new StoreViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void setDatas(List<StoreEntity> datas) {
    items.clear();
    // A null list leaves the adapter empty instead of failing.
    if (datas != null)
      items.addAll(datas);
    notifyDataSetChanged();
  }

  public interface OnStoreItemClickListener {
    public void onStoreClicked(StoreEntity store);
  }

  class StoreViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lad_store_item_tv_name)
    TextView mNameTextView;
    @BindView(R.id.lad_store_item_iv_logo)
    ImageView mLogoImageView;
    @BindView(R.id.lad_store_item_view_last_separator)
    View mLastSeparator;

    public StoreViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

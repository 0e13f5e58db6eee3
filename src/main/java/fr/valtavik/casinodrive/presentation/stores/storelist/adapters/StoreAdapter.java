/*
 * Feeds a RecyclerView with a flat list that mixes section labels and stores, built from a map of
 * label to store list. setDatas flattens the map into items, getItemViewType tells the two kinds
 * apart, onCreateViewHolder inflates the matching row layout and onBindViewHolder fills it. A
 * click on a store row goes to the listener given at construction. The items list is the only
 * state; each setDatas replaces it whole and then redraws the entire list.
 */
package fr.valtavik.casinodrive.presentation.stores.storelist.adapters;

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
import fr.valtavik.casinodrive.data.stores.entities.StoreAddressEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds String labels and StoreEntity rows in display order; any other type would get a label
     * row with no text bound.
     */
    private final List<Object> items = new ArrayList<>();
    private Context context;
    private OnStoreItemClickListener listener;

    public StoreAdapter(Context context, OnStoreItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void notifyStoreClicked(StoreEntity store, View view) {
        listener.onStoreClick(store);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a store row and 0 a label row; onCreateViewHolder relies on these same two
        // values.
        if (items.get(position) instanceof StoreEntity) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both the holder and the item type are checked, so a mismatch binds nothing instead of
        // throwing a ClassCastException.
        if (holder instanceof StoreViewHolder && items.get(position) instanceof StoreEntity) {
            final StoreEntity store = (StoreEntity) items.get(position);
            StoreViewHolder viewHolder = (StoreViewHolder) holder;
            viewHolder.mNameTextView.setText(store.getUsableName());
            // Example: street number "5", street "Main St", zip "1000", city "Town" gives "5 Main
            // St • 1000 Town"; the bullet is added whenever an address exists, so an address with
            // all fields empty shows " • ", and a null address shows an empty line.
            StringBuilder builder = new StringBuilder();
            StoreAddressEntity address = store.getAddress();
            if (address != null) {
                if (StringUtils.isNotEmpty(address.getStreetNumber())) {
                    builder.append(address.getStreetNumber());
                    builder.append(" ");
                }
                if (StringUtils.isNotEmpty(address.getStreet())) {
                    builder.append(address.getStreet());
                }
                builder.append(" \u2022 ");
                if (StringUtils.isNotEmpty(address.getZipCode())) {
                    builder.append(address.getZipCode());
                    builder.append(" ");
                }
                if (StringUtils.isNotEmpty(address.getCity())) {
                    builder.append(address.getCity());
                }
            }
            viewHolder.mAddressTextView.setText(builder.toString());

            // The logo URL is a string resource formatted with the store brand, then loaded
            // through ImageUtils.
            ImageUtils.loadImage(context, viewHolder.mLogoImageView, context.getString(R.string.store_liste_drive_logo, store.getBrand()));

            // The listener is replaced on each bind, so a recycled row always reports the store it
            // currently shows.
            viewHolder.itemView.setOnClickListener(v -> notifyStoreClicked(store, v));

            // A negative distance is treated as unknown and blanks the text, which also clears
            // whatever a recycled row showed before.
            if (store.getDistanceWithUser() >= 0) {
                DecimalFormat formatter = new DecimalFormat(context.getString(R.string.store_detail_distance_format));
                viewHolder.mDistanceTextView.setText(context.getString(R.string.store_detail_distance, formatter.format(store.getDistanceWithUser())));
            } else {
                viewHolder.mDistanceTextView.setText("");
            }

            // Both ship-condition views are cleared when the store has none, for the same
            // recycling reason.
            if (store.getShipCond() != null) {
                viewHolder.mShipCondImageView.setImageResource(store.getShipCondIconResId());
                viewHolder.mShipCondTextView.setText(store.getShipCondTextResId());
            } else {
                viewHolder.mShipCondImageView.setImageDrawable(null);
                viewHolder.mShipCondTextView.setText("");
            }
        } else if (holder instanceof LabelViewHolder && items.get(position) instanceof String) {
            final String label = (String) items.get(position);
            ((LabelViewHolder) holder).mLabelTextView.setText(label);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 falls to the label layout.
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_store, parent, false);
            return new StoreViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_label, parent, false);
            return new LabelViewHolder(v);
        }
    }

    /**
     * Walks the keys in the map's own iteration order, so a LinkedHashMap keeps its section order.
     * Example: {"A": [s1, s2], "B": null} gives items ["A", s1, s2, "B"], a label with no rows; a
     * null map just empties the list.
     */
    public void setDatas(Map<String, List<StoreEntity>> datas) {
        if (datas != null) {
            items.clear();
            for (String d : datas.keySet()) {
                items.add(d);
                List<StoreEntity> stores = datas.get(d);
                if (stores != null) {
                    for (StoreEntity e : stores) {
                        items.add(e);
                    }
                }
            }
            notifyDataSetChanged();
        } else {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public interface OnStoreItemClickListener {
        void onStoreClick(StoreEntity store);
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.store_item_iv_logo)
        ImageView mLogoImageView;

        @BindView(R.id.store_item_iv_ship_cond)
        ImageView mShipCondImageView;

        @BindView(R.id.store_item_tv_name)
        TextView mNameTextView;

        @BindView(R.id.store_item_tv_address)
        TextView mAddressTextView;

        @BindView(R.id.store_item_tv_distance)
        TextView mDistanceTextView;

        @BindView(R.id.store_item_tv_ship_cond)
        TextView mShipCondTextView;

        public StoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label_item_tv)
        TextView mLabelTextView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Lists transport zones as "zip city" labels and colors every case-insensitive occurrence of the
 * current search query green, leaving the rest in the label color. updateZones swaps in the zones
 * and the query together, then redraws all rows. A tapped row reports its zone to the listener
 * given at construction.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.views.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;

import java.util.ArrayList;
import java.util.List;

public class LadZoneAdapter extends RecyclerView.Adapter<LadZoneAdapter.ZoneViewHolder> {

    private final Context context;
    private final OnZoneClickListener listener;

    private final List<TransportZoneEntity> zones = new ArrayList<>();

    /**
     * Must not be null, since onBindViewHolder calls isEmpty on it. Starts empty, so rows show
     * with no highlight until updateZones passes a query.
     */
    private String query = "";

    /**
     * list must not be null; its elements are copied into the adapter's own list, and the query
     * applies to every row bound afterwards.
     */
    public void updateZones(List<TransportZoneEntity> list, String query) {
        this.zones.clear();
        this.zones.addAll(list);
        this.query = query;
        notifyDataSetChanged();
    }

    public interface OnZoneClickListener {
        public void onZoneClicked(TransportZoneEntity zone);
    }

    public LadZoneAdapter(Context mContext, OnZoneClickListener listener) {
        this.context = mContext;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(ZoneViewHolder holder, int position) {
        TransportZoneEntity zone = zones.get(position);
        // With zip code 75001 and city Paris the label is "75001 Paris".
        String searchZone = String.format("%s %s", zone.getZipCode(), zone.getCity());

        // styling text
        SpannableStringBuilder spannedText = new SpannableStringBuilder();
        int startPos = 0;
        // an empty query would match at the same position forever
        int index = query.isEmpty() ? -1 : searchZone.toLowerCase().indexOf(query.toLowerCase());

        // Trace for query "par" on "75001 Paris": index is 6, so "75001 " is added plain and "Par"
        // green. startPos becomes 9, the next search finds nothing, and "is" is added plain after
        // the loop.
        while (index != -1) {
            // text before the match, in the label color
            if (index != startPos) {
                String plainText = searchZone.substring(startPos, index);
                SpannableString plainSpannableString = new SpannableString(plainText);
                plainSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.onboarding_label_color)), 0, plainSpannableString.length(), 0);
                spannedText.append(plainSpannableString);
            }

            // Keeps the green substring within the label's bounds, since the index was found in
            // the lowercased copy of the text.
            if (searchZone.length() >= query.length() + index) {
                String coloredText = searchZone.substring(index, query.length() + index);
                SpannableString coloredSpannableString = new SpannableString(coloredText);
                coloredSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green_casino)), 0, coloredSpannableString.length(), 0);
                spannedText.append(coloredSpannableString);
            }
            // The search resumes after the whole match, so overlapping occurrences are not colored
            // twice: "aa" in "aaa" colors only the first two letters.
            startPos = index + query.length();

            index = searchZone.toLowerCase().indexOf(query.toLowerCase(), startPos);
        }

        // add the remaining text in the label color if index haven't reach the end
        if (searchZone.length() > startPos) {
            String plainText = searchZone.substring(startPos, searchZone.length());
            SpannableString plainSpannableString = new SpannableString(plainText);
            plainSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.onboarding_label_color)), 0, plainSpannableString.length(), 0);
            spannedText.append(plainSpannableString);
        }

        holder.mAddressTextView.setText(spannedText, TextView.BufferType.SPANNABLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zone captured at bind time is reported, which keeps a recycled holder in
                // step with the row it shows.
                listener.onZoneClicked(zone);
            }
        });
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_zone_transport, parent, false);
        return new ZoneViewHolder(convertView);
    }

    @Override
    public int getItemCount() {
        return zones != null ? zones.size() : 0;
    }

    class ZoneViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_zone_transport_tv_address)
        TextView mAddressTextView;

        public ZoneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

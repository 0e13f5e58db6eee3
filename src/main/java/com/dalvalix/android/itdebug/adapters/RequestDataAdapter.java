/*
 * Renders one network log entry as a list row showing the method plus path and the capture time,
 * and reports row taps to a listener given at construction. The library calls inflate once to
 * build and bind the row, then calls render each time an entry is shown in it, reading that entry
 * through getContent.
 */
package com.dalvalix.android.itdebug.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvalix.android.itdebug.R;
import com.dalvalix.android.itdebug.network.logger.NetworkLogEntry;
import com.pedrogomez.renderers.Renderer;

import java.util.List;

public class RequestDataAdapter extends Renderer<NetworkLogEntry> {
    @BindView(R.id.item_request_data_title)
    protected TextView mTitle;
    @BindView(R.id.item_request_data_time)
    protected TextView mTime;

    View itemView;

    OnRequestClickListener listener;

    public RequestDataAdapter(OnRequestClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the returned view is the row itself. It is kept so render can put
        // the click listener on the whole row.
        itemView = layoutInflater.inflate(R.layout.list_item_request_data, viewGroup, false);
        ButterKnife.bind(this, itemView);
        return itemView;
    }

    @Override
    public void render(List<Object> payloads) {
        final NetworkLogEntry entry = getContent();
        mTitle.setText(entry.getMethod() + " " + entry.getTitle());
        mTime.setText(entry.getTime());
        // The listener is replaced on every render, so a reused row reports the entry it shows now
        // rather than the one it was first given.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(entry);
            }
        });
    }

    public interface OnRequestClickListener {
        void onItemClick(NetworkLogEntry request);
    }
}

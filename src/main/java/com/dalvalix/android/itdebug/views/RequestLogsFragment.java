/*
 * Shows the network log screen: an info line, sent and received traffic, heap figures, and two
 * switchable lists of logged entries, requests and images. Once the host activity exists,
 * refreshContent reads everything from NetworkLogger's static getters, fills both RecyclerViews
 * through RendererBuilder with this fragment as click listener, and opens the requests tab. The
 * two header buttons call showTab, which leaves one list visible, and onItemClick reads that
 * visibility to tell the details screen whether the entry is an image.
 */
package com.dalvalix.android.itdebug.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalix.android.itdebug.R;
import com.dalvalix.android.itdebug.adapters.RequestDataAdapter;
import com.dalvalix.android.itdebug.network.logger.NetworkLogEntry;
import com.dalvalix.android.itdebug.network.logger.NetworkLogger;
import com.dalvalix.android.itdebug.views.base.BaseFragment;
import com.pedrogomez.renderers.RendererBuilder;

/**
 * Fragment containing Request, Reponses and additional informations about logged HTTP exchanges.
 */
public class RequestLogsFragment extends BaseFragment implements RequestDataAdapter.OnRequestClickListener {

    public static final String FRAGMENT_TAG = RequestDataAdapter.class.getName();

    /**
     * UI
     */
    @BindView(R.id.fragment_request_logs_rv)
    RecyclerView mRequestRecyclerView;
    @BindView(R.id.fragment_request_images_rv)
    RecyclerView mImagesRecyclerView;
    @BindView(R.id.fragment_request_logs_application_infos_tv)
    TextView mInfosTextView;
    @BindView(R.id.fragment_request_logs_tx_tv)
    TextView mTxTextView;
    @BindView(R.id.fragment_request_logs_rx_tv)
    TextView mRxTextView;
    @BindView(R.id.fragment_request_logs_ram_used_tv)
    TextView mRamUsedTextView;
    @BindView(R.id.fragment_request_logs_ram_free_tv)
    TextView mRamFreeTextView;
    @BindView(R.id.fragment_request_logs_button)
    TextView mRequestButtonTextView;
    @BindView(R.id.fragment_request_images_button)
    TextView mImagesButtonTextView;

    /**
     * Attributes
     */
    private View rootView;

    //--- Click

    /**
     * On request list clicked.
     */
    @OnClick(R.id.fragment_request_logs_button)
    public void onRequestButtonClicked() {
        showTab(NetworkLogger.EntryType.REQUEST);
    }

    /**
     * On images list clicked.
     */
    @OnClick(R.id.fragment_request_images_button)
    public void onImageButtonClicked() {
        showTab(NetworkLogger.EntryType.IMAGES);
    }

    //--- PRIVATE METHODS

    /**
     * Refresh UI content
     */
    private void refreshContent() {
        // Get values
        String app_label              = this.getString(NetworkLogger.getApplication().getApplicationInfo().labelRes);
        String project_name           = NetworkLogger.getProjectName();
        String project_id             = NetworkLogger.getProjectId();
        // A label "1.2" with count 45 gives "1.2 (45)".
        String version_id             = NetworkLogger.getLabel() + " (" + NetworkLogger.getCount() + ")";
        String display_infos = app_label + " - " + project_name + " - " + project_id + " - " + "Version : " + version_id;
        // Fill views
        this.mInfosTextView.setText(display_infos);
        // Each list gets its own adapter instance built from a separate NetworkLogger collection,
        // and both report clicks back to onItemClick.
        this.mRequestRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RendererBuilder.create(new RequestDataAdapter(this)).buildWith(NetworkLogger.getRequests()).into(this.mRequestRecyclerView);
        this.mImagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RendererBuilder.create(new RequestDataAdapter(this)).buildWith(NetworkLogger.getImages()).into(this.mImagesRecyclerView);
        // Network traffic
        long tx = NetworkLogger.getTxBytes();
        long rx = NetworkLogger.getRxBytes();
        // Integer division truncates at each step. For example, tx = 1,600,000 bytes gives tx_kb
        // 1562 and tx_mb 1, shown as "1.52 mb". The part after the dot is the leftover kilobytes
        // (1562 % 1024) as hundredths of a megabyte, from 00 to 99.
        long tx_kb = tx / 1024;
        long rx_kb = rx / 1024;
        long tx_mb = tx_kb / 1024;
        // Under 1 MB the total is shown in whole kilobytes with a "ko" suffix, so 500,000 bytes
        // gives 488 ko.
        if (tx_mb < 1) {
            this.mTxTextView.setText(String.valueOf(tx_kb) + " ko");
        } else {
            this.mTxTextView.setText(String.format(Locale.US, "%d.%02d", tx_mb, (tx_kb % 1024) * 100 / 1024) + " mb");
        }
        long rx_mb = rx_kb / 1024;
        if (rx_mb < 1) {
            this.mRxTextView.setText(String.valueOf(rx_kb) + " ko");
        } else {
            this.mRxTextView.setText(String.format(Locale.US, "%d.%02d", rx_mb, (rx_kb % 1024) * 100 / 1024) + " mb");
        }
        // RAM
        Runtime runtime = Runtime.getRuntime();
        // The byte count is divided as a long before widening to double, so the figure is whole
        // megabytes: 13,000,000 bytes gives 12, shown as "12.0 mb".
        double usedMemInMB = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;
        double maxHeapSizeInMB = runtime.maxMemory() / 1048576L;
        // Free space is measured against the heap ceiling maxMemory rather than the reserved
        // totalMemory, so a 256 MB limit with 12 MB used shows 244.0 mb.
        double availHeapSizeInMB = maxHeapSizeInMB - usedMemInMB;
        this.mRamFreeTextView.setText(String.valueOf(availHeapSizeInMB) + " mb");
        this.mRamUsedTextView.setText(String.valueOf(usedMemInMB) + " mb");
        // Every refresh resets the screen to the requests tab.
        this.showTab(NetworkLogger.EntryType.REQUEST);
    }

    /**
     * Fragment Factory
     *
     * @return RequestLogsFragment
     */
    public static RequestLogsFragment newInstance() {
        // Arguments stay empty, but the bundle is still set so getArguments is non-null.
        Bundle args                 = new Bundle();
        RequestLogsFragment fragment = new RequestLogsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //--- INTERFACE

    /**
     * On item click
     * @param data NetworkLogEntry
     */
    @Override
    public void onItemClick(NetworkLogEntry data) {
        // The images list is visible only on the images tab, so its visibility tells which kind of
        // entry was clicked.
        boolean is_image = this.mImagesRecyclerView.getVisibility() == View.VISIBLE;
        // pushFragment adds to the back stack because this fragment already fills the container,
        // so back returns to the lists.
        this.getBaseActivity().pushFragment(RequestDetailsFragment.newInstance(data, is_image), RequestDetailsFragment.TAG);
    }

    //--- PUBLIC METHODS

    /**
     * Show logs or images list chosen.
     *
     * @param entry_type NetworkLogger.EntryType
     */
    public void showTab(NetworkLogger.EntryType entry_type) {
        // For REQUEST or IMAGES one list is visible; a value other than these two would hide both.
        this.mRequestRecyclerView.setVisibility(entry_type == NetworkLogger.EntryType.REQUEST ? View.VISIBLE : View.GONE);
        this.mImagesRecyclerView.setVisibility(entry_type == NetworkLogger.EntryType.IMAGES ? View.VISIBLE : View.GONE);
        // A zero-duration alpha animation applies the opacity at once: the chosen tab button is
        // fully opaque and the other is at half opacity.
        this.mRequestButtonTextView.animate().setDuration(0).alpha(entry_type == NetworkLogger.EntryType.REQUEST ? 1f : 0.5f).start();
        this.mImagesButtonTextView.animate().setDuration(0).alpha(entry_type == NetworkLogger.EntryType.IMAGES ? 1f : 0.5f).start();
    }

    //--- LIFE

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null && !getArguments().isEmpty()) {
        }
        // Runs on each activity creation, so the lists and figures are re-read from NetworkLogger
        // every time the screen is built.
        this.refreshContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view destruction, so a returning fragment reuses it
        // instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_request_logs, container, false);
        }
        // Binding runs on every call, including with a reused view, and the new unbinder replaces
        // the old one for BaseFragment.onDestroyView to release.
        this.setUnbinder(ButterKnife.bind(this, rootView));
        return rootView;
    }
}

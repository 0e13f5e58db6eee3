/*
 * Shows every field of one captured exchange and lets the user share it as plain text. newInstance
 * stores the entry and an image flag in the arguments, and onCreateView inflates and binds the
 * views. onActivityCreated runs after that, reads the arguments back and fills the views, so they
 * are already bound when populateViews touches them. Depending on the flag, the response body
 * appears either as formatted text or as a decoded bitmap.
 */
package com.dalvalix.android.itdebug.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalix.android.itdebug.R;
import com.dalvalix.android.itdebug.network.logger.NetworkLogEntry;
import com.dalvalix.android.itdebug.views.base.BaseFragment;

public class RequestDetailsFragment extends BaseFragment {

    public static final String TAG = RequestDetailsFragment.class.getName();

    @BindView(R.id.fragment_request_details_request_tv)
    TextView mRequestTextView;
    @BindView(R.id.fragment_request_details_method_tv)
    TextView mMethodTextView;
    @BindView(R.id.fragment_request_details_request_headers_tv)
    TextView mRequestHeadersTextView;
    @BindView(R.id.fragment_request_details_request_body_tv)
    TextView mRequestBodyTextView;
    @BindView(R.id.fragment_request_details_response_status_tv)
    TextView mResponseStatusTextView;
    @BindView(R.id.fragment_request_details_response_size_tv)
    TextView mResponseSizeTextView;
    @BindView(R.id.fragment_request_details_response_duration_tv)
    TextView mResponseDurationTextView;
    @BindView(R.id.fragment_request_details_response_body_tv)
    TextView mResponseBodyTextView;
    @BindView(R.id.fragment_request_details_response_body_iv)
    ImageView mResponseBodyImageView;

    /**
     * Null until onActivityCreated reads it from the arguments; while it is null, populateViews
     * leaves the views unfilled.
     */
    private NetworkLogEntry request;
    private boolean isImage;
    private View rootView;

    private void populateViews() {
        if (request == null) {
            return;
        }
        mRequestTextView.setText(request.getRequest());
        mMethodTextView.setText(request.getMethod());
        mRequestHeadersTextView.setText(request.getRequestHeaders());
        mRequestBodyTextView.setText(request.getRequestBody());
        mResponseStatusTextView.setText(request.getResponseStatus());
        mResponseSizeTextView.setText(request.getResponseSizeText());
        mResponseDurationTextView.setText(request.getDurationText()+" ms");
        // Each branch hides the other body view, so only one of text and image is shown.
        if (! isImage) {
            mResponseBodyTextView.setText(request.getResponseBodyText());
            mResponseBodyImageView.setVisibility(View.GONE);
        } else {
            // BitmapFactory returns null for bytes it can't decode, which leaves the image view
            // empty.
            Bitmap bitmapResult = BitmapFactory.decodeByteArray(request.getResponseBodyBytes(), 0, request.getResponseBodyBytes().length);
            mResponseBodyImageView.setImageBitmap(bitmapResult);
            mResponseBodyTextView.setVisibility(View.GONE);
        }
    }

    public static RequestDetailsFragment newInstance(NetworkLogEntry request, boolean isImage) {
        RequestDetailsFragment f = new RequestDetailsFragment();

        Bundle args = new Bundle();
        // These keys must match the ones read in onActivityCreated.
        args.putParcelable("ArgsData", request);
        args.putBoolean("ArgsIsImage", isImage);
        f.setArguments(args);

        return f;
    }

    public String buildShareText() {
        StringBuilder r = new StringBuilder();
        r.append("REQUEST : ").append("\n").append(request.getRequest()).append("\n\n");
        r.append("HEADERS : ").append("\n").append(request.getRequestHeaders()).append("\n\n");
        // The body section is left out only when the request body is null or empty. Every other
        // section is always written, so an image response appears as its raw bytes decoded to
        // text.
        if (! TextUtils.isEmpty(request.getRequestBody())) {
            r.append("BODY : ").append("\n").append(request.getRequestBody()).append("\n\n");
        }
        r.append("RESPONSE STATUS : ").append("\n").append(request.getResponseStatus()).append("\n\n");

        // The duration is written as the bare number of milliseconds, without the unit the screen
        // adds.
        r.append("RESPONSE TIME : ").append("\n").append(request.getDurationText()).append("\n\n");
        r.append("RESPONSE SIZE : ").append("\n").append(request.getResponseSizeText()).append("\n\n");

        r.append("RESPONSE BODY : ").append("\n");
        if (isImage) {
            r.append(new String(request.getResponseBodyBytes()));
        } else {
            r.append(request.getResponseBodyText());
        }

        return r.toString();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null && !getArguments().isEmpty()) {
            request = getArguments().getParcelable("ArgsData");
            isImage = getArguments().getBoolean("ArgsIsImage");
        }

        populateViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first inflated view is kept and returned again whenever the fragment's view is
        // recreated, and ButterKnife binds it anew each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_request_details, container, false);
        }
        setUnbinder(ButterKnife.bind(this, rootView));
        return rootView;
    }


    @OnClick(R.id.fragment_request_details_share_btn)
    public void onShareButtonClicked() {
        // The subject is the entry title, which is the URL path, and the chooser lets the user
        // pick the receiving app.
        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(getBaseActivity());
        intentBuilder.setText(buildShareText());
        intentBuilder.setType("text/plain");
        intentBuilder.setSubject(request.getTitle());
        intentBuilder.startChooser();
    }
}

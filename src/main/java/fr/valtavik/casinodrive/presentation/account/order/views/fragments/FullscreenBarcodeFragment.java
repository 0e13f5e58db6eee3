/*
 * Shows a full-screen barcode for the value passed to newInstance, and puts that value in the
 * toolbar title. The title it replaces is stored on the first resume and put back when back is
 * pressed. The root view consumes taps so they do not pass through to views behind it.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.BarcodeView;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;

public class FullscreenBarcodeFragment extends TrackingBaseFragment implements HandleBackPressed {

    //region Constants
    public static final String TAG = FullscreenBarcodeFragment.class.getSimpleName();

    @BindView(R.id.fullscreen_barcode_view)
    BarcodeView mBarcodeView;
    //endregion

    //region Variables
    private String barcode;
    /**
     * Title shown before this screen; captured only once, so a later resume does not overwrite it
     * with the barcode title.
     */
    private String previousTitle;
    //endregion

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.AccountOrders;
    }

    /**
     * The barcode travels in the arguments and is read on each resume.
     */
    public static FullscreenBarcodeFragment newInstance(String barcode) {
        FullscreenBarcodeFragment fragment = new FullscreenBarcodeFragment();

        Bundle args = new Bundle();
        args.putString("ArgsBarcode", barcode);

        fragment.setArguments(args);

        return fragment;
    }
    
    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_fullscreen_barcode, container, false);
        setUnbinder(ButterKnife.bind(this, view));

        // Setting a listener makes the root clickable, so taps end here instead of reaching the
        // screen underneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getArguments() != null) {
            barcode = getArguments().getString("ArgsBarcode");

            // Runs on every resume, so the barcode view is filled again whenever the view is
            // recreated.
            mBarcodeView.setBarcodeNumber128(barcode);
        }

        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            // Captured only while still null, so returning to this screen does not store the
            // barcode title as the previous one.
            if (previousTitle == null) {
                previousTitle = ((NavigationBarsBaseActivity) getBaseActivity()).getTitleShow().toString();
            }
            ((NavigationBarsBaseActivity) getBaseActivity()).setTitle(getString(R.string.account_order_detail_title, barcode));
        }
    }
    //endregion

    @Override
    public boolean onBackPressed() {
        // Puts the earlier title back but returns false, so the caller still performs the back
        // navigation.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity) getBaseActivity()).setTitle(previousTitle);
        }
        return false;
    }
}

/*
 * Runs a camera scan for a club card or a product. Once the camera permission is granted, a
 * back-camera preview and an ImageAnalysis are bound to the view lifecycle, and CameraAnalyser
 * passes each analysed frame to onBarcodeDetected. The corner points of the first barcode are
 * mapped from image to view coordinates and outlined on the overlay. A club card ends the screen
 * at once with its raw value; other types go to the presenter only when the barcode centre lies in
 * the scan zone. A refused permission loops through an explanation dialog or the system settings
 * and back into checkCameraPermission.
 */
package fr.valtavik.casinodrive.presentation.scanning.views.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.pickingWall.views.activity.PickingWallActivity;
import fr.valtavik.casinodrive.presentation.scanning.dependencyinjection.DaggerScanComponent;
import fr.valtavik.casinodrive.presentation.scanning.dependencyinjection.ScanComponent;
import fr.valtavik.casinodrive.presentation.scanning.presenters.IScanPresenter;
import fr.valtavik.casinodrive.presentation.scanning.views.IScanView;
import fr.valtavik.casinodrive.presentation.scanning.views.activities.ScanActivity;
import fr.valtavik.casinodrive.presentation.scanning.views.camera.CameraOverlay;
import fr.valtavik.casinodrive.presentation.scanning.views.dialog.CameraPermissionAlwaysDeniedExplainDialog;
import fr.valtavik.casinodrive.presentation.scanning.views.dialog.CameraPermissionDeniedExplainDialog;
import fr.valtavik.casinodrive.presentation.utils.camera.CameraAnalyser;
import fr.valtavik.casinodrive.presentation.utils.permission.PermissionUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Allows the user to scan a barcode / QR code.
 *
 * @see CameraAnalyser
 * @see ScanActivity
 */
public class ScanFragment extends TrackingBaseFragment implements IScanView, CameraAnalyser.OnBarcodeDetectedListener {

    public final static String TAG = ScanFragment.class.getSimpleName();

    @Inject
    IScanPresenter presenter;

    @Inject
    PermissionUtils permissionUtils;

    /**
     * Created on the first bindCamera call and reused when the camera is bound again.
     */
    CameraAnalyser cameraAnalyser;

    /**
     * Built in onViewCreated before the permission check, because bindCamera attaches the analyser
     * to it and binds it.
     */
    ImageAnalysis imageAnalysis;

    CameraPermissionDeniedExplainDialog deniedDialog;

    CameraPermissionAlwaysDeniedExplainDialog alwaysDeniedDialog;

    @BindView(R.id.fragment_scanner_preview)
    PreviewView mCameraPreview;

    @BindView(R.id.fragment_scanner_overlay)
    CameraOverlay mCameraOverlay;

    @BindView(R.id.fragment_scanner_pb_loading)
    ProgressBar mPbLoading;

    @BindView(R.id.fragment_scanner_tv_label)
    TextView mLabelTextView;

    @BindView(R.id.fragment_scanner_btn_close)
    View mButtonCancel;

    @BindView(R.id.fragment_scanner_scan_zone)
    View mScanZone;

    /**
     * Read from the fragment arguments in onCreateView; setupViews, getScreen and the barcode
     * handling all branch on it.
     */
    ScanActivity.ScanType scanType;

    /**
     * Non-null once injection has run, which stops injectDependencies from injecting a second
     * time.
     */
    private ScanComponent component;

    /**
     * The permission request and the settings screen launch share request code 1.
     */
    private final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA};

    /**
     * Transforms an array of points from one coordinate system to another using the provided parameters.
     *
     * @param points The array of points to transform.
     * @param scaleX The scaling factor for the x-axis.
     * @param scaleY The scaling factor for the y-axis.
     * @param offsetX The initial offset for the x-axis.
     * @param offsetY The initial offset for the y-axis.
     * @return An array of transformed points.
     */
    private Point[] transformPoints(Point[] points, float scaleX, float scaleY, float offsetX, float offsetY) {
        // Returns a new array of the same length, with each point mapped by transformPoint; the
        // input array is left unchanged.
        Point[] transformedPoints = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            transformedPoints[i] = transformPoint(points[i], scaleX, scaleY, offsetX, offsetY);
        }
        return transformedPoints;
    }

    /**
     * Computes the scaling factors and initial offsets for both the x and y axes.
     *
     * @param image The image containing the image information.
     * @param view The View that the points will be transformed to fit within.
     * @return An array of floats containing the scaling factors for both axes and the initial offsets.
     */
    private float[] computeScaleAndOffset(InputImage image, View view) {
        int imageWidth, imageHeight;

        int rotationDegrees = image.getRotationDegrees();

        // At 90 or 270 degrees the buffer sides are swapped to match the upright frame. Example: a
        // 640 by 480 image at 90 degrees gives width 480 and height 640. In a 1080 by 1920 view, a
        // ratio of 1.333 gives scaledViewWidth 1440, scaleX 3.0, scaleY 3.0 and offsetX 180.
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            imageWidth = image.getHeight();
            imageHeight = image.getWidth();
        } else {
            imageWidth = image.getWidth();
            imageHeight = image.getHeight();
        }

        float imageRatio = (float) imageHeight / imageWidth;
        int scaledViewWidth = (int) (view.getWidth() * imageRatio);

        float scaleX = (float) scaledViewWidth / imageWidth;
        float scaleY = (float) view.getHeight() / imageHeight;

        // Half of the extra width is subtracted from every x; integer division drops an odd pixel,
        // and y is never shifted.
        int offsetX = (scaledViewWidth - view.getWidth()) / 2;
        int offsetY = 0;

        return new float[]{scaleX, scaleY, offsetX, offsetY};
    }

    /**
     * The cancel result is set before the back press, so the caller receives RESULT_CANCELED when
     * the activity closes.
     */
    private void cancelScan() {
        getBaseActivity().setResult(Activity.RESULT_CANCELED);
        getBaseActivity().onBackPressed();
    }

    private void setupViews() {
        // Raises the progress bar above its siblings so it draws over the preview and the overlay.
        mPbLoading.bringToFront();
        // Needs the dialogs that onCreateView creates first, since the listeners are attached to
        // them.
        setupListeners();
        switch (scanType) {
            case CLUB_CARD:
                mLabelTextView.setText(R.string.scanner_label_card);
                break;
            case PRODUCT:
                mLabelTextView.setText(R.string.scanner_label_product);
                break;
            default:
                break;
        }
    }

    private void createImageAnalysis() {
        imageAnalysis = new ImageAnalysis.Builder().build();
    }

    private void injectDependencies() {
        // Injection only runs when the host is a BaseActivity, which supplies the application
        // component and activity module; until then presenter and permissionUtils stay null.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (component == null) {
                component = DaggerScanComponent
                        .builder()
                        .applicationComponent(baseActivity.getApplicationComponent())
                        .activityModule(baseActivity.getActivityModule())
                        .build();
                component.inject(this);
            }
        }
    }

    /**
     * Init values on the presenter
     */
    private void initPresenter() {
        // The view is attached before onCheckFinished, so any callback the presenter makes reaches
        // this fragment.
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Check if the point is contained in the square, not if the bar code is totally in the square
     */
    private boolean arePointsInView(Point[] points, View view) {
        // Calculate center of the QR code
        int sumX = 0;
        int sumY = 0;
        for (Point point : points) {
            sumX += point.x;
            sumY += point.y;
        }
        // The centre is the integer mean of the corners: (100,100), (200,100), (200,200) and
        // (100,200) give (150,150).
        int centerX = sumX / points.length;
        int centerY = sumY / points.length;

        // Get the bounds of the view
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The barcode centre is relative to the fragment view, so the zone is made relative to it too.
        int[] rootLocation = new int[2];
        getView().getLocationOnScreen(rootLocation);
        int viewX = location[0] - rootLocation[0];
        int viewY = location[1] - rootLocation[1];
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();


        // Bounds are inclusive: for a zone at x 100 that is 800 wide, a centre at x 900 passes and
        // one at x 901 fails.
        return centerX >= viewX && centerX <= viewX + viewWidth &&
                centerY >= viewY && centerY <= viewY + viewHeight;
    }

    private void onCancelClick(View view) {
        cancelScan();
    }

    /**
     * Fetched the needed things to make the scan working
     */
    private void bindCamera(ListenableFuture<ProcessCameraProvider> future) {
        // get does not wait here, because startCamera only calls this from the future's listener
        // after it completes; any failure while getting the provider or binding is only logged,
        // which leaves the screen without a camera.
        try {
            ProcessCameraProvider cameraProvider = future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(mCameraPreview.getSurfaceProvider());
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

            // Clears earlier bindings, so a repeated call, such as after a later permission grant,
            // rebinds from a clean state.
            cameraProvider.unbindAll();

            if (cameraAnalyser == null) {
                // The flag is true for every scan type except CLUB_CARD.
                cameraAnalyser = new CameraAnalyser(this, scanType != ScanActivity.ScanType.CLUB_CARD);
            }

            // Each call installs a new cached thread pool as the analysis executor.
            imageAnalysis.setAnalyzer(Executors.newCachedThreadPool(), cameraAnalyser);

            // Binding to the view lifecycle owner ties the camera to the fragment's view, so the
            // camera stops when that view is destroyed.
            cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, preview, imageAnalysis);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Creates a new instance for the given scan type
     */
    public static ScanFragment newInstance(ScanActivity.ScanType searchType) {
        // The "ArgsType" key must match the one that onCreateView reads.
        final Bundle args = new Bundle();
        args.putSerializable("ArgsType", searchType);
        final ScanFragment fragment = new ScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupListeners() {
        mButtonCancel.setOnClickListener(view -> onCancelClick(view));

        deniedDialog.setListener(new CameraPermissionDeniedExplainDialog.DialogListener() {
            @Override
            public void onAccept() {
                // Runs the check again, which requests the permission once more while it is still
                // refused.
                checkCameraPermission();
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                cancelScan();
            }
        });

        alwaysDeniedDialog.setListener(new CameraPermissionAlwaysDeniedExplainDialog.DialogListener() {
            @Override
            public void onGoToSettings() {
                // Opens this app's page in the system settings with request code 1, so
                // onActivityResult checks the permission again on return; nothing happens when the
                // fragment has no activity.
                Intent settingsIntent = new Intent();

                settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                if (getActivity() != null) {
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    settingsIntent.setData(uri);
                    startActivityForResult(settingsIntent, 1);
                }
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                cancelScan();
            }
        });
    }

    private void startCamera() {
        if (getContext() != null) {
            // The listener runs on the main executor because CameraX binding has to happen on the
            // main thread; without a context nothing starts.
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());

            cameraProviderFuture.addListener(() -> {
                bindCamera(cameraProviderFuture);
            }, ContextCompat.getMainExecutor(getContext()));
        }
    }

    private void checkCameraPermission() {
        switch (permissionUtils.getCombinedPermissionState(cameraPermissions, this)) {
            case GRANTED:
                startCamera();
                break;

            // Both refusal states request the permission again, and onRequestPermissionsResult
            // chooses the dialog from the state after the answer; any other state does nothing.
            case DENIED:
            case ALWAYS_DENIED:
                requestPermissions(cameraPermissions, 1);
                break;

            default:
                break;
        }
    }

    @Override
    public void openPickingWall(String pickingWallId) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // The picking wall only opens for a connected user; otherwise the call does nothing.
        if (baseActivity != null && baseActivity.isUserConnected()) {
            startActivityForResult(PickingWallActivity.newIntent(getContext(), pickingWallId), 21);
        }
    }

    @Override
    public void setResultProduct(Product product) {
        Intent intent = new Intent();
        // Uses the same "result" key as the club card path, which stores the raw value under it.
        intent.putExtra("result", product);
        if (getBaseActivity() != null) {
            getBaseActivity().setResult(Activity.RESULT_OK, intent);
            getBaseActivity().finish();
        }
    }

    @Override
    public void showInvalidQrCode() {
        showMessage(getString(R.string.invalid_qrcode));
    }

    @Override
    public void showInvalidEan() {
        if (getActivity() != null) {
            showMessage(getActivity().getString(R.string.invalid_ean));
        }
    }

    @Override
    public ZentaTixScreen getScreen() {
        // Only CLUB_CARD reports AccountScan; PRODUCT and any other type report SearchScan.
        switch (scanType) {
            case CLUB_CARD:
                return ZentaTixScreen.AccountScan;
            case PRODUCT:
                return ZentaTixScreen.SearchScan;
            default:
                return ZentaTixScreen.SearchScan;
        }
    }

    /**
     * Transforms a given point from one coordinate system to another using the provided parameters.
     *
     * @param point The point to transform.
     * @param scaleX The scaling factor for the x-axis.
     * @param scaleY The scaling factor for the y-axis.
     * @param offsetX The initial offset for the x-axis.
     * @param offsetY The initial offset for the y-axis.
     * @return The transformed point.
     */
    public Point transformPoint(Point point, float scaleX, float scaleY, float offsetX, float offsetY) {
        // The cast truncates toward zero: x 100 with scaleX 3.0 and offsetX 180 gives 120, and y
        // 200 with scaleY 3.0 gives 600.
        float transformedX = point.x * scaleX - offsetX;
        float transformedY = point.y * scaleY - offsetY;
        return new Point((int) transformedX, (int) transformedY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 here is the return from the settings screen; the permission is checked again
        // because the user may have changed it there.
        if (requestCode == 1) {
            checkCameraPermission();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_scanner, container, false);

        // Binding must come before setupViews, which uses the bound views.
        setUnbinder(ButterKnife.bind(this, view));

        if (getArguments() != null) {
            // Read before setupViews, which switches on scanType.
            scanType = (ScanActivity.ScanType) getArguments().getSerializable("ArgsType");
        }

        deniedDialog = new CameraPermissionDeniedExplainDialog(getContext());
        alwaysDeniedDialog = new CameraPermissionAlwaysDeniedExplainDialog(getContext());

        setupViews();
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // The state is read again through permissionUtils rather than from grantResults. A
            // plain refusal shows the dialog that offers another try, and a permanent one shows
            // the dialog that leads to settings.
            switch (permissionUtils.getCombinedPermissionState(cameraPermissions, this)) {
                case GRANTED:
                    startCamera();
                    break;

                case DENIED:
                    deniedDialog.show();
                    break;

                case ALWAYS_DENIED:
                    alwaysDeniedDialog.show();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: injection fills presenter and permissionUtils, initPresenter uses the
        // presenter, and imageAnalysis must exist before checkCameraPermission can bind the
        // camera.
        injectDependencies();
        initPresenter();
        createImageAnalysis();
        checkCameraPermission();
    }

    @Override
    public void setLoading(boolean isLoading) {
        mPbLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBarcodeDetected(List<Barcode> qrCodes, InputImage image, ImageProxy imageProxy) {
        // Frames that arrive while the fragment is not visible are ignored, but they are still
        // closed below.
        if (isVisible()) {
            Point[] transformedPoints = null;

            // Only the first barcode is used; with none, transformedPoints stays null and the
            // overlay outline is cleared.
            if (!qrCodes.isEmpty()) {
                Barcode qrCode = qrCodes.get(0);

                float[] scaleAndOffset = computeScaleAndOffset(image, getView());
                float scaleX = scaleAndOffset[0];
                float scaleY = scaleAndOffset[1];
                float offsetX = scaleAndOffset[2];
                float offsetY = scaleAndOffset[3];

                // requireNonNull throws a NullPointerException when the barcode has no corner
                // points.
                transformedPoints = transformPoints(Objects.requireNonNull(qrCode.getCornerPoints()), scaleX, scaleY, offsetX, offsetY);

                // Club cards are accepted anywhere in the frame, without the scan zone check, and
                // end the screen with qrCode.getRawValue() under "result".
                if (scanType == ScanActivity.ScanType.CLUB_CARD && getActivity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("result", qrCode.getRawValue());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else if (arePointsInView(transformedPoints, mScanZone)) {
                    this.presenter.handleBarcode(qrCode);
                }
            }
            mCameraOverlay.setQRCodePosition(transformedPoints);
        }
        // CameraX ImageAnalysis delivers no new frame until the current ImageProxy is closed, so
        // this runs on every path.
        imageProxy.close();
    }
}

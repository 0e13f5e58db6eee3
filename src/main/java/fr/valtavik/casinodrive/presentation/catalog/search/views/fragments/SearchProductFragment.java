/*
 * Runs the product search screen: typed text is debounced and, from three characters on, sent to
 * the presenter for autocomplete, and the presenter fills the category, brand and product lists
 * through the showCategories, showBrands, showProducts and showEmptyState callbacks. RxBus events
 * also feed this screen with autocomplete results, product lists and basket changes while the
 * subscription is live, which is from onCreateView or onResume until onPause. A microphone button
 * checks the RECORD_AUDIO permission, shows explanation dialogs when it is refused, and runs a
 * SpeechRecognizer whose best result is written into the search field, so it takes the same
 * text-change path as typing. Clicks on a category, brand, product or scan result, or a search
 * action, put a list or detail fragment on the back stack. Lifecycle order matters: onCreateView
 * binds views, creates the dialogs and adapters, and onViewCreated then injects and attaches the
 * presenter before any pending microphone request is run.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.views.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.DaggerProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.ProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.interfaces.OnCategoryClickListener;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventAutoCompleteSearch;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventProductSearch;
import fr.valtavik.casinodrive.presentation.catalog.express.views.fragments.ExpressFragment;
import fr.valtavik.casinodrive.presentation.catalog.home.views.fragments.CatalogHomeFragment;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments.ProductListFragment;
import fr.valtavik.casinodrive.presentation.catalog.search.presenters.ISearchProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.search.views.ISearchProductView;
import fr.valtavik.casinodrive.presentation.catalog.search.views.adapters.BrandSearchAdapter;
import fr.valtavik.casinodrive.presentation.catalog.search.views.adapters.CategorySearchAdapter;
import fr.valtavik.casinodrive.presentation.catalog.search.views.dialog.MicrophoneDialog;
import fr.valtavik.casinodrive.presentation.catalog.search.views.dialog.MicrophonePermissionAlwaysDeniedExplainDialog;
import fr.valtavik.casinodrive.presentation.catalog.search.views.dialog.MicrophonePermissionDeniedExplainDialog;
import fr.valtavik.casinodrive.presentation.checkout.common.models.EventBasketAndCart;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.scanning.views.activities.ScanActivity;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.permission.PermissionUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SearchProductFragment extends TrackingBaseFragment implements ISearchProductView, OnCategoryClickListener, BrandSearchAdapter.OnBrandClicked, ProductAdapter.OnProductClickListener, ProductAdapter.OnMixClickListener {

    public static final String TAG = SearchProductFragment.class.getSimpleName();
    /**
     * Built and injected once by initComponent; the null check stops a second injection when the
     * view is created again.
     */
    private ProductComponent productComponent;

    @BindView(R.id.fragment_search_product_et_search)
    EditText mSearchProductEditText;
    @BindView(R.id.fragment_search_product_btn_search)
    ImageView mSearch;
    @BindView(R.id.fragment_search_product_btn_delete)
    View mDeleteButton;
    @BindView(R.id.fragment_search_product_btn_express)
    View mExpressSearchButton;

    /**
     * showEmptyState always sets this results container and mNoResultView to opposite
     * visibilities.
     */
    @BindView(R.id.fragment_search_sv_results_layout)
    View mResultsView;
    /**
     * processQuery shows this placeholder, together with mMicLayout, only while the query is
     * empty.
     */
    @BindView(R.id.fragment_search_tv_nothing)
    LinearLayout mNothing;

    @BindView(R.id.fragment_search_tv_empty)
    View mNoResultView;


    @BindView(R.id.search_product_tv_brand)
    TextView mBrandTextView;
    @BindView(R.id.search_product_rv_brand)
    RecyclerView mBrandRecyclerView;
    @BindView(R.id.search_product_tv_section)
    TextView mSectionTextView;
    @BindView(R.id.search_product_rv_section)
    RecyclerView mSectionRecyclerView;
    @BindView(R.id.search_product_tv_products)
    TextView mProductsTextView;
    @BindView(R.id.search_product_rv_products)
    RecyclerView mProductRecyclerView;
    /**
     * showProducts shows this link only when there are at least two products.
     */
    @BindView(R.id.search_product_tv_products_see_all)
    TextView mSeeAllProducts;

    @BindView(R.id.fragment_search_product_btn_mic)
    LinearLayout mMicLayout;

    private CategorySearchAdapter categorySearchAdapter;
    private BrandSearchAdapter brandSearchAdapter;
    private ProductAdapter productAdapter;
    /**
     * Kept across view re-creations: onCreateView inflates only when this is null, so the same
     * view tree and its adapters are bound again.
     */
    private View rootView;
    /**
     * Subscribed in onCreateView or onResume when absent or unsubscribed, and unsubscribed in
     * onPause, so bus events reach handleEvent only in that window.
     */
    private rx.Subscription rxSubscription;

    /**
     * The single pending debounced query; onSearchTextChanged removes it from the handler before
     * posting a replacement.
     */
    Runnable searchRunnable;
    ISearchProductPresenter presenter;
    SpeechRecognizer speechRecognizer;

    PermissionUtils permissionUtils;
    MicrophonePermissionDeniedExplainDialog deniedDialog;
    MicrophonePermissionAlwaysDeniedExplainDialog alwaysDeniedDialog;
    /**
     * Request code 1 is used both for this permission request and for the app settings screen
     * opened by the always-denied dialog.
     */
    private final String[] micPermissions = {Manifest.permission.RECORD_AUDIO};


    /**
     * Bound to the main looper, so the delayed processQuery runs on the UI thread where it can
     * touch views.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set from the "toMic" argument in onCreateView and consumed in onViewCreated, once the
     * presenter it may need is attached.
     */
    Boolean pendingMic = false;

    /**
     * Each adapter is created only when it is still null, so a reused rootView does not get a
     * second layout manager or duplicate item decorations. It also wires the permission dialog
     * listeners, which means onCreateView must create those dialogs before calling this.
     */
    private void setupRecyclerViews() {
        setupDialogListeners();

        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            activity.refreshNavigationBars();
            activity.showBottombar();
        }

        // Unlike the brand and product adapters, the category adapter is also skipped when there
        // is no context.
        if (categorySearchAdapter == null && getContext() != null) {
            categorySearchAdapter = new CategorySearchAdapter(getContext(), this);
            mSectionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mSectionRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Adds a 1 dp gap below each category row.
                    outRect.bottom = (int) UiUtils.dpToPx(1, Objects.requireNonNull(getContext()));
                }
            });
            mSectionRecyclerView.setAdapter(categorySearchAdapter);
            mSectionRecyclerView.setNestedScrollingEnabled(false);
        }


        if (brandSearchAdapter == null) {
            brandSearchAdapter = new BrandSearchAdapter(getContext(), this);
            mBrandRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            mBrandRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = (int) UiUtils.dpToPx(1, Objects.requireNonNull(getContext()));
                }
            });
            mBrandRecyclerView.setAdapter(brandSearchAdapter);
            mBrandRecyclerView.setNestedScrollingEnabled(false);
        }

        if (productAdapter == null) {
            // Starts with an empty list; handleEvent and showProducts supply the products later.
            productAdapter = new ProductAdapter(getContext(), new ArrayList<>(), false, false, this, this, getFragmentManager());

            // Tablets get a two-column grid with 1 dp top and right gaps; phones get a single
            // vertical list with a 1 dp top gap.
            if (UiUtils.isTablet(getViewContext())) {
                mProductRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                mProductRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.top = (int) UiUtils.dpToPx(1, Objects.requireNonNull(getContext()));
                        outRect.right = (int) UiUtils.dpToPx(1, getContext());
                    }
                });
            } else {
                mProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                mProductRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.top = (int) UiUtils.dpToPx(1, Objects.requireNonNull(getContext()));
                    }
                });
            }
            mProductRecyclerView.setAdapter(productAdapter);
            mProductRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Used when the user dismisses either microphone explanation dialog without granting the
     * permission.
     */
    private void cancelResult() {
        getBaseActivity().setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Search;
    }

    /**
     * Does nothing when the host is not a BaseActivity, because the component is built from that
     * activity's application component and activity module. Injection supplies the presenter and
     * permissionUtils used elsewhere.
     */
    private void initComponent() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity activity = (BaseActivity) getActivity();

        if (productComponent == null) {
            productComponent = DaggerProductComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();

            productComponent.injectSearchProductFragment(this);
        }
    }

    /**
     * Relies on initComponent having run first; it registers this view with the presenter and then
     * calls onCheckFinished.
     */
    private void attachPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }


    /**
     * Dispatches on the event type. An autocomplete event goes to the presenter with its search
     * string, a product search event replaces the adapter's products when both are present, and a
     * basket or cart event only redraws the product rows.
     */
    private void handleEvent(Object object) {
        if (object instanceof EventAutoCompleteSearch) {
            EventAutoCompleteSearch event = (EventAutoCompleteSearch) object;
            presenter.showSearchResults(event.getProductSearchAutoComplete(), event.getSearchString());
        } else if (object instanceof EventProductSearch) {
            EventProductSearch event = (EventProductSearch) object;
            List<Product> products = event.getProducts();
            if (products != null && productAdapter != null) {
                productAdapter.replaceSearchProducts(products);
            }
        } else if (object instanceof EventBasketAndCart) {
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Cancel listener of the microphone dialog; it stops the recognizer's listening session.
     */
    private void stopListening(DialogInterface dialogInterface) {
        speechRecognizer.stopListening();
    }

    /**
     * Runs 200 ms after the last text change, so it first checks that the fragment is still added.
     * Under three characters the three lists are cleared and the empty state is hidden, with no
     * request; for example "ab" clears the lists and "abc" calls autoComplete("abc"). Separately,
     * an empty query shows the placeholder and the mic button, and any single character hides
     * them.
     */
    private void processQuery(CharSequence s) {
        if (!isAdded()) {
            return;
        }

        if (s.length() < 3) {
            showCategories(new ArrayList<>());
            showBrands(new ArrayList<>());
            showProducts(new ArrayList<>());
            showEmptyState(false);
        } else {
            presenter.autoComplete(s.toString());
        }

        if (s.length() < 1) {
            mNothing.setVisibility(View.VISIBLE);
            mMicLayout.setVisibility(View.VISIBLE);
        } else {
            mNothing.setVisibility(View.GONE);
            mMicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The "toMic" argument is false, so the microphone does not open on start.
     */
    public static SearchProductFragment newInstance() {
        Bundle args = new Bundle();
        args.putBoolean("toMic", false);

        SearchProductFragment fragment;
        fragment = new SearchProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With openMic true, onViewCreated starts the microphone permission check as soon as the
     * presenter is attached.
     */
    public static SearchProductFragment newInstanceWithMic(boolean openMic) {
        Bundle args = new Bundle();
        args.putBoolean("toMic", openMic);

        SearchProductFragment fragment;
        fragment = new SearchProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Destroys the recognizer created in onCreateView and makes a new one, so each session starts
     * fresh. The dialog opens when the recognizer is ready and closes at end of speech or on any
     * error. The first result, the best match, is written into the search field, which fires
     * onSearchTextChanged and the usual debounced search. Recognition is free-form in the device's
     * default locale.
     */
    private void startVoiceRecognition() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        MicrophoneDialog dialog = new MicrophoneDialog(requireContext());

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
                dialog.show();
            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {
                dialog.dismiss();
            }

            @Override
            public void onError(int i) {
                dialog.dismiss();
            }

            @Override
            public void onResults(Bundle bundle) {
                ArrayList<String> result = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Setting the text triggers the bound text-change handler, so no separate search
                // call is made here.
                mSearchProductEditText.setText(result.get(0));
            }

            @Override
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });

        dialog.setOnCancelListener(this::stopListening);

        Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        speechRecognizer.startListening(speechRecognizerIntent);

    }

    /**
     * On the denied dialog, accepting asks for the permission again. On the always-denied dialog,
     * accepting opens this app's system settings page, because the system will no longer show the
     * prompt. Cancelling either dialog dismisses it and marks the activity result as cancelled.
     */
    private void setupDialogListeners() {
        deniedDialog.setListener(new MicrophonePermissionDeniedExplainDialog.DialogListener() {
            @Override
            public void onAccept() {
                requestMicPermission();
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                cancelResult();
            }
        });

        alwaysDeniedDialog.setListener(new MicrophonePermissionAlwaysDeniedExplainDialog.DialogListener() {
            @Override
            public void onAccept() {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                if (getActivity() != null) {
                    // The package URI is built only when the fragment is attached, since the
                    // package name comes from the activity.
                    i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivityForResult(i, 1);
                }
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                cancelResult();
            }
        });
    }

    /**
     * Starts voice recognition right away when the permission is held. For both refusal states it
     * asks the system, and the answer arrives in onRequestPermissionsResult under request code 1.
     */
    private void requestMicPermission() {
        switch (permissionUtils.getCombinedPermissionState(micPermissions, this)) {
            case GRANTED:
                startVoiceRecognition();
                break;
            case DENIED:
            case ALWAYS_DENIED:
                requestPermissions(micPermissions, 1);
                break;
        }
    }

    @OnClick(R.id.fragment_search_product_btn_back)
    public void onButtonBackClicked() {
        getBaseActivity().onBackPressed();
    }

    @OnClick(R.id.fragment_search_product_btn_delete)
    public void onButtonDeleteClicked() {
        // Clearing the text goes through onSearchTextChanged, which hides this button and, after
        // the debounce, shows the placeholder again.
        mSearchProductEditText.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_product, container, false);
        }
        // Binding runs on every call because a reused rootView still needs its fields bound to
        // this fragment.
        setUnbinder(ButterKnife.bind(this, rootView));

        // New dialog instances are created on each call; setupRecyclerViews below attaches their
        // listeners.
        alwaysDeniedDialog = new MicrophonePermissionAlwaysDeniedExplainDialog(getContext());
        deniedDialog = new MicrophonePermissionDeniedExplainDialog(getContext());

        // Same guard as in onResume, so only one live subscription exists at a time.
        if (rxSubscription == null || rxSubscription.isUnsubscribed()) {
            rxSubscription = RxBus.getInstance().observe().subscribe(object -> handleEvent(object));
        }
        setupRecyclerViews();

        if (getArguments() != null) {
            pendingMic = getArguments().getBoolean("toMic");
        }

        // The microphone is opened only once, so the flag is reset for later re-creations
        Bundle args = new Bundle();
        args.putBoolean("toMic", false);
        setArguments(args);

        // This recognizer is released in onDestroy. startVoiceRecognition destroys it and creates a
        // new one.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Presenter and recognizer are released here, not in onDestroyView, because both outlive a
        // view re-creation.
        if (presenter != null) {
            presenter.destroy();
        }

        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }

        // The bottom bar is shown again for the screen underneath.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity) getBaseActivity()).showBottombar();
        }
        super.onDestroy();
    }

    @OnClick(R.id.fragment_search_product_btn_express)
    public void onExpressClicked() {
        hideKeyboard();
        // The keyboard is hidden first so it does not stay open over the next screen.
        getBaseActivity().replaceFragment(ExpressFragment.newInstance(), ExpressFragment.TAG, true);
    }

    @OnClick(R.id.fragment_search_product_btn_mic)
    public void onMicClicked() {
        requestMicPermission();
    }

    @Override
    public void onPause() {
        // Stops bus events while paused; onResume subscribes again.
        super.onPause();
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
    }

    /**
     * Reads the combined permission state again instead of grantResults. When granted it goes
     * through onMicClicked, which finds the permission granted and starts recognition. Denied
     * shows the explanation dialog, whose accept button asks again, while always-denied shows the
     * settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            switch (permissionUtils.getCombinedPermissionState(micPermissions, this)) {
                case GRANTED:
                    onMicClicked();
                    break;
                case DENIED:
                    deniedDialog.show();
                    break;
                case ALWAYS_DENIED:
                    alwaysDeniedDialog.show();
                    break;
            }
        }
    }

    /**
     * With an empty field, focus and the soft keyboard are requested 100 ms later, and the view is
     * null-checked in case it was unbound meanwhile. With text present, the stored last search is
     * cleared so onSearchTextChanged does not skip it and runs the query again. The cursor is then
     * moved to the end, and the express button is hidden when no user is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (rxSubscription == null || rxSubscription.isUnsubscribed()) {
            rxSubscription = RxBus.getInstance().observe().subscribe(object -> handleEvent(object));
        }

        if (StringUtils.isEmpty(mSearchProductEditText.getText().toString())) {
            InputMethodManager inputMethodManager = (InputMethodManager) getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mSearchProductEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mSearchProductEditText != null) {
                        mSearchProductEditText.requestFocus();
                        inputMethodManager.showSoftInput(mSearchProductEditText, 0);
                    }
                }
            }, 100);
        }

        if (!mSearchProductEditText.getText().toString().isEmpty() && getArguments() != null) {
            getArguments().putString("ArgsLastSearch", "");
            onSearchTextChanged(mSearchProductEditText.getText().toString());
        }

        mSearchProductEditText.setSelection(mSearchProductEditText.getText().length());

        if (PreferencesHelper.getUser() == null) {
            mExpressSearchButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fragment_search_product_btn_scan)
    public void onScanClicked() {
        // Request code 777 is matched in onActivityResult.
        startActivityForResult(ScanActivity.createIntent(getViewContext(), ScanActivity.ScanType.PRODUCT), 777);
    }

    /**
     * An empty field only shows an error message; otherwise the full result list for the typed
     * text is opened on the back stack.
     */
    @OnClick(R.id.fragment_search_product_btn_search)
    public void onSearchClicked() {
        hideKeyboard();
        BatchTracking.trackEvent("searched_product");
        if (StringUtils.isNotEmpty(mSearchProductEditText.getText().toString())) {
            getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newSearchInstance(mSearchProductEditText.getText().toString()), ProductListFragment.TAG);
        } else {
            showMessage(getString(R.string.snackbar_empty_search_error));
        }
    }

    /**
     * The delete button is visible only while there is text. The text is compared with
     * "ArgsLastSearch" in the arguments so the same text is not searched twice, and then it is
     * stored there. The debounce means that typing "m", "mi" and "mil" less than 200 ms apart runs
     * processQuery only once, for "mil".
     */
    @OnTextChanged(R.id.fragment_search_product_et_search)
    public void onSearchTextChanged(CharSequence s) {
        if (StringUtils.isEmpty(s.toString())) {
            mDeleteButton.setVisibility(View.GONE);
        } else {
            mDeleteButton.setVisibility(View.VISIBLE);
        }

        if (getArguments() != null && StringUtils.areEqual(getArguments().getString("ArgsLastSearch"), s.toString()))
            return;
        getArguments().putString("ArgsLastSearch", s.toString());

        // Debounce: the query runs 200 ms after the last change
        handler.removeCallbacks(searchRunnable);

        // The lambda captures this CharSequence, so the query uses the text as it was when this
        // change fired.
        searchRunnable = () -> processQuery(s);

        handler.postDelayed(searchRunnable, 200);
    }

    @OnEditorAction(R.id.fragment_search_product_et_search)
    public boolean onSearchEditorAction(int pActionId) {
        if (pActionId == EditorInfo.IME_ACTION_SEARCH) {
            if (StringUtils.isNotEmpty(mSearchProductEditText.getText().toString())) {
                BatchTracking.trackEvent("searched_product");
                hideKeyboard();
                getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newSearchInstance(mSearchProductEditText.getText().toString()), ProductListFragment.TAG);
            } else {
                showMessage(getString(R.string.snackbar_empty_search_error));
            }
        }
        return false;
    }

    @OnClick(R.id.search_product_tv_products_see_all)
    public void onSeeAllClicked() {
        hideKeyboard();
        onSearchClicked();
    }

    /**
     * The presenter is injected and attached before the pending microphone request, then the flag
     * is cleared so later view creations do not open the microphone again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent();
        attachPresenter();

        if (pendingMic) {
            requestMicPermission();
            pendingMic = false;
        }
    }

    /**
     * Records the clicked product with the current query text, then opens the product details
     * titled as a search result.
     */
    @Override
    public void onProductClick(Product product, Integer quantity) {
        ZentaTixUtils.trackEvent("Internal_Search_Autocompletion", product.getName(), mSearchProductEditText.getText().toString());
        BatchTracking.trackEvent("searched_product");
        ZentaTixUtils.trackProductClick(product.getName());
        getBaseActivity()
                .replaceFragmentWithBackStack(
                        ProductFragment.newInstanceWithTitle(product, getString(R.string.product_list_search_title)),
                        ProductFragment.tag
                );
    }

    /**
     * The section header is hidden for a null or empty list. The adapter also receives the current
     * query text along with the categories.
     */
    @Override
    public void showCategories(List<Category> categories) {
        if (!isAdded()) {
            return;
        }

        if (categories == null || categories.size() == 0) {
            mSectionTextView.setVisibility(View.GONE);
        } else {
            mSectionTextView.setVisibility(View.VISIBLE);
        }

        categorySearchAdapter.setCategories(categories, mSearchProductEditText.getText().toString());
    }

    @Override
    public void showBrands(List<String> brands) {
        if (!isAdded()) {
            return;
        }

        if (brands == null || brands.size() == 0) {
            mBrandTextView.setVisibility(View.GONE);
        } else {
            mBrandTextView.setVisibility(View.VISIBLE);
        }

        brandSearchAdapter.setBrands(brands, mSearchProductEditText.getText().toString());
    }

    /**
     * The header needs at least one product and the "see all" link needs at least two. For
     * example, one product shows the header but hides the link, and null hides both.
     */
    @Override
    public void showProducts(List<Product> products) {
        if (!isAdded()) {
            return;
        }

        if (products == null || products.size() == 0) {
            mProductsTextView.setVisibility(View.GONE);
        } else {
            mProductsTextView.setVisibility(View.VISIBLE);
        }

        if (products == null || products.size() < 2) {
            mSeeAllProducts.setVisibility(View.GONE);
        } else {
            mSeeAllProducts.setVisibility(View.VISIBLE);
        }

        productAdapter.setSearchData(products);
    }

    /**
     * true shows the no-result view in place of the results; false does the reverse.
     */
    @Override
    public void showEmptyState(boolean state) {
        if (!isAdded()) {
            return;
        }

        mNoResultView.setVisibility(state ? View.VISIBLE : View.GONE);
        mResultsView.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    /**
     * Level 1 categories open the catalog home for that category, level 2 opens a product list by
     * id and URL, and any other level opens a list by URL and label.
     */
    @Override
    public void onCategoryClick(Category category) {
        ZentaTixUtils.trackEvent("Internal_Search_Autocompletion", category.getLabel(), mSearchProductEditText.getText().toString());
        BatchTracking.trackEvent("searched_product");

        if (category.getLevel() == 1) {
            getBaseActivity().replaceFragmentWithBackStack(CatalogHomeFragment.newInstanceFromSearch(category), CatalogHomeFragment.TAG);
        } else if (category.getLevel() == 2) {
            String url = category.getUrl();
            getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newCategoryInstance(category.getId(), null, url), ProductListFragment.TAG);
        } else {
            getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newSearchUrlLabelInstance(category.getUrl(), category.getLabel()), ProductListFragment.TAG);
        }
    }

    /**
     * The brand name itself is used as a search query for the product list.
     */
    @Override
    public void onBrandClicked(String brand) {
        ZentaTixUtils.trackEvent("Internal_Search_Autocompletion", brand, mSearchProductEditText.getText().toString());
        BatchTracking.trackEvent("searched_product");
        getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newSearchInstance(brand), ProductListFragment.TAG);
    }

    /**
     * Builds a non-cancelable alert from the stock label, the insufficient-stock text, the product
     * name and a plural line. The plural form is chosen by stock, which also fills its
     * placeholder, so for example 1 and 3 select different wordings. The user has to press OK to
     * close it.
     */
    @Override
    public void onQuantityExceedsStock(Product product, int stock) {
        String messageTitleSquelettePart = getString(R.string.basket_error_stock_label);
        String messageTitlePart2 = getResources().getString(R.string.basket_error_stock_insufficient_message);
        String messageBody = product.getName();
        String messagebodyPart2 = getResources().getQuantityString(R.plurals.basket_error_stock_insufficient_message_replace, stock, stock);

        AlertDialog.Builder builder = new AlertDialog.Builder(getViewContext());
        builder.setCancelable(false);
        builder.setTitle(getViewContext().getString(R.string.basket_error_stock_title));
        builder.setMessage(
                messageTitleSquelettePart + "\n" +
                        "\n" +
                        messageTitlePart2 + "\n" +
                        messageBody + "\n" +
                        messagebodyPart2
        );
        builder.setPositiveButton(R.string.basket_validate_error_ok_btn, (dialog, id) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * With a connected user, the add-to-cart analytics events are logged and the change is sent to
     * the presenter. Otherwise the rows are only redrawn from the adapter's data and the basket
     * stays unchanged.
     */
    @Override
    public void onQuantityChanged(Product product, int currentQuantity, boolean show) {
        if (getBaseActivity().isUserConnected()) {
            // adjust
            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
            Adjust.trackEvent(adjustEvent);
            if (getContext() != null) {
                AppEventsLogger.newLogger(getContext()).logEvent("fb_mobile_add_to_cart");
            }
            presenter.addProductToBasket(product, currentQuantity, show);
        } else {
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMixClick(Product product) {
        hideKeyboard();
        // Adds the mix fragment on top instead of replacing this one, so the search screen stays
        // under it.
        getBaseActivity().addFragment(MixFragment.newInstance(product, true), MixFragment.TAG, true);
    }

    /**
     * For a successful scan, a product in the "result" extra opens its details; without one, the
     * plain product list opens. Separately, result code 21 from any request sets bottom bar item 2
     * when the host has navigation bars.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            Product product = data.getParcelableExtra("result");
            if (product != null) {
                getBaseActivity().replaceFragmentWithBackStack(ProductFragment.newInstanceWithTitle(product, getString(R.string.product_list_search_title)), ProductFragment.tag);
            } else {
                getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newInstance(), ProductListFragment.TAG);
            }
        }

        if (getActivity() instanceof NavigationBarsBaseActivity && resultCode == 21) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getActivity();
            activity.setBottombarItemState(2, true);
        }
    }
}

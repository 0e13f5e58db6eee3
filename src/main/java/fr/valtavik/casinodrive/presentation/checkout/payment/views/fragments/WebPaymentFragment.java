/*
 * Shows an order's payment page in a WebView, built from an HTML string passed as a fragment
 * argument, and turns the page's navigation into checkout outcomes. When a page starts loading one
 * of two fixed confirmation URLs, onOrderConfirmed or onOrderFailed runs; the toolbar cancel
 * button asks the presenter to cancel and then closes the payment. Success opens the confirmation
 * screen, while failure and cancel close the payment inside the parent CheckoutFragment; both
 * paths clear the payment choices kept in Statics. The presenter is injected in onViewCreated,
 * after setupWebView has started the load, and the WebView client callbacks use it to decide on
 * each request.
 */
package fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.payment.presenters.IWebPaymentPresenter;
import fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments.ConfirmationFragment;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import timber.log.Timber;

public class WebPaymentFragment extends TrackingBaseFragment implements IWebPaymentView {
    private static final String TAG = "WebPaymentFragment";
    /**
     * Bundle key under which newInstance stores the page HTML.
     */
    private static final String ARGS_HTML = "args_html";

    @Inject
    IWebPaymentPresenter presenter;

    /**
     * View Components
     */
    @BindView(R.id.payment_webview)
    WebView webView;

    /**
     * Member variables
     */
    private CheckoutComponent checkoutComponent;
    /**
     * onDestroyView sets this back to null, so the next onCreateView inflates the layout and loads
     * the page again.
     */
    private View rootView;
    private String html;

    /**
     * Keeps the HTML in the arguments so it is still there if the framework recreates the
     * fragment.
     */
    public static WebPaymentFragment newInstance(final String html) {
        final Bundle args = new Bundle();
        args.putString(ARGS_HTML, html);
        final WebPaymentFragment fragment = new WebPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets the checkout choices held statically: payment method, voucher and loyalty amount.
     */
    private void clearPaymentState() {
        Statics.setPaymentMethodSelected(null);
        Statics.setVoucherId(null);
        Statics.setLoyaltyBurnAmout(0.f);
    }

    /**
     * Lifecycle
     */

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps presenter and checkoutComponent across configuration
        // changes; injectDependencies builds the component only while it is null.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_webpayment, container, false);
            setUnbinder(ButterKnife.bind(this, rootView));

            // On tablets the checkout's right-hand panel is hidden while the payment page is
            // shown.
            if (getParentFragment() instanceof CheckoutFragment && UiUtils.isTablet(getViewContext())) {
                ((CheckoutFragment) getParentFragment()).setVisibilityRightPartForTablet(View.GONE);
            }

            // Without arguments there is no page to load, so an error is shown and the child back
            // stack is popped.
            if (getArguments() != null) {
                html = getArguments().getString(ARGS_HTML);
                setupWebView();
            } else {
                showError(R.string.web_payment_init_error);
                getChildFragmentManager().popBackStack();
            }
        } else {
            setUnbinder(ButterKnife.bind(this, rootView));
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Errors during teardown are logged, not rethrown; if presenter.destroy throws,
        // super.onDestroy is skipped.
        try {
            Log.i(TAG, "destroy");
            if (presenter != null) {
                presenter.destroy();
            }
            super.onDestroy();
        } catch (final Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys the WebView before the view hierarchy is torn down, then drops both references
        // so a later onCreateView inflates a fresh layout.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
        webView = null;
        rootView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar and the parent layout are set again on every resume.
        updateToolbar();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends an Adjust event with a fixed token each time the view is created.
        Adjust.trackEvent(new AdjustEvent("5wbeed"));
        // Injection must come before initPresenter, which uses presenter straight away.
        injectDependencies();
        initPresenter();
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.CheckoutPayment;
    }

    /**
     * Internal Helpers
     */
    private void setupWebView() {
        // JavaScript and script-opened windows are allowed, and a fixed user-agent string replaces
        // the default one.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUserAgentString("user-agent-string");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, final String url) {
                // Progress is hidden when any page finishes, then shown again while the presenter
                // reports isAtosCallLoading.
                hideProgress();
                if (presenter.isAtosCallLoading())
                    showProgress();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The two confirmation URLs must match exactly, including scheme and query.
                // Progress is shown for every page start, including these two.
                if (url.equals("http://orderconfirm/?isSuccess=true"))
                    onOrderConfirmed();
                else if (url.equals("http://orderconfirm/?isSuccess=false"))
                    onOrderFailed();

                showProgress();
            }

            @Override
            public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
                // When the presenter claims the failing request, the WebView is sent to a blank
                // page instead of getting the default handling.
                if (!presenter.shouldOverrideUrlLoading(request, CheckoutActivity.getPreOrder()))
                    super.onReceivedHttpError(view, request, errorResponse);
                else if (webView != null)
                    webView.loadUrl("about:blank");
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
                // Returning null lets the WebView fetch the request itself; the presenter is asked
                // only once it has been injected.
                return presenter == null ?
                        super.shouldInterceptRequest(view, request) :
                        (presenter.shouldOverrideUrlLoading(request, CheckoutActivity.getPreOrder()) ?
                                null :
                                super.shouldInterceptRequest(view, request));
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                // On API 24 and later this overload is used, and the presenter decides using the
                // pre-order.
                return presenter.shouldOverrideUrlLoading(request, CheckoutActivity.getPreOrder());
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // On older API levels, URLs containing callback always load in the WebView; all
                // others get the default behaviour.
                return url.contains("callback") ? false : super.shouldOverrideUrlLoading(view, url);
            }
        });

        // With a null base URL, the HTML is loaded as UTF-8 text/html under the default
        // about:blank base.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Replaces back with a cancel button that runs onCancelClicked, clears the right button and
     * hides the bottom bar; inside a CheckoutFragment it also hides the total layout and, on
     * tablets, the right panel.
     */
    private void updateToolbar() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            final NavigationBarsBaseActivity activity = ((NavigationBarsBaseActivity) getBaseActivity());
            activity.setTitle(R.string.web_payment_title);
            activity.setButtonBackVisibility(false);
            activity.setRightButton(0, null);
            activity.hideBottombar();

            activity.setLeftButton(R.drawable.ic_cancel, this::onCancelClicked);
        }
        if (getParentFragment() instanceof CheckoutFragment) {
            if (UiUtils.isTablet(getViewContext()))
                ((CheckoutFragment) getParentFragment()).setVisibilityRightPartForTablet(View.GONE);
            ((CheckoutFragment) getParentFragment()).hideTotalBottomLayout();
        }
    }

    private void injectDependencies() {
        if (getActivity() instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) getActivity();
            // The component is built and injection done only once per retained instance; later
            // calls keep the presenter already set.
            if (checkoutComponent == null) {
                final DaggerCheckoutComponent.Builder builder = DaggerCheckoutComponent.builder();
                builder.applicationComponent(activity.getApplicationComponent());
                builder.activityModule(activity.getActivityModule());
                checkoutComponent = builder.build();

                checkoutComponent.injectWebPaymentFragment(this);
            }
        }
    }

    private void initPresenter() {
        Log.i(TAG, "init");
        // The view must be set before onCheckFinished runs.
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Listener Helpers
     */
    private void onCancelClicked(final View view) {
        // The presenter is told to cancel first, then the screen closes locally without waiting
        // for a result.
        presenter.cancelPayment(CheckoutActivity.getPreOrder());
        cancelPayment();
    }

    public void cancelPayment() {
        // Outside a CheckoutFragment nothing is closed and the Statics choices are kept.
        if (getParentFragment() instanceof CheckoutFragment) {
            ((CheckoutFragment) getParentFragment()).showTotalBottomLayout();
            ((CheckoutFragment) getParentFragment()).closeWebPayment();

            clearPaymentState();
        }
    }

    public void onOrderConfirmed() {
        BatchTracking.trackEvent("confirmed_order");

        ZentaTixUtils.trackEvent("Checkout", "Confirmation", null);

        // On tablets the right panel hidden during payment is shown again before the confirmation
        // screen opens.
        if (getParentFragment() instanceof CheckoutFragment && getBaseActivity() != null && UiUtils.isTablet(getBaseActivity()))
            ((CheckoutFragment) getParentFragment()).setVisibilityRightPartForTablet(View.VISIBLE);

        if (getBaseActivity() != null)
            getBaseActivity().replaceFragmentWithBackStack(ConfirmationFragment.newInstance(), ConfirmationFragment.TAG);

        // Runs whether or not an activity was there to open the confirmation screen.
        clearPaymentState();
    }

    public void onOrderFailed() {
        // The error is shown even when the parent is not a CheckoutFragment; only inside one is
        // the page closed and the choices cleared.
        showError(R.string.web_payment_error);

        if (getParentFragment() instanceof CheckoutFragment) {
            final CheckoutFragment parent = (CheckoutFragment) getParentFragment();
            parent.showTotalBottomLayout();
            if (getBaseActivity() != null && UiUtils.isTablet(getBaseActivity()))
                parent.setVisibilityRightPartForTablet(View.VISIBLE);
            parent.closeWebPayment();

            clearPaymentState();
        }
    }
}

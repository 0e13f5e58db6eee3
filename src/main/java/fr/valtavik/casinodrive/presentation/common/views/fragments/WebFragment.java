/*
 * Shows a web page, an HTML string or a raw HTML resource in a WebView under a top bar with a
 * title and a close button, and passes basket additions from the page's JavaScript to the
 * presenter. onViewCreated injects the presenter, reads the arguments the static factories stored,
 * saves and hides the host's navigation bars, then configures and loads the WebView; onDestroy
 * puts those bars back as saved. Page scripts reach onProductAdded and onProductsAdded through the
 * "Android" bridge; these move to the main thread and reach the presenter only while the shown
 * page has the opened origin. Links in the app's URL scheme go to HomeActivity instead of loading,
 * and FullscreenChromeClient lays fullscreen video over the window.
 */
package fr.valtavik.casinodrive.presentation.common.views.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookSdk;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.presenters.IWebFragmentPresenter;
import fr.valtavik.casinodrive.presentation.common.views.BasketWebAppInterface;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.ProductIdQuantity;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class WebFragment extends BaseFragment implements BasketWebAppInterface.OnJavaScriptEvent {

    public static final String logTag = WebFragment.class.getName();

    /**
     * Package-private so WebFragment_MembersInjector can set it; it stays null until
     * injectDependencies has run.
     */
    IWebFragmentPresenter presenter;

    @BindView(R.id.fragment_web_webview)
    protected WebView mWebView;
    @BindView(R.id.fragment_webview_creation_tv_title_top_bar)
    protected TextView mTitleTextView;
    @BindView(R.id.fragment_webview_top_bar)
    protected View mTobBar;

    protected View rootView;

    private CheckoutComponent checkoutComponent;

    /**
     * Load source, picked in setupWebView: url wins when non-empty, then htmlString when non-null,
     * else the raw resource htmlFileResId.
     */
    private String url;
    private int htmlFileResId;
    private String htmlString;
    private String title;
    private boolean embedded;

    /**
     * Host bar visibilities saved by hideNavigationBars and restored in onDestroy; both are used
     * only when the host is a NavigationBarsBaseActivity.
     */
    private int bottomBarVisibility;
    private int toolBarVisibility;

    /*
     *     LIFE CYCLE
     */

    public WebFragment() {
        super();

        // A retained instance keeps checkoutComponent across configuration changes, so
        // injectDependencies builds and injects only once per instance.
        setRetainInstance(true);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_web, container, false);
        }
        // Binding runs on every onCreateView, so the @BindView fields always point at the current
        // view hierarchy.
        setUnbinder(ButterKnife.bind(this, rootView));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next onCreateView inflates a fresh layout instead of reusing views from
        // the destroyed hierarchy.
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the bar state captured in hideNavigationBars; a bar that was hidden before this
        // screen opened stays hidden.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity) this.getBaseActivity();

            if (bottomBarVisibility == View.VISIBLE) {
                navigationBarsBaseActivity.showBottombar();
            } else {
                navigationBarsBaseActivity.hideBottombar();
            }

            if (toolBarVisibility == View.VISIBLE) {
                navigationBarsBaseActivity.showToolbar();
            } else {
                navigationBarsBaseActivity.hideToolbar();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        injectDependencies();

        // Absent keys give null strings, 0 for the resource id and false for embedded.
        if (getArguments() != null && !getArguments().isEmpty()) {
            url = getArguments().getString("argsUrl");
            htmlFileResId = getArguments().getInt("argsHtmlFileResID");
            htmlString = getArguments().getString("argsHtmlString");
            title = getArguments().getString("argsTitle");
            embedded = getArguments().getBoolean("argsEmbedded", false);
        }

        // Injection comes first so presenter is set before the page can call the bridge; bar state
        // is saved before the bars are hidden.
        hideNavigationBars();
        setupWebView();
    }

    @OnClick(R.id.fragment_webview_btn_close_top_bar)
    public void onCloseButtonClicked() {
        getBaseActivity().onBackPressed();
    }

    /*
     *      METHODS
     */

    private void hideNavigationBars() {
        // Visibility must be read before hiding, or onDestroy would restore the hidden state.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity) this.getBaseActivity();
            bottomBarVisibility = navigationBarsBaseActivity.getBottomBarVisibility();
            toolBarVisibility = navigationBarsBaseActivity.getToolBarVisibility();
            navigationBarsBaseActivity.hideBottombar();
            navigationBarsBaseActivity.hideToolbar();
        }
    }

    private void setupWebView() {
        if (mWebView == null) {
            return;
        }

        if (!StringUtils.isEmpty(title)) {
            mTitleTextView.setText(title);
        }

        // handles fullscreen video playback inside the web view
        mWebView.setWebChromeClient(new FullscreenChromeClient());

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can arrive after the fragment is detached; the guard keeps it
                // from touching the title view then.
                if (!WebFragment.this.isAdded()) {
                    return;
                }

                // The page's own title is used only when no title argument was given.
                if (StringUtils.isEmpty(title)) {
                    mTitleTextView.setText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load ordinary URLs itself; app-scheme URLs are
                // stopped and handed to HomeActivity as the intent's data URI.
                if (!url.startsWith(getString(R.string.urlscheme_app))) {
                    return false;
                }

                view.stopLoading();

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url), getViewContext(), HomeActivity.class);
                startActivity(intent);

                return true;
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        if (getContext() != null) {
            // Exposes BasketWebAppInterface to page scripts as the global "Android", with this
            // fragment as its event listener.
            mWebView.addJavascriptInterface(new BasketWebAppInterface(getContext(), this), "Android");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            CookieManager.setAcceptFileSchemeCookies(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File URLs may not read other file URLs or content of any other origin.
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }

        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        CookieSyncManager.createInstance(getContext()).sync();

        // For example newHtmlInstance leaves url null, so the HTML string loads with
        // casino_base_url as both base and history URL; relative links resolve against it and
        // showsOpenedOrigin compares with that origin.
        if (StringUtils.isNotEmpty(url)) {
            mWebView.loadUrl(url);
        } else if (htmlString != null) {
            mWebView.loadDataWithBaseURL(
                    getString(R.string.casino_base_url),
                    htmlString, "text/html", "UTF-8", getString(R.string.casino_base_url));
        } else {
            // Raw-resource HTML is loaded without a base URL.
            String htmlFormEdit = loadRawResource(htmlFileResId);
            mWebView.loadData(htmlFormEdit, "text/html", "UTF-8");
        }

        // Embedded mode hides the whole top bar, including the title and close button.
        if (embedded) {
            mTobBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only BaseActivity hosts can supply the application component and activity module the builder
     * needs; any other host leaves presenter null.
     */
    private void injectDependencies() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();

        if (checkoutComponent == null) {
            checkoutComponent = DaggerCheckoutComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            // injectWebFragment fills presenter, so setView must follow it.
            checkoutComponent.injectWebFragment(this);
            presenter.setView(this);
        }
    }

    /*
     *      AUXILIARY METHODS
     */

    public static WebFragment newHtmlInstance(String htmlString) {
        // The factories set only the URL or HTML string and an optional title; argsEmbedded and
        // argsHtmlFileResID are left unset here.
        WebFragment fragment = new WebFragment();

        Bundle bundle = new Bundle();
        bundle.putString("argsHtmlString", htmlString);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static WebFragment newHtmlWithTitleInstance(String htmlString, String title) {
        WebFragment fragment = new WebFragment();

        Bundle bundle = new Bundle();
        bundle.putString("argsHtmlString", htmlString);
        bundle.putString("argsTitle", title);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static WebFragment newUrlInstance(String url) {
        WebFragment fragment = new WebFragment();

        Bundle bundle = new Bundle();
        bundle.putString("argsUrl", url);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static WebFragment newUrlWithTitleInstance(String url, String title) {
        WebFragment fragment = new WebFragment();

        Bundle bundle = new Bundle();
        bundle.putString("argsUrl", url);
        bundle.putString("argsTitle", title);
        fragment.setArguments(bundle);

        return fragment;
    }

    /*
     *   INNER CLASS : FullscreenChromeClient
     */

    private class FullscreenChromeClient extends WebChromeClient {

        /**
         * Window state saved in onShowCustomView and put back in onHideCustomView.
         */
        private int originalSystemUiVisibility;
        private int originalOrientation;
        private CustomViewCallback customViewCallback;
        private View customView;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Without a fullscreen view it returns null; otherwise it decodes the front drawable
            // through the Facebook SDK's application context.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(FacebookSdk.getApplicationContext().getResources(), R.drawable.front);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while one view is up only closes the current view; the new
            // view is not shown.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // Saved before the flags below replace them.
            this.originalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = getActivity().getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive flags hide both bars and lay the video under where they were.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /*
     *   Simple Callback from JavaScript : addProduct
     */

    // The bridge is called on a background thread; the shown page is read on the main thread, and
    // only a page of the origin this screen opened adds to the basket.
    @Override
    public void onProductsAdded(List<ProductIdQuantity> products) {
        // Posting to the main looper lets WebView and fragment state be read on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (showsOpenedOrigin()) presenter.addProductsByIds(products);
        });
    }

    @Override
    public void onProductAdded(String id, Integer quantity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (showsOpenedOrigin()) presenter.addProductById(id, quantity);
        });
    }

    private boolean showsOpenedOrigin() {
        if (mWebView == null || !isAdded()) return false;
        Uri opened = Uri.parse(StringUtils.isNotEmpty(url) ? url : getString(R.string.casino_base_url));
        // String.valueOf turns a null page URL into "null", which parses with no host, so the host
        // check fails.
        Uri shown = Uri.parse(String.valueOf(mWebView.getUrl()));
        return opened.getHost() != null && opened.getHost().equalsIgnoreCase(shown.getHost())
                && String.valueOf(opened.getScheme()).equalsIgnoreCase(shown.getScheme()) && opened.getPort() == shown.getPort();
    }

    /*
     *   SIMPLE METHODS TO ACCESS RESOURCE
     */

    public String loadRawResource(int resId) {
        // Each line is followed by '\n', so the result ends with a newline; it returns "" without
        // a context and null when reading fails.
        if (getContext() != null) {
            InputStream resourceReader = getContext().getResources().openRawResource(resId);
            StringBuilder builder = new StringBuilder();

            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(resourceReader));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append('\n');
                }
            } catch (IOException e) {
                ITApplication.logException(e);
                return null;
            } finally {
                // Closing happens in finally so the stream is released on both the success and the
                // failure path.
                try {
                    resourceReader.close();
                } catch (IOException e) {
                    ITApplication.logException(e);
                }
            }

            return builder.toString();
        }
        return "";
    }
}

/*
 * Home screen activity that turns the intent it receives, usually a deeplink, into a navigation
 * target. onCreate sends a deeplink with no stored user to onboarding and sends a missing stored
 * store to store selection; otherwise it shows HomeFragment and calls handleIntent, which
 * onNewIntent also calls. handleIntent injects dependencies once, lets parseDeeplink store the
 * target in the entryPoint, entryArg, entryTitle and entryFlag fields, forwards the URI to Adjust
 * and then lets navigateToEntry read those fields to replace fragments or start other activities.
 * Each parsed deeplink is also reported to Google Analytics, and a picking wall id from the
 * injected interactor opens PickingWallActivity.
 */
package fr.valtavik.casinodrive.presentation.home.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.adjust.sdk.Adjust;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import fr.valtavik.casinodrive.BuildConfig;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.ConsumDeeplinkPickingWallIdInteractor;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.account.coupon.views.fragments.CouponsFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.AddFidelityFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.FidelityFragment;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderDetailFragment;
import fr.valtavik.casinodrive.presentation.catalog.common.views.activities.CatalogActivity;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments.ProductListFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.common.views.activity.FastShoppingActivity;
import fr.valtavik.casinodrive.presentation.home.dependencyinjection.DaggerHomeComponent;
import fr.valtavik.casinodrive.presentation.home.dependencyinjection.HomeComponent;
import fr.valtavik.casinodrive.presentation.home.views.fragments.HomeFragment;
import fr.valtavik.casinodrive.presentation.onboarding.common.views.activity.OnBoardingActivity;
import fr.valtavik.casinodrive.presentation.pickingWall.views.activity.PickingWallActivity;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments.StoreDetailsFragment;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import rx.Subscriber;

public class HomeActivity extends NavigationBarsBaseActivity {

    /**
     * Tag for the Log.e calls made when a deeplink lacks its required query parameter.
     */
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Screen name set on the analytics tracker before each deeplink hit; it is static, so every
     * instance shares it.
     */
    private static String screenName = "Deeplink";
    /**
     * Filled by homeComponent.injectHomeActivity inside initComponent, so it stays null until
     * handleIntent has run at least once.
     */
    @Inject
    ConsumDeeplinkPickingWallIdInteractor pickingWallIdInteractor;
    /**
     * Built lazily by initComponent and kept for the life of the activity, so injection happens
     * only once.
     */
    private HomeComponent homeComponent;
    /**
     * Replaced with the application's default tracker on every trackDeeplink call.
     */
    private Tracker tracker;

    /**
     * Navigation targets a deeplink can select; navigateToEntry has no case for Default,
     * categoryCatalog or contributions, so those trigger no extra navigation there.
     */
    public enum EntryPoint {
        Default,
        ProductList,
        productDetail,
        order,
        store,
        categoryCatalog,
        fidDetail,
        fidRegister,
        basket,
        account_lists,
        fast_shopping,
        vouchers,
        account_orders,
        contributions,
        prehome,
        ecocasino,
    }

    /**
     * Null only when the last handled intent carried no data; handleIntent replaces null with
     * Default before navigating. Only a missing intent or URI clears it, so a URI that matches no
     * branch, or whose required parameter is missing, leaves the previous target in place and
     * handleIntent navigates to it again.
     */
    private EntryPoint entryPoint;
    private String entryArg;
    private String entryTitle;
    /**
     * Set only for productDetail: false when entryArg is a sigma id and true when it is an EAN.
     */
    private Boolean entryFlag;

    /**
     * The null check keeps onNewIntent from rebuilding the component and re-injecting;
     * handleIntent calls this first because consumPickingWallId needs the injected interactor.
     */
    private void initComponent() {
        if (homeComponent == null) {
            homeComponent = DaggerHomeComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .activityModule(getActivityModule())
                    .build();
            homeComponent.injectHomeActivity(this);
        }
    }


    /**
     * Dismisses the confirmation dialog before opening store selection with the same three options
     * used when prehome finds no stored store.
     */
    private void openStoreSelection(DialogInterface dialog, int which) {
        dialog.dismiss();
        startActivity(StoreSelectionActivity.createIntentWithOptions(HomeActivity.this, false, true, false));
    }

    /**
     * Same as createIntentWithArgs with false, so onResume shows no account creation welcome
     * message.
     */
    public static Intent createIntent(Context activity) {
        return createIntentWithArgs(activity, false);
    }

    /**
     * The ArgsAccountCreation extra is read in onResume, which shows the welcome message once and
     * then resets the extra to false.
     */
    public static Intent createIntentWithArgs(Context activity, boolean accountCreation) {
        Intent resIntent = new Intent(activity, HomeActivity.class);
        resIntent.putExtra("ArgsAccountCreation", accountCreation);
        return resIntent;
    }

    /**
     * Parses the deeplink first so the entry fields are set by the time handleIntent calls
     * navigateToEntry, then subscribes to the picking wall id stream.
     */
    private void consumPickingWallId(Intent intent) {
        parseDeeplink(intent);
        pickingWallIdInteractor.execute(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // Unsubscribes on both completion and error, so the subscription is released
                // whichever way the stream ends.
                pickingWallIdInteractor.unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                pickingWallIdInteractor.unsubscribe();
            }

            @Override
            public void onNext(String pickingWallId) {
                // A null id opens nothing; a non-null id starts PickingWallActivity for a result,
                // and onActivityResult reacts when the returned result code is 21.
                if (pickingWallId != null) {
                    Intent intent = PickingWallActivity.newIntent(getBaseContext(), pickingWallId);
                    startActivityForResult(intent, 21);
                }
            }
        });
    }

    /**
     * Derives a host string from the URI and dispatches on it. App scheme URIs use their host
     * directly, while other URIs are mapped from their path: paths containing prehome become the
     * homepage deeplink, and affichagecatalog paths become a product list deeplink with a rebuilt
     * URI.
     */
    private void parseDeeplink(Intent intent) {
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            String host;
            // The scheme comparison ignores case, and the host is lowercased before it is compared
            // with the deeplink resource strings.
            if (uri.getScheme().equalsIgnoreCase(getString(R.string.urlscheme_app))) {
                host = uri.getHost().toLowerCase();
            } else {
                // Web links: the path is mapped to the matching app deeplink
                String path = uri.getPath().toLowerCase();
                // An empty path ends parsing early: nothing is tracked and the entry fields keep
                // their previous values.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // Checked before affichagecatalog, so a path that contains both is treated as the
                // homepage.
                if (path.contains("prehome")) {
                    host = getString(R.string.deeplink_homepage);
                } else if (path.toLowerCase().contains("affichagecatalog")) {
                    // Category segments start at index 3, so at least four segments are needed;
                    // shorter paths end parsing without tracking.
                    if (uri.getPathSegments().size() < 4) {
                        return;
                    }
                    host = getString(R.string.deeplink_product_list);
                    String sigmaId = uri.getPathSegments().get(2);
                    String categoryUrl = "";
                    try {

                        for (int i = 3; i < uri.getPathSegments().size(); i++) {
                            String item = uri.getPathSegments().get(i);

                            // The check is a substring test against the URL built so far: for
                            // segments fruits then fruit, the second is skipped because /fruits
                            // already contains it, giving /fruits rather than /fruits/fruit.
                            if (!categoryUrl.contains(item)) {
                                categoryUrl += "/" + URLEncoder.encode(item, "UTF-8");
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        ITApplication.logException(e);
                        e.printStackTrace();
                    }
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme(getString(R.string.urlscheme_app));
                    builder.appendPath(getString(R.string.deeplink_product_list));
                    // Prefixes one more slash, so segments x, affichagecatalog, 123, fruits,
                    // pommes give categoryUrl /fruits/pommes and the query parameter value
                    // //fruits/pommes.
                    builder.appendQueryParameter(getString(R.string.deeplink_params_categoryUrl), "/" + categoryUrl);
                    uri = builder.build();

                } else {
                    // A null host matches no branch below, but the URI is still tracked.
                    host = null;
                }
            }

            // The first matching host wins. Most branches only record a target for
            // navigateToEntry, but the category and contributions handlers navigate immediately
            // and set the target to Default.
            if (StringUtils.areEqual(host, getString(R.string.deeplink_product_list))) {
                handleProductListDeeplink(uri);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_product_detail))) {
                handleProductDeeplink(uri);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_order_detail))) {
                handleOrderDeeplink(uri);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_store_detail))) {
                setEntryPoint(EntryPoint.store, null);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_fid_detail))) {
                setEntryPoint(EntryPoint.fidDetail, null);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_fid_register))) {
                setEntryPoint(EntryPoint.fidRegister, null);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_basket))) {
                setEntryPoint(EntryPoint.basket, null);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_account_lists))) {
                setEntryPoint(EntryPoint.account_lists, null);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_vouchers))) {
                setEntryPoint(EntryPoint.vouchers, null);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_catalog_category))) {
                handleCategoryDeeplink(uri);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_account_orders))) {
                setEntryPoint(EntryPoint.account_orders, null);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_quick_shop))) {
                handleQuickShopDeeplink(uri);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_contributions))) {
                handleContributionsDeeplink(uri);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_prehome))) {
                setEntryPoint(EntryPoint.prehome, null);
            } else if (StringUtils.areEqual(host, getString(R.string.deeplink_ecocasino))) {
                setEntryPoint(EntryPoint.ecocasino, null);
            }
            // Runs for every URI that gets this far, matched or not; for catalog web links it
            // receives the rebuilt app scheme URI, not the incoming web link.
            trackDeeplink(uri);
        } else {
            entryPoint = null;
        }
    }

    /**
     * Clears the title and flag, so a target set here never inherits them from an earlier
     * deeplink.
     */
    private void setEntryPoint(EntryPoint entry, String arg) {
        setEntry(entry, arg, null, null);
    }

    /**
     * Overwrites all four fields together, keeping them consistent for navigateToEntry.
     */
    private void setEntry(EntryPoint entry, String arg, String title, Boolean flag) {
        entryPoint = entry;
        entryArg = arg;
        entryTitle = title;
        entryFlag = flag;
    }

    /**
     * Reads the stored user once. Most signed-in targets send a null user to onboarding, while
     * fast_shopping and prehome check isUserConnected and do nothing when it is false.
     */
    private void navigateToEntry(EntryPoint entry) {
        UserEntity user = PreferencesHelper.getUser();
        switch (entry) {
            case ProductList:
                // Both branches open the same list for entryArg; an empty title is passed as null.
                if (StringUtils.isNotEmpty(entryTitle)) {
                    replaceFragmentWithBackStack(ProductListFragment.newSearchUrlInstance(entryArg, entryTitle), ProductListFragment.TAG);
                } else {
                    replaceFragmentWithBackStack(ProductListFragment.newSearchUrlInstance(entryArg, null), ProductListFragment.TAG);
                }
                break;
            case productDetail:
                // entryFlag tells ProductFragment whether entryArg is an EAN (true) or a sigma id
                // (false).
                replaceFragmentWithBackStack(ProductFragment.newInstanceById(entryArg, getString(R.string.product_list_search_title), entryFlag), ProductFragment.tag);
                break;
            case order:
                replaceFragmentWithBackStack(AccountOrderDetailFragment.newInstance(entryArg), AccountOrderDetailFragment.TAG);
                break;
            case store:
                StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
                // Store details open only when a stored store exists whose ship condition is not
                // Lad; otherwise this target does nothing.
                if (storeSelected != null && storeSelected.getShipCond() != ShipCondEntity.Lad) {
                    replaceFragmentWithBackStack(StoreDetailsFragment.newInstance(true), StoreDetailsFragment.TAG);
                }
                break;
            case fidDetail:
                if (user == null) {
                    startActivity(OnBoardingActivity.newIntent(this));
                } else {
                    // Users with loyalty see their fidelity details; others get the add fidelity
                    // screen with flag true.
                    if (user.isLoyalty()) {
                        replaceFragmentWithBackStack(FidelityFragment.newInstance(), FidelityFragment.TAG);
                    } else {
                        replaceFragmentWithBackStack(AddFidelityFragment.newInstance(true), AddFidelityFragment.TAG);
                    }
                }
                break;
            case fidRegister:
                if (user == null) {
                    startActivity(OnBoardingActivity.newIntent(this));
                } else {
                    // Both outcomes open the add fidelity screen; the flag passed is the opposite
                    // of isLoyalty.
                    if (user.isLoyalty()) {
                        replaceFragmentWithBackStack(AddFidelityFragment.newInstance(false), AddFidelityFragment.TAG);
                    } else {
                        replaceFragmentWithBackStack(AddFidelityFragment.newInstance(true), AddFidelityFragment.TAG);
                    }
                }
                break;
            case basket:
                if (user == null) {
                    startActivity(OnBoardingActivity.newIntent(this));
                } else {
                    startActivity(CheckoutActivity.createIntent(this));
                }
                break;
            case account_lists:
                if (user == null) {
                    startActivity(OnBoardingActivity.newIntent(this));
                } else {
                    startActivity(AccountActivity.createDeeplinkListIntent(this, true));
                }
                break;
            case vouchers:
                if (user == null) {
                    startActivity(OnBoardingActivity.newIntent(this));
                } else {
                    replaceFragmentWithBackStack(CouponsFragment.newInstanceForDeeplink(true), CouponsFragment.TAG);
                }
                break;
            case account_orders:
                if (user == null) {
                    startActivity(OnBoardingActivity.newIntent(this));
                } else {
                    startActivity(AccountActivity.createDeeplinkOrdersIntent(this, true));
                }
                break;
            case fast_shopping:
                if (isUserConnected()) {
                    // entryArg is the tab taken from the quick shop deeplink and may be null when
                    // that parameter is absent.
                    startActivity(FastShoppingActivity.createIntentForTab(this, entryArg));
                }
                break;
            case prehome:
                if (isUserConnected()) {
                    // With a store already stored, a non-cancelable dialog asks for confirmation:
                    // yes opens store selection and no just closes the dialog. Without a stored
                    // store, store selection opens directly.
                    if (PreferencesHelper.getStoreSelected() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.account_profile_change_store_message);
                        builder.setTitle(R.string.account_profile_change_store_title);
                        builder.setPositiveButton(R.string.account_profile_change_store_yes, (dialog, which) -> openStoreSelection(dialog, which));
                        builder.setNegativeButton(R.string.account_profile_change_store_no, (dialog, which) -> {
                            dialog.dismiss();
                        });
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        startActivity(StoreSelectionActivity.createIntentWithOptions(HomeActivity.this, false, true, false));
                    }
                }
                break;
            case ecocasino:
                if (user == null) {
                    startActivity(OnBoardingActivity.newIntent(this));
                } else {
                    startActivity(CheckoutActivity.createDeeplinkIntent(this, true));
                }
                break;

            // Default, categoryCatalog and contributions end up here.
            default:
                break;
        }
    }

    /**
     * Sends one screen view hit per deeplink, carrying campaign parameters parsed from the URI,
     * the stored store id in the campaign content field (null when no store is stored), the deploy
     * environment name as custom dimension 1 and a fixed application id as dimension 2. It then
     * asks the component to dispatch queued hits.
     */
    private void trackDeeplink(Uri deepLink) {
        final GoogleAnalyticsComponent googleAnalyticsComponent = ITApplication.getApplication().googleAnalyticsComponent;
        tracker = googleAnalyticsComponent.getDefaultTracker();
        tracker.setScreenName(screenName);

        final StoreEntity store = PreferencesHelper.getStoreSelected();
        final String storeId = store != null ? store.getStoreId() : null;
        tracker.send(new HitBuilders.ScreenViewBuilder()
                .setCampaignParamsFromUrl(deepLink.toString())
                .set("&cc", storeId)
                .setCustomDimension(1, BuildConfig.envDeploy.name())
                .setCustomDimension(2, "fr.valtavik.casinodrive.android")
                .build());

        googleAnalyticsComponent.dispatch();
    }

    /**
     * Starts CatalogActivity immediately rather than through navigateToEntry, setting the target
     * to Default so no second navigation follows. The reorder flag brings an existing catalog
     * activity in the task to the front instead of stacking a new one.
     */
    private void handleCategoryDeeplink(Uri uri) {
        String categoryUrl = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_categoryUrl));
        if (StringUtils.isEmpty(categoryUrl)) {
            // A missing or empty categoryUrl is logged and returns without changing the entry
            // fields.
            Log.e(TAG, "categoryId is null for Category deep link");
            return;
        }
        setEntryPoint(EntryPoint.Default, null);
        Intent intent = CatalogActivity.createIntentForUrl(this, categoryUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Resets the target to Default and replaces the current fragment with a HomeFragment built
     * from the contribution parameters.
     */
    private void handleContributionsDeeplink(Uri uri) {
        setEntryPoint(EntryPoint.Default, null);
        String contribCode = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_contributions_code));
        String contribZone = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_contributions_zone));
        String contribUseMcom = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_contributions_usemcom));
        String contribActionLabel = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_contributions_actionLabel));
        // A missing usemcom parameter gives false; otherwise Boolean.valueOf returns true only for
        // the text true, ignoring case.
        replaceFragmentWithBackStack(HomeFragment.newInstanceWithArgs(contribCode, contribZone, contribUseMcom != null ? Boolean.valueOf(contribUseMcom) : false, contribActionLabel), HomeFragment.TAG);
    }

    private void handleOrderDeeplink(Uri uri) {
        String orderId = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_order_id));
        // A missing or empty order id is logged and returns, leaving the previous entry fields
        // unchanged.
        if (StringUtils.isEmpty(orderId)) {
            Log.e(TAG, "categoryId is null for Category deep link");
            return;
        }
        setEntry(EntryPoint.order, orderId, null, null);
    }

    private void handleProductDeeplink(Uri uri) {
        String productSigmaId = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_product_sigma_id));
        String productEANId = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_product_EAN_id));
        if (StringUtils.isEmpty(productSigmaId) && StringUtils.isEmpty(productEANId)) {
            Log.e(TAG, "productId is null for Product deep link");
            return;
        }

        // When both ids are present, the EAN assignment below runs second and overwrites this one,
        // so the EAN wins with flag true.
        if (!StringUtils.isEmpty(productSigmaId)) {
            setEntry(EntryPoint.productDetail, productSigmaId, null, false);
        }

        if (!StringUtils.isEmpty(productEANId)) {
            setEntry(EntryPoint.productDetail, productEANId, null, true);
        }
    }

    private void handleProductListDeeplink(Uri uri) {
        String categoryUrl = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_categoryUrl));
        if (StringUtils.isEmpty(categoryUrl)) {
            Log.e(TAG, "categoryId is null for Category deep link");
            return;
        }
        // The title is optional; when it is missing, navigateToEntry passes null to the product
        // list.
        String title = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_categoryTitle));
        setEntry(EntryPoint.ProductList, categoryUrl, title, null);
    }

    private void handleQuickShopDeeplink(Uri uri) {
        // The tab parameter may be null; setEntry below stores the same value again.
        entryArg = uri.getQueryParameter(getResources().getString(R.string.deeplink_params_quick_shop_tab));
        setEntry(EntryPoint.fast_shopping, entryArg, null, null);
    }

    @Override
    public void initComponents() {
        hideToolbar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the returned result code is compared with 21, which marks bottom bar item 2.
        if (resultCode == 21) {
            setBottombarItemState(2, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A deeplink with no stored user goes to onboarding and this activity finishes before any
        // injection or navigation.
        if (getIntent() != null && (getIntent().getData() != null && PreferencesHelper.getUser() == null)) {
            startActivity(OnBoardingActivity.newIntent(this));
            finish();
            return;
        }

        // Without a stored store, the user is sent to store selection and this activity finishes;
        // the home content needs a selected store.
        if (PreferencesHelper.getStoreSelected() == null) {
            startActivity(StoreSelectionActivity.createIntent(this));
            finish();
            return;
        }

        // HomeFragment is added only on first creation; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
            replaceFragmentWithBackStack(HomeFragment.newInstance(), HomeFragment.TAG);
        }
        // Runs on every creation, including recreation from saved state, so the launching intent's
        // deeplink is processed again in that case.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() in onResume still returns the intent that
        // created the activity.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setBottombarItemState(0, false);
        // The welcome message needs a current BaseFragment and a stored user, but the extra is
        // reset to false whether or not the message was shown, so it appears at most once per
        // intent.
        if (getIntent().getBooleanExtra("ArgsAccountCreation", false)) {
            if (getCurrentFragment() != null && getCurrentFragment() instanceof BaseFragment) {
                BaseFragment frag = (BaseFragment) getCurrentFragment();
                UserEntity user = PreferencesHelper.getUser();
                if (user != null) {
                    frag.showMessage(getString(R.string.store_choice_welcome_message_created, user.getFirstnameCamelCase()));
                }
            }
            if (getIntent().getExtras() != null) {
                getIntent().putExtra("ArgsAccountCreation", false);
            }
        }
    }

    /**
     * Order matters: injection must come before consumPickingWallId, which parses the deeplink
     * into the entry fields that navigateToEntry reads at the end.
     */
    public void handleIntent(Intent intent) {
        initComponent();
        consumPickingWallId(intent);

        Uri data = intent.getData();
        Adjust.appWillOpenUrl(data, getApplicationContext());

        if (entryPoint == null) {
            // Switching on a null enum throws a NullPointerException, so an intent without data is
            // mapped to Default, which navigates nowhere.
            entryPoint = EntryPoint.Default;
        }
        navigateToEntry(entryPoint);
    }
}

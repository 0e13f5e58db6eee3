/*
 * Base for screens that show a bottom tab bar under the toolbar. On create it wires tab taps, lets
 * the subclass build its parts through initComponents, then injects through an activity component.
 * On resume it paints the cart badge from the stored basket and subscribes to the RxBus, so later
 * basket events refresh price and count. On pause it drops that subscription and the layout
 * listener; the listener is added again whenever the window regains focus. Tab taps start the
 * matching activity, brought to front, or reselect the current screen.
 */
package fr.valtavik.casinodrive.presentation.common.views.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.catalog.common.views.activities.CatalogActivity;
import fr.valtavik.casinodrive.presentation.checkout.common.models.EventBasketAndCart;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.DaggerActivityComponent;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.widgets.Bottombar;
import fr.valtavik.casinodrive.presentation.fastshopping.common.views.activity.FastShoppingActivity;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import rx.Subscription;

public abstract class NavigationBarsBaseActivity extends ActionBarBaseActivity
{
    //    ========================= Class attributes ========================
    private ViewTreeObserver.OnGlobalLayoutListener contentLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        // Runs on each global layout pass of the root layout while attached, between window focus
        // and pause. It sizes the content container to the window's visible frame, which excludes
        // system UI such as the soft keyboard, minus the toolbar.
        @Override
        public void onGlobalLayout()
        {
            Rect r = new Rect();
            NavigationBarsBaseActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int height = 0;
            // Only a visible toolbar is subtracted; an invisible or gone one leaves the full
            // visible height.
            if (getToolBarVisibility() == View.VISIBLE)
            {
                height += getToolbar().getHeight();
            }

            // Example: a 1800 px visible frame with a 168 px toolbar gives the container 1632 px.
            // The height is written into the existing layout params, so requestLayout is needed
            // for it to apply.
            mActivityBaseLayout.getLayoutParams().height = r.height() - height;
            mActivityBaseLayout.requestLayout();

            // Tablets skip the padding step, keeping whatever bottom padding the container already
            // has.
            if (!UiUtils.isTablet(getBaseContext()))
            {
                // Padding is reserved only when the bar is settled: no animation attached, already
                // measured (height above 0) and visible. Otherwise padding is cleared so content
                // reaches the bottom.
                if ((mBottombar.getAnimation() == null) && (mBottombar.getHeight() > 0) && (mBottombar.getVisibility() == View.VISIBLE))
                {
                    // The padding is a fixed 50 dp, not the bar's measured height, rounded half up
                    // to pixels: at density 3.0, 50 * 3 + 0.5 = 150.5, truncated to 150 px.
                    int bottombarHeightInDp = 50;
                    Resources resources = NavigationBarsBaseActivity.this.getResources();
                    final float scale = resources.getDisplayMetrics().density;
                    height = (int) (bottombarHeightInDp * scale + 0.5f);
                    mActivityBaseLayout.setPadding(0, 0, 0, height);
                }
                else
                {
                    mActivityBaseLayout.setPadding(0, 0, 0, 0);
                }
            }
        }
    };

    /**
     * Built in onCreate only if still null, then used to inject this activity.
     */
    private ActivityComponent activityComponent;
    /**
     * Held from onResume to onPause; a new one replaces it on each resume.
     */
    private Subscription layoutSubscription;


    //    ========================= Display view =========================

    @BindView(R.id.bottombar)
    Bottombar mBottombar;

    /**
     * Its view tree observer carries the layout listener, and setActivityBackground paints it.
     */
    @BindView(R.id.activity_root_layout)
    ViewGroup mRootLayout;

    /**
     * Resized and padded by the layout listener above.
     */
    @BindView(R.id.activity_container)
    View mActivityBaseLayout;

    // OVERRIDE
    // =========================== Base Ui methods ===========================

    @Override
    protected int getLayoutId()
    {
        // The bottom bar, root and container bound in this class come from this layout.
        return R.layout.activity_base_navigationbars;
    }

    // =========================== Lifecycle method ===========================

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // initBottombarListener dereferences mBottombar, so the bar must already be bound when it
        // runs after this call.
        super.onCreate(savedInstanceState);
        initBottombarListener();
        initComponents();

        // Injection comes after initComponents, so injected fields are not yet set while
        // initComponents runs.
        if (activityComponent == null)
        {
            activityComponent = DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build();
        }
        activityComponent.inject(this);

        setupExtras();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Unsubscribing stops basket events from touching the bar while paused; onResume
        // subscribes again.
        if (layoutSubscription != null)
        {
            layoutSubscription.unsubscribe();
        }

        // Removed here and added back in onWindowFocusChanged when focus returns.
        removeLayoutListener();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // With a user and a stored basket, the bar shows its price, quantity and modification
        // state; otherwise the cart tab (index 2) count is reset to 0.
        if ((PreferencesHelper.getUser() != null) && (Statics.getCurrentBasketAndCart() != null))
        {
            BasketAndCart basketAndCart = Statics.getCurrentBasketAndCart();
            updateCartInfo(basketAndCart.getPrice(), basketAndCart.getTotalQuantity(), basketAndCart.hasCartModifications(this));
        }
        else
        {
            mBottombar.setNotificationCount(2, 0);
        }

        // Every bus event reaches onBasketEvent, which ignores anything that is not a basket
        // event.
        layoutSubscription = RxBus.getInstance().observe().subscribe(event -> {
            onBasketEvent(event);
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus attaches the listener; losing focus leaves it in place until onPause.
        if (hasFocus)
        {
            addLayoutListener();
        }
    }

    /**
     * Called from onCreate after the bar listener is set and before injection.
     */
    public abstract void initComponents();

    // METHODS
    // =========================== Other Ui method ===========================

    public void addLayoutListener()
    {
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(contentLayoutListener);
    }

    public void removeLayoutListener()
    {
        // Uses the same listener instance as addLayoutListener, which is what lets the removal
        // match it.
        mRootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(contentLayoutListener);
    }

    public void setActivityBackground(int resId)
    {
        mRootLayout.setBackgroundResource(resId);
    }

    public int getBottomBarVisibility()
    {
        return mBottombar.getVisibility();
    }

    public Bottombar getBottombar()
    {
        return mBottombar;
    }

    public void setBottombarItemState(int position, boolean notifyClick)
    {
        mBottombar.selectTab(position, notifyClick);
    }

    public void showBottombar()
    {
        mBottombar.setVisibility(View.VISIBLE);
    }

    public void hideBottombar()
    {
        mBottombar.setVisibility(View.GONE);
    }

    /**
     * Screens with their own header hide the toolbar, as CatalogHomeFragment does.
     */
    public void updateNavigationBars()
    {
        hideToolbar();
    }

    public void refreshNavigationBars()
    {
        hideToolbar();
    }

    /**
     * Back to the plain toolbar: shown, with its title and without the right icon or the search
     * field.
     */
    public void resetToolbar()
    {
        showToolbar();
        setRightButton(-1, null);
        mTitleLayout.setVisibility(View.VISIBLE);
        mSearchLayout.setVisibility(View.GONE);
    }

    /**
     * Selecting the tab of the current screen goes back to that screen's root fragment.
     */
    public void onCurrentTabReselected()
    {
        popToRootFragment();
    }

    public void openFidelityAccount()
    {
        Intent intent = AccountActivity.createIntent(this);
        // With REORDER_TO_FRONT an existing account activity is moved forward instead of being
        // created again. Unlike the account tab, this adds the ArgsIsFidelity extra set to true.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("ArgsIsFidelity", true);
        startActivity(intent);
    }

    public int getToolBarVisibility()
    {
        return mToolbar.getVisibility();
    }

    public ViewGroup getRootLayout()
    {
        return mRootLayout;
    }

    public View getActivityBaseLayout()
    {
        return mActivityBaseLayout;
    }

    public void updateCartInfo(float price, int productCount, Boolean isBasketOnError)
    {
        // A null flag leaves the error badge untouched; otherwise the cart tab shows an error if
        // either the given flag or the stored flag is true, e.g. false here with a stored true
        // still shows the error.
        if (isBasketOnError != null)
        {
            mBottombar.setNotification(2, isBasketOnError || Statics.getIsBasketOnError(), productCount);
        }

        // While the stored error flag is true the count is not rewritten, so the error badge
        // stays.
        if (!Statics.getIsBasketOnError())
        {
            mBottombar.setNotificationCount(2, productCount);
        }

        mBottombar.setCartPrice(price);
    }

    public void showBasketErrorBadge()
    {
        // Marks the cart tab (index 2) as in error, passing a background drawable resource as the
        // third argument.
        mBottombar.setNotification(2, true, R.drawable.notification_error_textview_background);
    }

    private void initBottombarListener()
    {
        // The bar receives onBottombarItemSelected's boolean result for each tap.
        mBottombar.setOnItemSelected((position, fromHost) -> onBottombarItemSelected(position, fromHost));
    }

    private boolean onBottombarItemSelected(int position, boolean fromHost)
    {
        Boolean isBasketOnError = false;
        // Set to the tab index on every tap, before any check, so it changes even when the tap is
        // refused.
        ZentaTixUtils.categoryDepth = position;

        // Tabs: 0 home, 1 catalog, 2 cart, 3 fast shopping, 4 account. Returns false when cart or
        // fast shopping is tapped without a connected user, or for any other index; true
        // otherwise.
        switch (position)
        {
            case 0:
                // Tapping the tab of the current activity reselects it instead of starting a new
                // one.
                if (!isInstanceOfActivity(HomeActivity.class))
                {
                    ZentaTixUtils.trackGlobalFooter("Homescreen");
                    Intent intent = HomeActivity.createIntent(this);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    // Leaving for home clears the stored basket error flag; opening the cart in
                    // case 2 does not.
                    Statics.setIsBasketOnError(isBasketOnError);
                }
                else
                {
                    onCurrentTabReselected();
                }
                break;
            case 1:
                if (!isInstanceOfActivity(CatalogActivity.class))
                {
                    ZentaTixUtils.trackGlobalFooter("Catalogue");
                    Intent intent = CatalogActivity.createIntent(this);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    Statics.setIsBasketOnError(isBasketOnError);
                }
                else
                {
                    onCurrentTabReselected();
                }
                break;
            case 2:
                if (isUserConnected())
                {
                    if (!isInstanceOfActivity(CheckoutActivity.class))
                    {
                        ZentaTixUtils.trackGlobalFooter("Cart");
                        Intent intent = CheckoutActivity.createIntent(this);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                    else
                    {
                        onCurrentTabReselected();
                    }
                }
                else
                {
                    return false;
                }
                break;
            case 3:
                if (isUserConnected())
                {
                    // Unlike the other tabs, tapping fast shopping while already on it does
                    // nothing.
                    if (!isInstanceOfActivity(FastShoppingActivity.class))
                    {
                        ZentaTixUtils.trackGlobalFooter("Rapid_Shopping");
                        Intent intent = FastShoppingActivity.createIntent(this);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                        Statics.setIsBasketOnError(isBasketOnError);
                    }
                }
                else
                {
                    return false;
                }
                break;
            case 4:
                if (!isInstanceOfActivity(AccountActivity.class))
                {
                    ZentaTixUtils.trackGlobalFooter("My_Account");
                    Intent intent = AccountActivity.createIntent(this);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    Statics.setIsBasketOnError(isBasketOnError);
                }
                else
                {
                    onCurrentTabReselected();
                }
                break;
            default:
                return false;
        }

        return true;
    }

    private void setupExtras()
    {

    }

    private void onBasketEvent(Object event)
    {
        // Any other event type on the bus is ignored.
        if (event instanceof EventBasketAndCart)
        {
            EventBasketAndCart basketEvent = (EventBasketAndCart) event;
            BasketAndCart basketAndCart = null;
            // An event without its own basket falls back to the stored one; if both are null the
            // bar stays as is.
            if (basketEvent.getBasketAndCart() != null)
            {
                basketAndCart = basketEvent.getBasketAndCart();
            }
            else
            {
                basketAndCart = Statics.getCurrentBasketAndCart();
            }

            if (basketAndCart != null)
            {
                updateCartInfo(basketAndCart.getPrice(), basketAndCart.getTotalQuantity(), basketAndCart.hasCartModifications(this));
            }
        }
    }

    private boolean isInstanceOfActivity(Class<?> clz)
    {
        // isInstance also matches subclasses, so a subclass of HomeActivity counts as the home
        // screen.
        if (clz.isInstance(this))
        {
            return true;
        }

        return false;
    }
}

/*
 * A five-tab bottom navigation bar: home, catalog, cart, fast shopping and account, addressed by
 * indexes 0 to 4 in that order. The inflated layout is bound with ButterKnife, and each tab's
 * layout view gets a click handler that calls selectTab with notification on. selectTab reports
 * the index to the registered OnItemSelected listener and then recolours all five icons and
 * labels. The selected tab gets the selected colour, the other tabs get the base colour, and the
 * cart stays white. Separate calls put a count or an error badge on any tab and write the basket
 * price into the cart label.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;

public class Bottombar extends LinearLayout
{
    //**********************************************************************************************
    // Fields
    //**********************************************************************************************


    private int selectedIndex;
    /**
     * Receives every tap; it must be set through setOnItemSelected before a tab is tapped or
     * selectTab runs with notifyClick true, as it is called without a null check.
     */
    private OnItemSelected onItemSelectedListener;


    //region // Butterknife injected views

    @BindView(R.id.home_lyt) View mHomeLyt;
    /**
     * Clickable area of each tab, returned by getTabView; the cart's clickable area is the view
     * with id cart_background_iv.
     */
    @BindView(R.id.catalog_lyt) View mCatalogLyt;
    @BindView(R.id.cart_background_iv) View mCartLyt;
    @BindView(R.id.fast_shopping_lyt) View mFastShoppingLyt;
    @BindView(R.id.account_lyt) View mAccountLyt;

    /**
     * Tab icons, tinted by selectTab with a SRC_ATOP colour filter.
     */
    @BindView(R.id.home_iv) ImageView mHomeIv;
    @BindView(R.id.catalog_iv) ImageView mCatalogIv;
    @BindView(R.id.cart_iv) ImageView mCartIv;
    @BindView(R.id.fast_shopping_iv) ImageView mFastShoppingIv;
    @BindView(R.id.account_iv) ImageView mAccountIv;

    @BindView(R.id.home_tv) TextView mHomeTv;
    @BindView(R.id.catalog_tv) TextView mCatalogTv;
    @BindView(R.id.cart_tv) TextView mCartTv;
    @BindView(R.id.fast_shopping_tv) TextView mFastShoppingTv;
    @BindView(R.id.account_tv) TextView mAccountTv;

    /**
     * Badge views shown or hidden by setNotification and setNotificationCount.
     */
    @BindView(R.id.home_notif_tv) TextView mHomeNotifTv;
    @BindView(R.id.catalog_notif_tv) TextView mCatalogNotifTv;
    @BindView(R.id.cart_notif_tv) TextView mCartNotifTv;
    @BindView(R.id.fast_shopping_notif_tv) TextView mFastShoppingNotifTv;
    @BindView(R.id.account_notif_tv) TextView mAccountNotifTv;

    //endregion


    //**********************************************************************************************
    // Constructors
    //**********************************************************************************************


    public Bottombar(Context context, AttributeSet attrs)
    {
        // Inflation and binding happen in both constructors, so the child views are ready as soon
        // as the view is built.
        super(context, attrs);
        initViews(context);
    }


    public Bottombar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    //**********************************************************************************************
    // Private methods
    //**********************************************************************************************


    private void initViews(Context context)
    {
        //Inflate the layout
        View root = LayoutInflater.from(context).inflate(R.layout.new_view_bottombar, this);

        //Bind ButterKnife
        if (isInEditMode())
            return;
        // Reached only outside the layout editor; in the editor the layout is shown but no fields
        // are bound and no click handlers exist.
        ButterKnife.bind(this, root);

        // set click listener on each item
        mHomeLyt.setOnClickListener(view -> Bottombar.this.onHomeClick(view));
        // Each tab maps to a fixed index used everywhere else: catalog 1, cart 2, fast shopping 3,
        // account 4, home 0.
        mCatalogLyt.setOnClickListener(view -> Bottombar.this.onCatalogClick(view));
        mCartLyt.setOnClickListener(view -> Bottombar.this.onCartClick(view));
        mFastShoppingLyt.setOnClickListener(view -> Bottombar.this.onFastShoppingClick(view));
        mAccountLyt.setOnClickListener(view -> Bottombar.this.onAccountClick(view));
    }


    // Home
    private void onHomeClick(View view)
    {
        // User taps always notify the listener, unlike host code that may call selectTab with
        // notifyClick false to change the highlight silently.
        selectTab(0, true);
    }

    // Catalog
    private void onCatalogClick(View view)
    {
        selectTab(1, true);
    }

    // Cart
    private void onCartClick(View view)
    {
        selectTab(2, true);
    }


    // fast-shopping
    private void onFastShoppingClick(View view)
    {
        selectTab(3, true);
    }


    // Account
    private void onAccountClick(View view)
    {
        selectTab(4, true);
    }


    //**********************************************************************************************
    // Public methods
    //**********************************************************************************************


    /**
     * Return the tab view.
     */
    public View getTabView(int tabIndex)
    {
        // Uses the same index order as selectTab and the badge methods.
        switch (tabIndex)
        {
            case 0:
                return mHomeLyt;

            case 1:
                return mCatalogLyt;

            case 2:
                return mCartLyt;

            case 3:
                return mFastShoppingLyt;

            case 4:
                return mAccountLyt;

            // Any index outside 0 to 4 yields null, so callers must check before using the result.
            default:
                return null;
        }
    }


    /**
     * Simulate select tab and optionnaly notify click.
     */
    public void selectTab(int index, boolean notifyClick)
    {
        // The index is stored even when it is out of range, in which case no colours change below.
        selectedIndex = index;

        // The listener is called with fromHost false before any recolouring, and its boolean
        // result is not used here.
        if (notifyClick)
            onItemSelectedListener.onItemSelected(index,false);

        // Each case recolours all ten icon and label views, so no colour from an earlier selection
        // survives. For example, selectTab(3, false) tints fast shopping with the selected colour,
        // home, catalog and account with the base colour, and cart white.
        switch (selectedIndex)
        {
            case 0: // Home

                mHomeIv.setColorFilter(getResources().getColor(R.color.bottom_bar_selected_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mAccountIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                // The cart icon and label are white in every case, so selecting the cart changes
                // only the other four tabs to the base colour.
                mCartIv.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mFastShoppingIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mCatalogIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);

                // Labels use the same colour as their icon in each case.
                mHomeTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_selected_color));
                mAccountTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mCartTv.setTextColor(getContext().getResources().getColor(R.color.white));
                mFastShoppingTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mCatalogTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                break;

            case 1: // Catalog


                mHomeIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mAccountIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mCartIv.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mFastShoppingIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mCatalogIv.setColorFilter(getResources().getColor(R.color.bottom_bar_selected_color), android.graphics.PorterDuff.Mode.SRC_ATOP);

                mHomeTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mAccountTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mCartTv.setTextColor(getContext().getResources().getColor(R.color.white));
                mFastShoppingTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mCatalogTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_selected_color));
                break;

            case 2: // Cart


                mHomeIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mAccountIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mCartIv.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mFastShoppingIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mCatalogIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);


                mHomeTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mAccountTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mCartTv.setTextColor(getContext().getResources().getColor(R.color.white));
                mFastShoppingTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mCatalogTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));

                break;

            case 3: // Fast shopping


                mHomeIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mAccountIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mCartIv.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mFastShoppingIv.setColorFilter(getResources().getColor(R.color.bottom_bar_selected_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mCatalogIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);

                mHomeTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mAccountTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mCartTv.setTextColor(getContext().getResources().getColor(R.color.white));
                mFastShoppingTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_selected_color));
                mCatalogTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                break;

            case 4: // Account


                mHomeIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mAccountIv.setColorFilter(getResources().getColor(R.color.bottom_bar_selected_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mCartIv.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mFastShoppingIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mCatalogIv.setColorFilter(getResources().getColor(R.color.bottom_bar_base_color), android.graphics.PorterDuff.Mode.SRC_ATOP);

                mHomeTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mAccountTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_selected_color));
                mCartTv.setTextColor(getContext().getResources().getColor(R.color.white));
                mFastShoppingTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                mCatalogTv.setTextColor(getContext().getResources().getColor(R.color.bottom_bar_base_color));
                break;
        }
    }



    /**
     * Shows an error badge or a count badge on one tab; tabIndex values outside 0 to 4 do nothing.
     */
    public void setNotification(int tabIndex, boolean onError, int count)
    {
        TextView tv = null;

        switch (tabIndex)
        {
            case 0:
                tv = mHomeNotifTv;
                break;

            case 1:
                tv = mCatalogNotifTv;
                break;

            case 2:
                tv = mCartNotifTv;
                break;

            case 3:
                tv = mFastShoppingNotifTv;
                break;

            case 4:
                tv = mAccountNotifTv;
                break;
        }

        if (tv != null)
        {
            if (onError)
            {
                // An error shows "!" with the error background, whatever count was passed.
                tv.setText("!");
                tv.setVisibility(VISIBLE);
                tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.notification_error_textview_background));
            }
            else
            {
                // Without an error, the count decides: above 0 it is shown, and 0 or less hides
                // the badge.
                setNotificationCount(tabIndex, count);
            }
        }
    }

    /**
     * Update notification value regard to the specific tab index.
     * If value <= 0, the notification is hidden.
     */
    public void setNotificationCount(int tabIndex, int value)
    {
        // Same index-to-badge mapping as setNotification; an unknown index leaves tv null and
        // nothing changes.
        TextView tv = null;

        switch (tabIndex)
        {
            case 0:
                tv = mHomeNotifTv;
                break;

            case 1:
                tv = mCatalogNotifTv;
                break;

            case 2:
                tv = mCartNotifTv;
                break;

            case 3:
                tv = mFastShoppingNotifTv;
                break;

            case 4:
                tv = mAccountNotifTv;
                break;
        }

        if (tv != null)
        {
            // For example, 3 shows "3" with the normal badge background and also replaces any
            // error background; 0 or a negative value hides the badge.
            if (value > 0)
            {
                tv.setText(String.valueOf(value));
                tv.setVisibility(VISIBLE);
                tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.notification_textview_background));
            }
            else
            {
                tv.setVisibility(GONE);
            }
        }
    }


    /**
     * Display the basket price in the cart tab.
     */
    public void setCartPrice(float value)
    {
        // Formats with two decimals in the default locale, for example 12.5f becomes "12.50" (or
        // "12,50" under a French locale), and inserts it into the general_bottom_bar_basket_price
        // string in the cart label.
        mCartTv.setText(getContext().getString(R.string.general_bottom_bar_basket_price, String.format("%.2f", value)));
    }


    /**
     * Replaces any previous listener; only one receives tab selections.
     */
    public void setOnItemSelected(OnItemSelected onItemSelected)
    {
        onItemSelectedListener = onItemSelected;
    }



    //*******************************************************************************************
    // Interface
    //*******************************************************************************************

    public interface OnItemSelected
    {
        /**
         * Called as soon as an item is selected.
         */
        boolean onItemSelected(int index, boolean fromHost);
    }
}

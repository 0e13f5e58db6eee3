/*
 * Finds each view of the home screen inside a root view, stores it into the matching HomeFragment
 * field, and attaches click listeners that call the fragment's handler methods. The constructor
 * does all the lookups and wiring in one pass, so the fragment's fields are usable as soon as it
 * returns. The ten private View fields remember the views that received listeners, because unbind
 * later has to detach those listeners. Calling unbind nulls the fragment's view fields and
 * listener holders again, and it may run only once per binding: a second call throws.
 */
package fr.valtavik.casinodrive.presentation.home.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled in. Set to null by unbind, and that null also tells a later unbind
     * call that the bindings were already cleared.
     */
    private HomeFragment target;

    /**
     * Views recorded only so that unbind can remove their click listeners. The scan and mic
     * holders stay null when the layout has no such ids.
     */
    private View shippingSelectorView;

    private View searchLayoutView;

    private View searchButtonView;

    private View hourStoreButtonView;

    private View catalogLayoutView;

    private View fidelityLayoutView;

    private View listLayoutView;

    private View promoLayoutView;

    private View scanButtonView;

    private View micButtonView;

    /**
     * Every required id must exist under source and be of the requested class. Otherwise a
     * Butterknife Utils call throws partway through, and the fields assigned before that point
     * stay set.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a fragment field and a listener.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. The quoted text is only
        // used to build the error message when the id is missing or the class is wrong.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_home_scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_home_view_pager, "field 'mViewPager'", ViewPager2.class);
        target.mHelloTextView = Utils.findRequiredViewAsType(source, R.id.fragment_home_tv_hello, "field 'mHelloTextView'", TextView.class);
        target.mCustomMessageTextView = Utils.findRequiredViewAsType(source, R.id.fragment_home_tv_custom_message, "field 'mCustomMessageTextView'", TextView.class);
        // Looked up and cast in two steps because the same untyped view is also kept below as the
        // listener holder.
        view = Utils.findRequiredView(source, R.id.shipping_selector_iv, "field 'mShippingShopSelector'");
        target.mShippingShopSelector = Utils.castView(view, R.id.shipping_selector_iv, "field 'mShippingShopSelector'", ImageView.class);

        shippingSelectorView = view;
        // The anonymous listener captures target, so the fragment stays reachable through this
        // view until unbind clears the listener. DebouncingOnClickListener filters out rapid
        // repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStoreIvClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_home_ll_search_layout, "field 'mSearchLayout'");
        // Stored as a plain View with no cast, so this id may be any view class.
        target.mSearchLayout = view;

        searchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearchLayoutClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_home_btn_search, "field 'mSearchButton'");
        target.mSearchButton = view;

        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearchButtontClicked();
            }
        });

        // Bound as a field only. No listener is set and no holder is kept, so unbind just nulls
        // the field.
        target.mStoreNextTimeLayoutNew = Utils.findRequiredView(source, R.id.fragment_home_ll_store_hours_new, "field 'mStoreNextTimeLayoutNew'");

        // The description names both the field and the handler, so a failed lookup reports both
        // bindings that depend on this id.
        view = Utils.findRequiredView(source, R.id.fragment_home_btn_hour_store, "field 'mStoreNextTimeTextView' and method 'onHourStoreButtonClicked'");
        target.mStoreNextTimeTextView = Utils.castView(view, R.id.fragment_home_btn_hour_store, "field 'mStoreNextTimeTextView'", Button.class);

        hourStoreButtonView = view;
        // Cast to Button for the field, but the listener is set on the same view object, so clicks
        // reach onHourStoreButtonClicked whatever the field's type.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onHourStoreButtonClicked();
            }
        });

        // The section layouts and their RecyclerViews are bound in pairs as fields only. None of
        // them gets a listener or a holder field.
        target.mProductSelectionLayout = Utils.findRequiredView(source, R.id.fragment_home_ll_products_selection, "field 'mProductSelectionLayout'");
        target.mProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_rv_products, "field 'mProductRecyclerView'", RecyclerView.class);
        target.mOrdersLayout = Utils.findRequiredView(source, R.id.fragment_home_ll_orders, "field 'mOrdersLayout'");
        target.mOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_rv_orders, "field 'mOrdersRecyclerView'", RecyclerView.class);
        target.mProductBoughtLayout = Utils.findRequiredView(source, R.id.fragment_home_ll_products_bought, "field 'mProductBoughtLayout'");
        target.mProductBoughtRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_rv_products_bought, "field 'mProductBoughtRecyclerView'", RecyclerView.class);
        target.mCategoriesLayout = Utils.findRequiredView(source, R.id.fragment_home_ll_promotional_categories, "field 'mCategoriesLayout'");
        target.mCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_rv_promotional_categories, "field 'mCategoriesRecyclerView'", RecyclerView.class);

        // The catalog, fidelity, list and promo tiles follow the same pattern: a required view
        // stored untyped, a holder kept for unbind, and a debounced listener calling the matching
        // fragment handler.
        view = Utils.findRequiredView(source, R.id.catalog_lyt, "field 'mCatalogLayout'");
        target.mCatalogLayout = view;

        catalogLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCatalogLayoutClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.fidelity_lyt, "field 'mFidelityLayout'");
        target.mFidelityLayout = view;

        fidelityLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFidelityLayoutClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.list_lyt, "field 'mListLayout'");
        target.mListLayout = view;

        listLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onListLayoutClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.promo_lyt, "field 'mPromoLayout'");
        target.mPromoLayout = view;

        promoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPromoLayoutClicked();
            }
        });

        // The remaining required views are fields only, with no click handling.
        target.mFidelityTv = Utils.findRequiredViewAsType(source, R.id.fidelity_tv, "field 'mFidelityTv'", TextView.class);
        target.mFidelityIv = Utils.findRequiredViewAsType(source, R.id.fidelity_iv, "field 'mFidelityIv'", ImageView.class);
        target.mNoFidelityIv = Utils.findRequiredViewAsType(source, R.id.no_fidelity_iv, "field 'mNoFidelityIv'", ImageView.class);
        target.mNewHomeLayout = Utils.findRequiredView(source, R.id.new_home_lyt, "field 'mNewHomeLayout'");
        target.mContribution1Iv = Utils.findRequiredViewAsType(source, R.id.fragment_home_contributions_iv_1, "field 'mContribution1Iv'", ImageView.class);
        target.mContribution2Iv = Utils.findRequiredViewAsType(source, R.id.fragment_home_contributions_iv_2, "field 'mContribution2Iv'", ImageView.class);
        target.mContributionSlider1Layout = Utils.findRequiredView(source, R.id.fragment_home_ll_contributions_slider_1, "field 'mContributionSlider1Layout'");
        target.mContributionSlider1RecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_rv_contributions_slider_1, "field 'mContributionSlider1RecyclerView'", RecyclerView.class);
        target.mContributionSlider2Layout = Utils.findRequiredView(source, R.id.fragment_home_ll_contributions_slider_2, "field 'mContributionSlider2Layout'");
        target.mContributionSlider2RecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_rv_contributions_slider_2, "field 'mContributionSlider2RecyclerView'", RecyclerView.class);
        target.mCustomTitle1Layout = Utils.findRequiredView(source, R.id.custom_title1_ll, "field 'mCustomTitle1Layout'");
        target.mCustomTitle1ImageView = Utils.findRequiredViewAsType(source, R.id.custom_title1_iv, "field 'mCustomTitle1ImageView'", ImageView.class);
        target.mCustomTitle1Tv = Utils.findRequiredViewAsType(source, R.id.custom_title1_tv, "field 'mCustomTitle1Tv'", TextView.class);
        target.mCustomTitle2Layout = Utils.findRequiredView(source, R.id.custom_title2_ll, "field 'mCustomTitle2Layout'");
        target.mCustomTitle2ImageView = Utils.findRequiredViewAsType(source, R.id.custom_title2_iv, "field 'mCustomTitle2ImageView'", ImageView.class);
        target.mCustomTitle2Tv = Utils.findRequiredViewAsType(source, R.id.custom_title2_tv, "field 'mCustomTitle2Tv'", TextView.class);
        target.mProductLabelTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_label_products, "field 'mProductLabelTv'", TextView.class);
        
        // Optional views: they may be absent from the layout
        view = source.findViewById(R.id.fragment_home_btn_scan);
        // findViewById returns null instead of throwing, so a missing scan button is simply
        // skipped. Its holder then stays null, which is why unbind checks this one before using
        // it.
        if(view != null) {
            scanButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onScanClicked();
                }
            });
        }

        // Same pattern as scan: onMicClicked can only be triggered when the layout contains this
        // id.
        view = source.findViewById(R.id.fragment_home_btn_mic);
        if(view != null) {
            micButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onMicClicked();
                }
            });
        }
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Nulling the view fields makes the fragment drop its references to the view
            // hierarchy. Any fragment code that reads these fields after unbind will get null.
            target.mScrollView = null;
            target.mViewPager = null;
            target.mHelloTextView = null;
            target.mCustomMessageTextView = null;
            target.mShippingShopSelector = null;
            target.mSearchLayout = null;
            target.mSearchButton = null;
            target.mStoreNextTimeLayoutNew = null;
            target.mStoreNextTimeTextView = null;
            target.mProductSelectionLayout = null;
            target.mProductRecyclerView = null;
            target.mOrdersLayout = null;
            target.mOrdersRecyclerView = null;
            target.mProductBoughtLayout = null;
            target.mProductBoughtRecyclerView = null;
            target.mCategoriesLayout = null;
            target.mCategoriesRecyclerView = null;
            target.mCatalogLayout = null;
            target.mFidelityLayout = null;
            target.mListLayout = null;
            target.mPromoLayout = null;
            target.mFidelityTv = null;
            target.mFidelityIv = null;
            target.mNoFidelityIv = null;
            target.mNewHomeLayout = null;
            target.mContribution1Iv = null;
            target.mContribution2Iv = null;
            target.mContributionSlider1Layout = null;
            target.mContributionSlider1RecyclerView = null;
            target.mContributionSlider2Layout = null;
            target.mContributionSlider2RecyclerView = null;
            target.mCustomTitle1Layout = null;
            target.mCustomTitle1ImageView = null;
            target.mCustomTitle1Tv = null;
            target.mCustomTitle2Layout = null;
            target.mCustomTitle2ImageView = null;
            target.mCustomTitle2Tv = null;
            target.mProductLabelTv = null;

            // The eight required holders are used without a null check because the constructor
            // either assigned each of them or threw first. Removing the listener also releases the
            // fragment reference captured by the anonymous class.
            shippingSelectorView.setOnClickListener(null);
            shippingSelectorView = null;

            searchLayoutView.setOnClickListener(null);
            searchLayoutView = null;

            searchButtonView.setOnClickListener(null);
            searchButtonView = null;

            hourStoreButtonView.setOnClickListener(null);
            hourStoreButtonView = null;

            catalogLayoutView.setOnClickListener(null);
            catalogLayoutView = null;

            fidelityLayoutView.setOnClickListener(null);
            fidelityLayoutView = null;

            listLayoutView.setOnClickListener(null);
            listLayoutView = null;

            promoLayoutView.setOnClickListener(null);
            promoLayoutView = null;

            // The optional holders are only set when the view was found, so they need the null
            // check the required ones do not.
            if(scanButtonView != null) {
                scanButtonView.setOnClickListener(null);
                scanButtonView = null;
            }

            if(micButtonView != null) {
                micButtonView.setOnClickListener(null);
                micButtonView = null;
            }
        }
    }
}

/*
 * Shows a store's delivery or pickup time slots one day at a time, with previous and next arrows,
 * a grid of slots, an affluence legend and, for home delivery, a grid of shipping costs. After the
 * view exists, onViewCreated injects the presenter and calls setView then onCheckFinished, and the
 * presenter answers through showTimeSlots, showShippingCosts and showStoreDeliveryModes. onResume
 * reloads the selected store from preferences and sets the host's bars and buttons, whose layout
 * depends on the host activity. selectedDay, previousDay and nextDay are shared state:
 * updateDayNavigation computes the neighbours and the arrow handler consumes them. Slot taps come
 * back from TimeSlotAdapter through onTimeSlotSelected and go to the presenter.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.PricingEntity;
import fr.valtavik.casinodrive.data.product.entities.ShippingModes;
import fr.valtavik.casinodrive.data.stores.entities.Affluence;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShippingCost;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.delivery.adapters.DeliveryPriceAdapter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.adapters.TimeSlotAdapter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.IDeliveryPresenter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.IDeliveryView;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedButton;
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class DeliveryTimeSlotFragment extends TrackingBaseFragment implements IDeliveryView, TimeSlotAdapter.OnTimeSlotSelected {

    public static final String TAG = DeliveryTimeSlotFragment.class.getSimpleName();

    /**
     * Bundle key for whether the store has any time slots; newInstance writes it and onCreateView
     * reads it into hasTimeSlots.
     */
    private static final String ARG_HAS_CRENEAU = "hasCreneau";
    /**
     * Built once by injectDependencies; while it is non-null, later calls skip both building and
     * injection.
     */
    CheckoutComponent checkoutComponent;
    @Inject
    IDeliveryPresenter presenter;

    @BindView(R.id.timeslots_btn_previous)
    ImageView mBtnPrevious;
    @BindView(R.id.timeslots_tv_day)
    FontTextView mTvDay;
    @BindView(R.id.timeslots_btn_next)
    ImageView mBtnNext;
    @BindView(R.id.timeslots_rv)
    RecyclerView mRvTimeslots;
    @BindView(R.id.delivery_price_rv)
    RecyclerView mDeliveryPriceRv;
    @BindView(R.id.timeslots_ll_affluence_legend)
    View mAffluenceLayout;
    @BindView(R.id.timeslots_home_iv_icon_shop)
    ImageView mStoreImageView;
    @BindView(R.id.timeslots_tv_name_shop)
    TextView mStoreNameTextView;
    @BindView(R.id.timeslots_ll_shop_layout)
    View mShopLayout;
    @BindView(R.id.continue_shopping_btn)
    ColorizedRoundedButton mContinueShoppingButton;
    @BindView(R.id.free_delivery_btn)
    ColorizedRoundedButton mFreeDeliveryButton;
    @BindView(R.id.delivery_price_ll)
    View mDeliveryPriceLayout;
    @BindView(R.id.delivery_timeslots_title)
    TextView mDeliveryTimeslotsTitle;
    @BindView(R.id.view_store_details_no_timeslots)
    TextView mNoTimeSlotLabel;
    @BindView(R.id.days_navigation_layout)
    View mDaysNavigationLayout;
    @BindView(R.id.view_store_details_no_timeslots_view)
    View mNoTimeSlotContainer;

    /**
     * Key of the day whose slots are shown, and the keys just before and after it in the map's
     * iteration order, null at either end.
     */
    private Date selectedDay;
    private Date previousDay, nextDay;
    /**
     * Refreshed from preferences on every onResume, so it stays null until the first resume.
     */
    private StoreEntity store;
    /**
     * Stays true when no arguments were given; updateViews uses it to show either the no-slot
     * container or the day navigation, never both.
     */
    Boolean hasTimeSlots = true;
    /**
     * Inflated once and kept, so a later onCreateView returns the same hierarchy and only binds it
     * again.
     */
    public View rootView;

    /**
     * Both adapters are created on first data and reused, so later calls only swap their contents.
     */
    private TimeSlotAdapter timeSlotAdapter;
    private DeliveryPriceAdapter deliveryPriceAdapter;

    public static DeliveryTimeSlotFragment newInstance(Boolean hasTimeSlots) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_HAS_CRENEAU, hasTimeSlots);
        DeliveryTimeSlotFragment fragment = new DeliveryTimeSlotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reusing the view keeps the adapters already attached to its RecyclerViews, so the attach
        // checks further down do not run again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_delivery_timeslots, container, false);
        }
        // Binding runs on every onCreateView so that each view lifecycle gets its own unbinder,
        // even when rootView is reused.
        setUnbinder(ButterKnife.bind(this, rootView));
        if (getArguments() != null) {
            hasTimeSlots = getArguments().getBoolean(ARG_HAS_CRENEAU);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // presenter stays null when injection returned early because the host is not a
        // BaseActivity.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        store = PreferencesHelper.getStoreSelected();
        updateViews();
    }

    private void updateViews() {
        // HomeActivity or CheckoutActivity hosts show a title chosen by ship condition, the
        // continue-shopping button and, for Lad only, the price layout; any other host must be a
        // NavigationBarsBaseActivity for the cast below to succeed.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity &&
                (getBaseActivity() instanceof HomeActivity || getBaseActivity() instanceof CheckoutActivity)) {
            ((NavigationBarsBaseActivity) getBaseActivity()).hideBottombar();
            mDeliveryTimeslotsTitle.setText(getString(store.getShipCond().equals(ShipCondEntity.Lad) ?
                    R.string.home_delivery_timeslot_lad_title : R.string.home_delivery_timeslot_drv_title));
            if (store.getShipCond().equals(ShipCondEntity.Lad)) {
                showDeliveryPrice();
            }
            mContinueShoppingButton.setVisibility(View.VISIBLE);
        } else {
            NavigationBarsBaseActivity baseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            baseActivity.hideBottombar();
            baseActivity.setRightButton(0, null);
            baseActivity.setButtonBackVisibility(true);
            baseActivity.setTitle(store.getShipCond().equals(ShipCondEntity.Lad) ? getString(R.string.checkout_delivery_timeslot_lad_title) : getString(R.string.checkout_delivery_timeslot_drv_title));
        }
        // A CheckoutFragment parent gets its next-step button disabled and hidden on tablets, and
        // its bottom button hidden on phones.
        if (UiUtils.isTablet(getViewContext())) {
            if (getParentFragment() instanceof CheckoutFragment) {
                ((CheckoutFragment) getParentFragment()).setNextStepEnabled(false);
                ((CheckoutFragment) getParentFragment()).hideNextStepButton();
            }
        } else {
            if (getParentFragment() instanceof CheckoutFragment) ((CheckoutFragment) getParentFragment()).setBottomButtonVisible(false);
        }
        mNoTimeSlotContainer.setVisibility(hasTimeSlots ? View.GONE : View.VISIBLE);
        mDaysNavigationLayout.setVisibility(!hasTimeSlots ? View.GONE : View.VISIBLE);
    }

    private void showDeliveryPrice() {
        mDeliveryPriceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * daysBetween against a null second date picks the label: a difference of 0 gives the today
     * string, 1 the tomorrow string, and anything else the date formatted with the pattern from
     * resources in the default locale.
     */
    private String getDayLabel(Date day) {
        int diff = DateTimeHelper.daysBetween(day, null);
        if (diff == 0) {
            return getString(R.string.checkout_delivery_today);
        } else if (diff == 1) {
            return getString(R.string.checkout_delivery_tomorrow);
        } else {
            return new SimpleDateFormat(getString(R.string.checkout_delivery_date_format)).format(day);
        }
    }

    /**
     * Walks the keys in order; keys before the selected one each overwrite previousDay, so it ends
     * as the last one, and nextDay keeps the first key after. With keys D1, D2, D3 and D2
     * selected, this gives previous D1 and next D3. If the selected day is absent, previousDay
     * becomes the last key, nextDay stays null and the method returns false.
     */
    private boolean updateDayNavigation(LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeslotsForDays) {
        boolean selectedDayFound = false;
        previousDay = null;
        nextDay = null;
        for (Date day : timeslotsForDays.keySet()) {
            if (day.equals(selectedDay)) {
                selectedDayFound = true;
            } else if (selectedDayFound) {
                if (nextDay == null) nextDay = day;
            } else {
                previousDay = day;
            }
        }

        // INVISIBLE rather than GONE keeps the arrows' space, so the day label does not shift at
        // either end of the range.
        mBtnPrevious.setVisibility(previousDay == null ? View.INVISIBLE : View.VISIBLE);
        mBtnNext.setVisibility(nextDay == null ? View.INVISIBLE : View.VISIBLE);

        return selectedDayFound;
    }

    @Override
    public void showAddresses(List<AddressUserEntity> addresses, boolean autoSelect) {

    }

    @Override
    public boolean isFromDelivery() {
        return false;
    }

    @Override
    public void showDeliveryModes(List<DeliveryMode> deliveryModes) {

    }

    @Override
    public void showPricing(PricingEntity pricing) {

    }

    @Override
    public void showShippingModes(List<ShippingModes> shippingModes) {

    }

    @Override
    public void updateRecap() {

    }

    /**
     * Renders the slots of one day and records it as selectedDay; the arrow handler calls it again
     * to change days.
     */
    @Override
    public void showTimeSlots(LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeslotsForDays, Date selectedDay) {
        // Presenter callbacks can arrive after the fragment is detached, and getString or
        // getActivity would then fail.
        if (!isAdded()) return;
        // A null or empty map, or a null day, leaves the previous display untouched.
        if (timeslotsForDays == null || timeslotsForDays.isEmpty() || selectedDay == null) return;
        boolean isHome = getBaseActivity() instanceof HomeActivity || getBaseActivity() instanceof CheckoutActivity;
        // With no store yet (before onResume) this is false, so the slots are laid out as
        // non-drive.
        boolean isDrive = store != null && !store.getShipCond().equals(ShipCondEntity.Lad) && !store.getShipCond().equals(ShipCondEntity.Casiers);
        this.selectedDay = selectedDay;
        if (timeSlotAdapter == null)
            timeSlotAdapter = new TimeSlotAdapter(getActivity(), new ArrayList<StoreTimeSlotEntity>(), isDrive, this, isHome);
        // The selected day may be missing from the map; the adapter then gets null and the
        // affluence legend stays hidden.
        List<StoreTimeSlotEntity> timeSlotEntities = timeslotsForDays.get(selectedDay);
        timeSlotAdapter.updateTimeSlots(isDrive, timeSlotEntities);

        // The legend is hidden first and shown only if at least one slot has a known affluence, so
        // a day without affluence data hides it again.
        mAffluenceLayout.setVisibility(View.GONE);
        if (timeSlotEntities != null) {
            for (StoreTimeSlotEntity time : timeSlotEntities)
                if (time.getAffluence() != null && time.getAffluence() != Affluence.Unknow) {
                    mAffluenceLayout.setVisibility(View.VISIBLE);
                }
        }

        // Non-drive slots use 2 columns on phones and 3 on tablets; drive slots use 4 on phones,
        // and 5 or 6 on tablets in portrait or landscape.
        int span = 4; //2 /3 / 4 / 5 / 6
        if (!isDrive) {
            span = 2;
            if (getContext() != null && UiUtils.isTablet(getContext())) span = 3;
        } else {
            span = 4;
            if (getContext() != null && UiUtils.isTablet(getContext())) span = UiUtils.isPortrait(getContext()) ? 5 : 6;
        }

        // The layout manager and adapter are attached only once, so the span from the first call
        // stays even if the store type or orientation changes later.
        if (mRvTimeslots.getAdapter() == null) {
            mRvTimeslots.setLayoutManager(new GridLayoutManager(getContext(), span));
            mRvTimeslots.setAdapter(timeSlotAdapter);
        }

        mTvDay.setText(getDayLabel(this.selectedDay));
        updateDayNavigation(timeslotsForDays);
    }

    /**
     * Takes the zero-cost entries out of the caller's list and shows their minimum amount on the
     * free-delivery button; the others go to the price grid.
     */
    @Override
    public void showShippingCosts(List<ShippingCost> shippingCosts) {
        // Two decimals, so a minimum of 60 reads 60.00, with a separator that depends on the
        // default locale.
        NumberFormat numberFormat = new DecimalFormat("#0.00");
        if (deliveryPriceAdapter == null)
            deliveryPriceAdapter = new DeliveryPriceAdapter(getActivity(), new ArrayList<ShippingCost>());
        // An explicit iterator is needed because removing entries inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<ShippingCost> iterator = shippingCosts.iterator();
        while (iterator.hasNext()) {
            ShippingCost shippingCost = iterator.next();
            if (shippingCost.getCost() != null && shippingCost.getCost().doubleValue() == 0.0) {
                iterator.remove();
                // With several free entries, the last one's minimum ends up on the button; a null
                // minimum is shown as 0.
                mFreeDeliveryButton.setText(getString(R.string.home_delivery_button_free_delivery_min_price, numberFormat.format(shippingCost.getMinAmount() != null ? shippingCost.getMinAmount() : 0)));
            }
        }
        deliveryPriceAdapter.setData(shippingCosts);
        if (mDeliveryPriceRv.getAdapter() == null && !shippingCosts.isEmpty()) {
            // One grid column per remaining cost, fixed at the first call that leaves any.
            mDeliveryPriceRv.setLayoutManager(new GridLayoutManager(getContext(), shippingCosts.size()));
            mDeliveryPriceRv.setAdapter(deliveryPriceAdapter);
        }
    }

    /**
     * Uses only the store argument, which shadows the field and is not stored; Lad hides the shop
     * block, and every other condition shows its icon with a name.
     */
    @Override
    public void showStoreDeliveryModes(final StoreEntity store, List<DeliveryMode> deliveryModes) {
        if (!isAdded()) return;
        boolean isDelivery = store.getShipCond().equals(ShipCondEntity.Lad);
        if (!isDelivery) {
            mShopLayout.setVisibility(View.VISIBLE);
            mStoreImageView.setImageResource(store.getShipCondIconResId());
            // A selected transport zone takes priority and is shown as zip code, a dash, then
            // city; without one the store's usable name is used.
            if (PreferencesHelper.getTransportZoneSelected() != null) {
                TransportZoneEntity transportZone = PreferencesHelper.getTransportZoneSelected();
                String zipCode = transportZone.getZipCode();
                String city = transportZone.getCity();
                mStoreNameTextView.setText(zipCode + " - " + city);
            } else {
                mStoreNameTextView.setText(store.getUsableName());
            }
        } else {
            mShopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without injecting when the host is not a BaseActivity; otherwise it builds the
     * component from the activity's application component and activity module and fills presenter.
     */
    private void injectDependencies() {
        if (!(getActivity() instanceof BaseActivity)) return;
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (checkoutComponent == null) {
            checkoutComponent = DaggerCheckoutComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule()).build();
            checkoutComponent.injectDeliveryTimeSlotFragment(this);
        }
    }

    /**
     * setView must come before onCheckFinished so that any callbacks the check triggers reach this
     * fragment.
     */
    private void initPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Runs before onResume, so store may still be null when the presenter first calls back.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectDependencies();
        initPresenter();
    }

    /**
     * Acts only for hosts other than HomeActivity and CheckoutActivity. It marks every slot whose
     * start time equals the tapped one as selected and clears the rest, redraws the grid, tracks
     * an event built from the day and the first five characters of the start time ("14:30:00"
     * gives "14:30"), then passes the slot and the store's ship condition to the presenter, even
     * when the slot is null.
     */
    @Override
    public void onTimeSlotSelected(StoreTimeSlotEntity selectedTimeSlot) {
        final boolean isHome = getBaseActivity() instanceof HomeActivity || getBaseActivity() instanceof CheckoutActivity;
        if (!isHome) {
            if (selectedTimeSlot != null) {
                for (StoreTimeSlotEntity time : timeSlotAdapter.getTimeSlotList()) {
                    if (time.getStartTime().equals(selectedTimeSlot.getStartTime())) time.setSelected(true);
                    else time.setSelected(false);
                }
            }
            timeSlotAdapter.notifyDataSetChanged();
            SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("dd MM yyyy");
            if (selectedTimeSlot != null)
                ZentaTixUtils.trackEvent("Checkout", "Delivery_Time",
                        simpleDateFormat.format(selectedDay) + "_" + selectedTimeSlot.getStartTime().substring(0, 5));
            presenter.selectTimeSlot(selectedTimeSlot, store.getShipCond());
        }
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.CheckoutTimeSlots;
    }

    /**
     * Popping the activity's back stack removes this screen and returns to the previous one.
     */
    @OnClick(R.id.continue_shopping_btn)
    public void onContinueShoppingClicked() {
        if (getActivity() == null) return;
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Both arrows share this handler. A move happens only while the arrow is visible and the
     * neighbour is still a key in the presenter's current map; showTimeSlots then recomputes the
     * neighbours, so stepping from D2 to D3 of three days hides the next arrow.
     */
    @OnClick({R.id.timeslots_btn_previous, R.id.timeslots_btn_next})
    public void onViewClicked(final View view) {
        LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeslotsMap = presenter.getTimeSlotsByDayMap();
        switch (view.getId()) {
            case R.id.timeslots_btn_previous:
                if (mBtnPrevious.getVisibility() == View.VISIBLE && timeslotsMap.containsKey(previousDay)) {
                    selectedDay = previousDay;
                    showTimeSlots(timeslotsMap, selectedDay);
                }
                break;
            case R.id.timeslots_btn_next:
                if (mBtnNext.getVisibility() == View.VISIBLE && timeslotsMap.containsKey(nextDay)) {
                    selectedDay = nextDay;
                    showTimeSlots(timeslotsMap, selectedDay);
                }
                break;
        }
    }
}

/*
 * Runs the checkout address step: it lists the user's delivery addresses, lets one be selected and
 * confirmed, then shows a grid of delivery time slots one day at a time, and picking a slot moves
 * checkout on. onViewCreated builds the Dagger component, injects the presenter and hands it this
 * view, and the presenter then drives the screen through showAddresses, showTimeSlots and
 * updateRecap. State is shared through the static holders Statics and PreferencesHelper, which
 * hold the current basket and cart, delivery prices, the selected store and the transport zone.
 * Each onResume calls refreshView, which chooses between the address list and the collapsed
 * address with hour picker. Confirmation advances a parent CheckoutFragment when there is one, and
 * otherwise pops the back stack.
 */
package fr.valtavik.casinodrive.presentation.checkout.address.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedrogomez.renderers.RendererAdapter;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.presentation.account.address.models.SecondaryAddressUserEntity;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.EditProfileFragment;
import fr.valtavik.casinodrive.presentation.checkout.address.presenters.IAddressPresenter;
import fr.valtavik.casinodrive.presentation.checkout.address.views.adapters.AddressRenderer;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.PaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.delivery.adapters.TimeSlotAdapter;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the presenter's view, as the click listener for each rendered address row, and as the
 * callback for time slot taps from the adapter.
 */
public class AddressFragment extends TrackingBaseFragment implements IAddressView, AddressRenderer.OnAddressClickListener,
        TimeSlotAdapter.OnTimeSlotSelected {

    /**
     * Stays null until injectComponent runs, and injectComponent skips injection when the host is
     * not a BaseActivity, which is why onDestroy checks for null.
     */
    @Inject
    IAddressPresenter        presenter;
    /**
     * Inflated once and reused by every later onCreateView; onPause removes it from its parent so
     * it can be returned again.
     */
    public  View             rootView;
    @BindView(R.id.fragment_address_label_tv)
    TextView                 mAddressLabel;
    @BindView(R.id.fragment_address_nothing_tv)
    TextView                 mNothingTv;
    @BindView(R.id.fragment_address_livraison_number)
    TextView                 mLivraisonNumberTv;
    @BindView(R.id.fragment_address_order_recap_iv_product1)
    ImageView                mProduct1Iv;
    @BindView(R.id.bottom_layout)
    LinearLayout             mBottomLayout;
    @BindView(R.id.fragment_address_order_recap_more_tv)
    TextView                 mMoreProductTv;
    @BindView(R.id.fragment_address_btn_validate)
    Button                   mValidateBt;
    @BindView(R.id.fragment_address_basket_total_tv)
    TextView                 mTotalTv;
    @BindView(R.id.fragment_address_order_recap_iv_product2)
    ImageView                mProduct2Iv;

    @BindView(R.id.fragment_address_order_recap_iv_product3)
    ImageView                       mProduct3Iv;
    @BindView(R.id.fragment_address_recycler_view)
    RecyclerView                    mAddressRecyclerView;
    @BindView(R.id.fragment_address_store_recap)
    TextView                        mStoreNameTv;
    @BindView(R.id.fragment_address_update)
    TextView                        mUpdateAddresstv;
    @BindView(R.id.fragment_address_hour_pick_container)
    LinearLayout                    mHourPickContainer;
    @BindView(R.id.timeslots_rv)
    RecyclerView                    mRvTimeslots;
    @BindView(R.id.timeslots_btn_previous)
    ImageView                       mBtnPrevious;
    @BindView(R.id.timeslots_btn_next)
    ImageView                       mBtnNext;
    @BindView(R.id.timeslots_tv_day)
    FontTextView                    mTvDay;
    /**
     * Read from the "arg_delivery" argument in onCreateView and reported back through
     * isFromDelivery.
     */
    private boolean                 fromDelivery;
    /**
     * Read from the "arg_marketplace_delivery" argument. When true, totals and thumbnails come
     * from the cart rather than the basket, and validating an address confirms it at once.
     * newInstance passes an empty bundle, so this stays false unless a caller adds the argument.
     */
    private boolean                 marketplaceDelivery = false;
    private RendererAdapter   addressAdapter;
    /**
     * The same objects handed to the adapter in showAddresses, so setting their selected flags in
     * onAddressClicked changes what the rows draw once the adapter is notified.
     */
    private List<AddressUserEntity> addresses;
    /**
     * Set only in onAddressClicked, to the matching instance from addresses; showSelectedAddress
     * reads its street.
     */
    private AddressUserEntity       selectedAddress;
    /**
     * Read once at construction. It chooses the grid size and store-delivery mode for slots, the
     * LAD pricing branch in updateRecap, and whether an end time is written on slot selection.
     */
    private StoreEntity             store               = PreferencesHelper.getStoreSelected();
    /**
     * The day whose slots are shown. previousDate and nextDate are its neighbours among the map
     * keys, as set by updateDayButtons, and each is null when there is none.
     */
    private Date                    selectedDate;
    private Date                    previousDate;
    private Date                    nextDate;
    /**
     * Created on the first showTimeSlots call and reused afterwards, so its list is the one
     * onTimeSlotSelected marks.
     */
    private TimeSlotAdapter         timeSlotAdapter;
    /**
     * Built once by injectComponent; later calls see it non-null and do not inject again.
     */
    private CheckoutComponent       checkoutComponent;
    /**
     * Both fields are read once when the fragment is constructed. refreshView rereads the current
     * basket from Statics, but updateRecap and onTimeSlotSelected use this snapshot.
     */
    private final  BasketAndCart basketAndCart       = Statics.getCurrentBasketAndCart();
    private float  totalDeliveryPrice                = Statics.getTotalDeliveryPrice();

    /**
     * DateTimeHelper.daysBetween(date, null) chooses the label: 0 gives the "today" string, 1
     * gives the "tomorrow" string, and any other value gives the date formatted with the pattern
     * held in a string resource.
     */
    private String formatDayLabel(final Date date) {
        final int dayDiff = DateTimeHelper.daysBetween(date, null);
        if (dayDiff == 0) {
            return getString(R.string.checkout_delivery_today);
        } else if (dayDiff == 1) {
            return getString(R.string.checkout_delivery_tomorrow);
        } else {
            final SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.checkout_delivery_date_format));
            return dateFormat.format(date);
        }
    }

    /**
     * Runs on every onResume. It sets up the activity bar and the parent recap, fills the zone,
     * total and thumbnail views, refreshes the price recap, and then picks the layout mode from
     * the live basket.
     */
    private void refreshView() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            final NavigationBarsBaseActivity baseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            baseActivity.setTitle(R.string.checkout_address_title);
            baseActivity.setButtonBackVisibility(true);
            // Passes no icon resource and no listener for the right toolbar button.
            baseActivity.setRightButton(0, null);
        }
        if (getParentFragment() instanceof CheckoutFragment) {
            final CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
            checkoutFragment.showBasketRecap(true);

            // On tablets the parent's next button gets its label but stays disabled;
            // onTimeSlotSelected enables it once a slot is picked.
            if(UiUtils.isTablet(getBaseActivity())){
                checkoutFragment.setNextStepButtonTitle(getContext().getString(R.string.basket_button_next_step));
                checkoutFragment.setEnableNextButtonForTablet(false);
            }
        }
        final TransportZoneEntity transportZoneSelected = PreferencesHelper.getTransportZoneSelected();
        if (getContext() != null) {
            // Both format arguments are fixed at 1.
            mLivraisonNumberTv.setText(getContext().getString(R.string.checkout_address_livraison_number, 1, 1));
        }
        if (transportZoneSelected != null) {
            mStoreNameTv.setText(transportZoneSelected.getZipCode() + " - " + transportZoneSelected.getCity());
        }
        final BasketAndCart currentBasketAndCart = Statics.getCurrentBasketAndCart();
        final Basket        basket               = currentBasketAndCart.getBasket();
        final Cart          cart                 = currentBasketAndCart.getCart();
        // Marketplace mode shows the cart total and other modes show the basket total after
        // discount. If the needed object is null, the text keeps whatever it showed before.
        if (marketplaceDelivery && cart != null) {
            mTotalTv.setText(StringUtils.formatPrice(cart.getTotalPrice()));
        } else {
            if (!marketplaceDelivery && basket != null) {
                mTotalTv.setText(StringUtils.formatPrice(basket.getTotalAfterDiscount()));
            }
        }
        // Thumbnails are refreshed only when a basket with a line item list exists, even in
        // marketplace mode, where the images come from the cart.
        if (basket != null && basket.getLineItems() != null) {
            final int totalItem = basket.getLineItems().size();
            mAddressLabel.setVisibility(View.VISIBLE);
            // The first item's image is loaded first, and then the item count decides how many
            // more slots show. For example, 5 items load images for items 0, 1 and 2 and show the
            // "more" label with 5 - 3 = 2.
            if (!basket.getLineItems().isEmpty() && !marketplaceDelivery) {
                loadProductImage(basket.getLineItems().get(0), mProduct1Iv);
                switch (totalItem) {
                    case 0:
                        mProduct1Iv.setVisibility(View.GONE);
                        mProduct2Iv.setVisibility(View.GONE);
                        mProduct3Iv.setVisibility(View.GONE);
                        mMoreProductTv.setVisibility(View.GONE);
                        break;
                    case 1:
                        mProduct2Iv.setVisibility(View.GONE);
                        mProduct3Iv.setVisibility(View.GONE);
                        mMoreProductTv.setVisibility(View.GONE);
                        break;
                    case 2:
                        mProduct3Iv.setVisibility(View.GONE);
                        mMoreProductTv.setVisibility(View.GONE);
                        mProduct2Iv.setVisibility(View.VISIBLE);
                        loadProductImage(basket.getLineItems().get(1), mProduct2Iv);
                        break;
                    case 3:
                        mMoreProductTv.setVisibility(View.GONE);
                        mProduct2Iv.setVisibility(View.VISIBLE);
                        mProduct3Iv.setVisibility(View.VISIBLE);
                        loadProductImage(basket.getLineItems().get(1), mProduct2Iv);
                        loadProductImage(basket.getLineItems().get(2), mProduct3Iv);
                        break;
                    default:
                        mProduct2Iv.setVisibility(View.VISIBLE);
                        mProduct3Iv.setVisibility(View.VISIBLE);
                        mMoreProductTv.setVisibility(View.VISIBLE);
                        loadProductImage(basket.getLineItems().get(1), mProduct2Iv);
                        loadProductImage(basket.getLineItems().get(2), mProduct3Iv);
                        mMoreProductTv.setText(getContext().getString(
                                R.string.checkout_address_livraison_more_products, totalItem - 3));
                        break;
                }
            } else if (cart != null) {
                mProduct1Iv.setVisibility(View.GONE);
                mProduct2Iv.setVisibility(View.GONE);
                mProduct3Iv.setVisibility(View.GONE);
                mMoreProductTv.setVisibility(View.GONE);
                List<String> imageUrlList = new ArrayList<>();
                // Takes only the first marketplace image of each vendor entry and skips entries
                // with no images, so later URLs move down. For example, entries with [a], [] and
                // [b, c] give [a, b] and fill two thumbnails.
                for (CartEntry cartEntry : cart.getVendorEntries()) {
                    if (cartEntry.getProduct().getMarketplaceImages().size() > 0) {
                        imageUrlList.add(cartEntry.getProduct().getMarketplaceImages().get(0).getUrl());
                    }
                }
                if (imageUrlList.size() >= 1 && StringUtils.isNotEmpty(imageUrlList.get(0))) {
                    ImageUtils.loadImage(getContext(), mProduct1Iv, imageUrlList.get(0));
                    mProduct1Iv.setVisibility(View.VISIBLE);
                }
                if (imageUrlList.size() >= 2 && StringUtils.isNotEmpty(imageUrlList.get(1))) {
                    ImageUtils.loadImage(getContext(), mProduct2Iv, imageUrlList.get(1));
                    mProduct2Iv.setVisibility(View.VISIBLE);
                }
                if (imageUrlList.size() >= 3 && StringUtils.isNotEmpty(imageUrlList.get(2))) {
                    ImageUtils.loadImage(getContext(), mProduct3Iv, imageUrlList.get(2));
                    mProduct3Iv.setVisibility(View.VISIBLE);
                }
            }
        }
        // Uses the basketAndCart snapshot rather than the basket just reread above.
        updateRecap();
        // A delivery begin time on the basket, or no basket at all, means the address step was
        // already passed. Non-marketplace mode then shows the collapsed address with hours, while
        // marketplace mode leaves the layout as it is. Without a begin time, the address list is
        // opened.
        if (basket == null || basket.getDeliveryBeginTime() != null) {
            if (!marketplaceDelivery) {
                mAddressRecyclerView.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mUpdateAddresstv.setVisibility(View.VISIBLE);
                showSelectedAddress();
            }
        } else {
            onUpdateAddressClicked();
        }
    }

    /**
     * Always reveals the hour picker. The "deliver to" label changes only when an address has been
     * clicked; otherwise it keeps its earlier text.
     */
    private void showSelectedAddress() {
        mHourPickContainer.setVisibility(View.VISIBLE);
        if (selectedAddress != null && getContext() != null) {
            mAddressLabel.setText(getContext().getString(
                    R.string.checkout_address_livraison_to, selectedAddress.getAddress().getStreet()));
        }
    }

    /**
     * Uses the product's id when the line item has a product and the line item's own id otherwise.
     * The image URL is built from a string resource given the id's last character and the whole
     * id, so "12345" passes '5' and "12345". An empty id, or a fragment with no context, hides the
     * image instead.
     */
    private void loadProductImage(final LineItem lineItem, final ImageView imageView) {
        String sigmaId = null;
        if (lineItem.getProduct() != null) {
            sigmaId = lineItem.getProduct().getSigmaId();
        } else {
            sigmaId = lineItem.getSigmaId();
        }
        if (StringUtils.isNotEmpty(sigmaId) && getContext() != null) {
            final String url = getContext().getString(R.string.catalog_product_image,
                    sigmaId.charAt(sigmaId.length() - 1), sigmaId);
            ImageUtils.loadImage(getContext(), imageView, url);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without injecting when the host activity is not a BaseActivity. Otherwise it builds
     * the component from the activity's application component and activity module and injects this
     * fragment.
     */
    private void injectComponent() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        if (checkoutComponent == null) {
            checkoutComponent = DaggerCheckoutComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule())
                    .build();
            checkoutComponent.injectAddressFragment(this);
        }
    }

    /**
     * Must run after injectComponent. The view is set before onCheckFinished so the presenter's
     * callbacks reach this fragment.
     */
    private void initPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Used only by the tablet path, when the parent's next-step button is clicked after a slot was
     * picked. It advances checkout, sends the tracking event and then passes the slot to the
     * presenter.
     */
    private void onDeliveryTimeConfirmed(final String dateLabel, final StoreTimeSlotEntity timeSlot,
                                         final View view) {
        confirmAddress(presenter.getSelectedAddress());
        ZentaTixUtils.trackEvent("Checkout", "Delivery_Time", dateLabel);
        presenter.selectTimeSlot(timeSlot);
    }

    /**
     * The bundle is empty, so both flags read in onCreateView fall back to false.
     */
    public static AddressFragment newInstance() {
        final AddressFragment fragment = new AddressFragment();
        final Bundle          arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Walks the keys in insertion order. previousDate ends as the last key before selectedDate and
     * nextDate as the first key after it. For example, keys Mon, Tue, Wed with Tue selected give
     * Mon and Wed. If selectedDate is not a key, previousDate becomes the last key and nextDate
     * stays null.
     */
    private boolean updateDayButtons(final LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeSlotsByDayMap) {
        previousDate = null;
        nextDate = null;
        boolean selectedDateFound = false;
        for (final Date date : timeSlotsByDayMap.keySet()) {
            if (date.equals(selectedDate)) {
                selectedDateFound = true;
            } else if (selectedDateFound) {
                if (nextDate == null) {
                    nextDate = date;
                }
            } else {
                previousDate = date;
            }
        }
        // INVISIBLE rather than GONE keeps the day label from shifting when an arrow is hidden.
        mBtnPrevious.setVisibility(previousDate == null ? View.INVISIBLE : View.VISIBLE);
        mBtnNext.setVisibility(nextDate == null ? View.INVISIBLE : View.VISIBLE);
        return selectedDateFound;
    }

    /**
     * Does nothing when the fragment is not added, or when the map is empty or either argument is
     * null.
     */
    @Override
    public void showTimeSlots(final LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeSlotsByDayMap,
                              final Date date) {
        if (!isAdded()) {
            return;
        }
        if (timeSlotsByDayMap == null || timeSlotsByDayMap.isEmpty() || date == null) {
            return;
        }
        // Store delivery means any ship condition other than Lad or Casiers. It changes the
        // adapter's mode and the grid width.
        boolean isStoreDelivery = store != null && !store.getShipCond().equals(ShipCondEntity.Lad)
                && !store.getShipCond().equals(ShipCondEntity.Casiers);
        selectedDate = date;
        if (timeSlotAdapter == null) {
            boolean isHomeActivity = getBaseActivity() instanceof HomeActivity;
            timeSlotAdapter = new TimeSlotAdapter(getActivity(),
                    new ArrayList<>(), isStoreDelivery, this,
                    isHomeActivity);
        }
        final List<StoreTimeSlotEntity> timeSlotList = timeSlotsByDayMap.get(selectedDate);
        timeSlotAdapter.updateTimeSlots(isStoreDelivery, timeSlotList);
        // Store delivery uses 4 columns, or 5 in portrait and 6 in landscape on large screens.
        // Other deliveries use 2 columns, or 3 on large screens.
        int sizeGrid = 2;
        if (isStoreDelivery) {
            sizeGrid = 4;
            if (getContext() != null && UiUtils.isLargeScreen(getContext())) {
                sizeGrid = UiUtils.isPortrait(getContext()) ? 5 : 6;
            }
        } else {
            if (getContext() != null && UiUtils.isLargeScreen(getContext())) {
                sizeGrid = 3;
            }
        }
        // The layout manager is set only when no adapter is attached yet, so column counts
        // computed on later calls are not applied.
        if (mRvTimeslots.getAdapter() == null) {
            mRvTimeslots.setLayoutManager(new GridLayoutManager(getContext(), sizeGrid));
            mRvTimeslots.setAdapter(timeSlotAdapter);
        }
        mTvDay.setText(formatDayLabel(selectedDate));
        updateDayButtons(timeSlotsByDayMap);
    }

    /**
     * The presenter is told first. Addresses are then matched by id, so only the list entry with
     * the same id is flagged, and the validate button appears.
     */
    @Override
    public void onAddressClicked(final AddressUserEntity address) {
        presenter.setSelectedAddress(address);
        for (AddressUserEntity addressUser : addresses) {
            if (addressUser.getAddressId().equals(address.getAddressId())) {
                addressUser.setSelected(true);
                selectedAddress = addressUser;
            } else {
                addressUser.setSelected(false);
            }
        }
        mValidateBt.setVisibility(View.VISIBLE);
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * "#0.00" always gives two decimals, so 12.5 becomes "12.50", with the separator of the
     * default locale.
     */
    @Override
    public void updateRecap() {
        final DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        if (!isAdded()) {
            return;
        }
        if (getParentFragment() instanceof CheckoutFragment) {
            final CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
            // A zero snapshot price falls back to the sum of the selected delivery methods' costs.
            // For example, methods costing 3.5 and 2 give 5.5.
            float deliveryPrice = totalDeliveryPrice;
            if (deliveryPrice == 0) {
                for (DeliveryMethod deliveryMethod : Statics.getSelectedDeliveryMethodList().values()) {
                    deliveryPrice += deliveryMethod.getCost();
                }
            }
            if (basketAndCart != null) {
                final Basket basket = basketAndCart.getBasket();
                final Cart cart = basketAndCart.getCart();
                // With both a basket and a cart the total is the basket after discount plus the
                // cart plus delivery, for example 40 + 15.5 + 5.5 = 61.00, whatever the ship
                // condition. A LAD basket alone adds no delivery price, and a cart alone adds
                // delivery to the cart total. Any other case leaves the recap unchanged.
                if (basket != null && cart != null && !store.getShipCond().equals(ShipCondEntity.Lad)) {
                    final float totalWitDelivery = basket.getTotalAfterDiscount() + basketAndCart.getCart().getTotalPrice() + deliveryPrice;
                    // Every branch writes the same total in three places: the float price and the
                    // formatted string in Statics, and the recap label on the parent.
                    Statics.setTotalPrice(totalWitDelivery);
                    final String basketAndCartTotal = decimalFormat.format(totalWitDelivery);
                    Statics.setBasketAndCartTotalPrice(basketAndCartTotal);
                    checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, decimalFormat.format(totalWitDelivery)));
                } else if (basket != null && cart != null && store.getShipCond().equals(ShipCondEntity.Lad)) {
                    final float totalWitDelivery = basket.getTotalAfterDiscount() + basketAndCart.getCart().getTotalPrice() + deliveryPrice;
                    Statics.setTotalPrice(totalWitDelivery);
                    final String basketAndCartTotal = decimalFormat.format(totalWitDelivery);
                    Statics.setBasketAndCartTotalPrice(basketAndCartTotal);
                    checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, decimalFormat.format(totalWitDelivery)));
                } else if (store.getShipCond().equals(ShipCondEntity.Lad) && basket != null) {
                    final float totalWitDelivery = basket.getTotalAfterDiscount();
                    Statics.setTotalPrice(totalWitDelivery);
                    final String basketAndCartTotal = decimalFormat.format(totalWitDelivery);
                    Statics.setBasketAndCartTotalPrice(basketAndCartTotal);
                    checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, decimalFormat.format(totalWitDelivery)));
                } else if (cart != null) {
                    final float totalWitDelivery = cart.getTotalPrice() + deliveryPrice;
                    Statics.setTotalPrice(totalWitDelivery);
                    final String basketAndCartTotal = decimalFormat.format(totalWitDelivery);
                    Statics.setBasketAndCartTotalPrice(basketAndCartTotal);
                    checkoutFragment.setRecapTotalPrice(getString(R.string.formated_price, decimalFormat.format(totalWitDelivery)));
                }
            }
        }
    }

    /**
     * A primary address opens the profile editor in primary-address mode, and any other address is
     * wrapped in a SecondaryAddressUserEntity for the editor's update mode.
     */
    @Override
    public void onAddressEditClicked(final AddressUserEntity address) {
        if (address.isPrimaryAddress()) {
            getBaseActivity().addFragment(EditProfileFragment.newUpdatePrimaryAddress(),
                    EditProfileFragment.TAG, true);
        } else {
            final SecondaryAddressUserEntity secondaryAddress = new SecondaryAddressUserEntity(address);
            getBaseActivity().addFragment(EditProfileFragment.newUpdateAddress(secondaryAddress),
                    EditProfileFragment.TAG, true);
        }
    }

    /**
     * Hands the loading of the address list to the presenter.
     */
    public void getAddresses() {
        presenter.getAddresses();
    }

    /**
     * The screen identifier this tracked fragment reports.
     */
    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.CheckoutDeliveryAddresseChoice;
    }

    /**
     * Inside checkout, the address is saved with false and checkout advances, by swapping in the
     * payment child on tablets or by calling goToNextStep on phones. Outside checkout, it is saved
     * with true and the back stack is popped, which needs the context to be an AppCompatActivity.
     */
    public void confirmAddress(final AddressUserEntity address) {
        if (getParentFragment() instanceof CheckoutFragment) {
            CheckoutActivity.saveAddress(address, false);
            final CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
            if(UiUtils.isTablet(getBaseActivity())){
                checkoutFragment.setChildFragment(PaymentFragment.newInstance());
            }else{
                checkoutFragment.goToNextStep();
            }
        } else {
            FragmentActivity baseActivity = (AppCompatActivity) getContext();
            if (baseActivity != null) {
                CheckoutActivity.saveAddress(address, true);
                baseActivity.getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public boolean isFromDelivery() {
        return fromDelivery;
    }

    /**
     * Null slots are ignored. Slots in the adapter list are matched by start time, so only the
     * slot starting at the same time stays selected.
     */
    @Override
    public void onTimeSlotSelected(StoreTimeSlotEntity timeSlot) {
        if (timeSlot != null) {
            for (StoreTimeSlotEntity storeTimeSlotEntity : timeSlotAdapter.getTimeSlotList()) {
                if (storeTimeSlotEntity.getStartTime().equals(timeSlot.getStartTime())) {
                    storeTimeSlotEntity.setSelected(true);
                } else {
                    storeTimeSlotEntity.setSelected(false);
                }
            }
            // On tablets nothing advances yet. The basket times are written and the parent's next
            // button gets a listener that does the confirmation, tracking and presenter call
            // later.
            if(UiUtils.isTablet(getBaseActivity())){
                final CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
                timeSlotAdapter.notifyDataSetChanged();
                final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("dd MM yyyy");
                // The tracking label is the day in "dd MM yyyy" form, an underscore, and the first
                // five characters of the start time, so "14:30:00" contributes "14:30".
                final String dateLabel = SIMPLE_DATE_FORMAT.format(selectedDate) + "_" + timeSlot.getStartTime().substring(0, 5);
                // Writes into the basketAndCart snapshot taken at construction. Only LAD stores
                // also get an end time.
                basketAndCart.getBasket().setDeliveryBeginTime(timeSlot.getBeginDateTime());
                if (store.getShipCond().equals(ShipCondEntity.Lad)) {
                    basketAndCart.getBasket().setDeliveryEndTime(timeSlot.getEndDateTime());
                }
                View.OnClickListener onClickListener = v -> onDeliveryTimeConfirmed(dateLabel, timeSlot, v);
                if(checkoutFragment != null){
                    checkoutFragment.setNextStepButton(onClickListener, getContext().getString(R.string.basket_button_next_step));
                    checkoutFragment.setEnableNextButtonForTablet(true);
                }

            }else{
                // On phones the address is confirmed, and checkout advanced, before the basket
                // times are written and the slot is passed to the presenter.
                confirmAddress(presenter.getSelectedAddress());
                timeSlotAdapter.notifyDataSetChanged();
                final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("dd MM yyyy");
                final String dateLabel = SIMPLE_DATE_FORMAT.format(selectedDate) + "_" + timeSlot.getStartTime().substring(0, 5);
                basketAndCart.getBasket().setDeliveryBeginTime(timeSlot.getBeginDateTime());
                if (store.getShipCond().equals(ShipCondEntity.Lad)) {
                    basketAndCart.getBasket().setDeliveryEndTime(timeSlot.getEndDateTime());
                }
                ZentaTixUtils.trackEvent("Checkout", "Delivery_Time", dateLabel);
                presenter.selectTimeSlot(timeSlot);
            }

        }
    }

    /**
     * A non-empty list hides the empty-state text and builds a new adapter each call. An empty or
     * null list shows the empty-state text and hides the list and the validate button.
     */
    @Override
    public void showAddresses(final List<AddressUserEntity> addressList) {
        if (!isAdded()) {
            return;
        }
        if (addressList != null && addressList.size() > 0) {
            mNothingTv.setVisibility(View.GONE);
            final Basket currentBasket = Statics.getCurrentBasketAndCart().getBasket();
            // The list is revealed only when the basket has no delivery address yet; otherwise its
            // visibility is left to refreshView.
            if(currentBasket == null || currentBasket.getDeliveryAddressId() == null){
                mAddressRecyclerView.setVisibility(View.VISIBLE);
            }
            addresses = addressList;
            mAddressRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
            addressAdapter = com.pedrogomez.renderers.RendererBuilder.create().bind(AddressUserEntity.class,
                    new AddressRenderer(this)).build();
            addressAdapter.into(mAddressRecyclerView);
            addressAdapter.addAll(addressList);
            // An address whose id equals Statics.selectedStoreZipCode is selected automatically.
            // The value is then cleared, so this preselection happens at most once.
            if (StringUtils.isNotEmpty(Statics.selectedStoreZipCode)) {
                for (final AddressUserEntity address : addressList) {
                    if (StringUtils.areEqual(address.getAddressId(), Statics.selectedStoreZipCode)) {
                        onAddressClicked(address);
                    }
                }
                Statics.selectedStoreZipCode = null;
            }
        } else {
            mNothingTv.setVisibility(View.VISIBLE);
            mAddressRecyclerView.setVisibility(View.GONE);
            mValidateBt.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the profile editor in add-address mode on top of this screen.
     */
    @OnClick(R.id.fragment_address_add_btn)
    public void onAddAddressClicked() {
        getBaseActivity().addFragment(EditProfileFragment.newAddAddress(), EditProfileFragment.TAG, true);
    }

    /**
     * Inflates only on the first call and binds views every time, because rootView may come back
     * from an earlier view lifecycle.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_address, container, false);
        }
        setUnbinder(ButterKnife.bind(this, rootView));
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            fromDelivery = arguments.getBoolean("arg_delivery", false);
            marketplaceDelivery = arguments.getBoolean("arg_marketplace_delivery", false);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    /**
     * Android refuses to add a view that already has a parent, so the retained root view is
     * detached here to let the next onCreateView return it.
     */
    @Override
    public void onPause() {
        super.onPause();
        final ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    @Override
    public void onResume() {
        // The retained root view was detached in onPause, so the fragment is re-added to show it again
        if (rootView != null && rootView.getParent() == null && getFragmentManager() != null) {
            final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.detach(this);
            fragmentTransaction.attach(this);
            fragmentTransaction.commitAllowingStateLoss();
        }
        super.onResume();
        // Runs on every resume, after the reattach transaction has been queued.
        refreshView();
    }

    /**
     * Switches to list mode by hiding the hour picker and the update link, showing the list and
     * bottom bar, and asking the parent to show pricing.
     */
    @OnClick(R.id.fragment_address_update)
    public void onUpdateAddressClicked() {
        mHourPickContainer.setVisibility(View.GONE);
        mUpdateAddresstv.setVisibility(View.GONE);
        mAddressRecyclerView.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            mAddressLabel.setText(getContext().getString(R.string.checkout_address_select));
        }
        final CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
        if (checkoutFragment != null) {
            checkoutFragment.displayPricing();
        }
    }

    /**
     * The presenter confirms the selection first, and then the list collapses to the update link.
     */
    @OnClick(R.id.fragment_address_btn_validate)
    public void onValidateAddressClicked() {
        presenter.confirmAddress();
        mAddressRecyclerView.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mUpdateAddresstv.setVisibility(View.VISIBLE);
        // Marketplace delivery confirms at once. Otherwise the collapsed address with hour picker
        // is shown.
        if (marketplaceDelivery) {
            confirmAddress(presenter.getSelectedAddress());
        } else {
            showSelectedAddress();
        }
        final CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
        if (checkoutFragment != null) {
            checkoutFragment.displayPricing();
        }
    }

    /**
     * Moves one day back or forward. The move happens only when the arrow is visible and the
     * neighbour date is still a key in the presenter's current map, and showTimeSlots then
     * recomputes both neighbours.
     */
    @OnClick({R.id.timeslots_btn_previous, R.id.timeslots_btn_next})
    public void onViewClicked(View view) {
        final LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeSlotsByDayMap = presenter.getTimeSlotsByDayMap();
        switch (view.getId()) {
            case R.id.timeslots_btn_previous:
                if (mBtnPrevious.getVisibility() == View.VISIBLE && timeSlotsByDayMap.containsKey(previousDate)) {
                    selectedDate = previousDate;
                    showTimeSlots(timeSlotsByDayMap, selectedDate);
                }
                return;
            case R.id.timeslots_btn_next:
                if (mBtnNext.getVisibility() == View.VISIBLE && timeSlotsByDayMap.containsKey(nextDate)) {
                    selectedDate = nextDate;
                    showTimeSlots(timeSlotsByDayMap, selectedDate);
                }
                return;
        }
    }

    /**
     * Injection and presenter setup wait until the view exists. On tablets the parent's next
     * button is shown but disabled until a slot is picked, and on phones it is hidden because slot
     * selection advances checkout directly.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectComponent();
        initPresenter();
        if (getParentFragment() instanceof CheckoutFragment) {
            final CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
            if (UiUtils.isTablet(getBaseActivity())) {
                checkoutFragment.showNextStepButton();
                checkoutFragment.setEnableNextButtonForTablet(false);
            } else {
                checkoutFragment.hideNextStepButton();
            }
        }
    }
}

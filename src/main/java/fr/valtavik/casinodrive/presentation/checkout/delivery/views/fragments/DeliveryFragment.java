/*
 * Runs the delivery step of checkout. It shows a recap of the basket with up to three product
 * thumbnails, the market-place orders, and four delivery options (drive, pieton, locker, lad),
 * each with its own store, ship condition and time slot. The presenter pushes data in through the
 * view callbacks (showShippingModes, showAddresses, showPricing, showDeliveryModes). Taps on an
 * option or a slot then write the chosen slot, store and ship condition into Statics and
 * CheckoutActivity's pre-order and call the presenter back. updateRecap recomputes totals and
 * mirrors them to the parent CheckoutFragment, which owns the next-step button, and an RxBus
 * subscription opened in onResume brings market-place delivery method choices back in.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.pedrogomez.renderers.RendererAdapter;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.PricingEntity;
import fr.valtavik.casinodrive.data.product.entities.ShippingModes;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShippingCost;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.UserAddressEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.presentation.account.address.models.SecondaryAddressUserEntity;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.EditProfileFragment;
import fr.valtavik.casinodrive.presentation.checkout.address.views.adapters.AddressRenderer;
import fr.valtavik.casinodrive.presentation.checkout.address.views.fragments.AddressFragment;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.PaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.dialog.NoTimeSlotMixBasketDialog;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.delivery.adapters.MarketPlaceOrderAdapter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.adapters.RecapDeliveryAdapter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.models.EventDeliveryMethod;
import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.IDeliveryPresenter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.IDeliveryView;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Unit;
import rx.Subscription;

/**
 * Serves as the IDeliveryView for the presenter and as the listener for three other parts:
 * market-place delivery method choices, results from TimeSlotPickerFragment, and clicks on
 * AddressRenderer rows. Those parts call back into this fragment instead of returning values.
 */
public class DeliveryFragment extends TrackingBaseFragment
    implements
    IDeliveryView,
    MarketPlaceOrderAdapter.OnDeliveryMethodSelected,
    TimeSlotPickerFragment.OnTimeSlotSelected,
    AddressRenderer.OnAddressClickListener {

  /**
   * Kept so that onResume can see whether the inflated layout has lost its parent and then force a
   * detach/attach.
   */
  public View rootView;
  /**
   * Set through checkoutComponent.injectDeliveryFragment in injectDependencies. attachPresenter
   * and onDestroy check it for null, but most handlers call it directly, so they need injection to
   * have run.
   */
  IDeliveryPresenter presenter;
  @BindView(R.id.nb_article_tv_casino)
  TextView mCasinoArticleCountTv;
  @BindView(R.id.fragment_delivery_livraison_number)
  TextView mCasinoDeliveryLabel;
  @BindView(R.id.fragment_delivery_casino_header_ly)
  View mCasinoHeaderLayout;
  @BindView(R.id.fragment_delivery_marketplace_header_ly)
  View mMarketPlaceHeaderLayout;
  @BindView(R.id.fragment_delivery_casino_container)
  View mCasinoContainer;
  @BindView(R.id.fragment_delivery_order_recap_iv_product1)
  ImageView mCasinoProductMiniature1;
  @BindView(R.id.fragment_delivery_order_recap_iv_product2)
  ImageView mCasinoProductMiniature2;
  @BindView(R.id.fragment_delivery_order_recap_iv_product3)
  ImageView mCasinoProductMiniature3;
  @BindView(R.id.fragment_delivery_order_recap_more_tv)
  TextView mCasinoMoreTv;
  /**
   * The four option containers below are children of mPickingMethodContainer;
   * updateDeliveryMethods may move some of them to its end.
   */
  @BindView(R.id.fragment_delivery_pieton_picker_container)
  View mCasinoPietonContainer;
  @BindView(R.id.fragment_delivery_drive_picker_container)
  View mCasinoDriveContainer;
  @BindView(R.id.fragment_delivery_locker_picker_container)
  View mCasinoLockerContainer;
  @BindView(R.id.fragment_delivery_lad_picker_container)
  View mCasinoLadContainer;
  @BindView(R.id.fragment_delivery_marketplace_container)
  View mMarketPlaceContainer;
  @BindView(R.id.layout_casino_recap)
  View mCasinoRecapContainer;
  @BindView(R.id.product_price_casino)
  TextView mCasinoTotal;
  @BindView(R.id.total_price_recap_tv)
  TextView mTotalPriceRecap;
  @BindView(R.id.reduction_deliveryprice_tv_casino)
  TextView mCasinoReducImmediateLabel;
  @BindView(R.id.reduction_deliveryprice_price_casino)
  TextView mCasinoReducImmediateValue;
  @BindView(R.id.delivery_price_ll)
  View mCasinoDeliveryFeesContainer;
  @BindView(R.id.livraison_label_casino)
  TextView mCasinoDeliveryFeesLabel;
  @BindView(R.id.livraison_value_casino)
  TextView mCasinoDeliveryFeesValue;
  @BindView(R.id.delivery_subscription_discount_title)
  TextView mCasinoDeliveryFeesFreeValue;
  @BindView(R.id.delivery_subscription_discount_info)
  TextView mCasinoDeliveryFeesFreeLabel;
  @BindView(R.id.sub_total_label_tv_casino)
  TextView mCasinoSubTotalLabel;
  @BindView(R.id.sub_total_tv_casino)
  TextView mCasinoSubTotalValue;
  @BindView(R.id.pieton_date_value)
  TextView mCasinoPietonDateValue;
  /**
   * The checked state of these four radio buttons decides which option is active. onTimeSlotPicked
   * writes into Statics only for the checked option, and updateRecap adds lad charges only when
   * mCasinoLadRadioButton is checked.
   */
  @BindView(R.id.pieton_delivery_mode_rb)
  RadioButton mCasinoPietonRadioButton;
  @BindView(R.id.drive_date_value)
  TextView mCasinoDriveDateValue;
  @BindView(R.id.drive_delivery_mode_rb)
  RadioButton mCasinoDriveRadioButton;
  @BindView(R.id.locker_date_value)
  TextView mCasinoLockerDateValue;
  @BindView(R.id.locker_delivery_mode_rb)
  RadioButton mCasinoLockerRadioButton;
  @BindView(R.id.lad_date_value)
  TextView mCasinoLadDateValue;
  @BindView(R.id.lad_delivery_mode_rb)
  RadioButton mCasinoLadRadioButton;
  @BindView(R.id.pieton_store_name)
  TextView mCasinoPietonStoreName;
  @BindView(R.id.drive_store_name)
  TextView mCasinoDriveStoreName;
  @BindView(R.id.locker_store_name)
  TextView mCasinoLockerStoreName;
  @BindView(R.id.lad_price_tv)
  TextView mLadPriceTv;
  @BindView(R.id.adress_mp_modification_tv)
  TextView mMarketPlaceAdressButton;
  @BindView(R.id.pmr_description)
  TextView mCasinoPietonDescriptionTv;
  @BindView(R.id.pmr_iv)
  ImageView mCasinoPietonPmrIv;
  @BindView(R.id.locker_pmr_checkbox)
  CheckBox mCasinoPietonPmrCheckBox;
  @BindView(R.id.fragment_address_btn_validate)
  Button mBtnValidateAddress;
  @BindView(R.id.recap_rv)
  RecyclerView mDeliveryRecap;
  @BindView(R.id.fragment_delivery_marketplace_order_rv)
  RecyclerView mMarketPlaceRv;
  @BindView(R.id.fragment_address_recycler_view)
  RecyclerView mAddressRecyclerView;
  @BindView(R.id.lad_address_tv)
  TextView mLadAddressTv;
  @BindView(R.id.lad_address_modify_tv)
  TextView mLadAddressModifyTv;
  @BindView(R.id.fragment_delivery_picking_method_container)
  LinearLayout mPickingMethodContainer;
  @BindView(R.id.lad_address_label)
  TextView mLadAddressLabel;
  @BindView(R.id.fragment_delivery_marketplace_adress_order_recap)
  View mMarketPlaceAdressPickerContainer;
  @BindView(R.id.marketplace_delivery_adress_value)
  TextView mMarketPlaceAdressValue;
  @BindView(R.id.fragment_delivery_article_count)
  TextView mCasinoArticleCountValue;
  @BindView(R.id.fragment_delivery_basket_total_tv)
  TextView mCasinoArticlePriceValue;
  @BindView(R.id.bottom_layout)
  LinearLayout mBottomLayout;
  /**
   * Read from the "arg_delivery" argument. newInstance never sets it, so in that path it stays
   * false. onPause passes it back to the parent for isCasinoOnly baskets.
   */
  private boolean deliveryArg;

  /**
   * Read when the object is built and read again in onResume. setupPage uses its ship condition to
   * pick the title, and updateRecap adds lad charges only when it is non-null.
   */
  private StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
  /**
   * Starts as an empty list so that the loops and the isEmpty check in updateRecap work before
   * showDeliveryModes has run.
   */
  private List<DeliveryMode> deliveryModes = new ArrayList<>();
  /**
   * Taken from Statics once, when the fragment object is created, and never reassigned.
   */
  private final BasketAndCart basketAndCart = Statics.getCurrentBasketAndCart();
  private RecapDeliveryAdapter recapAdapter;
  private MarketPlaceOrderAdapter marketPlaceAdapter;
  /**
   * A snapshot of the total delivery price. When it is exactly 0, updateRecap sums the costs of
   * the selected delivery methods instead.
   */
  private float deliveryPrice = Statics.getTotalDeliveryPrice();
  /**
   * The list last handed to showAddresses. onAddressClicked walks it to set the selected flags, so
   * it must be set before any address row can be clicked.
   */
  private List<AddressUserEntity> addresses;
  private RendererAdapter addressAdapter;

  /**
   * Store and ship condition for each option, filled by showShippingModes. They are static, so
   * they outlive this instance and every DeliveryFragment shares them. The select methods apply an
   * option only when its slot, store and ship condition are all non-null.
   */
  private static StoreDetailEntity pedestrianStore;
  private static ShipCondEntity pedestrianShipCond;
  private static StoreDetailEntity driveStore;
  private static ShipCondEntity driveShipCond;
  private static StoreDetailEntity lockerStore;
  private static ShipCondEntity lockerShipCond;
  private static StoreDetailEntity ladStore;
  private static ShipCondEntity ladShipCond;
  /**
   * Opened in onResume. It is closed in onPause and also after the first EventDeliveryMethod has
   * been handled.
   */
  private Subscription busSubscription;

  /**
   * Slots for each option grouped by day, with days kept in arrival order. These maps are what the
   * time slot picker shows.
   */
  private static LinkedHashMap<Date, List<StoreTimeSlotEntity>> driveSlotsByDay = new LinkedHashMap<>();
  private static LinkedHashMap<Date, List<StoreTimeSlotEntity>> pedestrianSlotsByDay = new LinkedHashMap<>();
  private static LinkedHashMap<Date, List<StoreTimeSlotEntity>> lockerSlotsByDay = new LinkedHashMap<>();
  private static LinkedHashMap<Date, List<StoreTimeSlotEntity>> ladSlotsByDay = new LinkedHashMap<>();
  /**
   * The last slot picked for any option. onMixedNextClicked and setupPage's enableTimeSlotButton
   * call read it to tell whether a slot has been chosen at all.
   */
  private static StoreTimeSlotEntity selectedTimeSlot = null;

  CheckoutComponent checkoutComponent;

  /**
   * The remembered slot for each option. showShippingModes reuses one of these instead of the
   * first slot of a fresh list, and the select methods apply it again when its option is chosen.
   */
  private StoreTimeSlotEntity driveTimeSlot;
  private StoreTimeSlotEntity pedestrianTimeSlot;
  private StoreTimeSlotEntity ladTimeSlot;
  private StoreTimeSlotEntity lockerTimeSlot;

  /**
   * Runs after onCreateView, so setupPage has already run by the time the presenter is injected
   * and attached.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injectDependencies();
    attachPresenter();
  }

  /**
   * Handles every RxBus event but acts only on EventDeliveryMethod. The selection map is copied,
   * the method for the product id is added or replaced, and the copy is stored back. If the same
   * product id arrives twice, only the second choice is kept.
   */
  private void onDeliveryMethodEvent(Object event) {
    if (event instanceof EventDeliveryMethod) {
      EventDeliveryMethod eventDeliveryMethod = (EventDeliveryMethod) event;
      if (eventDeliveryMethod.getDeliveryMethod() != null) {
        DeliveryMethod deliveryMethod =
            ((EventDeliveryMethod) event).getDeliveryMethod();
        // Building a new map, rather than changing the one Statics returns, means that only
        // setSelectedDeliveryMethodList changes the shared selection.
        Map<String, DeliveryMethod> deliveryMethodMap = new HashMap<>();
        deliveryMethodMap.putAll(Statics.getSelectedDeliveryMethodList());
        deliveryMethodMap.put(eventDeliveryMethod.getmProductId(), deliveryMethod);
        Statics.setSelectedDeliveryMethodList(deliveryMethodMap);

        if (recapAdapter != null) {
          recapAdapter.notifyDataSetChanged();
        }

        if (marketPlaceAdapter != null) {
          marketPlaceAdapter.notifyDataSetChanged();
        }
      }

      // Skipped when the view has not been created or is gone, because updateRecap sets bound
      // views.
      if (getView() != null) {
        updateRecap();
      }
      // The getContext check ensures the fragment is still attached before the activity is queried
      // for its layout.
      if (getContext() != null && UiUtils.isTwoPaneLayout(getBaseActivity())) {
        CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
        if (checkoutFragment != null) {
          checkoutFragment.displayPricing();
        }
      }
      // After this, later events are not received until onResume subscribes again.
      busSubscription.unsubscribe();
    }
  }

  /**
   * Installed as the two-pane next listener by onTimeSlotPicked. It records a tracking event and
   * then replaces the parent's child fragment with the payment step.
   */
  private void onDeliveryNextClicked(CheckoutFragment parent, View view) {
    onCheckoutStepDone();
    ZentaTixUtils.trackEvent("Checkout", "Delivery_Time", null);
    if (parent != null) {
      parent.setChildFragment(
          PaymentFragment.newInstance()
      );
    }
  }

  public void onCheckoutStepDone() {
  }

  /**
   * Supplies an empty Bundle, so onCreateView finds no "arg_delivery" entry and deliveryArg stays
   * false.
   */
  public static DeliveryFragment newInstance() {
    DeliveryFragment deliveryFragment = new DeliveryFragment();
    Bundle args = new Bundle();
    deliveryFragment.setArguments(args);
    return deliveryFragment;
  }

  /**
   * Inflates and binds the layout, then shows the containers according to the basket composition.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    rootView = inflater.inflate(R.layout.fragment_delivery, container, false);
    setUnbinder(ButterKnife.bind(this, rootView));
    Bundle savedBundleInstance = getArguments();
    if (savedBundleInstance != null) {
      deliveryArg = savedBundleInstance.getBoolean("arg_delivery", false);
    }
    // The three composition checks are independent. If none of them is true, both containers keep
    // the visibility set in the layout.
    if (basketAndCart.isMarketPlaceOnly()) {
      mCasinoContainer.setVisibility(View.GONE);
      mMarketPlaceContainer.setVisibility(View.VISIBLE);
      showMarketPlaceAddress();
    }
    if (basketAndCart.isCasinoOnly()) {
      mMarketPlaceContainer.setVisibility(View.GONE);
      mCasinoContainer.setVisibility(View.VISIBLE);
    }
    if (basketAndCart.isMarketPlaceAndCasino()) {
      mMarketPlaceContainer.setVisibility(View.VISIBLE);
      mCasinoContainer.setVisibility(View.VISIBLE);
      mMarketPlaceHeaderLayout.setVisibility(View.VISIBLE);
      mCasinoHeaderLayout.setVisibility(View.VISIBLE);
      mMarketPlaceAdressPickerContainer.setVisibility(View.VISIBLE);
      showMarketPlaceAddress();
    }
    // Must run after ButterKnife.bind, because it sets bound views and may select an option.
    setupPage();

    return rootView;
  }

  @Override
  public ZentaTixScreen getScreen() {
    return ZentaTixScreen.CheckoutTimeSlots;
  }

  /**
   * Tells the presenter about the address for ladStore's store id, so ladStore must already be set
   * by a "HomeDelivery" entry in showShippingModes. It then marks exactly one address as selected
   * and stores it as the user's casino address.
   */
  @Override
  public void onAddressClicked(AddressUserEntity address) {
    presenter.selectAddress(address, ladStore.getStoreId());
    // Matches on address id rather than object identity. For example, with addresses of ids 1 and
    // 2 and a click on id 2, the first is cleared and the second is flagged.
    for (AddressUserEntity a : addresses) {
      if (a.getAddressId().equals(address.getAddressId())) {
        a.setSelected(true);
      } else {
        a.setSelected(false);
      }
    }
    // Stored even when addressAdapter is null, so Statics follows the click regardless of whether
    // the list is shown.
    Statics.setUserCasinoAddress(address);
    if (addressAdapter != null) {
      addressAdapter.notifyDataSetChanged();
    }
  }

  /**
   * The primary address opens the primary-address editor. Any other address is wrapped in
   * SecondaryAddressUserEntity for the generic editor, and both are added under
   * EditProfileFragment.TAG.
   */
  @Override
  public void onAddressEditClicked(AddressUserEntity address) {
    if (address.isPrimaryAddress()) {
      getBaseActivity().addFragment(
          EditProfileFragment.newUpdatePrimaryAddress(),
          EditProfileFragment.TAG,
          true
      );
    } else {
      getBaseActivity().addFragment(
          EditProfileFragment.newUpdateAddress(new SecondaryAddressUserEntity(address)),
          EditProfileFragment.TAG,
          true
      );
    }
  }

  /**
   * Highlights the drive container and checks its radio button. If a drive slot, ship condition
   * and store are all known, it writes them to the pre-order, records the slot and informs the
   * presenter. Finally it clears the other three options.
   */
  private void selectDrive() {
    mCasinoDriveContainer.setBackground(
        ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.checkout_selected_background,
            null
        )
    );
    // Checking the button fires onDriveSelected, which calls this method again. The nested call
    // finds the button already checked, so no further change events follow.
    mCasinoDriveRadioButton.setChecked(true);
    // The pre-order is written before onTimeSlotPicked runs. Because the radio button is already
    // checked, onTimeSlotPicked takes the branch that writes to Statics.
    if (driveTimeSlot != null && driveShipCond != null && driveStore != null) {
      applyPreOrderShipping(driveShipCond, driveStore);
      onTimeSlotPicked(driveTimeSlot, "Drive");
      presenter.selectTimeSlot(driveTimeSlot, driveShipCond);
    }
    // Unchecking these buttons fires their checked-change handlers with false, and those handlers
    // ignore false.
    deselectOption(mCasinoLadContainer, mCasinoLadRadioButton);
    deselectOption(mCasinoPietonContainer, mCasinoPietonRadioButton);
    deselectOption(mCasinoLockerContainer, mCasinoLockerRadioButton);
  }

  @OnClick(R.id.fragment_address_btn_add)
  public void onAddAddressClicked() {
    getBaseActivity().addFragment(
        EditProfileFragment.newAddAddress(),
        EditProfileFragment.TAG,
        true
    );
  }

  /**
   * Works like selectDrive for the lad option, but it also calls confirmDelivery with the lad ship
   * condition and store before the slot is sent to the presenter.
   */
  private void selectHomeDelivery() {
    mCasinoLadContainer.setBackground(
        ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.checkout_selected_background,
            null
        )
    );
    mCasinoLadRadioButton.setChecked(true);
    if (ladTimeSlot != null && ladShipCond != null && ladStore != null) {
      applyPreOrderShipping(ladShipCond, ladStore);
      onTimeSlotPicked(ladTimeSlot, "HomeDelivery");
      // Confirmation comes before selectTimeSlot, so the presenter has the lad ship condition and
      // store before it gets the slot.
      presenter.confirmDelivery(ladShipCond, ladStore);
      presenter.selectTimeSlot(ladTimeSlot, ladShipCond);
    }
    deselectOption(mCasinoPietonContainer, mCasinoPietonRadioButton);
    deselectOption(mCasinoDriveContainer, mCasinoDriveRadioButton);
    deselectOption(mCasinoLockerContainer, mCasinoLockerRadioButton);
  }

  private void selectLocker() {
    mCasinoLockerContainer.setBackground(
        ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.checkout_selected_background,
            null
        )
    );
    mCasinoLockerRadioButton.setChecked(true);
    if (lockerTimeSlot != null && lockerShipCond != null && lockerStore != null) {
      applyPreOrderShipping(lockerShipCond, lockerStore);
      onTimeSlotPicked(lockerTimeSlot, "Locker");
      presenter.selectTimeSlot(lockerTimeSlot, lockerShipCond);
    }
    deselectOption(mCasinoPietonContainer, mCasinoPietonRadioButton);
    deselectOption(mCasinoDriveContainer, mCasinoDriveRadioButton);
    deselectOption(mCasinoLadContainer, mCasinoLadRadioButton);
  }

  private void selectPedestrian() {
    mCasinoPietonContainer.setBackground(
        ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.checkout_selected_background,
            null
        )
    );
    mCasinoPietonRadioButton.setChecked(true);
    if (pedestrianTimeSlot != null && pedestrianShipCond != null && pedestrianStore != null) {
      applyPreOrderShipping(pedestrianShipCond, pedestrianStore);
      onTimeSlotPicked(pedestrianTimeSlot, "Pedestrian");
      presenter.selectTimeSlot(pedestrianTimeSlot, pedestrianShipCond);
    }
    deselectOption(mCasinoLadContainer, mCasinoLadRadioButton);
    deselectOption(mCasinoDriveContainer, mCasinoDriveRadioButton);
    deselectOption(mCasinoLockerContainer, mCasinoLockerRadioButton);
  }

  /**
   * Gives the option the unselected background and unchecks its radio button.
   */
  private void deselectOption(View option, RadioButton button) {
    option.setBackground(
        ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.checkout_edittext_background,
            null
        )
    );
    // This fires the option's @OnCheckedChanged handler with false, which does nothing.
    button.setChecked(false);
  }

  /**
   * Copies the slot's begin and end times into Statics as the minimum and maximum delivery dates.
   */
  private static void setDeliveryDates(StoreTimeSlotEntity timeslot) {
    Statics.setDeliveryMinDate(timeslot.getBeginDateTime());
    Statics.setDeliveryMaxDate(timeslot.getEndDateTime());
  }

  /**
   * Writes to the pre-order shared through CheckoutActivity. getPreOrder().getStore() must be
   * non-null.
   */
  private void applyPreOrderShipping(ShipCondEntity shipCond, StoreDetailEntity store) {
    CheckoutActivity.getPreOrder().setShipCond(shipCond);
    CheckoutActivity.getPreOrder().getStore().setStoreId(store.getStoreId());
    CheckoutActivity.getPreOrder().setWebShopId(store.getWebshopId());
  }

  /**
   * Sets up the navigation bars, the recap, the option selection, the market-place address button
   * and the parent's next button. Phones and tablets take different branches.
   */
  private void setupPage() {
    if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
      NavigationBarsBaseActivity navigationBarsBaseActivity =
          (NavigationBarsBaseActivity) getBaseActivity();
      navigationBarsBaseActivity.hideBottombar();
      navigationBarsBaseActivity.setRightButton(0, null);
      navigationBarsBaseActivity.setButtonBackVisibility(true);

      // A Lad ship condition selects the lad title and every other condition selects the drive
      // title. storeSelected must be non-null here.
      navigationBarsBaseActivity.setTitle(
          getString(
              storeSelected.getShipCond().equals(ShipCondEntity.Lad)
                  ? R.string.checkout_delivery_timeslot_lad_title
                  : R.string.checkout_delivery_timeslot_drv_title
          )
      );
    }
    // Market-place-only baskets hide the basket container, so neither the recap nor the option
    // pre-selection is set up for them.
    if (!basketAndCart.isMarketPlaceOnly()) {
      bindRecap();
      updateDeliveryMethods();
    }
    // Opens AddressFragment with both delivery flags set to true, replacing activity_container and
    // adding it to the back stack.
    mMarketPlaceAdressButton.setOnClickListener(view -> {
      AppCompatActivity activity = (AppCompatActivity) view.getContext();
      Fragment fragment = AddressFragment.newInstance();
      Bundle bundle = new Bundle();
      bundle.putBoolean("arg_delivery", true);
      bundle.putBoolean("arg_marketplace_delivery", true);
      fragment.setArguments(bundle);
      FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
      ft.replace(R.id.activity_container, fragment);
      ft.addToBackStack(null);
      // Committing while allowing state loss means the commit does not throw if the activity has
      // already saved its state.
      ft.commitAllowingStateLoss();
    });
    // On phones the parent's button is enabled straight away for market-place-only baskets, and
    // according to selectedTimeSlot for mixed baskets. isCasinoOnly baskets get it from
    // onTimeSlotPicked. This branch casts the parent and uses it without a null check.
    if (!UiUtils.isTablet(getViewContext())) {
      updateRecap();
      CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
      // The cast in the line above expects the parent fragment to be a CheckoutFragment.
      if (basketAndCart.isMarketPlaceOnly()) {
        checkoutFragment.enableDeliveryButton();
      } else if (basketAndCart.isMarketPlaceAndCasino()) {
        checkoutFragment.enableTimeSlotButton(selectedTimeSlot);
      }
    } else {
      //on cache le bouton suivant si on est en mode tablette
      if (getParentFragment() instanceof CheckoutFragment) {
        // The next button is first disabled. It is then enabled again with a listener only for
        // market-place-only or mixed baskets, so isCasinoOnly baskets wait for onTimeSlotPicked.
        CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
        checkoutFragment.setBottomButtonVisible(false);
        checkoutFragment.setEnableNextButtonForTablet(false);
        checkoutFragment.setNextStepButtonTitle(getString(R.string.basket_button_next_step));
        // Market-place-only baskets need no slot, so the listener goes straight to payment and
        // then disables the button.
        if (basketAndCart.isMarketPlaceOnly()) {
          checkoutFragment.setEnableNextButtonForTablet(true);
          checkoutFragment.setNextStepButton(
              nextStepButtonView -> {
                checkoutFragment.setChildFragment(PaymentFragment.newInstance());
                checkoutFragment.setEnableNextButtonForTablet(false);
              },
              getContext().getString(R.string.basket_button_next_step)
          );
        } else if (basketAndCart.isMarketPlaceAndCasino()) {
          // Mixed baskets go through onMixedNextClicked, which checks whether a slot was chosen.
          checkoutFragment.setEnableNextButtonForTablet(true);
          checkoutFragment.setNextStepButton(
              nextStepButtonView ->
                  onMixedNextClicked(checkoutFragment, nextStepButtonView),
              getContext().getString(R.string.basket_button_next_step)
          );
        }
        // Runs for every basket composition once the parent is known to be a CheckoutFragment.
        checkoutFragment.displayPricing();
      }
    }
    //Si il n'y a pas de modes de livraisons
    if (deliveryModes == null) {
      if (UiUtils.isTwoPaneLayout(getViewContext()) && getParentFragment() != null) {
        ((CheckoutFragment) getParentFragment()).displayPricing();
      } else {
        updateRecap();
      }
    }
  }

  /**
   * Groups slots under their parsed date. Days keep their first-seen order, and slots keep their
   * list order within a day. For example, [A 09:00, A 10:00, B 09:00] becomes {A: [09:00, 10:00],
   * B: [09:00]}. An empty list gives an empty map.
   */
  private LinkedHashMap<Date, List<StoreTimeSlotEntity>> groupSlotsByDate(
      List<StoreTimeSlotEntity> timeSlots
  ) {
    LinkedHashMap<Date, List<StoreTimeSlotEntity>> slotsByDate = new LinkedHashMap<>();
    if (!timeSlots.isEmpty()) {
      for (StoreTimeSlotEntity timeSlot : timeSlots) {
        // Slots whose parsed Date values are equal share one key, so the grouping depends on how
        // DateTimeHelper.parseDate normalises the date string.
        Date date = DateTimeHelper.parseDate(timeSlot.getDate());
        if (!slotsByDate.containsKey(date)) {
          slotsByDate.put(date, new ArrayList<>());
        }
        // The key is always present at this point, because it was inserted just above if it was
        // missing.
        Objects.requireNonNull(slotsByDate.get(date)).add(timeSlot);
      }
    }
    return slotsByDate;
  }

  /**
   * Builds the label shown under an option. The day part is "today", "tomorrow" or a date in the
   * delivery_date_format pattern. onTimeSlotPicked passes isDrive as true for both Drive and
   * Pedestrian, and false for Locker and HomeDelivery.
   */
  private String formatTimeSlot(StoreTimeSlotEntity timeSlot, Boolean isDrive) {
    String dateStr;
    Date parsedDate = DateTimeHelper.parseDate(timeSlot.getDate());
    // A result of 0 picks the today string, 1 picks the tomorrow string, and any other value
    // formats the parsed date.
    int daysBetween = DateTimeHelper.daysBetween(parsedDate, null);
    if (daysBetween == 0) {
      dateStr = getString(R.string.checkout_delivery_today);
    } else if (daysBetween == 1) {
      dateStr = getString(R.string.checkout_delivery_tomorrow);
    } else {
      String dateFormat = getString(R.string.delivery_date_format);
      // SimpleDateFormat is built with the default locale, so month and day names follow the
      // device language.
      dateStr = new SimpleDateFormat(dateFormat).format(parsedDate);
    }
    String sentence = "";
    // Range style: start "09:30:00" and end "10:00:00" give "<day> - 09:30 - 10:00". Both times
    // must be at least five characters long, or substring throws.
    if (!isDrive) {
      sentence += dateStr;
      sentence += " - ";
      sentence += timeSlot.getStartTime().substring(0, 5);
      sentence += " - ";
      sentence += timeSlot.getEndTime().substring(0, 5);
    } else {
      // Drive style: an immediate-ship slot shows "<day> - " followed by the now string, and any
      // other slot shows "<day> - 09:30".
      if (timeSlot.isImmediateShip()) {
        sentence += dateStr;
        sentence += " - ";
        sentence += getContext().getString(R.string.checkout_delivery_timeslot_drv_now);
      } else {
        sentence += dateStr;
        sentence += " - ";
        sentence += timeSlot.getStartTime().substring(0, 5);
      }
    }

    return sentence;
  }

  /**
   * Resets all four options and then selects the one matching the stored store's ship condition.
   * DriveStore and DriveOnly select drive. Walker, DeliveryPoint and ShopPoint select pieton.
   * Casiers selects locker, and Lad selects lad. Any other condition leaves nothing selected.
   */
  private void updateDeliveryMethods() {
    if (PreferencesHelper.getStoreSelected() != null) {
      // Clearing every button first ensures the guard in each onXClicked handler passes, so the
      // matching select method runs.
      mCasinoDriveRadioButton.setChecked(false);
      mCasinoLadRadioButton.setChecked(false);
      mCasinoLockerRadioButton.setChecked(false);
      mCasinoPietonRadioButton.setChecked(false);
      mCasinoDriveContainer.setBackground(
          ResourcesCompat.getDrawable(
              getResources(),
              R.drawable.checkout_edittext_background,
              null
          )
      );
      mCasinoPietonContainer.setBackground(
          ResourcesCompat.getDrawable(
              getResources(),
              R.drawable.checkout_edittext_background,
              null
          )
      );
      mCasinoLockerContainer.setBackground(
          ResourcesCompat.getDrawable(
              getResources(),
              R.drawable.checkout_edittext_background,
              null
          )
      );
      mCasinoLadContainer.setBackground(
          ResourcesCompat.getDrawable(
              getResources(),
              R.drawable.checkout_edittext_background,
              null
          )
      );
      // Read again from preferences rather than from storeSelected, though the null check above
      // uses the same source.
      ShipCondEntity storeShipCond = PreferencesHelper.getStoreSelected(

      ).getShipCond();
      // A null ship condition would throw here, because switching on a null enum raises
      // NullPointerException.
      switch (storeShipCond) {
        case DriveStore:
        case DriveOnly:
          onDriveClicked();
          break;
        // Removing the other three containers and adding them back places them at the end of
        // mPickingMethodContainer, after the pieton container. In the drive case the layout order
        // is left unchanged.
        case Walker:
        case DeliveryPoint:
        case ShopPoint:
          onWalkerClicked();
          mPickingMethodContainer.removeView(mCasinoDriveContainer);
          mPickingMethodContainer.removeView(mCasinoLockerContainer);
          mPickingMethodContainer.removeView(mCasinoLadContainer);
          mPickingMethodContainer.addView(mCasinoDriveContainer);
          mPickingMethodContainer.addView(mCasinoLockerContainer);
          mPickingMethodContainer.addView(mCasinoLadContainer);
          break;
        // Same reordering, but the locker container stays ahead of the drive, pieton and lad
        // containers.
        case Casiers:
          onLockerClicked();
          mPickingMethodContainer.removeView(mCasinoDriveContainer);
          mPickingMethodContainer.removeView(mCasinoPietonContainer);
          mPickingMethodContainer.removeView(mCasinoLadContainer);
          mPickingMethodContainer.addView(mCasinoDriveContainer);
          mPickingMethodContainer.addView(mCasinoPietonContainer);
          mPickingMethodContainer.addView(mCasinoLadContainer);
          break;
        // Same reordering, but the lad container stays ahead of the drive, pieton and locker
        // containers.
        case Lad:
          onLadClicked();
          mPickingMethodContainer.removeView(mCasinoDriveContainer);
          mPickingMethodContainer.removeView(mCasinoPietonContainer);
          mPickingMethodContainer.removeView(mCasinoLockerContainer);
          mPickingMethodContainer.addView(mCasinoDriveContainer);
          mPickingMethodContainer.addView(mCasinoPietonContainer);
          mPickingMethodContainer.addView(mCasinoLockerContainer);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Fills the basket header: the order-count label, the count of line items, the formatted total
   * after discount, and up to three thumbnails.
   */
  private void bindRecap() {
    List<String> brands = basketAndCart.getCart()
        .getVendorEntries()
        .stream()
        .map(productCart -> productCart.getProduct().getBrand())
        .collect(Collectors.toList());
    // Counts distinct vendor brands and adds one. For example, brands [X, X, Y] give 2 distinct
    // brands, so sellerCount is 3, and the label is formatted with "1" and "3".
    int sellerCount = (int) brands.stream().distinct().count() + 1;
    // Counts line items rather than quantities, so one line with five units counts as 1.
    int citemCount = basketAndCart.getBasket().getLineItems().size();
    // Formats with at least one integer digit and two decimals in the default locale, so 12.5
    // becomes "12.50" (with a comma separator under French).
    String total = new DecimalFormat("#0.00").format(basketAndCart.getBasket().getTotalAfterDiscount());
    mCasinoDeliveryLabel.setText(
        getString(R.string.checkout_delivery_cd_order_count, "1", sellerCount + ""));
    mCasinoArticleCountValue.setText(HtmlCompat.fromHtml(
        getResources().getQuantityString(R.plurals.checkout_delivery_seller_marketplace, citemCount,
            citemCount), HtmlCompat.FROM_HTML_MODE_LEGACY));
    mCasinoArticlePriceValue.setText(getResources().getString(R.string.formated_price, total));
    // Shows as many thumbnails as there are line items, up to three. loadProductImage may still
    // hide a thumbnail if its product has no id.
    switch (citemCount) {
      case 0:
        mCasinoProductMiniature1.setVisibility(View.GONE);
        mCasinoProductMiniature2.setVisibility(View.GONE);
        mCasinoProductMiniature3.setVisibility(View.GONE);
        mCasinoMoreTv.setVisibility(View.GONE);
        break;
      case 1:
        loadProductImage(basketAndCart.getBasket().getLineItems().get(0), mCasinoProductMiniature1);
        mCasinoProductMiniature2.setVisibility(View.GONE);
        mCasinoProductMiniature3.setVisibility(View.GONE);
        mCasinoMoreTv.setVisibility(View.GONE);
        break;
      case 2:
        loadProductImage(basketAndCart.getBasket().getLineItems().get(0), mCasinoProductMiniature1);
        loadProductImage(basketAndCart.getBasket().getLineItems().get(1), mCasinoProductMiniature2);
        mCasinoProductMiniature3.setVisibility(View.GONE);
        mCasinoMoreTv.setVisibility(View.GONE);
        break;
      case 3:
        loadProductImage(basketAndCart.getBasket().getLineItems().get(0), mCasinoProductMiniature1);
        loadProductImage(basketAndCart.getBasket().getLineItems().get(1), mCasinoProductMiniature2);
        loadProductImage(basketAndCart.getBasket().getLineItems().get(2), mCasinoProductMiniature3);
        mCasinoMoreTv.setVisibility(View.GONE);
        break;
      // With more than three items the "more" text shows the remainder. For example, five items
      // show three thumbnails and a count of 2.
      default:
        loadProductImage(basketAndCart.getBasket().getLineItems().get(0), mCasinoProductMiniature1);
        loadProductImage(basketAndCart.getBasket().getLineItems().get(1), mCasinoProductMiniature2);
        loadProductImage(basketAndCart.getBasket().getLineItems().get(2), mCasinoProductMiniature3);

        mCasinoMoreTv.setText(getString(R.string.checkout_address_livraison_more_products, citemCount - 3));
        mCasinoMoreTv.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Shows a product thumbnail, or hides the view when there is no id or the fragment is detached.
   */
  private void loadProductImage(LineItem lineItem, ImageView imageView) {
    String sigmaId;
    // Prefers the sigmaId of the attached product and falls back to the line item's own.
    if (lineItem.getProduct() != null) {
      sigmaId = lineItem.getProduct().getSigmaId();
    } else {
      sigmaId = lineItem.getSigmaId();
    }
    if (StringUtils.isNotEmpty(sigmaId) && getContext() != null) {
      imageView.setVisibility(View.VISIBLE);
      // The format gets the last character of the id and then the full id. For example, "12345"
      // supplies '5' and "12345".
      String mediaUrl = getContext().getString(R.string.catalog_product_image,
          sigmaId.charAt(sigmaId.length() - 1),
          sigmaId);
      ImageUtils.loadImage(getContext(), imageView, mediaUrl);
    } else {
      imageView.setVisibility(View.GONE);
    }
  }

  // Inject dependencies
  private void injectDependencies() {
    // If the activity is not a BaseActivity, nothing is injected and presenter stays null.
    if (getActivity() instanceof BaseActivity) {
      BaseActivity baseActivity = (BaseActivity) getActivity();
      // The component is built and injected only once per fragment instance. Later calls from
      // onViewCreated reuse it and do not inject again.
      if (checkoutComponent == null) {
        checkoutComponent = DaggerCheckoutComponent.builder()
            .applicationComponent(baseActivity.getApplicationComponent())
            .activityModule(baseActivity.getActivityModule())
            .build();
        checkoutComponent.injectDeliveryFragment(this);
      }
    }
  }

  /**
   * Registers this fragment as the presenter's view and then calls onCheckFinished, so
   * IDeliveryView calls made during that step have a target.
   */
  private void attachPresenter() {
    if (this.presenter != null) {
      this.presenter.setView(this);
      this.presenter.onCheckFinished();
    }
  }

  /**
   * The presenter is destroyed before super.onDestroy runs.
   */
  @Override
  public void onDestroy() {
    if (this.presenter != null) {
      this.presenter.destroy();
    }
    super.onDestroy();
  }

  /**
   * Returns Unit so it can be passed as a Kotlin function to NoTimeSlotMixBasketDialog. From Java,
   * null stands for that Unit.
   */
  private Unit navigateHome() {
    Intent intent = HomeActivity.createIntent(getViewContext());
    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing HomeActivity forward instead of stacking a
    // new one. The current activity is then finished.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    startActivity(intent);
    if (getActivity() != null) {
      getActivity().finish();
    }
    return null;
  }

  /**
   * Shows the address list and may select a default address. Calls that arrive after the fragment
   * is detached are ignored.
   */
  @Override
  public void showAddresses(List<AddressUserEntity> addresses, boolean autoSelect) {
    if (!isAdded()) {
      return;
    }
    // The list is built only for a non-empty address list with a basket that has line items and is
    // not marked invalid. A new adapter is created on each call.
    if (addresses != null && addresses.size() > 0 && !basketAndCart.getBasket().getLineItems().isEmpty() && !basketAndCart.getBasket().isNotValid()) {
      mAddressRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
      addressAdapter = com.pedrogomez.renderers.RendererBuilder.create()
          .bind(AddressUserEntity.class, new AddressRenderer(this))
          .build();
      addressAdapter.into(mAddressRecyclerView);
      addressAdapter.addAll(addresses);
      this.addresses = addresses;

      // Uses the first address flagged isDefault, and otherwise the first address. For example,
      // with [A, B(default), C(default)] the result is B, and with no default it is A.
      AddressUserEntity defaultAddress =
          addresses.stream().anyMatch(AddressUserEntity::isDefault) ? addresses.stream().
              filter(AddressUserEntity::isDefault).collect(Collectors.toList()).stream().findFirst().get() :
              addresses.get(0);

      // Only loads requested with autoSelect true, from showShippingModes, auto-select the address
      // and confirm delivery. getAddresses passes false.
      if (defaultAddress != null && autoSelect) {
        mLadAddressTv.setText(defaultAddress.toString());
        onAddressClicked(defaultAddress);
        presenter.confirmDelivery(ladShipCond, ladStore);
      }
    } else {
      // A non-empty, valid basket with no addresses shows the bottom layout and hides the validate
      // button and the address texts.
      if (addresses != null && addresses.size() == 0 && !basketAndCart.getBasket().getLineItems().isEmpty() && !basketAndCart.getBasket().isNotValid()) {
        mBottomLayout.setVisibility(View.VISIBLE);
        mBtnValidateAddress.setVisibility(View.GONE);
        mLadAddressModifyTv.setVisibility(View.GONE);
        mLadAddressLabel.setVisibility(View.GONE);
        mLadAddressTv.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Sets the lad price text. A null pricing leaves it unchanged.
   */
  @Override
  public void showPricing(PricingEntity pricing) {
    DecimalFormat df = new DecimalFormat("#0.00");
    if (pricing != null) {
      // An exact 0 shows the free string. Any other amount is formatted with two decimals, so 3.9
      // becomes "3.90".
      if (pricing.getDeliveryChargesAmount() != 0) {
        mLadPriceTv.setText(getString(R.string.formated_price, df.format(pricing.getDeliveryChargesAmount())));
      } else {
        mLadPriceTv.setText(getString(R.string.checkout_free));
      }
    }
  }

  /**
   * Takes the first day's list and records its first slot as a "HomeDelivery" pick.
   */
  @Override
  public void showTimeSlots(LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeSlotsByDay,
      Date timeSlotToSelect) {
    // The map needs at least one day, because iterator().next() throws NoSuchElementException on
    // an empty map.
    List<StoreTimeSlotEntity> timeSlots = timeSlotsByDay.get(timeSlotsByDay.keySet().iterator().next());
    // If the first day has no slots, nothing is picked.
    StoreTimeSlotEntity firstTimeSlot = !timeSlots.isEmpty() ? timeSlots.get(0) : null;
    if (firstTimeSlot != null) {
      onTimeSlotPicked(firstTimeSlot, "HomeDelivery");
    }
  }

  @Override
  public boolean isFromDelivery() {
    return false;
  }

  /**
   * Reloads addresses with autoSelect set to false, so the presenter lists them without selecting
   * or confirming one again. The address controls are then shown.
   */
  public void getAddresses() {
    // Without a lad store no request is made, but the controls are still shown below.
    if (ladStore != null) {
      presenter.loadAddresses(ladStore.getStoreId(), false);
    }
    mBottomLayout.setVisibility(View.GONE);
    mBtnValidateAddress.setVisibility(View.VISIBLE);
    mLadAddressModifyTv.setVisibility(View.VISIBLE);
    mLadAddressLabel.setVisibility(View.VISIBLE);
    mLadAddressTv.setVisibility(View.VISIBLE);
  }

  /**
   * Without a chosen slot, a dialog offers two paths. One marks the basket invalid and continues
   * to payment. The other leaves for home. With a slot, it goes straight to payment.
   */
  private void onMixedNextClicked(CheckoutFragment parent, View view) {
    if (selectedTimeSlot == null) {
      new NoTimeSlotMixBasketDialog(getViewContext(),
          () -> {
            // Marking the basket invalid also changes showAddresses, which lists addresses only
            // for a basket that is not invalid.
            Statics.getCurrentBasketAndCart().getBasket().setNotValid(true);
            parent.setChildFragment(PaymentFragment.newInstance());
            parent.setEnableNextButtonForTablet(false);
            return null;
          },
          this::navigateHome)
          .show();

    } else {
      parent.setChildFragment(PaymentFragment.newInstance());
      parent.setEnableNextButtonForTablet(false);
    }
  }

  @Override
  public void showStoreDeliveryModes(StoreEntity storeEntity, List<DeliveryMode> deliveryModes) {
  }

  @Override
  public void showShippingCosts(List<ShippingCost> shippingCosts) {
  }

  /**
   * Sets the first method of each mode as the default selection, replacing the whole map in
   * Statics. It then builds the market-place adapter and refreshes the recap, or the parent's
   * pricing on two-pane layouts. With no parent fragment, only the field is updated.
   */
  public void showDeliveryModes(List<DeliveryMode> deliveryModes) {
    if (!isAdded()) {
      return;
    }
    // Built fresh, so any choices made earlier by product id are replaced rather than merged.
    Map<String, DeliveryMethod> selectedDeliveryMethodList = new HashMap<>();

    this.deliveryModes = deliveryModes;
    CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
    if (checkoutFragment != null) {
      checkoutFragment.setDeliveryModeList(deliveryModes);
      // Throws if deliveryModes is null.
      for (DeliveryMode deliveryMode : this.deliveryModes) {
        // Modes that are null or have no methods get no entry. For example, "m1" with [a, b] and
        // "m2" with [] give {m1: a}.
        if (deliveryMode != null && deliveryMode.getDeliveryMethodEntities() != null && !deliveryMode.getDeliveryMethodEntities().isEmpty()) {
          DeliveryMethod selectedDeliveryMethod = deliveryMode.getDeliveryMethodEntities().get(0);
          selectedDeliveryMethodList.put(deliveryMode.getId(), selectedDeliveryMethod);
        }
      }
      // On initialise la liste de options de livraison avec les modes de
      // livraison par défaut
      Statics.setSelectedDeliveryMethodList(selectedDeliveryMethodList);

      // basketAndCart is final and set when the object is created.
      if (basketAndCart != null) {
        marketPlaceAdapter =
            new MarketPlaceOrderAdapter(getActivity(),
                basketAndCart,
                this.deliveryModes,
                this);
      }
      // The RecyclerView gets an adapter only once. The adapter built above is attached only when
      // none is set yet.
      if (mMarketPlaceRv.getAdapter() == null) {
        mMarketPlaceRv.setLayoutManager(new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false));
        mMarketPlaceRv.setAdapter(marketPlaceAdapter);
      }
      // Single-pane layouts refresh the local recap, and two-pane layouts let the parent display
      // pricing.
      if (!UiUtils.isTwoPaneLayout(getBaseActivity())) {
        updateRecap();
      } else {
        checkoutFragment.displayPricing();
      }
    }
  }

  /**
   * A null address keeps the text already shown.
   */
  public void showSelectedAddress(AddressUserEntity address) {
    if (address != null) {
      mLadAddressTv.setText(address.toString());
    }
  }

  /**
   * Shows the market-place delivery address, and does so only when a user is stored. An address
   * created during checkout takes priority and is also saved in Statics. Otherwise the user's
   * stored address is shown without changing Statics.
   */
  public void showMarketPlaceAddress() {
    if (PreferencesHelper.getUser() != null) {
      final UserAddressEntity address;
      final UserAddressEntity preferenceAddress = PreferencesHelper.getUser().getAddress();
      // The four fields are joined with single spaces in the order number, street, zip code, city.
      if (CheckoutActivity.getAddressCreated() != null) {
        address = CheckoutActivity.getAddressCreated().getAddress();
        Statics.setUserMarketPlaceAddress(CheckoutActivity.getAddressCreated());
        String addressString = address.getStreetNumber() + " " +
            address.getStreet() + " " +
            address.getZipCode() + " " +
            address.getCity();
        mMarketPlaceAdressValue.setText(addressString);
      } else {
        // With no created address and no stored address, the text is left unchanged.
        if (preferenceAddress != null) {
          String addressString = preferenceAddress.getStreetNumber() + " " +
              preferenceAddress.getStreet() + " " +
              preferenceAddress.getZipCode() + " " +
              preferenceAddress.getCity();
          mMarketPlaceAdressValue.setText(addressString);
        }
      }
    }
  }

  /**
   * Delegates straight to showDeliveryModes.
   */
  public void showDeliveryModes2(List<DeliveryMode> deliveryModes) {
    showDeliveryModes(deliveryModes);
  }

  /**
   * Closes the bus subscription, clears the selected flag on every slot the presenter holds, and
   * disables the tablet next button. It also hands deliveryArg to the parent for isCasinoOnly
   * baskets.
   */
  @Override
  public void onPause() {
    super.onPause();
    // The null check covers a pause before the first onResume subscription.
    if (busSubscription != null) {
      busSubscription.unsubscribe();
    }
    CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
    // Désélection de tous les créneaux connus du presenter
    for (Map.Entry<Date, List<StoreTimeSlotEntity>> entry : presenter.getTimeSlotsByDayMap().entrySet()) {
      // Works on the presenter's map, so presenter must be non-null at this point.
      for (StoreTimeSlotEntity timeSlot : entry.getValue()) {
        timeSlot.setSelected(false);
      }
    }
    if (checkoutFragment != null) {
      checkoutFragment.setEnableNextButtonForTablet(false);
      if (basketAndCart.isCasinoOnly()) {
        checkoutFragment.setDeliveryArgument(deliveryArg);
      }
    }
  }

  /**
   * Reloads the stored store, rebuilds the view if its layout lost its parent, subscribes to the
   * bus again, and registers this fragment as the parent's current step.
   */
  @Override
  public void onResume() {
    super.onResume();
    storeSelected = PreferencesHelper.getStoreSelected();
    // Detaching and then attaching makes the fragment destroy and recreate its view, so
    // onCreateView and setupPage run again.
    if (rootView != null && rootView.getParent() == null) {
      FragmentTransaction ft = getParentFragmentManager().beginTransaction();
      ft.detach(this);
      ft.attach(this);
      ft.commitAllowingStateLoss();
    }
    // A new subscription is opened on every resume. onPause and the first handled
    // EventDeliveryMethod close it.
    busSubscription = RxBus.getInstance().observe().subscribe(event -> onDeliveryMethodEvent(event));
    if (getParentFragment() instanceof CheckoutFragment) {
      ((CheckoutFragment) getParentFragment()).setCurrentFragment(this);
    }
  }

  /**
   * Opens address editing: hides the modify link, shows the list and the bottom layout, and
   * replaces the address text with a selection prompt. onValidateAddressClicked reverses these
   * changes.
   */
  @OnClick(R.id.lad_address_modify_tv)
  public void onUpdateAddressClicked() {
    mLadAddressModifyTv.setVisibility(View.GONE);
    mAddressRecyclerView.setVisibility(View.VISIBLE);
    mBottomLayout.setVisibility(View.VISIBLE);
    if (getContext() != null) {
      mLadAddressTv.setText(getContext().getString(R.string.checkout_address_select));
    }
  }

  /**
   * Confirms delivery with the lad ship condition and store, shows the presenter's selected
   * address, and collapses the editing controls.
   */
  @OnClick(R.id.fragment_address_btn_validate)
  public void onValidateAddressClicked() {
    // ladShipCond and ladStore come from the static fields filled by showShippingModes.
    presenter.confirmDelivery(ladShipCond, ladStore);
    showSelectedAddress(presenter.getSelectedAddress());
    mAddressRecyclerView.setVisibility(View.GONE);
    mBottomLayout.setVisibility(View.GONE);
    mLadAddressModifyTv.setVisibility(View.VISIBLE);
  }

  /**
   * Bound to both the drive container and its date text. The guard skips selectDrive when drive is
   * already checked.
   */
  @OnClick({R.id.fragment_delivery_drive_picker_container, R.id.drive_date_value})
  public void onDriveClicked() {
    if (!mCasinoDriveRadioButton.isChecked()) {
      selectDrive();
    }
  }

  /**
   * Runs on user taps and on programmatic setChecked calls alike. Unchecking passes false, which
   * is ignored.
   */
  @OnCheckedChanged(R.id.drive_delivery_mode_rb)
  public void onDriveSelected(CompoundButton button, boolean selected) {
    if (selected) {
      selectDrive();
    }
  }

  /**
   * Opens the picker with the drive slots and the "Drive" type key. The key comes back in
   * onTimeSlotPicked and must match one of its cases.
   */
  @OnClick(R.id.drive_date_value)
  public void onDriveTimeSlotClicked() {
    getBaseActivity()
        .addFragment(
            TimeSlotPickerFragment.Companion.newInstance(
                driveSlotsByDay,
                getViewContext().getString(R.string.store_detail_shipcond_drive),
                "Drive",
                this
            ),
            TimeSlotPickerFragment.Companion.getTAG(),
            true
        );
  }

  /**
   * Bound to the pieton container and date text, and selects pieton only when it is not already
   * checked.
   */
  @OnClick({R.id.fragment_delivery_pieton_picker_container, R.id.pieton_date_value})
  public void onWalkerClicked() {
    if (!mCasinoPietonRadioButton.isChecked()) {
      selectPedestrian();
    }
  }

  /**
   * Runs on every check change. Only a change to checked triggers selection.
   */
  @OnCheckedChanged(R.id.pieton_delivery_mode_rb)
  public void onWalkerSelected(CompoundButton button, boolean selected) {
    if (selected) {
      selectPedestrian();
    }
  }

  /**
   * Opens the picker with the pieton slots and the "Pedestrian" type key, the same key that
   * showShippingModes uses.
   */
  @OnClick(R.id.pieton_date_value)
  public void onWalkerTimeSlotClicked() {
    // Open slot picker here.
    getBaseActivity()
        .addFragment(
            TimeSlotPickerFragment.Companion.newInstance(
                pedestrianSlotsByDay,
                getViewContext().getString(R.string.store_detail_shipcond_walker),
                "Pedestrian",
                this
            ),
            TimeSlotPickerFragment.Companion.getTAG(),
            true
        );
  }

  /**
   * Bound to the locker container and date text, and selects locker only when it is not already
   * checked.
   */
  @OnClick({R.id.fragment_delivery_locker_picker_container, R.id.locker_date_value})
  public void onLockerClicked() {
    if (!mCasinoLockerRadioButton.isChecked()) {
      selectLocker();
    }
  }

  /**
   * Runs on every check change. Only a change to checked triggers selection.
   */
  @OnCheckedChanged(R.id.locker_delivery_mode_rb)
  public void onLockerSelected(CompoundButton button, boolean selected) {
    if (selected) {
      selectLocker();
    }
  }

  /**
   * Opens the picker with the locker slots and the "Locker" type key for onTimeSlotPicked.
   */
  @OnClick(R.id.locker_date_value)
  public void onLockerTimeSlotClicked() {
    // Open slot picker here.
    getBaseActivity()
        .addFragment(
            TimeSlotPickerFragment.Companion.newInstance(
                lockerSlotsByDay,
                getViewContext().getString(R.string.store_detail_shipcond_casier),
                "Locker",
                this
            ),
            TimeSlotPickerFragment.Companion.getTAG(),
            true
        );
  }

  /**
   * Bound to the lad container and date text, and selects lad only when it is not already checked.
   */
  @OnClick({R.id.fragment_delivery_lad_picker_container, R.id.lad_date_value})
  public void onLadClicked() {
    if (!mCasinoLadRadioButton.isChecked()) {
      selectHomeDelivery();
    }
  }

  /**
   * Runs on every check change. Only a change to checked triggers selection.
   */
  @OnCheckedChanged(R.id.lad_delivery_mode_rb)
  public void onLadSelected(CompoundButton button, boolean selected) {
    if (selected) {
      selectHomeDelivery();
    }
  }

  /**
   * Opens the picker with the lad slots and the "HomeDelivery" type key, which onTimeSlotPicked
   * maps to the lad option.
   */
  @OnClick(R.id.lad_date_value)
  public void onLadTimeSlotClicked() {
    getBaseActivity()
        .addFragment(
            TimeSlotPickerFragment.Companion.newInstance(
                ladSlotsByDay,
                getViewContext().getString(R.string.store_detail_shipcond_lad),
                "HomeDelivery",
                this
            ),
            TimeSlotPickerFragment.Companion.getTAG(),
            true
        );
  }

  /**
   * Recomputes the grand total and pushes it to the parent and to Statics. It rebuilds the
   * delivery recap list, fills the detailed basket recap on phones, and finally asks the parent
   * for pricing on two-pane layouts. Nothing happens while the fragment is detached.
   */
  @Override
  public void updateRecap() {
    if (!isAdded()) {
      return;
    }
    // Stays 0 unless the basket and cart both exist and the parent is a CheckoutFragment.
    float totalPayment = 0;
    // Starts from the snapshot in deliveryPrice and is recomputed below only when that snapshot is
    // exactly 0.
    float deliveryFees = deliveryPrice;
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    // Read before any check. The lad branches below dereference it, so the pre-order must have
    // pricing whenever lad is checked.
    PricingEntity pricing = CheckoutActivity.getPreOrder().getPricing();
    if (basketAndCart != null && basketAndCart.getCart() != null) {
      // A new adapter is built on each call from the current deliveryModes.
      recapAdapter =
          new RecapDeliveryAdapter(getActivity(),
              deliveryModes);
    }
    if (getParentFragment() instanceof CheckoutFragment) {
      CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();

      // Sums the cost of every selected method across all modes. For example, selected costs of
      // 2.5 and 4 give delivery fees of 6.5.
      if (deliveryPrice == 0) {
        deliveryFees = 0;
        for (DeliveryMode dm : deliveryModes) {
          for (DeliveryMethod deliveryMethod : dm.getDeliveryMethodEntities()) {
            if (deliveryMethod.getIsSelected()) {
              deliveryFees += deliveryMethod.getCost();
            }
          }
        }
      }
      //On mets a jour le prix total
      if (basketAndCart != null && basketAndCart.getBasket() != null && basketAndCart.getCart() != null) {
        // Each side counts as 0 when the basket holds none of it. For example, a market-place-only
        // basket contributes only the cart total.
        float totalCasino = basketAndCart.isMarketPlaceOnly() ? 0 : basketAndCart.getBasket().getTotalAfterDiscount();
        float totalMarketPlace = basketAndCart.isCasinoOnly() ? 0 : basketAndCart.getCart().getTotalPrice();

        // Lad adds the subscription discount and the delivery charges on top of the fees computed
        // above.
        if (storeSelected != null && mCasinoLadRadioButton.isChecked()) {
          deliveryFees += pricing.getSubscriptionDeliveryChargesDiscount() + pricing.getDeliveryChargesAmount();
        }

        // For example, 40 + 20 + 6.5 gives 66.5, which shows as "66.50" both on the parent and
        // locally.
        totalPayment = totalCasino + totalMarketPlace + deliveryFees;
        checkoutFragment.setRecapTotalPrice(
            getString(R.string.formated_price, priceFormat.format(totalPayment)));
        if (mTotalPriceRecap != null) {
          mTotalPriceRecap.setText(getString(R.string.formated_price, priceFormat.format(totalPayment)));
        }
        // Statics receives the unformatted float.
        Statics.setTotalPrice(totalPayment);
      }
      //On dimenssionne la view de récapitulatif si il y a de livraison possible
      if (mDeliveryRecap != null && !deliveryModes.isEmpty()) {
        // The recap list is attached only when there is at least one mode.
        mDeliveryRecap.setLayoutManager(
            new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false));
        mDeliveryRecap.setAdapter(recapAdapter);
      }
      // The detailed basket recap is filled only on phones and only for baskets that contain more
      // than market-place items.
      if (basketAndCart != null && !(
          basketAndCart.isMarketPlaceOnly()) && !UiUtils.isTablet(getViewContext())) {
        if (mCasinoRecapContainer != null) {
          mCasinoRecapContainer.setVisibility(View.VISIBLE);
        }
        Basket basket = basketAndCart.getBasket();
        // The subtotal is taken before discount. The discount is shown on its own line below.
        float subTotal = basket.getTotalBeforeDiscount();
        // Uses total quantity, unlike bindRecap, which counts line items.
        int nbArticles = basket.getTotalQuantity();
        float reductionImmediatePrice = basket.getDiscountAmount();

        if (mCasinoArticleCountTv != null) {
          mCasinoArticleCountTv.setText(
              getResources().getQuantityString(R.plurals.basket_header_product_count, nbArticles,
                  nbArticles));
        }

        if (mCasinoTotal != null) {
          mCasinoTotal.setText(getString(R.string.formated_price, priceFormat.format(subTotal)));
        }

        if (mCasinoReducImmediateLabel != null && mCasinoReducImmediateValue != null) {
          // The discount line is shown only when the discount is positive and is formatted as a
          // minus amount.
          if (reductionImmediatePrice > 0) {
            mCasinoReducImmediateLabel.setVisibility(View.VISIBLE);
            mCasinoReducImmediateValue.setVisibility(View.VISIBLE);
            mCasinoReducImmediateValue.setText(
                getString(R.string.formated_minus_price, priceFormat.format(reductionImmediatePrice)));
          } else {
            mCasinoReducImmediateLabel.setVisibility(View.GONE);
            mCasinoReducImmediateValue.setVisibility(View.GONE);
          }
        }

        if (mCasinoDeliveryFeesContainer != null
            && mCasinoDeliveryFeesValue != null
            && mCasinoDeliveryFeesFreeValue != null
            && mCasinoDeliveryFeesFreeLabel != null) {
          // The fee line is shown only when lad is checked and there are delivery charges. A
          // non-zero subscription discount turns the amount into a struck-through price and shows
          // the free labels.
          if (mCasinoLadRadioButton.isChecked() && pricing.getDeliveryChargesAmount() > 0) {
            mCasinoDeliveryFeesContainer.setVisibility(View.VISIBLE);
            mCasinoDeliveryFeesValue.setText(
                getString(R.string.formated_plus_price, priceFormat.format(pricing.getDeliveryChargesAmount())));
            // Overwrites the plus-formatted text set just above with the struck-through form.
            if (pricing.getSubscriptionDeliveryChargesDiscount() != 0) {
              mCasinoDeliveryFeesValue.setText(StringUtils.formatStrikethroughPrice(pricing.getDeliveryChargesAmount()));
              mCasinoDeliveryFeesFreeLabel.setVisibility(View.VISIBLE);
              mCasinoDeliveryFeesFreeValue.setVisibility(View.VISIBLE);
            }
          } else {
            mCasinoDeliveryFeesContainer.setVisibility(View.GONE);
            mCasinoDeliveryFeesFreeLabel.setVisibility(View.GONE);
          }
        }

        if (mCasinoSubTotalLabel != null && mCasinoSubTotalValue != null) {
          // Mixed baskets show a subtotal computed as before discount plus charges minus discount.
          // For example, 50 + 5 - 3 gives "52.00".
          if (basketAndCart.isMarketPlaceAndCasino()) {
            mCasinoSubTotalLabel.setVisibility(View.VISIBLE);
            mCasinoSubTotalValue.setVisibility(View.VISIBLE);
            mCasinoSubTotalValue.setText(getString(R.string.checkout_delivery_order_total_price,
                priceFormat.format(basket.getTotalBeforeDiscount() + pricing.getDeliveryChargesAmount() - reductionImmediatePrice)));
          } else {
            mCasinoSubTotalValue.setVisibility(View.GONE);
            mCasinoSubTotalLabel.setVisibility(View.GONE);
          }
        }
      }
    }
    // Define next action
    if (getParentFragment() instanceof CheckoutFragment) {
      CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
      // Runs even when the fragment is not inside a CheckoutFragment, but acts only for one on a
      // two-pane layout.
      if (UiUtils.isTwoPaneLayout(getBaseActivity())
          && checkoutFragment != null) {
        checkoutFragment.displayPricing();
      }
    }
  }

  /**
   * Records a slot for the option named by type and refreshes its label. Only when that option is
   * checked does it write the dates, store and ship condition to Statics. It then enables the
   * parent's delivery button, and on two-pane layouts it installs the next listener.
   */
  @Override
  public void onTimeSlotPicked(StoreTimeSlotEntity selectedTimeslot, String type) {
    // Set for every type, including unknown ones, so onMixedNextClicked treats any pick as a
    // chosen slot.
    selectedTimeSlot = selectedTimeslot;
    // The keys "Drive", "Pedestrian", "Locker" and "HomeDelivery" match the types used by
    // showShippingModes and the pickers. Any other key only updates selectedTimeSlot.
    switch (type) {
      case "Drive":
        driveTimeSlot = selectedTimeslot;
        mCasinoDriveDateValue.setText(formatTimeSlot(selectedTimeslot, true));
        // Unchecked options only remember the slot. The select methods apply it later.
        if (mCasinoDriveRadioButton.isChecked()) {
          setDeliveryDates(selectedTimeslot);
          Statics.setDeliveryStoreSelected(driveStore);
          Statics.setDeliveryShipCondSelected(driveShipCond);
        }
        break;
      case "Pedestrian":
        pedestrianTimeSlot = selectedTimeslot;
        // Pieton uses the drive label style, just like "Drive".
        mCasinoPietonDateValue.setText(formatTimeSlot(selectedTimeslot, true));
        if (mCasinoPietonRadioButton.isChecked()) {
          setDeliveryDates(selectedTimeslot);
          Statics.setDeliveryStoreSelected(pedestrianStore);
          Statics.setDeliveryShipCondSelected(pedestrianShipCond);
        }
        break;
      case "Locker":
        lockerTimeSlot = selectedTimeslot;
        // Locker and lad use the start-end range style.
        mCasinoLockerDateValue.setText(formatTimeSlot(selectedTimeslot, false));
        if (mCasinoLockerRadioButton.isChecked()) {
          setDeliveryDates(selectedTimeslot);
          Statics.setDeliveryStoreSelected(lockerStore);
          Statics.setDeliveryShipCondSelected(lockerShipCond);
        }
        break;
      case "HomeDelivery":
        ladTimeSlot = selectedTimeslot;
        mCasinoLadDateValue.setText(formatTimeSlot(selectedTimeslot, false));
        if (mCasinoLadRadioButton.isChecked()) {
          setDeliveryDates(selectedTimeslot);
          Statics.setDeliveryStoreSelected(ladStore);
          Statics.setDeliveryShipCondSelected(ladShipCond);
        }
        break;
      // An unknown type still reaches the button updates below.
      default:
        break;
    }
    // Enabled for any type once the parent is a CheckoutFragment.
    if (getParentFragment() instanceof CheckoutFragment) {
      CheckoutFragment parent = (CheckoutFragment) getParentFragment();
      parent.enableDeliveryButton();
    }
    // On two-pane layouts the next listener is set to onDeliveryNextClicked. This replaces any
    // listener setupPage installed, such as the one for mixed baskets.
    if (UiUtils.isTwoPaneLayout(getBaseActivity())) {
      CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
      View.OnClickListener listener = view -> onDeliveryNextClicked(checkoutFragment, view);
      if (checkoutFragment != null) {
        checkoutFragment.setNextStepButton(listener, getContext().getString(R.string.basket_button_next_step));
        checkoutFragment.setEnableNextButtonForTablet(true);
      }
    }
  }

  /**
   * Called by MarketPlaceOrderAdapter when a delivery method changes. It stores the new modes,
   * passes them to the presenter, refreshes the recap, and asks the parent for pricing on any
   * layout.
   */
  @Override
  public void onDeliveryMethodSelected(List<DeliveryMode> deliveryModes) {
    this.deliveryModes = deliveryModes;
    // The presenter receives the same list this fragment now holds.
    this.presenter.setDeliveryMode(deliveryModes);
    this.updateRecap();

    if (getParentFragment() instanceof CheckoutFragment) {
      CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
      checkoutFragment.displayPricing();
    }
  }

  /**
   * Handles each shipping mode by its type. It shows the container, regroups the slots, stores the
   * store and ship condition in the static fields, and picks a slot. Types other than the four
   * known keys are skipped.
   */
  @Override
  public void showShippingModes(List<ShippingModes> shipModes) {
    StoreTimeSlotEntity timeslot;
    for (ShippingModes item : shipModes) {
      // The first slot of the list, or null when the list is empty.
      timeslot = item.getStoreTimeSlotEntity().size() > 0 ? item.getStoreTimeSlotEntity().get(0) : null;
      switch (item.getType()) {
        case "Drive":
          mCasinoDriveContainer.setVisibility(View.VISIBLE);
          // Replaces the day map the picker will show with this response.
          driveSlotsByDay = groupSlotsByDate(item.getStoreTimeSlotEntity());
          driveStore = item.getStore();
          // The ship condition is rebuilt from its code through ShipCondEntity.fromKey.
          driveShipCond = ShipCondEntity.fromKey(item.getShipCondCode());
          mCasinoDriveStoreName.setText(item.getStoreName());
          mCasinoDriveDateValue.setTextColor(ContextCompat.getColor(getViewContext(), R.color.black));
          mCasinoDriveDateValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
          // A remembered slot takes priority over the first slot of the new list. The presenter is
          // not told about it here.
          if (driveTimeSlot != null) {
            onTimeSlotPicked(driveTimeSlot, item.getType());
          } else if (!item.getStoreTimeSlotEntity().isEmpty()) {
            // The presenter hears about the first slot only if drive is currently checked.
            // onTimeSlotPicked always updates the label.
            if (mCasinoDriveRadioButton.isChecked()) {
              presenter.selectTimeSlot(timeslot, driveShipCond);
            }
            onTimeSlotPicked(timeslot, item.getType());
          } else if (item.getStoreTimeSlotEntity().isEmpty() && timeslot == null) {
            // An empty list turns the label orange, shows the not-available text, and adds the
            // danger icon. The lines before the branch reset the colour and clear the icon.
            mCasinoDriveDateValue.setTextColor(ContextCompat.getColor(getViewContext(), R.color.orange_alert_casino));
            mCasinoDriveDateValue.setText(getText(R.string.timeslots_not_available));
            mCasinoDriveDateValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danger, 0, 0, 0);
          }
          break;
        case "Pedestrian":
          mCasinoPietonContainer.setVisibility(View.VISIBLE);
          pedestrianSlotsByDay = groupSlotsByDate(item.getStoreTimeSlotEntity());
          pedestrianStore = item.getStore();
          pedestrianShipCond = ShipCondEntity.fromKey(item.getShipCondCode());
          mCasinoPietonStoreName.setText(item.getStoreName());
          mCasinoPietonDateValue.setTextColor(ContextCompat.getColor(getViewContext(), R.color.black));
          mCasinoPietonDateValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
          if (pedestrianTimeSlot != null) {
            onTimeSlotPicked(pedestrianTimeSlot, item.getType());
          } else if (!item.getStoreTimeSlotEntity().isEmpty()) {
            if (mCasinoPietonRadioButton.isChecked()) {
              presenter.selectTimeSlot(timeslot, pedestrianShipCond);
            }
            onTimeSlotPicked(timeslot, item.getType());
          } else if (item.getStoreTimeSlotEntity().isEmpty() && timeslot == null) {
            mCasinoPietonDateValue.setTextColor(ContextCompat.getColor(getViewContext(), R.color.orange_alert_casino));
            mCasinoPietonDateValue.setText(getText(R.string.timeslots_not_available));
            mCasinoPietonDateValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danger, 0, 0, 0);
          }
          break;
        case "Locker":
          mCasinoLockerContainer.setVisibility(View.VISIBLE);
          lockerSlotsByDay = groupSlotsByDate(item.getStoreTimeSlotEntity());
          lockerStore = item.getStore();
          lockerShipCond = ShipCondEntity.fromKey(item.getShipCondCode());
          mCasinoLockerStoreName.setText(item.getStoreName());
          mCasinoLockerDateValue.setTextColor(ContextCompat.getColor(getViewContext(), R.color.black));
          mCasinoLockerDateValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
          if (lockerTimeSlot != null) {
            onTimeSlotPicked(lockerTimeSlot, item.getType());
          } else if (!item.getStoreTimeSlotEntity().isEmpty()) {
            if (mCasinoLockerRadioButton.isChecked()) {
              presenter.selectTimeSlot(timeslot, lockerShipCond);
            }
            onTimeSlotPicked(timeslot, item.getType());
          } else if (item.getStoreTimeSlotEntity().isEmpty() && timeslot == null) {
            mCasinoLockerDateValue.setTextColor(ContextCompat.getColor(getViewContext(), R.color.orange_alert_casino));
            mCasinoLockerDateValue.setText(getText(R.string.timeslots_not_available));
            mCasinoLockerDateValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danger, 0, 0, 0);
          }
          break;
        case "HomeDelivery":
          mCasinoLadContainer.setVisibility(View.VISIBLE);
          ladSlotsByDay = groupSlotsByDate(item.getStoreTimeSlotEntity());
          ladStore = item.getStore();
          // Requests addresses with autoSelect set to true, so showAddresses picks the default
          // address and confirms delivery. The lad option sets no store name.
          presenter.loadAddresses(ladStore.getStoreId(), true);
          ladShipCond = ShipCondEntity.fromKey(item.getShipCondCode());
          mCasinoLadDateValue.setTextColor(ContextCompat.getColor(getViewContext(), R.color.black));
          mCasinoLadDateValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
          if (ladTimeSlot != null) {
            onTimeSlotPicked(ladTimeSlot, item.getType());
          } else if (!item.getStoreTimeSlotEntity().isEmpty()) {
            if (mCasinoLadRadioButton.isChecked()) {
              presenter.selectTimeSlot(timeslot, ladShipCond);
            }
            onTimeSlotPicked(timeslot, item.getType());
          } else if (item.getStoreTimeSlotEntity().isEmpty() && timeslot == null) {
            mCasinoLadDateValue.setTextColor(ContextCompat.getColor(getViewContext(), R.color.orange_alert_casino));
            mCasinoLadDateValue.setText(getText(R.string.timeslots_not_available));
            mCasinoLadDateValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danger, 0, 0, 0);
          }
          break;
        // Unknown types leave every option unchanged.
        default:
          break;
      }
    }
  }
}

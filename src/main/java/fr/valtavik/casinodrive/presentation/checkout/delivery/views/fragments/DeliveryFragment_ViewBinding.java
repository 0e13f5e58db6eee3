/*
 * Connects a DeliveryFragment to the views of an inflated layout and routes their user events back
 * to it. The constructor looks up each view by resource id and stores it in a fragment field. For
 * interactive views it also installs click or checked-change listeners that call the fragment's
 * handler methods. Views that carry listeners are kept in this object's own fields as well, so
 * unbind can detach those listeners later. unbind may run only once: it clears every bound
 * fragment field, removes all listeners and drops this object's reference to the fragment.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

/**
 * Implements Unbinder; unbind reverses every field assignment and listener registration that the
 * constructor makes.
 */
public class DeliveryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private DeliveryFragment target;

  /**
   * The constructor installs a listener on each of the views held from here on, and keeping them
   * here lets unbind remove those listeners even after the fragment's own fields have been nulled.
   */
  private View driveContainerView;

  private View driveRadioButtonView;

  private View walkerContainerView;

  private View walkerRadioButtonView;

  private View lockerContainerView;

  private View lockerRadioButtonView;

  private View ladContainerView;

  private View ladRadioButtonView;

  private View ladAddressModifyView;

  private View validateAddressView;

  /**
   * The four time-slot pickers and the add-address button are held only here and never in fragment
   * fields, because the fragment needs only their clicks and not the views themselves.
   */
  private View walkerTimeSlotView;

  private View driveTimeSlotView;

  private View ladTimeSlotView;

  private View lockerTimeSlotView;

  private View addAddressView;

  /**
   * Every view looked up with findRequiredView or findRequiredViewAsType must exist in source, or
   * the constructor throws an IllegalStateException naming the field; views looked up with
   * findOptionalViewAsType or findViewById are simply left null when absent.
   */
  public DeliveryFragment_ViewBinding(final DeliveryFragment target, View source) {
    this.target = target;

    // Plain bindings with no listener: each lookup only assigns a fragment field, and the AsType
    // variants also check that the view has the expected widget class before the assignment.
    target.mCasinoContainer = Utils.findRequiredView(source, R.id.fragment_delivery_casino_container, "field 'mCasinoContainer'");
    target.mCasinoHeaderLayout = Utils.findRequiredView(source, R.id.fragment_delivery_casino_header_ly, "field 'mCasinoHeaderLayout'");
    target.mCasinoDeliveryLabel = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_livraison_number, "field 'mCasinoDeliveryLabel'", TextView.class);
    target.mCasinoArticleCountValue = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_article_count, "field 'mCasinoArticleCountValue'", TextView.class);
    target.mCasinoArticlePriceValue = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_basket_total_tv, "field 'mCasinoArticlePriceValue'", TextView.class);
    target.mCasinoProductMiniature1 = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_order_recap_iv_product1, "field 'mCasinoProductMiniature1'", ImageView.class);
    target.mCasinoProductMiniature2 = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_order_recap_iv_product2, "field 'mCasinoProductMiniature2'", ImageView.class);
    target.mCasinoProductMiniature3 = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_order_recap_iv_product3, "field 'mCasinoProductMiniature3'", ImageView.class);
    target.mCasinoMoreTv = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_order_recap_more_tv, "field 'mCasinoMoreTv'", TextView.class);
    target.mPickingMethodContainer = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_picking_method_container, "field 'mPickingMethodContainer'", LinearLayout.class);
    // One local is reused for every view that gets a listener, so each reference is copied into
    // its own field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_delivery_drive_picker_container, "field 'mCasinoDriveContainer' and method 'onDriveClicked'");
    target.mCasinoDriveContainer = view;
    driveContainerView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap on the drive container runs onDriveClicked only once.
    view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onDriveClicked();
              }
            });
    // The radio button is fetched as a plain View first, so the same reference can be cast to
    // RadioButton for the fragment field and also registered as a CompoundButton for
    // checked-change events.
    view = Utils.findRequiredView(source, R.id.drive_delivery_mode_rb, "field 'mCasinoDriveRadioButton' and method 'onDriveSelected'");
    target.mCasinoDriveRadioButton = butterknife.internal.Utils.castView(view, R.id.drive_delivery_mode_rb, "field 'mCasinoDriveRadioButton'", android.widget.RadioButton.class);
    driveRadioButtonView = view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
            new android.widget.CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
                // Fires on both checking and unchecking, including state changes made from code,
                // so onDriveSelected receives isChecked to tell the two cases apart.
                target.onDriveSelected(button, isChecked);
              }
            });
    // Text views for the drive row's store name and date; this class only binds them, and the
    // fragment fills them.
    target.mCasinoDriveStoreName = Utils.findRequiredViewAsType(source, R.id.drive_store_name, "field 'mCasinoDriveStoreName'", TextView.class);
    target.mCasinoDriveDateValue = Utils.findRequiredViewAsType(source, R.id.drive_date_value, "field 'mCasinoDriveDateValue'", TextView.class);
    // Walker mode uses the pieton resource ids and fields and is wired like drive: a container
    // click goes to onWalkerClicked and a checked change on its radio button goes to
    // onWalkerSelected.
    view = Utils.findRequiredView(source, R.id.fragment_delivery_pieton_picker_container, "field 'mCasinoPietonContainer' and method 'onWalkerClicked'");
    target.mCasinoPietonContainer = view;
    walkerContainerView = view;
    view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onWalkerClicked();
              }
            });
    view = Utils.findRequiredView(source, R.id.pieton_delivery_mode_rb, "field 'mCasinoPietonRadioButton' and method 'onWalkerSelected'");
    target.mCasinoPietonRadioButton = butterknife.internal.Utils.castView(view, R.id.pieton_delivery_mode_rb, "field 'mCasinoPietonRadioButton'", android.widget.RadioButton.class);
    walkerRadioButtonView = view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
            new android.widget.CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
                target.onWalkerSelected(button, isChecked);
              }
            });
    target.mCasinoPietonStoreName = Utils.findRequiredViewAsType(source, R.id.pieton_store_name, "field 'mCasinoPietonStoreName'", TextView.class);
    target.mCasinoPietonDateValue = Utils.findRequiredViewAsType(source, R.id.pieton_date_value, "field 'mCasinoPietonDateValue'", TextView.class);
    // Locker mode follows the same pattern: the container click goes to onLockerClicked and the
    // radio button's checked change goes to onLockerSelected.
    view = Utils.findRequiredView(source, R.id.fragment_delivery_locker_picker_container, "field 'mCasinoLockerContainer' and method 'onLockerClicked'");
    target.mCasinoLockerContainer = view;
    lockerContainerView = view;
    view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onLockerClicked();
              }
            });
    view = Utils.findRequiredView(source, R.id.locker_delivery_mode_rb, "field 'mCasinoLockerRadioButton' and method 'onLockerSelected'");
    target.mCasinoLockerRadioButton = butterknife.internal.Utils.castView(view, R.id.locker_delivery_mode_rb, "field 'mCasinoLockerRadioButton'", android.widget.RadioButton.class);
    lockerRadioButtonView = view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
            new android.widget.CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
                target.onLockerSelected(button, isChecked);
              }
            });
    target.mCasinoLockerStoreName = Utils.findRequiredViewAsType(source, R.id.locker_store_name, "field 'mCasinoLockerStoreName'", TextView.class);
    // The PMR checkbox, icon and description are plain bindings; no listener is attached to the
    // checkbox here, so its state changes reach the fragment only if it registers a listener
    // itself.
    target.mCasinoPietonPmrCheckBox = Utils.findRequiredViewAsType(source, R.id.locker_pmr_checkbox, "field 'mCasinoPietonPmrCheckBox'", android.widget.CheckBox.class);
    target.mCasinoPietonPmrIv = Utils.findRequiredViewAsType(source, R.id.pmr_iv, "field 'mCasinoPietonPmrIv'", ImageView.class);
    target.mCasinoPietonDescriptionTv = Utils.findRequiredViewAsType(source, R.id.pmr_description, "field 'mCasinoPietonDescriptionTv'", TextView.class);
    target.mCasinoLockerDateValue = Utils.findRequiredViewAsType(source, R.id.locker_date_value, "field 'mCasinoLockerDateValue'", TextView.class);
    // Home-delivery (LAD) mode follows the same pattern: the container click goes to onLadClicked
    // and the radio button's checked change goes to onLadSelected.
    view = Utils.findRequiredView(source, R.id.fragment_delivery_lad_picker_container, "field 'mCasinoLadContainer' and method 'onLadClicked'");
    target.mCasinoLadContainer = view;
    ladContainerView = view;
    view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onLadClicked();
              }
            });
    view = Utils.findRequiredView(source, R.id.lad_delivery_mode_rb, "field 'mCasinoLadRadioButton' and method 'onLadSelected'");
    target.mCasinoLadRadioButton = butterknife.internal.Utils.castView(view, R.id.lad_delivery_mode_rb, "field 'mCasinoLadRadioButton'", android.widget.RadioButton.class);
    ladRadioButtonView = view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
            new android.widget.CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
                target.onLadSelected(button, isChecked);
              }
            });
    target.mCasinoLadDateValue = Utils.findRequiredViewAsType(source, R.id.lad_date_value, "field 'mCasinoLadDateValue'", TextView.class);
    target.mLadAddressTv = Utils.findRequiredViewAsType(source, R.id.lad_address_tv, "field 'mLadAddressTv'", TextView.class);
    // Marketplace section views, including its RecyclerView and address text, are bound without
    // listeners; clicks on the marketplace address button are not routed through this class.
    target.mMarketPlaceContainer = Utils.findRequiredView(source, R.id.fragment_delivery_marketplace_container, "field 'mMarketPlaceContainer'");
    target.mMarketPlaceHeaderLayout = Utils.findRequiredView(source, R.id.fragment_delivery_marketplace_header_ly, "field 'mMarketPlaceHeaderLayout'");
    target.mMarketPlaceAdressPickerContainer = Utils.findRequiredView(source, R.id.fragment_delivery_marketplace_adress_order_recap, "field 'mMarketPlaceAdressPickerContainer'");
    target.mMarketPlaceRv = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_marketplace_order_rv, "field 'mMarketPlaceRv'", RecyclerView.class);
    target.mMarketPlaceAdressValue = Utils.findRequiredViewAsType(source, R.id.marketplace_delivery_adress_value, "field 'mMarketPlaceAdressValue'", TextView.class);
    target.mMarketPlaceAdressButton = Utils.findRequiredViewAsType(source, R.id.adress_mp_modification_tv, "field 'mMarketPlaceAdressButton'", TextView.class);
    target.mAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_address_recycler_view, "field 'mAddressRecyclerView'", RecyclerView.class);
    // The LAD address modify text is both a fragment field and a click target; castView checks it
    // is a TextView before assigning it, and its clicks go to onUpdateAddressClicked.
    view = Utils.findRequiredView(source, R.id.lad_address_modify_tv, "field 'mLadAddressModifyTv' and method 'onUpdateAddressClicked'");
    target.mLadAddressModifyTv = butterknife.internal.Utils.castView(view, R.id.lad_address_modify_tv, "field 'mLadAddressModifyTv'", TextView.class);
    ladAddressModifyView = view;
    view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onUpdateAddressClicked();
              }
            });
    target.mLadAddressLabel = Utils.findRequiredViewAsType(source, R.id.lad_address_label, "field 'mLadAddressLabel'", TextView.class);
    target.mLadPriceTv = Utils.findRequiredViewAsType(source, R.id.lad_price_tv, "field 'mLadPriceTv'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // The validate button is cast to Button for the fragment field, while the same reference
    // receives the debounced click listener that calls onValidateAddressClicked.
    view = Utils.findRequiredView(source, R.id.fragment_address_btn_validate, "field 'mBtnValidateAddress' and method 'onValidateAddressClicked'");
    target.mBtnValidateAddress = butterknife.internal.Utils.castView(view, R.id.fragment_address_btn_validate, "field 'mBtnValidateAddress'", android.widget.Button.class);
    validateAddressView = view;
    view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onValidateAddressClicked();
              }
            });
    // From here through the subtotal value the views are optional: if the layout lacks the recap
    // section, each field becomes null instead of failing, so any fragment code using these fields
    // has to allow for null.
    target.mTotalPriceRecap = Utils.findOptionalViewAsType(source, R.id.total_price_recap_tv, "field 'mTotalPriceRecap'", TextView.class);
    target.mDeliveryRecap = Utils.findOptionalViewAsType(source, R.id.recap_rv, "field 'mDeliveryRecap'", RecyclerView.class);
    // findViewById is used directly for the two untyped containers, and it likewise yields null
    // when the id is not in source.
    target.mCasinoRecapContainer = source.findViewById(R.id.layout_casino_recap);
    target.mCasinoReducImmediateLabel = Utils.findOptionalViewAsType(source, R.id.reduction_deliveryprice_tv_casino, "field 'mCasinoReducImmediateLabel'", TextView.class);
    target.mCasinoReducImmediateValue = Utils.findOptionalViewAsType(source, R.id.reduction_deliveryprice_price_casino, "field 'mCasinoReducImmediateValue'", TextView.class);
    target.mCasinoArticleCountTv = Utils.findOptionalViewAsType(source, R.id.nb_article_tv_casino, "field 'mCasinoArticleCountTv'", TextView.class);
    target.mCasinoTotal = Utils.findOptionalViewAsType(source, R.id.product_price_casino, "field 'mCasinoTotal'", TextView.class);
    target.mCasinoDeliveryFeesContainer = source.findViewById(R.id.delivery_price_ll);
    target.mCasinoDeliveryFeesLabel = Utils.findOptionalViewAsType(source, R.id.livraison_label_casino, "field 'mCasinoDeliveryFeesLabel'", TextView.class);
    target.mCasinoDeliveryFeesValue = Utils.findOptionalViewAsType(source, R.id.livraison_value_casino, "field 'mCasinoDeliveryFeesValue'", TextView.class);
    target.mCasinoDeliveryFeesFreeValue = Utils.findOptionalViewAsType(source, R.id.delivery_subscription_discount_title, "field 'mCasinoDeliveryFeesFreeValue'", TextView.class);
    target.mCasinoDeliveryFeesFreeLabel = Utils.findOptionalViewAsType(source, R.id.delivery_subscription_discount_info, "field 'mCasinoDeliveryFeesFreeLabel'", TextView.class);
    target.mCasinoSubTotalLabel = Utils.findOptionalViewAsType(source, R.id.sub_total_label_tv_casino, "field 'mCasinoSubTotalLabel'", TextView.class);
    target.mCasinoSubTotalValue = Utils.findOptionalViewAsType(source, R.id.sub_total_tv_casino, "field 'mCasinoSubTotalValue'", TextView.class);
    // A tap on the walker time-slot picker first runs onWalkerClicked, the same handler as the
    // walker container, and then onWalkerTimeSlotClicked, so the mode handler always runs before
    // the time-slot handler.
    view = Utils.findRequiredView(source, R.id.pieton_creneau_picker, "method 'onWalkerClicked' and method 'onWalkerTimeSlotClicked'");
    walkerTimeSlotView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onWalkerClicked();
            target.onWalkerTimeSlotClicked();
          }
        });
    // The drive time-slot picker runs onDriveClicked and then onDriveTimeSlotClicked, in that
    // order.
    view = Utils.findRequiredView(source, R.id.drive_creneau_picker, "method 'onDriveClicked' and method 'onDriveTimeSlotClicked'");
    driveTimeSlotView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onDriveClicked();
            target.onDriveTimeSlotClicked();
          }
        });
    // The LAD time-slot picker runs onLadClicked and then onLadTimeSlotClicked, in that order.
    view = Utils.findRequiredView(source, R.id.lad_creneau_picker, "method 'onLadClicked' and method 'onLadTimeSlotClicked'");
    ladTimeSlotView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onLadClicked();
            target.onLadTimeSlotClicked();
          }
        });
    // The locker time-slot picker runs onLockerClicked and then onLockerTimeSlotClicked, in that
    // order.
    view = Utils.findRequiredView(source, R.id.locker_creneau_picker, "method 'onLockerClicked' and method 'onLockerTimeSlotClicked'");
    lockerTimeSlotView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onLockerClicked();
            target.onLockerTimeSlotClicked();
          }
        });
    // The add-address button has no fragment field; this object keeps the only reference, which
    // unbind uses to detach its click listener.
    view = Utils.findRequiredView(source, R.id.fragment_address_btn_add, "method 'onAddAddressClicked'");
    addAddressView = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAddAddressClicked();
          }
        });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be cleared at once while the nulling below still
    // reaches the fragment.
    DeliveryFragment target = this.target;
    // A second call finds target null and throws, so unbind can run only once and the binding
    // cannot be reused afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the views, so a released
    // layout is not kept alive through the fragment; after this, any access to these fields sees
    // null.
    target.mCasinoContainer = null;
    target.mCasinoHeaderLayout = null;
    target.mCasinoDeliveryLabel = null;
    target.mCasinoArticleCountValue = null;
    target.mCasinoArticlePriceValue = null;
    target.mCasinoProductMiniature1 = null;
    target.mCasinoProductMiniature2 = null;
    target.mCasinoProductMiniature3 = null;
    target.mCasinoMoreTv = null;
    target.mPickingMethodContainer = null;
    target.mCasinoDriveContainer = null;
    target.mCasinoDriveRadioButton = null;
    target.mCasinoDriveStoreName = null;
    target.mCasinoDriveDateValue = null;
    target.mCasinoPietonContainer = null;
    target.mCasinoPietonRadioButton = null;
    target.mCasinoPietonStoreName = null;
    target.mCasinoPietonDateValue = null;
    target.mCasinoLockerContainer = null;
    target.mCasinoLockerRadioButton = null;
    target.mCasinoLockerStoreName = null;
    target.mCasinoPietonPmrCheckBox = null;
    target.mCasinoPietonPmrIv = null;
    target.mCasinoPietonDescriptionTv = null;
    target.mCasinoLockerDateValue = null;
    target.mCasinoLadContainer = null;
    target.mCasinoLadRadioButton = null;
    target.mCasinoLadDateValue = null;
    target.mLadAddressTv = null;
    target.mMarketPlaceContainer = null;
    target.mMarketPlaceHeaderLayout = null;
    target.mMarketPlaceAdressPickerContainer = null;
    target.mMarketPlaceRv = null;
    target.mMarketPlaceAdressValue = null;
    target.mMarketPlaceAdressButton = null;
    target.mAddressRecyclerView = null;
    target.mLadAddressModifyTv = null;
    target.mLadAddressLabel = null;
    target.mLadPriceTv = null;
    target.mBottomLayout = null;
    target.mBtnValidateAddress = null;
    target.mTotalPriceRecap = null;
    target.mDeliveryRecap = null;
    target.mCasinoRecapContainer = null;
    target.mCasinoReducImmediateLabel = null;
    target.mCasinoReducImmediateValue = null;
    target.mCasinoArticleCountTv = null;
    target.mCasinoTotal = null;
    target.mCasinoDeliveryFeesContainer = null;
    target.mCasinoDeliveryFeesLabel = null;
    target.mCasinoDeliveryFeesValue = null;
    target.mCasinoDeliveryFeesFreeValue = null;
    target.mCasinoDeliveryFeesFreeLabel = null;
    target.mCasinoSubTotalLabel = null;
    target.mCasinoSubTotalValue = null;

    // Each listener is an anonymous class that captured the fragment, so removing it cuts the
    // reference from the view back to the fragment; the constructor set all these view fields, so
    // none is null here unless construction failed.
    driveContainerView.setOnClickListener(null);
    driveContainerView = null;
    ((android.widget.CompoundButton) driveRadioButtonView).setOnCheckedChangeListener(null);
    driveRadioButtonView = null;
    walkerContainerView.setOnClickListener(null);
    walkerContainerView = null;
    ((android.widget.CompoundButton) walkerRadioButtonView).setOnCheckedChangeListener(null);
    walkerRadioButtonView = null;
    lockerContainerView.setOnClickListener(null);
    lockerContainerView = null;
    ((android.widget.CompoundButton) lockerRadioButtonView).setOnCheckedChangeListener(null);
    lockerRadioButtonView = null;
    ladContainerView.setOnClickListener(null);
    ladContainerView = null;
    ((android.widget.CompoundButton) ladRadioButtonView).setOnCheckedChangeListener(null);
    ladRadioButtonView = null;
    ladAddressModifyView.setOnClickListener(null);
    ladAddressModifyView = null;
    validateAddressView.setOnClickListener(null);
    validateAddressView = null;
    // The time-slot pickers and the add-address button had only click listeners, so clearing those
    // listeners and the fields is all their unbinding needs.
    walkerTimeSlotView.setOnClickListener(null);
    walkerTimeSlotView = null;
    driveTimeSlotView.setOnClickListener(null);
    driveTimeSlotView = null;
    ladTimeSlotView.setOnClickListener(null);
    ladTimeSlotView = null;
    lockerTimeSlotView.setOnClickListener(null);
    lockerTimeSlotView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}

/*
 * Shows the details of one order: its status, dates, delivery or pickup address, product list,
 * price totals and missing products, plus actions for barcode, tracking, invoice, FAQ, helpline
 * and cancellation. The order id comes from the fragment arguments; once the view exists the
 * presenter is injected through a Dagger component, given this view, and asked for the
 * contribution and the full order. Results come back through the overridden view methods:
 * showOrder binds the header and delivery block, showOrderSummary fills the product list and
 * totals, and showPdf saves and opens the invoice. The order bound by bindOrder is kept in a field
 * and read later by the click handlers. Cancelling goes through showCancelConfirmation, then
 * onCancelConfirmed, and finish posts an EventCommandCancelled before closing.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderAddressEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderItemEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderStoreEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderSecondStatusEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderStatusEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.help.presenters.IHelpPresenter;
import fr.valtavik.casinodrive.presentation.account.help.views.HelpFragment;
import fr.valtavik.casinodrive.presentation.account.order.models.EventCommandCancelled;
import fr.valtavik.casinodrive.presentation.account.order.presenters.IAccountOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.order.views.IAccountOrderDetailView;
import fr.valtavik.casinodrive.presentation.account.order.views.adapters.OrderProductAdapter;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.ShipCondConverter;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for a single order, implementing the view contract that the injected presenter calls back
 * into; it adapts to tablets and phones and to drive, home delivery and marketplace orders.
 */
public class AccountOrderDetailFragment extends TrackingBaseFragment implements IAccountOrderDetailView {

    public static final String TAG = AccountOrderDetailFragment.class.getSimpleName();

    // Constants
    private static final String ARGS_ORDER_ID              = "ArgsOrderId";
    /**
     * Argument keys; the fullscreen flag is read with a default of false, so instances built by
     * newInstance behave as non-fullscreen.
     */
    private static final String ARGS_FULL_SCREEN           = "ArgsFullscreen";

    // Variables
    private String orderId;
    /**
     * Null until bindOrder runs; onCancelOrderClicked, onCancelConfirmed, saveAndOpenInvoice and
     * openMissingProducts read the order id from it directly.
     */
    private NewOrderEntity order;
    /**
     * Only consulted in finish, where it lets a tablet instance close itself as a phone instance
     * would.
     */
    private boolean fullscreen;
    /**
     * Rebuilt from scratch on every showOrderSummary call.
     */
    private OrderProductAdapter productAdapter;
    private HelpFragment helpFragment;
    /**
     * Filled in showOrderSummary and handed to ProductMissingFragment by openMissingProducts;
     * stays null if no summary has been shown.
     */
    private List<NewOrderItemEntity> missingItems;

    // Butterknife
    @BindView(R.id.item_account_order_details_vendor_name)
    TextView mVendorName;
    @BindView(R.id.item_account_order_details_delivery_type)
    TextView mDeliveryType;
    @BindView(R.id.item_account_order_details_status_img)
    ImageView mStatusIcon;
    @BindView(R.id.item_account_order_details_status_label)
    TextView mStatusLabel;
    @BindView(R.id.item_account_order_details_status_container)
    LinearLayout mStatusContainer;
    @BindView(R.id.item_account_order_details_date_creation)
    TextView mOrderCreationDate;
    @BindView(R.id.item_account_order_details_date_delivery_label)
    TextView mOrderDeliveryDateLabel;
    @BindView(R.id.item_account_order_details_date_delivery)
    TextView mOrderDeliveryDate;
    @BindView(R.id.item_account_order_details_delivery_address_label)
    TextView mOrderDeliveryAddressLabel;
    @BindView(R.id.item_account_order_details_delivery_address)
    TextView mOrderDeliveryAddress;
    @BindView(R.id.item_account_order_details_delivery_mode)
    TextView mOrderDeliveryMode;
    /**
     * Shown for store orders and hidden for marketplace orders by the two bind methods.
     */
    @BindView(R.id.item_account_order_details_delivery_separator)
    TextView mDeliverySeparator;
    @BindView(R.id.item_account_order_detail_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_account_order_cancel)
    LinearLayout mCancelOrder;
    @BindView(R.id.item_account_order_cancel_container)
    LinearLayout mCancelOrderContainer;
    /**
     * The total groups below are shown or hidden individually by bindOrder, hideTotalGroups and
     * showOrderSummary depending on status and pricing values.
     */
    @BindView(R.id.item_account_order_total_before_discount_container)
    View mBeforeDiscountGroup;
    @BindView(R.id.item_account_order_total_before_discount)
    TextView mTotalBeforeDiscountTextView;
    @BindView(R.id.item_account_order_total_discount_group)
    View mTotalDiscountGroup;
    @BindView(R.id.item_account_order_total_discount)
    TextView mTotalDiscountTextView;
    @BindView(R.id.item_account_delivery_total)
    TextView mDeliveryTotal;
    @BindView(R.id.item_account_order_delivery_group)
    View mDeliveryGroup;
    @BindView(R.id.item_account_delivery_subsription_discount_price)
    TextView mDeliverySubscriptionDiscountPrice;
    @BindView(R.id.item_account_order_delivery_subsription_discount_group)
    View mDeliverySubscriptionDiscountGroup;
    @BindView(R.id.item_account_order_total_fidelity_group)
    View mTotalFidelityGroup;
    @BindView(R.id.item_account_order_total_fidelity)
    TextView mTotalFidelityTextView;
    @BindView(R.id.item_account_order_total_code_promo_group)
    View mTotalPromoGroup;
    @BindView(R.id.item_account_order_total_code_promo)
    TextView mTotalPromoTextView;
    @BindView(R.id.item_account_order_total_container)
    View mTotalGroup;
    @BindView(R.id.item_account_order_grand_total)
    TextView mGrandTotalTextView;
    @BindView(R.id.item_account_order_customer_helpline)
    LinearLayout mHelpLine;
    @BindView(R.id.item_account_order_faq)
    LinearLayout mFAQ;

    @BindView(R.id.button_show_invoice)
    LinearLayout mShowInvoice;
    @BindView(R.id.item_account_order_show_barcode_layout)
    ViewGroup mShowBarCodeLayout;
    @BindView(R.id.item_account_order_tracking_layout)
    ViewGroup mTrackingLayout;
    @BindView(R.id.item_account_order_products_missing_ll)
    ViewGroup mMissingProductLayout;
    @BindView(R.id.item_account_order_products_missing_number_tv)
    TextView mMissingProductNumberTextView;
    @BindView(R.id.item_account_order_products_missing_tv)
    TextView mMissingProductTextView;
    @BindView(R.id.item_account_order_products_available_number_tv)
    TextView mAvailableProductNumberTextView;
    @BindView(R.id.fragment_account_order_modules_rl_frame_layout_container)
    RelativeLayout mFrameLayoutContainer;
    @BindView(R.id.item_account_order_products_missing_iv)
    ImageView mMissingProductImage;
    @BindView(R.id.item_account_order_products_missing_arrow)
    ImageView mMissingProductArrow;
    @BindView(R.id.item_account_order_detail_price_title)
    TextView mPriceTitle;

    /**
     * Set by injectDependencies during onViewCreated; it stays null if the host activity is not a
     * BaseActivity, which is why onDestroy checks it.
     */
    @Inject
    IAccountOrderDetailPresenter presenter;

    /**
     * Only destroyed in onDestroy; no other method here calls it.
     */
    @Inject
    IHelpPresenter helpPresenter;

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param orderId
     * @return A new instance of fragment AccountOrderDetailFragment.
     */
    public static AccountOrderDetailFragment newInstance(String orderId) {

        // No fullscreen flag is stored, so the fragment later reads false for it.
        Bundle args = new Bundle();
        args.putString(ARGS_ORDER_ID, orderId);
        AccountOrderDetailFragment fragment = new AccountOrderDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Same as newInstance but also stores the fullscreen flag, which changes how finish behaves on
     * tablets.
     */
    public static AccountOrderDetailFragment newInstanceFullscreen(String orderId, boolean fullscreen) {

        Bundle args = new Bundle();
        args.putString(ARGS_ORDER_ID, orderId);
        args.putBoolean(ARGS_FULL_SCREEN, fullscreen);
        AccountOrderDetailFragment fragment = new AccountOrderDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Opens the fullscreen barcode. For Casiers orders up to two leading zeros are removed from
     * the id: "00123" becomes "123" and "0123" becomes "123". "00" fails the length check of the
     * first branch and becomes "0" through the second; "0" is left unchanged. Other shipping
     * conditions, or a null id, pass the id through as it is.
     */
    private void openBarcode(NewOrderEntity newOrderEntity, ShipCondEntity shipCond) {
        String orderId = newOrderEntity.getOrderId();

        if ((shipCond == ShipCondEntity.Casiers) && (newOrderEntity.getOrderId() != null)) {
            if (newOrderEntity.getOrderId().length() > 2 && newOrderEntity.getOrderId().startsWith("00")) {
                orderId = newOrderEntity.getOrderId().substring(2);
            } else if (newOrderEntity.getOrderId().length() > 1 && newOrderEntity.getOrderId().startsWith("0")) {
                orderId = newOrderEntity.getOrderId().substring(1);
            }
        }

        final FullscreenBarcodeFragment fragment = FullscreenBarcodeFragment.newInstance(orderId);
        getBaseActivity().addFragment(fragment, FullscreenBarcodeFragment.TAG, true);
    }

    /**
     * Fills the header and address block for a non-marketplace order. The header shows "zip-city"
     * for Lad, for example "75001-Lyon", and otherwise the store's brand name and store name
     * separated by a space.
     */
    private void bindStoreOrder(NewOrderEntity newOrderEntity) {
        // Show the Delivery Separator
        mDeliverySeparator.setVisibility(View.VISIBLE);

        StringBuilder deliveryInfoBuilder = new StringBuilder();
        if (newOrderEntity.getShippingCondition() == ShipCondEntity.Lad) {
            deliveryInfoBuilder
                    .append(newOrderEntity.getShippingAddress().getZipCode())
                    .append("-")
                    .append(newOrderEntity.getShippingAddress().getCity());
        } else {
            deliveryInfoBuilder
                    .append(newOrderEntity.getStore().getBrandName())
                    .append(" ")
                    .append(newOrderEntity.getStore().getName());
        }
        mVendorName.setText(deliveryInfoBuilder.toString());
        mDeliveryType.setText(ShipCondConverter.getLabel(newOrderEntity));
        // The same shipping label goes into both the delivery type and the delivery mode fields.
        mOrderDeliveryMode.setText(ShipCondConverter.getLabel(newOrderEntity));

        // Lad and MarketPlace orders show the customer shipping address; every other condition
        // shows the store's own address.
        if (newOrderEntity.getShippingCondition() == ShipCondEntity.Lad ||
                newOrderEntity.getShippingCondition() == ShipCondEntity.MarketPlace) {

            // The builder still holds the header text, so it is emptied before the address is
            // built.
            deliveryInfoBuilder.delete(0, deliveryInfoBuilder.length());
            NewOrderAddressEntity address =
                    newOrderEntity.getShippingAddress();

            // The name line is added only when both parts are present, with the last name
            // upper-cased.
            if (address.getFirstName() != null && address.getLastName() != null) {
                deliveryInfoBuilder.append(address.getFirstName())
                        .append(" ")
                        .append(address.getLastName().toUpperCase())
                        .append("\n");
            }

            // Each address part is optional and skipped when null; with all parts present the
            // result reads like "12 Main Street\n75001 Lyon".
            if (address.getStreetNumber() != null) {
                deliveryInfoBuilder.append(address.getStreetNumber())
                        .append(" ");
            }

            if (address.getStreet() != null) {
                deliveryInfoBuilder.append(address.getStreet())
                        .append("\n");
            }

            if (address.getZipCode() != null) {
                deliveryInfoBuilder.append(address.getZipCode())
                        .append(" ");
            }

            if (address.getCity() != null) {
                deliveryInfoBuilder.append(address.getCity());
            }

            mOrderDeliveryAddress.setText(deliveryInfoBuilder.toString());

        } else {

            deliveryInfoBuilder.delete(0, deliveryInfoBuilder.length());
            NewOrderStoreEntity store =
                    newOrderEntity.getStore();

            NewOrderAddressEntity address =
                    store.getAddress();

            // The brand line is guarded by getBrand but prints getBrandName.
            if (store.getBrand() != null) {
                deliveryInfoBuilder
                        .append(store.getBrandName())
                        .append("\n");
            }

            if (store.getName() != null) {
                deliveryInfoBuilder
                        .append(store.getName())
                        .append("\n");
            }

            if (address.getStreetNumber() != null) {
                deliveryInfoBuilder.append(address.getStreetNumber())
                        .append(" ");
            }

            if (address.getStreet() != null) {
                deliveryInfoBuilder.append(address.getStreet())
                        .append("\n");
            }

            if (address.getZipCode() != null) {
                deliveryInfoBuilder.append(address.getZipCode())
                        .append(" ");
            }

            if (address.getCity() != null) {
                deliveryInfoBuilder.append(address.getCity());
            }
            mOrderDeliveryAddress.setText(deliveryInfoBuilder.toString());
        }

    }

    /**
     * Used instead of bindStoreOrder when the order has a marketplace partner id. It relabels the
     * date as an estimate, shows the seller, and prints only the street and city part of the
     * shipping address, without a name line.
     */
    private void bindMarketplaceOrder(NewOrderEntity newOrderEntity) {

        // Hide the Delivery Separator
        mDeliverySeparator.setVisibility(View.GONE);

        // --- Estimated Date
        mOrderDeliveryDateLabel.setText(getString(R.string.account_order_details_estimated_delivery_date));
        Date estimatedDeliveryDate = newOrderEntity.getDeliveryEntity().getPromiseDateMin();
        // When there is no promise date the date field keeps whatever text it already had.
        if (estimatedDeliveryDate != null) {
            SimpleDateFormat simpleDateFormatDisplay = new SimpleDateFormat(getString(R.string.account_order_details_date_delivery_format));
            mOrderDeliveryDate.setText(simpleDateFormatDisplay.format(estimatedDeliveryDate));
        }

        // --- Vendor
        mDeliveryType.setText(R.string.marketplace_send_by);
        // The leading space separates the seller name from the "sent by" label in mDeliveryType.
        mVendorName.setText(" " + newOrderEntity.getSeller().getName());

        // --- Address
        mOrderDeliveryAddressLabel.setText(getString(R.string.account_address_edit_title));
        mOrderDeliveryMode.setText(newOrderEntity.getShippingConditionLabel());
        StringBuilder deliveryInfoBuilder = new StringBuilder();

        deliveryInfoBuilder.delete(0, deliveryInfoBuilder.length());
        NewOrderAddressEntity address = newOrderEntity.getShippingAddress();

        if (address.getStreetNumber() != null) {
            deliveryInfoBuilder.append(address.getStreetNumber())
                    .append(" ");
        }

        if (address.getStreet() != null) {
            deliveryInfoBuilder.append(address.getStreet())
                    .append("\n");
        }

        if (address.getZipCode() != null) {
            deliveryInfoBuilder.append(address.getZipCode())
                    .append(" ");
        }

        if (address.getCity() != null) {
            deliveryInfoBuilder.append(address.getCity());
        }

        mOrderDeliveryAddress.setText(deliveryInfoBuilder.toString());
    }

    /**
     * Lad orders are never cancellable, and neither are the four cancelled, billed or closed
     * statuses. Otherwise the answer depends on the declaration order of OrderSecondStatusEntity:
     * an InProgress order must be declared before RemisClnt, any other order before Expe.
     * Reordering that enum changes the result.
     */
    private boolean isCancellable(NewOrderEntity newOrderEntity) {
        if (newOrderEntity.getShippingCondition() == ShipCondEntity.Lad)
            return false;

        if (newOrderEntity.getOrderStatus().equals(OrderSecondStatusEntity.AnnulCli)
                || newOrderEntity.getOrderStatus().equals(OrderSecondStatusEntity.AnnulMag)
                || newOrderEntity.getOrderStatus().equals(OrderSecondStatusEntity.Fact)
                || newOrderEntity.getOrderStatus().equals(OrderSecondStatusEntity.Clot)) {
            return false;
        } else {

            if (newOrderEntity.getStatus() == OrderStatusEntity.InProgress) {
                return newOrderEntity.getOrderStatus().ordinal() < OrderSecondStatusEntity.RemisClnt.ordinal();
            } else {
                return newOrderEntity.getOrderStatus().ordinal() < OrderSecondStatusEntity.Expe.ordinal();
            }
        }
    }

    /**
     * Decides whether ProductMissingFragment allows editing. Tablets never allow it; phones allow
     * it unless the order is cancelled, closed or billed, or is Expe while its overall status is
     * Delivered.
     */
    private boolean isEditable(NewOrderEntity newOrderEntity) {
        if (UiUtils.isTablet(getViewContext())) {
            return false;
        }

        return !(
                newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.AnnulPaim ||
                        newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.AnnulCli ||
                        newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.AnnulMag ||
                        newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.Clot ||
                        newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.Fact ||
                        (newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.Expe && newOrderEntity.getStatus() == OrderStatusEntity.Delivered)
        );
    }

    /**
     * Checks only the top-level status; the secondary status is ignored.
     */
    private boolean isDelivered(NewOrderEntity newOrderEntity) {
        return (newOrderEntity.getStatus() == OrderStatusEntity.Delivered);
    }

    /**
     * Decides whether showOrderSummary splits items into missing and available ones, for
     * preparation, shipping, billing, closing and the two RetEncrs statuses.
     */
    private boolean isPreparing(NewOrderEntity newOrderEntity) {
        return newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.Prep ||
                newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.Expe ||
                newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.Fact ||
                newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.Clot ||
                newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.RetEncrs1 ||
                newOrderEntity.getOrderStatus() == OrderSecondStatusEntity.RetEncrs2;
    }

    /**
     * Passed to OrderProductAdapter and also switches the missing-products block to its completed
     * style.
     */
    private boolean isCompleted(OrderSecondStatusEntity statusEntity) {
        return statusEntity == OrderSecondStatusEntity.Fact
                || statusEntity == OrderSecondStatusEntity.Clot
                || statusEntity == OrderSecondStatusEntity.RemisClnt;
    }

    /**
     * Second flag passed to OrderProductAdapter; Expe counts as in progress here but not as
     * completed.
     */
    private boolean isInProgress(OrderSecondStatusEntity statusEntity) {
        return statusEntity == OrderSecondStatusEntity.Prep
                || statusEntity == OrderSecondStatusEntity.RetEncrs1
                || statusEntity == OrderSecondStatusEntity.RetEncrs2
                || statusEntity == OrderSecondStatusEntity.Recognized
                || statusEntity == OrderSecondStatusEntity.Ranged
                || statusEntity == OrderSecondStatusEntity.Expe;
    }

    /**
     * Hides every total row, including the grand total. The delivery subscription discount group
     * is left as it is.
     */
    private void hideTotalGroups() {
        mTotalDiscountGroup.setVisibility(View.GONE);
        mBeforeDiscountGroup.setVisibility(View.GONE);
        mDeliveryGroup.setVisibility(View.GONE);
        mTotalFidelityGroup.setVisibility(View.GONE);
        mTotalPromoGroup.setVisibility(View.GONE);
        mTotalGroup.setVisibility(View.GONE);
    }

    /**
     * Bind given order information on views
     */
    private void bindOrder(NewOrderEntity newOrder) {

        // Keeps the order for the click handlers that run later.
        this.order = newOrder;
        Context ctx = getContext();
        ShipCondEntity shipCond = newOrder.getShippingCondition();
        OrderSecondStatusEntity orderStatus = newOrder.getOrderStatus();

        // The toolbar is only configured when the host is a NavigationBarsBaseActivity; other
        // hosts get no title or back button from this fragment.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity =
                    (NavigationBarsBaseActivity) getBaseActivity();
            activity.showToolbar();
            activity.setTitle(getString(R.string.account_order_detail_title,
                    newOrder != null ? newOrder.getOrderId() : orderId));
            activity.setButtonBackVisibility(true);

            // On a tablet with a cancellable order the barcode is reached through a toolbar scan
            // button instead of the inline layout. In every other case the bottom bar is hidden,
            // and onDestroy shows it again.
            if (UiUtils.isTablet(getViewContext()) && isCancellable(newOrder)) {
                activity.setRightButton(R.drawable.scan_icone, view -> onScanClicked(newOrder, shipCond, view));
            } else {
                activity.hideBottombar();
            }
        }

        // --- Dates

        // Date Min
        Date estimatedDeliveryRangeMin = newOrder.getDeliveryEntity().getPromiseDateMin() != null
                ? newOrder.getDeliveryEntity().getPromiseDateMin()
                : newOrder.getItems().get(0).getDelivery().getPromiseDateMin();

        // Date Max
        Date estimatedDeliveryRangeMax = newOrder.getDeliveryEntity().getPromiseDateMax() != null
                ? newOrder.getDeliveryEntity().getPromiseDateMax()
                : newOrder.getItems().get(0).getDelivery().getPromiseDateMax();

        // Each pattern comes from string resources except the day-month pattern for Lad, which is
        // fixed as "dd MMMM".
        final SimpleDateFormat inputSimpleDateFormat = new SimpleDateFormat(ctx.getString(R.string.account_order_delivery_date_format));
        final SimpleDateFormat outputSimpleDateFormatTimeLAD = new SimpleDateFormat(ctx.getString(R.string.account_order_delivery_time_format));
        final SimpleDateFormat outputSimpleDateFormatDayMonthLAD = new SimpleDateFormat("dd MMMM");
        final SimpleDateFormat simpleDateFormatOrderCreation =
                new SimpleDateFormat(ctx.getString(R.string.account_order_details_date_creation_format));
        final SimpleDateFormat simpleDateFormatEstimatedDelivery =
                new SimpleDateFormat(ctx.getString(R.string.account_order_details_estimated_delivery_date_format));
        final SimpleDateFormat simpleDateFormatDeliveryDate =
                new SimpleDateFormat(ctx.getString(R.string.account_order_details_date_delivery_format));

        // Without a shipping condition only the barcode, tracking and cancel sections are hidden;
        // the dates and the delivery fields are not touched in this block.
        if (shipCond == null) {
            mShowBarCodeLayout.setVisibility(View.GONE);
            mTrackingLayout.setVisibility(View.GONE);
            mCancelOrderContainer.setVisibility(View.GONE);
        } else {
            // Drive-type conditions and Lad show the barcode and invoice logic; any other
            // condition, such as MarketPlace, falls to the default branch and gets tracking
            // instead.
            switch (shipCond) {
                // --- DRIVE
                case DriveStore:
                case Casiers:
                case ShopPoint:
                case DriveOnly:
                case Walker:
                case Lad:
                    if (estimatedDeliveryRangeMin != null) {
                        // A single formatted date; for Lad it is overwritten just below by a day
                        // and time range.
                        mOrderDeliveryDate.setText(simpleDateFormatDeliveryDate.format(estimatedDeliveryRangeMin));
                    }
                    if (shipCond.equals(ShipCondEntity.Lad)) {
                        mDeliveryGroup.setVisibility(View.VISIBLE);
                        // --- Delivery Fees
                        if (newOrder.getPricing().getDeliveryCharges() != 0) {
                            mDeliveryTotal.setText(StringUtils.formatPrice(newOrder.getPricing().getDeliveryCharges()));
                        } else {
                            mDeliveryTotal.setText(R.string.checkout_delivery_price_free);
                        }

                        // --- LAD Subscription
                        if (newOrder.getPricing().getDeliveryChargesSubscriptionDiscount() != 0) {
                            mDeliverySubscriptionDiscountGroup.setVisibility(View.VISIBLE);
                            mDeliverySubscriptionDiscountPrice.setText(StringUtils.formatPrice(newOrder.getPricing().getDeliveryChargesSubscriptionDiscount()));
                        }

                        mOrderDeliveryDateLabel.setText(ctx.getString(R.string.account_order_details_estimated_delivery_date));
                        mOrderDeliveryAddressLabel.setText(ctx.getString(R.string.account_address_edit_title));
                        if (estimatedDeliveryRangeMin != null && estimatedDeliveryRangeMax != null) {

                            if (getContext() != null) {
                                // Builds a text such as day-month plus start and end time from the
                                // min and max dates; the times of both dates are shown but only
                                // the min date's day.
                                mOrderDeliveryDate.setText(getContext().getString(R.string.account_order_details_date_delivery_lad_format,
                                        outputSimpleDateFormatDayMonthLAD.format(estimatedDeliveryRangeMin),
                                        outputSimpleDateFormatTimeLAD.format(estimatedDeliveryRangeMin),
                                        outputSimpleDateFormatTimeLAD.format(estimatedDeliveryRangeMax)));
                            }
                        }
                    }

                    // The invoice button is shown only for delivered orders in these drive and Lad
                    // branches.
                    if (isDelivered(newOrder))
                        mShowInvoice.setVisibility(View.VISIBLE);
                    else {
                        mShowInvoice.setVisibility(View.GONE);
                    }

                    // The inline barcode layout is shown only on phones, because tablets use the
                    // toolbar scan button set earlier. The cancel container ends up visible
                    // whether or not the order is cancellable.
                    if (isCancellable(newOrder)) {
                        if (!UiUtils.isTablet(getViewContext())) {
                            mShowBarCodeLayout.setVisibility(View.VISIBLE);
                        }

                        mTrackingLayout.setVisibility(View.GONE);
                        mCancelOrderContainer.setVisibility(View.VISIBLE);
                        // The click listener is attached even on tablets, where the layout stays
                        // hidden.
                        mShowBarCodeLayout.setOnClickListener(view -> onBarcodeLayoutClicked(newOrder, shipCond, view));
                    } else {
                        mShowBarCodeLayout.setVisibility(View.GONE);
                        mTrackingLayout.setVisibility(View.GONE);
                        mCancelOrderContainer.setVisibility(View.VISIBLE);
                    }

                    break;
                // Tracking branch: barcode and cancel are hidden, and the labels switch to
                // estimated date and delivery address.
                default:
                    mShowBarCodeLayout.setVisibility(View.GONE);
                    mTrackingLayout.setVisibility(View.VISIBLE);
                    mTrackingLayout.setOnClickListener(view -> onTrackingClicked(newOrder, view));
                    mCancelOrderContainer.setVisibility(View.GONE);
                    mOrderDeliveryDateLabel.setText(ctx.getString(R.string.account_order_details_estimated_delivery_date));
                    mOrderDeliveryAddressLabel.setText(ctx.getString(R.string.account_address_edit_title));
                    if (estimatedDeliveryRangeMin != null && estimatedDeliveryRangeMax != null) {
                        // Only a complete min-max range is shown; if either end is null the date
                        // field keeps its earlier text.
                        mOrderDeliveryDate.setText(ctx.getString(R.string.account_order_details_estimated_delivery_date_label,
                                simpleDateFormatEstimatedDelivery.format(estimatedDeliveryRangeMin), simpleDateFormatEstimatedDelivery.format(estimatedDeliveryRangeMax)));
                    }
                    break;
            }
        }

        // Colors and Icons
        int orderStatusBackgroundColor = ContextCompat.getColor(ctx, newOrder.getOrderStatus().getStatusBackgroundColorId());
        int orderStatusColor = ContextCompat.getColor(ctx, newOrder.getOrderStatus().getStatusColorId());

        // --- Bind order / store data
        if (newOrder.getMarketplacePartnerId() == null) {

            // --- Bind Common Data for Store
            bindStoreOrder(newOrder);

        } else {
            bindMarketplaceOrder(newOrder);
        }

        // Bind Common Data
        mStatusContainer.getBackground().setColorFilter(orderStatusBackgroundColor, PorterDuff.Mode.SRC_ATOP);
        if (newOrder.getOrderStatus() != null) {
            mStatusIcon.setImageResource(newOrder.getOrderStatus().getStatusOrderIcon());
        } else {
            mStatusIcon.setImageResource(0);
        }
        mStatusIcon.setColorFilter(orderStatusColor);

        // The switch appends a localized label per status group; a status not listed in any case
        // leaves the label empty.
        StringBuilder statusBuilder = new StringBuilder();
        statusBuilder.delete(0, statusBuilder.length());
        switch (orderStatus) {
            case AttValid:
                if (getContext() != null)
                    statusBuilder.append(getContext().getString(R.string.account_order_att_valid));
                break;
            case PrepAtt:
            case ValidAtt:
                statusBuilder.append(ctx.getString(R.string.account_order_prep));
                break;
            case PrepEncrs:
            case PrepPart:
                statusBuilder.append(ctx.getString(R.string.account_order_en_cours));
                break;
            case Prep:
            case RetEncrs1:
            case RetEncrs2:
            case Recognized:
            case Ranged:
            case Expe:
                statusBuilder.append(ctx.getString(R.string.account_order_ready));
                break;
            case Livre:
            case Clot:
            case Fact:
            case RemisClnt:
                // Finished orders read as delivered for Lad and as collected for the other
                // conditions.
                if (shipCond == ShipCondEntity.Lad) {
                    statusBuilder.append(getString(R.string.account_order_delivered_lad));
                } else {
                    statusBuilder.append(getString(R.string.account_order_take));
                }
                break;
            case AnnulCli:
            case AnnulMag:
            case AnnulPaim:
                statusBuilder.append(ctx.getString(R.string.account_order_cancel));
                break;
            case AccepteVendeur:
                statusBuilder.append(ctx.getString(R.string.order_accept_seller));
                break;
            case ExpedierVendeur:
                statusBuilder.append(ctx.getString(R.string.order_sent_seller));
                break;
        }
        // The status label is forced to a single line before its text is set.
        mStatusLabel.setLines(1);
        mStatusLabel.setText(statusBuilder.toString());
        mStatusLabel.setTextColor(orderStatusColor);
        mOrderCreationDate.setText(simpleDateFormatOrderCreation.format(newOrder.getCreatedAt()));
        // The cancel-order button inside the container is shown only for PrepAtt, even when the
        // container itself is visible.
        if (orderStatus == OrderSecondStatusEntity.PrepAtt) {
            mCancelOrder.setVisibility(View.VISIBLE);
        } else {
            mCancelOrder.setVisibility(View.GONE);
        }

        // Group is not displayed for all products delivered
        if (newOrder.getOrderStatus() != OrderSecondStatusEntity.Expe
                && (newOrder.getStatus() == OrderStatusEntity.Delivered
                || newOrder.getOrderStatus() == OrderSecondStatusEntity.Ranged
                || newOrder.getOrderStatus() == OrderSecondStatusEntity.RemisClnt)) {
            hideTotalGroups();
        }


    }

    /**
     * Builds the component once and injects this fragment. A host that is not a BaseActivity
     * leaves presenter and helpPresenter null.
     */
    @SuppressWarnings("ConstantConditions")
    private void injectDependencies() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        if (accountComponent == null) {
            accountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            accountComponent.injectAccountOrderDetail(this);
        }
    }

    /**
     * Cached so that repeated calls to injectDependencies do not build and inject a second time.
     */
    private AccountComponent accountComponent;

    /**
     * setView must come first so that results from the following requests reach this fragment. The
     * full order is requested only when an id came with the arguments.
     */
    private void loadContribution() {
        presenter.setView(this);
        presenter.getContribution();

        if (orderId != null) {
            presenter.getFullOrder(orderId);
        }
    }

    /**
     * This method is called when we click on the missing products Layout, display the missing products fragment.
     *
     * @param view
     */
    private void onMissingProductsClicked(View view) {

        openMissingProducts(order);
    }

    /**
     * Tablet toolbar entry point; it behaves the same as the inline barcode layout.
     */
    private void onScanClicked(NewOrderEntity newOrderEntity, ShipCondEntity shipCond, View view) {
        openBarcode(newOrderEntity, shipCond);
    }

    /**
     * This method is called when we click on the barcode Layout, display the fullscreen barcode fragment.
     */
    private void onBarcodeLayoutClicked(NewOrderEntity newOrderEntity, ShipCondEntity shipCond, View view) {
        openBarcode(newOrderEntity, shipCond);
    }

    /**
     * Opens the first item's parcel tracking URL in a WebFragment, on the back stack, but only for
     * marketplace orders that have one. Everything else, including non-marketplace orders, shows
     * the tracking error message.
     */
    private void onTrackingClicked(NewOrderEntity newOrderEntity, View view) {
        if (newOrderEntity.isMarketPlace()
                && newOrderEntity.getItems().get(0).getDelivery().getParcel().getTrackingUrl() != null) {
            getBaseActivity().replaceFragmentWithBackStack(
                    WebFragment.newUrlInstance(newOrderEntity.getItems().get(0).getDelivery().getParcel().getTrackingUrl()),
                    WebFragment.logTag);
        } else {
            showMessage(getString(R.string.account_order_detail_marketplace_tracking_error));
        }
    }

    /**
     * This method is called when we click on FAQ Layout, display the html page of FAQ fragment.
     */
    @OnClick(R.id.item_account_order_faq)
    public void onFAQClicked() {
        List<Contribution> contributionsList = Statics.getCustomerContributions();
        if (contributionsList != null && contributionsList.size() > 0) {
            for (Contribution contribution : contributionsList) {
                if (StringUtils.areEqual(contribution.getName(), "Mob_Aide")) {
                    if (contribution.getActions() != null && contribution.getActions().size() > 0) {
                        if (getContext() != null) {
                            WebFragment webFragment = WebFragment.newHtmlWithTitleInstance(contribution.getActions().get(0).getHtmlContent(), getContext().getString(R.string.account_home_help_module));
                            getBaseActivity().addFragment(webFragment, WebFragment.logTag, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * This method is called when we click on helpline Layout, display the helpline fragment.
     */
    @OnClick(R.id.item_account_order_customer_helpline)
    public void onHelpLineClicked() {
        Bundle args = new Bundle();
        args.putBoolean("ArgsFaq", false);
        HelpFragment fragment = HelpFragment.newInstance();
        fragment.setArguments(args);
        getBaseActivity().addFragment(fragment, HelpFragment.TAG, true);
    }

    /**
     * This method is called when we click on the pdf Layout, display the pdf fragment.
     */
    @OnClick(R.id.button_show_invoice)
    public void onFactureClicked() {

        ZentaTixUtils.trackGAEvent("My_orders", "Display");

        if (order != null)
            presenter.getInvoice(order.getOrderId());
        else if (orderId != null) {
            presenter.getInvoice(orderId);
        }
    }

    /**
     * The order must already be bound, because its id is read from the order field without a
     * check.
     */
    @OnClick(R.id.item_account_order_cancel)
    public void onCancelOrderClicked() {
        // Fetches the order detail first. The confirmation dialog is built in showCancelConfirmation, and
        // only onCancelConfirmed sends the cancellation.
        presenter.getOrderDetail(order.getOrderId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the views and hands the unbinder to the base class, then reads the arguments. A
     * HelpFragment is also prepared in helpline mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_account_order_detail, container, false);
        setUnbinder(ButterKnife.bind(this, view));

        if (getArguments() != null) {
            orderId = getArguments().getString(ARGS_ORDER_ID);
            fullscreen = getArguments().getBoolean(ARGS_FULL_SCREEN, false);

        }

        Bundle args = new Bundle();
        args.putBoolean("ArgsFaq", false);
        helpFragment = HelpFragment.newInstance();
        helpFragment.setArguments(args);

        return view;
    }

    /**
     * Both presenters are released before super.onDestroy, and the bottom bar is restored
     * afterwards. On tablets the toolbar scan button set in bindOrder is removed by passing 0 and
     * a null listener.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        if (helpPresenter != null) {
            helpPresenter.destroy();
        }

        super.onDestroy();

        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            activity.showBottombar();
            if (UiUtils.isTablet(getViewContext())) {
                activity.setRightButton(0, null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Injection has to happen before loadContribution, which calls the presenter straight away.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectDependencies();

        loadContribution();
    }

    /**
     * Screen identifier used by the tracking base fragment.
     */
    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.AccountOrderDetails;
    }

    /**
     * Sends the cancellation for the bound order and closes the dialog.
     */
    private void onCancelConfirmed(DialogInterface dialog, int id) {
        presenter.cancelOrder(order.getOrderId());
        dialog.dismiss();
    }

    /**
     * Writes the invoice to a fixed subfolder, named after the order id with a .pdf suffix, and
     * opens it in a PDF viewer. From Android Q on, the folder sits under the app's own documents
     * directory; before that it sits at the root of external storage. Any exception, or a folder
     * that cannot be created, shows the invoice error.
     */
    private void saveAndOpenInvoice(final byte[] pdf) {

        try {
            String destPath;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                destPath = getViewContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/Casino";
            } else {
                destPath = Environment.getExternalStorageDirectory() + "/Casino";
            }

            File file = new File(destPath);

            boolean exists = true;
            if (!file.exists()) {
                // mkdir creates only the last directory level; if its parent is missing this
                // returns false and the error branch runs.
                exists = file.mkdir();
            }

            if (exists) {
                File pdfFile = new File(destPath, order.getOrderId() + ".pdf");

                if (!pdfFile.exists()) {
                    pdfFile.createNewFile();
                }

                // The stream truncates the file, so a second download for the same order replaces
                // the earlier PDF.
                try (FileOutputStream fileOS = new FileOutputStream(destPath + "/" + order.getOrderId() + ".pdf")) {
                    fileOS.write(pdf);
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);

                // The authority is the package name plus ".provider"; FileProvider resolves it
                // only against a provider declared with that authority whose paths include this
                // folder.
                Uri uri = FileProvider.getUriForFile(
                        getViewContext(),
                        getViewContext().getApplicationContext().getPackageName() + ".provider", pdfFile);

                intent.setDataAndType(uri, "application/pdf");

                // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets it
                // open the content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } else {
                showError(R.string.account_order_detail_error_invoice_get);
            }


        } catch (Exception e) {
            showError(R.string.account_order_detail_error_invoice_get);
        }
    }

    // ---
    // Specific view methods

    @Override
    public void showOrder(NewOrderEntity order) {
        if (!isAdded()) {
            return;
        }
        if (order != null) {
            bindOrder(order);
        }
    }

    /**
     * Saving waits for storage permission; being refused once or permanently both end in the same
     * invoice error.
     */
    @Override
    public void showPdf(final byte[] pdf) {
        getBaseActivity().requestStorageWritePermission(new BaseActivity.OnPermissionListener() {
            @Override
            public void onPermissionNeverAskAgain() {
                showError(R.string.account_order_detail_error_invoice_get);
            }

            @Override
            public void onPermissionGranted() {
                saveAndOpenInvoice(pdf);
            }

            @Override
            public void onPermissionDenied() {
                showError(R.string.account_order_detail_error_invoice_get);
            }
        });
    }

    /**
     * Fills the product list, item counts, price rows and the missing-products button. It only
     * does so when the order has at least one item, so an empty order leaves all of these as they
     * were.
     */
    @Override
    public void showOrderSummary(NewOrderEntity newOrder) {

        List<NewOrderItemEntity> products = newOrder.getItems();

        if (!isAdded()) {
            return;
        }
        if (products != null && !products.isEmpty()) {

            productAdapter = new OrderProductAdapter(products, this.isCompleted(newOrder.getOrderStatus()), this.isInProgress(newOrder.getOrderStatus()));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
            mRecyclerView.setAdapter(productAdapter);

            missingItems = new ArrayList<>();
            int missingItemsNumber = 0;

            // While the order is being prepared or later, an item is missing when fewer units were
            // prepared than ordered or when it was substituted, and available when at least one
            // unit was prepared. For A (3 ordered, 3 prepared), B (2 ordered, 1 prepared) and C (1
            // ordered, 0 prepared), B and C are missing (2), and the available count is 3 + 2 = 5
            // because ordered quantities are summed.
            if (isPreparing(newOrder)) {
                List<NewOrderItemEntity> availableItems = new ArrayList<>();
                for (NewOrderItemEntity item : products) {
                    if (item.getPreparedQuantity() < item.getQuantity() || item.isSubstitutionDone()) {
                        missingItems.add(item);
                        missingItemsNumber++;
                    }
                    if (item.getPreparedQuantity() > 0) {
                        availableItems.add(item);
                    }
                }
                int availableItemsNumber = 0;
                for (NewOrderItemEntity item : availableItems) {
                    availableItemsNumber += item.getQuantity();
                }

                mAvailableProductNumberTextView.setText(getString(R.string.account_order_detail_products_count, availableItemsNumber));
            } else {
                // Before preparation every item counts, so the shown number is the sum of all
                // ordered quantities.
                int availableItemsNumber = 0;
                for (NewOrderItemEntity item : products) {
                    availableItemsNumber += item.getQuantity();
                }
                mAvailableProductNumberTextView.setText(getString(R.string.account_order_detail_products_count, availableItemsNumber));
            }

            // Display prices
            mTotalBeforeDiscountTextView.setText(StringUtils.formatPrice(newOrder.getPricing().getBasePrice()));

            if (newOrder.getPricing().getProductDiscount() != 0) {
                mTotalDiscountTextView.setText(StringUtils.formatPrice(newOrder.getPricing().getProductDiscount()));
            } else {
                mTotalDiscountGroup.setVisibility(View.GONE);
            }

            // The loyalty amount is shown negated, so a burn amount of 5 is displayed as -5.
            if (newOrder.getPricing().getBurnAmount() == 0) {
                mTotalFidelityGroup.setVisibility(View.GONE);
            } else {
                // For delivered orders the visibility is left unchanged and only the text is
                // updated.
                if (newOrder.getStatus() != OrderStatusEntity.Delivered)
                    mTotalFidelityGroup.setVisibility(View.VISIBLE);
                mTotalFidelityTextView.setText(StringUtils.formatPrice(-newOrder.getPricing().getBurnAmount()));
            }

            if (newOrder.getPricing().getVoucherDiscount() == 0) {
                mTotalPromoGroup.setVisibility(View.GONE);
            } else {
                if (newOrder.getStatus() != OrderStatusEntity.Delivered)
                    mTotalPromoGroup.setVisibility(View.VISIBLE);
                mTotalPromoTextView.setText(StringUtils.formatPrice(newOrder.getPricing().getVoucherDiscount()));
            }

            // --- Grand total
            mGrandTotalTextView.setText(StringUtils.formatPrice(newOrder.getPricing().getTotalPrice()));
            // --- Missing Product Button
            if (missingItems.size() > 0) {
                mMissingProductLayout.setVisibility(View.VISIBLE);

                // The plural form follows the number of missing lines, not the number of missing
                // units.
                mMissingProductTextView.setText(
                        getResources().getQuantityText(
                                R.plurals.account_order_detail_missing_products,
                                missingItemsNumber
                        )
                );

                mMissingProductLayout.setOnClickListener(view -> onMissingProductsClicked(view));

                mMissingProductNumberTextView.setText(String.valueOf(missingItemsNumber));

                // Completed orders restyle the block as a substitutions summary, with a swap icon
                // and neutral colors, and hide the price title when that view exists.
                if (isCompleted(newOrder.getOrderStatus()) && getContext() != null) {
                    mMissingProductLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.white_background));
                    mMissingProductImage.setImageResource(R.drawable.ic_baseline_swap_horiz_24);
                    mMissingProductImage.setColorFilter(getContext().getColor(R.color.missing_product_image_color));
                    mMissingProductNumberTextView.setTextColor(getContext().getColor(R.color.order_product_text_color));
                    mMissingProductNumberTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.order_product_detail_number_custom));
                    mMissingProductArrow.setColorFilter(getContext().getColor(R.color.grey_light_casino));
                    if (mPriceTitle != null) {
                        mPriceTitle.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Opens the missing-products screen with the list from the last showOrderSummary call, the
     * editability of the given order, and the id from the stored order field.
     */
    public void openMissingProducts(NewOrderEntity newOrderEntity) {
        ProductMissingFragment productMissingFragment =
                ProductMissingFragment.newInstance(missingItems, isEditable(newOrderEntity), order.getOrderId());
        getBaseActivity().addFragment(productMissingFragment, ProductMissingFragment.TAG, true);
    }

    /**
     * A dialog that cannot be dismissed by tapping outside: yes goes to onCancelConfirmed, no only
     * closes it.
     */
    @Override
    public void showCancelConfirmation() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage(R.string.account_order_detail_cancel_message)
                .setPositiveButton(R.string.account_order_detail_cancel_yes, (dialog, which) -> onCancelConfirmed(dialog, which))
                .setNegativeButton(R.string.account_order_detail_cancel_no, (dialog, which) -> dialog.dismiss());

        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * On phones, or on tablets opened in fullscreen mode, this posts EventCommandCancelled on the
     * RxBus and closes the fragment; an embedded tablet instance does nothing here.
     */
    @Override
    public void finish() {

        if (!UiUtils.isTablet(getViewContext()) || fullscreen) {
            RxBus.getInstance().post(new EventCommandCancelled());

            close();
        }
    }
}

/*
 * A store card that shows a store's name, address, logo, distance, delivery mode, an
 * exceptional-opening notice and a no-time-slot label, plus drive, select and change buttons. bind
 * fills the views from a StoreEntity and remembers where the card was opened from. The two drive
 * buttons share one handler: it logs an analytics event tagged with that origin and opens a map
 * app through a geo: intent. A layout-change listener keeps the content's top margin at half the
 * floating drive button's height and then calls visibilityListener. Callers wire the select and
 * change buttons and choose which buttons are shown.
 */
package fr.valtavik.casinodrive.presentation.stores.common.views.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreAddressEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreOpeningEntity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.views.widgets.LockedScrollView;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.text.DecimalFormat;

public class StoreDetailsView extends RelativeLayout {

    // Constants

    public enum StoreDetailFrom {
        /**
         * Chooses the analytics category in onFloatingDriveButtonClicked: list gives "Drive_List",
         * map gives "Drive_Map", and other or null gives "Drive".
         */
        map,
        list,
        other
    }


    @BindView(R.id.view_store_details_first_divider)
    View mFirstDivider;

    @BindView(R.id.view_store_details_second_divider)
    View mSecondDivider;

    @BindView(R.id.view_store_details_floating_btn_drive)
    View mDriveBulletButton;

    @BindView(R.id.view_store_details_btn_drive)
    Button mDriveSquareButton;

    @BindView(R.id.view_store_details_btn_selection)
    Button mSelectionButton;

    @BindView(R.id.view_store_details_btn_change)
    Button mChangeButton;

    @BindView(R.id.view_store_details_content_layout)
    LockedScrollView mContentLayout;

    @BindView(R.id.view_store_details_address)
    TextView mAddressTextView;

    @BindView(R.id.view_store_details_logo_image_view)
    ImageView mLogoImageView;

    @BindView(R.id.view_store_details_name)
    TextView mNameTextView;

    @BindView(R.id.view_store_details_opening_text)
    TextView mOpeningTextView;

    @BindView(R.id.view_store_details_opening_text_warning_icon)
    View mOpeningTextViewIcon;

    @BindView(R.id.view_store_details_tv_distance)
    TextView mDistanceTextView;

    @BindView(R.id.view_store_details_ship_cond_text)
    TextView mShipCondTextView;

    @BindView(R.id.view_store_details_ship_cond_icon)
    ImageView mShipCondImageView;

    @BindView(R.id.view_store_details_no_timeslots)
    TextView mNoTimeSlotLabel;

    // Properties

    private StoreEntity store;
    /**
     * Stored by bind even when the store is null.
     */
    private StoreDetailFrom from;


    public interface OnVisibilityChangedListener {
        void onLayoutApplied();
    }

    /**
     * Called after every layout change; null skips the call. It is package-private and is assigned
     * directly.
     */
    OnVisibilityChangedListener visibilityListener;

    // Constructors

    public StoreDetailsView(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public StoreDetailsView(Context context,
                              AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    // Setup

    private void setup(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context)
                .inflate(R.layout.view_store_details, this));
        // Registered once; it then runs on every layout pass of this view.
        addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    /**
     * The margin uses integer division; for example, a button 57 px high gives a top margin of 28.
     * getSmallDetailsHeight uses the same half-height.
     */
    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // LayoutParams here is RelativeLayout.LayoutParams, the nested type inherited from the
        // superclass. If the content sits in another parent type, the margin is not set.
        // Only a changed margin is set again: setting the params requests another layout, which
        // would call this listener again, forever.
        if (mContentLayout.getLayoutParams() instanceof LayoutParams
                && ((LayoutParams) mContentLayout.getLayoutParams()).topMargin != mDriveBulletButton.getHeight() / 2) {
            LayoutParams params = (LayoutParams) mContentLayout.getLayoutParams();
            params.topMargin = mDriveBulletButton.getHeight() / 2;
            mContentLayout.setLayoutParams(params);
        }

        // Called after each layout change, even when the margin was already correct.
        if (visibilityListener != null) {
            visibilityListener.onLayoutApplied();
        }
    }

    // Private methods

    private void setOpening(StoreOpeningEntity opening) {
        // Only ever shows the notice. bind hides the three views before calling this, so a store
        // with no exceptional text ends up with them hidden.
        if (opening != null) {
            if (StringUtils.isNotEmpty(opening.getExceptionalOpeningText())) {
                mSecondDivider.setVisibility(View.VISIBLE);
                mOpeningTextView.setVisibility(View.VISIBLE);
                mOpeningTextViewIcon.setVisibility(View.VISIBLE);

                mOpeningTextView.setText(opening.getExceptionalOpeningText());
            }
        }
    }

    // Public methods

    public void bind(StoreEntity store, StoreDetailFrom from, Boolean hasSlots) {

        this.store = store;
        this.from = from;
        // A null store returns before any view is touched, so the previous store's content stays
        // on screen. The store field is now null, though, so the drive buttons do nothing.
        if (store == null) {
            return;
        }

        mNameTextView.setText(store.getUsableName());

        // Builds "number street • zip city", with each empty part skipped. The separator is always
        // added when there is an address, so an address with no fields shows just " • ". A null
        // address gives empty text.
        StringBuilder addressStringBuilder = new StringBuilder();
        StoreAddressEntity address = store.getAddress();
        if (address != null) {
            if (StringUtils.isNotEmpty(address.getStreetNumber())) {
                addressStringBuilder.append(address.getStreetNumber());
                addressStringBuilder.append(" ");
            }

            if (StringUtils.isNotEmpty(address.getStreet())) {
                addressStringBuilder.append(address.getStreet());
            }

            addressStringBuilder.append(" \u2022 ");

            if (StringUtils.isNotEmpty(address.getZipCode())) {
                addressStringBuilder.append(address.getZipCode());
                addressStringBuilder.append(" ");
            }

            if (StringUtils.isNotEmpty(address.getCity())) {
                addressStringBuilder.append(address.getCity());
            }
        }
        mAddressTextView.setText(addressStringBuilder.toString());

        // The image source is a resource string formatted with the store's brand.
        ImageUtils.loadImage(
                getContext(),
                mLogoImageView,
                getContext().getString(R.string.store_details_logo,
                        store.getBrand()));

        // Resets the opening views before setOpening, so a notice from a previously bound store
        // does not stay visible.
        mSecondDivider.setVisibility(View.GONE);
        mOpeningTextView.setVisibility(View.GONE);
        mOpeningTextViewIcon.setVisibility(View.GONE);

        // A negative distance means there is no distance, and the text is cleared. Zero counts as
        // a real distance. The number pattern comes from a string resource.
        if (store.getDistanceWithUser() >= 0) {
            DecimalFormat numberFormat = new DecimalFormat(getContext().getString(R.string.store_detail_distance_format));
            mDistanceTextView.setText(getContext().getString(R.string.store_detail_distance, numberFormat.format(store.getDistanceWithUser())));
        }
        else {
            mDistanceTextView.setText("");
        }

        setOpening(store.getOpening());

        mShipCondImageView.setImageResource(store.getShipCondIconResId());
        mShipCondTextView.setText(store.getShipCondTextResId());

        // When hasSlots is null, the label keeps whatever visibility it had before.
        if (hasSlots != null) {
            mNoTimeSlotLabel.setVisibility(hasSlots ? View.GONE : View.VISIBLE);
        }
    }

    public int getButtonDriveHeight() {
        return mDriveBulletButton.getHeight();
    }

    public int getSmallDetailsHeight() {
        // The distance from this view's top to the first divider, plus the same half-button offset
        // used for the content margin.
        return mFirstDivider.getTop() + mDriveBulletButton.getHeight() / 2;
    }

    public StoreEntity getStore() {
        return store;
    }

    // Callbacks

    @OnClick(R.id.view_store_details_btn_drive)
    public void onDriveButtonClicked() {
        // Delegates so that both drive buttons share the tracking and the map launch.
        onFloatingDriveButtonClicked();
    }

    @OnClick(R.id.view_store_details_floating_btn_drive)
    public void onFloatingDriveButtonClicked() {

        StoreEntity storeEntity = this.store;

        if (storeEntity != null) {
            StoreDetailFrom locationFrom = from;

            if (locationFrom == StoreDetailFrom.list) {
                // The event label is the store's name, while the map pin below uses getUsableName.
                ZentaTixUtils.trackEvent("Drive_List", "Get_itinerary", storeEntity.getName());
            }
            else if (locationFrom == StoreDetailFrom.map) {
                ZentaTixUtils.trackEvent("Drive_Map", "Get_itinerary", storeEntity.getName());
            }
            else {
                ZentaTixUtils.trackEvent("Drive", "Get_itinerary", storeEntity.getName());
            }
        }

        if (this.store != null && this.store.getAddress() != null) {
            double lat = this.store.getAddress().getLatitude();
            double lng = this.store.getAddress().getLongitude();
            String name = this.store.getUsableName();
            // Example: latitude 48.5, longitude 2.3 and name Shop give
            // "geo:48.5,2.3?q=48.5%2C2.3(Shop)&z=16". Uri.encode escapes the comma and any spaces
            // or ampersands in the name, but keeps the parentheses.
            String geoUriString = "geo:" + lat + "," + lng + "?q=" + Uri.encode(lat + "," + lng + "(" + name + ")") + "&z=16";
            Uri geoUri = Uri.parse(geoUriString);
            Intent intent = new Intent(Intent.ACTION_VIEW, geoUri);
            // When no installed app handles the geo URI, nothing happens; this avoids
            // ActivityNotFoundException from startActivity.
            if (intent.resolveActivity(ITApplication.getApplication().getPackageManager()) != null) {
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    // Listeners setters

    public void setOnSelectButtonClickListener(OnClickListener listener) {
        // This view attaches no handler of its own to the select and change buttons; the caller
        // supplies their click handling.
        mSelectionButton.setOnClickListener(listener);
    }

    public void setChangeListener(OnClickListener listener) {
        mChangeButton.setOnClickListener(listener);
    }

    // Buttons visibility

    public void setIsSlideUpMode(boolean slideUpMode) {
        // Exactly one drive button is visible: the floating one in slide-up mode, otherwise the
        // square one.
        mDriveBulletButton.setVisibility(slideUpMode ? View.VISIBLE : View.GONE);
        mDriveSquareButton.setVisibility(slideUpMode ? View.GONE : View.VISIBLE);
    }

    public void setChangeButtonVisibility(boolean visibility) {
        mChangeButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setValidateButtonVisibility(boolean visibility) {
        mSelectionButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    // Scroll enabling

    public void setScrollEnabled(boolean enabled) {
        // Turns scrolling of the LockedScrollView content on or off.
        mContentLayout.setEnableScrolling(enabled);
    }
}

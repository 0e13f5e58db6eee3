/*
 * Shows a form for editing the user's profile (civility, names, phones, postal address, terms of
 * sale) or a shipping address, in one of five modes chosen by a factory method. onCreateView reads
 * the mode from the arguments, binds the views and runs setupForm. onViewCreated then injects the
 * presenter and either fills the form from the address passed in the arguments or calls
 * presenter.onCheckFinished. Results arrive through the view-interface methods showUserProfile,
 * showCities, showProfileSaved, showContributions and setSmsOptinEnabled. The populating and
 * skipCountrySelection flags let the fill methods set the country and city without the spinner and
 * zip listeners wiping them. On validate every rule is checked; success copies the form into an
 * entity for the presenter, and failure scrolls to the first faulty field.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.CgvsEntity;
import fr.valtavik.casinodrive.data.users.entities.CityEntity;
import fr.valtavik.casinodrive.data.users.entities.PhoneEntity;
import fr.valtavik.casinodrive.data.users.entities.UserAddressEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.presentation.account.address.models.SecondaryAddressUserEntity;
import fr.valtavik.casinodrive.presentation.account.address.views.fragments.AccountAddressFragment;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.profile.adapters.CityAdapter;
import fr.valtavik.casinodrive.presentation.account.profile.adapters.CountryAdapter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.IEditProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.views.IEditProfileView;
import fr.valtavik.casinodrive.presentation.checkout.address.views.fragments.AddressFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryFragment;
import fr.valtavik.casinodrive.presentation.common.views.IRequiredView;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColoredCheckedImageView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EditProfileFragment extends TrackingBaseFragment implements IEditProfileView {

    public static final String TAG = EditProfileFragment.class.getSimpleName();

    /**
     * Bundle keys read in onCreateView. ARGS_ADDRESS holds the parcelable address; the other four
     * are boolean mode flags, and each factory method sets at most one of them.
     */
    private static final String ARGS_ADDRESS = "args_address";
    private static final String ARGS_CHECKOUT = "args_checkout";
    private static final String ARGS_UPDATE_ADDRESS = "args_update_address";
    private static final String ARGS_ADD_ADDRESS = "args_add_address";
    private static final String ARGS_UPDATE_PRIMARY_ADDRESS = "args_update_primary_address";

    @BindView(R.id.view_edit_profile_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.view_edit_profile_civ_mister)
    ColoredCheckedImageView mMisterCheckedImageView;
    @BindView(R.id.view_edit_profile_tv_mister)
    TextView mMisterCheckedLabel;
    @BindView(R.id.view_edit_profile_civ_madame)
    ColoredCheckedImageView mMadameCheckedImageView;
    @BindView(R.id.view_edit_profile_tv_madame)
    TextView mMadameCheckedLabel;
    @BindView(R.id.view_edit_profile_et_last_name)
    CustomEditText mLastNameEditText;
    @BindView(R.id.view_edit_profile_et_first_name)
    CustomEditText mFirstNameEditText;
    @BindView(R.id.view_edit_profile_et_mobile)
    CustomEditText mMobileEditText;
    @BindView(R.id.view_edit_profile_et_phone)
    CustomEditText mPhoneEditText;
    @BindView(R.id.view_edit_profile_tv_phone_info)
    TextView mPhoneInfoTextView;
    /**
     * Terms-of-sale block. It is hidden in checkout and address modes; in profile mode
     * showUserProfile shows it only when the selected store's terms are not yet validated.
     */
    @BindView(R.id.view_edit_profile_ll_cgv)
    LinearLayout mCGVLl;
    @BindView(R.id.view_edit_profile_cb_cgv)
    AppCompatCheckBox mCGVCheckbox;
    @BindView(R.id.view_edit_profile_tv_link_cgv)
    TextView mLinkCGVTextView;
    @BindView(R.id.view_edit_profile_tv_address_label)
    TextView mAddressLabel;

    @BindView(R.id.view_edit_profile_et_address_number)
    CustomEditText mAddressNumberEditText;
    @BindView(R.id.view_edit_profile_et_address_street)
    CustomEditText mAddressStreetEditText;
    @BindView(R.id.view_edit_profile_et_address_zip)
    CustomEditText mAddressZipEditText;
    /**
     * Free-text city field. It and the city spinner below are shown alternately: showCities shows
     * the spinner after a non-empty lookup, and updateCityField switches back to this field.
     */
    @BindView(R.id.view_edit_profile_et_city)
    CustomEditText mCityEditText;
    @BindView(R.id.view_edit_profile_sp_address_city)
    AppCompatSpinner mCitySpinner;
    @BindView(R.id.view_edit_profile_btn_address_more_image)
    ImageView mAddressMoreButtonImageView;
    /**
     * Optional address details, shown and hidden by setAddressMoreExpanded.
     */
    @BindView(R.id.view_edit_profile_layout_address_more)
    View mAddressMoreLayout;
    @BindView(R.id.view_edit_profile_et_address_locality)
    CustomEditText mAddressLocalityEditText;
    @BindView(R.id.view_edit_profile_et_address_building)
    CustomEditText mAddressBuildingEditText;
    @BindView(R.id.view_edit_profile_et_address_flat)
    CustomEditText mAddressFlatEditText;
    @BindView(R.id.view_edit_profile_et_address_floor)
    CustomEditText mAddressFloorEditText;
    @BindView(R.id.view_edit_profile_et_address_intercom)
    CustomEditText mAddressIntercomEditText;
    @BindView(R.id.view_edit_profile_et_address_comment)
    CustomEditText mAddressCommentEditText;
    @BindView(R.id.view_edit_profile_cb_address_is_lift)
    AppCompatCheckBox mIsLiftCheckbox;
    /**
     * Holds the Locale items built in setupForm. Position 0 is France, which enables zip-code city
     * lookup and the French phone prefix checks.
     */
    @BindView(R.id.view_edit_profile_sp_address_country)
    AppCompatSpinner mCountrySpinner;
    /**
     * Made visible only when adding or updating a secondary address.
     */
    @BindView(R.id.view_edit_profile_cb_default)
    AppCompatCheckBox mDefaultAddress;

    /**
     * Set by injectDependencies in onViewCreated, before initPresenter first uses it.
     */
    @Inject
    IEditProfilePresenter presenter;

    /**
     * Profile received in showUserProfile. buildUserEntity edits this same object in place, so it
     * must be set before a profile save.
     */
    private UserEntity user;
    /**
     * Address taken from the arguments in update mode, or created by buildAddressEntity.
     * fillAddressFields reads it.
     */
    private AddressUserEntity userAddress;
    /**
     * Created once in setupForm and kept on the fragment, so a rebuilt view reuses the last city
     * list.
     */
    private CityAdapter cityAdapter;

    /**
     * Mode flags copied from the arguments. With none set the form edits the profile; any address
     * flag switches titles, labels and visible fields.
     */
    private boolean checkout;
    private boolean updateAddress;
    private boolean addAddress;
    private boolean updatePrimaryAddress;
    // Ignores the next country selection event caused by programmatic selection
    private boolean skipCountrySelection;

    /**
     * Built only once; because it is non-null afterwards, injectDependencies skips a second
     * injection.
     */
    private AccountComponent accountComponent;

    /**
     * True only while showUserProfile or fillAddressFields runs, so updateCityField restores the
     * stored city instead of clearing it.
     */
    private boolean populating;
    /**
     * Set through setSmsOptinEnabled. While true, emptying the mobile field opens the SMS opt-out
     * dialog.
     */
    private boolean smsOptinEnabled;

    /**
     * Rebuilt by setupForm; onValidateButtonClicked calls isFilled on each entry.
     */
    final List<IRequiredView> requiredViews = new ArrayList<>();

    /**
     * Plain profile edit, with no mode flag set.
     */
    public static EditProfileFragment newInstance() {

        Bundle args = new Bundle();

        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Billing step inside checkout. The terms block is hidden, and saving moves the parent
     * CheckoutFragment on to its next step.
     */
    public static EditProfileFragment newCheckout() {

        Bundle args = new Bundle();
        args.putBoolean(ARGS_CHECKOUT, true);

        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Edits an existing secondary address. The address travels in the arguments, and initPresenter
     * fills the form from it instead of calling the presenter.
     */
    public static EditProfileFragment newUpdateAddress(SecondaryAddressUserEntity address) {

        Bundle args = new Bundle();
        args.putBoolean(ARGS_UPDATE_ADDRESS, true);
        args.putParcelable(ARGS_ADDRESS, address);

        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts an empty form for a new address; initPresenter neither fills fields nor calls
     * onCheckFinished.
     */
    public static EditProfileFragment newAddAddress() {

        Bundle args = new Bundle();
        args.putBoolean(ARGS_ADD_ADDRESS, true);

        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Edits the primary address. It loads through onCheckFinished like profile mode, but uses
     * address titles and labels, and its country listener is installed only when showUserProfile
     * fills the address.
     */
    public static EditProfileFragment newUpdatePrimaryAddress() {

        Bundle args = new Bundle();
        args.putBoolean(ARGS_UPDATE_PRIMARY_ADDRESS, true);

        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onResume. The toolbar title is chosen in order: checkout, then any address mode,
     * then profile. The toolbar is touched only under a NavigationBarsBaseActivity, but the
     * address label is always set and a parent CheckoutFragment is always asked to refresh.
     */
    @SuppressWarnings("ConstantConditions")
    private void updateTitle() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity baseActivity = (NavigationBarsBaseActivity) getBaseActivity();

            if (checkout) {
                baseActivity.setTitle(R.string.checkout_billing_title);
            } else if (addAddress || updateAddress || updatePrimaryAddress) {
                baseActivity.setTitle(R.string.account_address_edit_title);
            } else {
                baseActivity.setTitle(R.string.account_edit_profile_title);

            }

            baseActivity.setButtonBackVisibility(true);
            baseActivity.setRightButton(0, null);
        }

        if (addAddress || updateAddress || updatePrimaryAddress) {
            mAddressLabel.setText(R.string.account_address_edit_title);

        } else {
            mAddressLabel.setText(R.string.account_edit_address_title);
        }

        if (getParentFragment() instanceof CheckoutFragment) {
            CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
            checkoutFragment.updateToolbar();
        }
    }

    /**
     * Enables the free-text city only for countries other than France (position 0). It always
     * shows the text field and hides the spinner; showCities is the only place that switches the
     * other way.
     */
    private void updateCityField() {
        if (mCountrySpinner.getSelectedItemPosition() != 0) {
            mCityEditText.setEnabled(true);

        } else {
            mCityEditText.setEnabled(false);
        }

        mCitySpinner.setVisibility(View.GONE);
        mCityEditText.setVisibility(View.VISIBLE);
        // The stored city is restored only while a profile or saved address is being populated and
        // the country is not France. Every other call clears the field, so changing the country
        // drops a stale city.
        mCityEditText.setText((populating && user != null && user.getAddress() != null && mCountrySpinner.getSelectedItemPosition() != 0)
                ? user.getAddress().getCity()
                : (populating && userAddress != null && userAddress.getAddress() != null && mCountrySpinner.getSelectedItemPosition() != 0)
                ? userAddress.getAddress().getCity() : "");

    }

    /**
     * Replaces any earlier listener. A country change made by the user clears the zip and resets
     * the city, since zip lookup only applies to France. One pending skipCountrySelection swallows
     * the event caused by a programmatic selection.
     */
    private void setupCountrySpinnerListener() {
        mCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (skipCountrySelection) {
                    skipCountrySelection = false;
                } else {
                    updateCityField();
                    mAddressZipEditText.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Reaching an empty selection resets the zip and city the same way a user change
                // does.
                updateCityField();
                mAddressZipEditText.setText("");
            }
        });
    }

    /**
     * Runs from onCreateView each time the view is inflated, before injection. The first call
     * toggles the details layout from its XML state. The focus chain set further down overrides
     * whatever that toggle wired, and the final setAddressMoreExpanded(false) collapses the layout
     * in every case.
     */
    private void setupForm() {
        onAddressMoreButtonClicked();

        // Cleared first because setupForm runs again for each new view. Last name, first name,
        // street and zip are always required.
        requiredViews.clear();
        requiredViews.add(mLastNameEditText.setRequired(true));
        requiredViews.add(mFirstNameEditText.setRequired(true));
        requiredViews.add(mAddressStreetEditText.setRequired(true));
        requiredViews.add(mAddressZipEditText.setRequired(true));

        // Street number is required only when adding or updating a secondary address.
        if (addAddress || updateAddress) {
            requiredViews.add(mAddressNumberEditText.setRequired(true));
        }


        // Any edit clears the warning on both phone fields and restores the info colour, because
        // the shared rule is that at least one of the two numbers is filled.
        TextWatcher phoneWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPhoneInfoTextView.setTextColor(getResources().getColor(R.color.brown_casino));
                mPhoneEditText.resetWarning();
                mMobileEditText.resetWarning();
            }
        };

        mPhoneEditText.setTextWatcher(phoneWatcher);

        TextWatcher mobileWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPhoneInfoTextView.setTextColor(getResources().getColor(R.color.brown_casino));
                mPhoneEditText.resetWarning();
                mMobileEditText.resetWarning();

                // Emptying the mobile number while SMS opt-in is on asks the user to confirm
                // disabling it.
                if (s.length() == 0 && smsOptinEnabled) {
                    showDisableSmsDialog();
                }
            }
        };

        mMobileEditText.setTextWatcher(mobileWatcher);

        mCGVCheckbox.setOnCheckedChangeListener(this::onCgvCheckedChanged);

        // The list order fixes the spinner positions. France must stay at position 0, because city
        // lookup, city enabling and the phone prefix checks all test for position 0.
        List<Locale> countries = new ArrayList<>();
        countries.add(Locale.FRANCE);
        countries.add(Locale.GERMANY);
        countries.add(new Locale("es", "AD"));
        countries.add(new Locale("fr", "BE"));
        countries.add(new Locale("es", "ES"));
        countries.add(Locale.ITALY);
        countries.add(new Locale("fr", "LU"));
        countries.add(new Locale("fr", "MC"));
        countries.add(new Locale("fr", "CH"));
        CountryAdapter countryAdapter = new CountryAdapter(getViewContext(), R.layout.item_country_spinner, countries);
        mCountrySpinner.setAdapter(countryAdapter);

        // In both update modes the listener is installed later by the fill code, after the stored
        // country has been selected.
        if (!updateAddress && !updatePrimaryAddress) {
            setupCountrySpinnerListener();
        }

        // Acts only for France. Typing the fifth character calls getCities with the full
        // five-character zip. Every edit also resets the city to the text field, which is disabled
        // for France, until showCities swaps in the spinner.
        mAddressZipEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mCountrySpinner.getSelectedItemPosition() == 0) {
                    if (s.toString().length() == 5) {
                        presenter.getCities(s.toString());
                    }

                    updateCityField();
                }

            }
        });

        // Kept if it already exists, so a rebuilt view keeps the cities from the last lookup.
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter(getContext(), R.layout.item_country_spinner);
        }

        mCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a city clears the error that validation shows when no city is chosen.
                cityAdapter.hideError();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mCitySpinner.setAdapter(cityAdapter);

        // The terms block is hidden outright in checkout and address modes; in profile mode
        // showUserProfile decides.
        if (checkout || addAddress || updateAddress || updatePrimaryAddress) {
            mCGVLl.setVisibility(View.GONE);
        }

        if (addAddress || updateAddress) {
            mDefaultAddress.setVisibility(View.VISIBLE);
        }

        // The comment field appears only in address modes, where buildAddressEntity saves it;
        // buildUserEntity never reads it.
        if (updateAddress || addAddress || updatePrimaryAddress) {
            mAddressCommentEditText.setVisibility(View.VISIBLE);
            mAddressCommentEditText.getEditText().setLines(4);
            mAddressCommentEditText.getEditText().setMaxLines(8);
        } else {
            mAddressCommentEditText.setVisibility(View.GONE);
        }

        // Keyboard next-field chain; zip and city end it. Expanding the details reroutes the
        // street field through the detail fields.
        mLastNameEditText.setNext(mFirstNameEditText);
        mFirstNameEditText.setNext(mMobileEditText);
        mMobileEditText.setNext(mPhoneEditText);

        mPhoneEditText.setNext(mAddressNumberEditText);
        mAddressNumberEditText.setNext(mAddressStreetEditText);
        mAddressStreetEditText.setNext(mAddressZipEditText);
        mAddressZipEditText.setNext(null);
        mCityEditText.setNext(null);

        setAddressMoreExpanded(false);

        // Names accept Latin letters, including accented ones, plus spaces, apostrophes and
        // hyphens, from one to fifty characters. The pattern is checked only on validate, through
        // isValid.
        mLastNameEditText.setRegex("^[a-zA-ZàáâãäåæçèéêëìîïíðñòóôõöùúûüýþÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖÙÚÜÝÞÿßœŒ '-]{1,50}$");
        mFirstNameEditText.setRegex("^[a-zA-ZàáâãäåæçèéêëìîïíðñòóôõöùúûüýþÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖÙÚÜÝÞÿßœŒ '-]{1,50}$");
    }

    /**
     * Any change of the box removes the red colour that validation sets when the terms are not
     * accepted.
     */
    private void onCgvCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        mCGVCheckbox.setTextColor(getResources().getColor(R.color.black));
        mLinkCGVTextView.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Builds the Dagger component from the host BaseActivity and injects this fragment once. Under
     * any other host it does nothing.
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
            accountComponent.injectEditProfile(this);
        }
    }

    /**
     * Registers this view, then picks the data source. Update mode fills the form from the
     * argument address, add mode starts empty, and every other mode calls onCheckFinished.
     */
    private void initPresenter() {
        presenter.setView(this);

        if (updateAddress) {
            fillAddressFields();
        } else if (!addAddress) {
            presenter.onCheckFinished();
        }
    }

    /**
     * Expanding shows the detail fields and routes focus from the street through locality,
     * building, flat, floor, intercom and comment. Collapsing only hides the layout and swaps the
     * icon.
     */
    public void setAddressMoreExpanded(boolean expand) {
        if (expand) {
            mAddressMoreLayout.setVisibility(View.VISIBLE);
            mAddressStreetEditText.setNext(mAddressLocalityEditText);
            mAddressLocalityEditText.setNext(mAddressBuildingEditText);
            mAddressBuildingEditText.setNext(mAddressFlatEditText);
            mAddressFlatEditText.setNext(mAddressFloorEditText);
            mAddressFloorEditText.setNext(mAddressIntercomEditText);
            mAddressIntercomEditText.setNext(mAddressCommentEditText);
            mAddressMoreButtonImageView.setImageResource(R.drawable.ic_minus_brown);

        } else {
            mAddressMoreLayout.setVisibility(View.GONE);
            mAddressMoreButtonImageView.setImageResource(R.drawable.ic_plus);
        }
    }

    /**
     * Receives a zip lookup. A non-empty list swaps in the city spinner and preselects the
     * profile's stored city or, with no profile, the saved address's city. Example: a stored city
     * equal to the second entry selects index 1 and returns. With no match it asks for position
     * -1. A null or empty list marks the zip invalid.
     */
    @Override
    public void showCities(List<CityEntity> cities) {
        if (!isAdded()) {
            return;
        }

        if (cities != null && cities.size() > 0) {
            mAddressZipEditText.resetWarning();
            mCitySpinner.setVisibility(View.VISIBLE);
            mCityEditText.setVisibility(View.GONE);


            // The adapter normally exists from setupForm; this creates one only when a context is
            // still available.
            if (cityAdapter == null && getContext() != null) {
                cityAdapter = new CityAdapter(getContext(), R.layout.item_country_spinner);
            }


            cityAdapter.setCities(cities);

            if (user != null && cities != null) {
                for (CityEntity city : cities) {
                    if (user.getAddress() != null && StringUtils.areEqual(user.getAddress().getCity(), city.getCity())) {
                        mCitySpinner.setSelection(cities.indexOf(city));
                        return;
                    }
                }
            } else if (userAddress != null && cities != null) {
                for (CityEntity city : cities) {
                    if (userAddress.getAddress() != null && StringUtils.areEqual(userAddress.getAddress().getCity(), city.getCity())) {
                        mCitySpinner.setSelection(cities.indexOf(city));
                        return;
                    }
                }
            }

            mCitySpinner.setSelection(-1);
            mCitySpinner.setSelected(false);

        } else {
            mAddressZipEditText.showWarning(getString(R.string.account_edit_invalid_zipcode));
        }


    }

    /**
     * Runs after a successful save. In checkout the parent moves to the address step when the
     * selected store's shipping condition is Lad, otherwise to delivery. Address modes reload and
     * close the parent address list, or go back. Profile mode goes back. Adding an address sends
     * no tracking event.
     */
    @Override
    public void showProfileSaved() {
        if (!isAdded()) {
            return;
        }
        if (checkout) {
            if (getParentFragment() instanceof CheckoutFragment) {
                CheckoutFragment checkoutFragment = (CheckoutFragment) getParentFragment();
                StoreEntity store = PreferencesHelper.getStoreSelected();
                if (store != null && store.getShipCond().equals(ShipCondEntity.Lad)) {
                    checkoutFragment.setChildFragment(AddressFragment.newInstance());
                } else {
                    checkoutFragment.setChildFragment(DeliveryFragment.newInstance());
                }
            }
        } else {

            if (updateAddress || addAddress || updatePrimaryAddress) {
                if (updateAddress || updatePrimaryAddress)
                    ZentaTixUtils.trackEvent("My_Profile", "Delivery_addresses", "Modify");

                if (getParentFragment() instanceof AccountAddressFragment) {
                    ((AccountAddressFragment) getParentFragment()).loadAddresses();
                    ((AccountAddressFragment) getParentFragment()).handleBack();
                } else {
                    getBaseActivity().onBackPressed();
                }
            } else {
                ZentaTixUtils.trackEvent("My_Profile", "Personal information", "Modify");
                getBaseActivity().onBackPressed();
            }

        }
    }

    /**
     * Reads the arguments directly rather than the mode flags, so the result does not depend on
     * onCreateView having run. The primary-address flag is not checked, so that mode reports the
     * profile screen.
     */
    @Override
    public ZentaTixScreen getScreen() {
        if (getArguments() != null) {

            if (getArguments().getBoolean(ARGS_CHECKOUT, false)) {
                return ZentaTixScreen.AddresseDetails;
            } else if (getArguments().getBoolean(ARGS_ADD_ADDRESS, false)) {
                return ZentaTixScreen.AddresseDetails;
            } else if (getArguments().getBoolean(ARGS_UPDATE_ADDRESS, false)) {
                return ZentaTixScreen.AddresseDetails;
            } else if (getArguments().getParcelable(ARGS_ADDRESS) != null) {
                return ZentaTixScreen.AddresseDetails;
            } else {
                return ZentaTixScreen.ProfileInformations;
            }
        }

        return ZentaTixScreen.ProfileInformations;
    }

    /**
     * Fills the form from the profile, with populating set. An empty title checks neither civility
     * box; otherwise isMister picks one. The detail fields expand when any of them is non-blank or
     * lift is checked.
     */
    @Override
    public void showUserProfile(UserEntity user) {
        if (!isAdded()) {
            return;
        }

        if (user != null) {
            this.user = user;
            boolean isCGVNotAccepted = false;
            populating = true;

            if (StringUtils.isEmpty(user.getTitle())) {
                mMisterCheckedImageView.setChecked(false);
                mMadameCheckedImageView.setChecked(false);

            } else if (user.isMister()) {
                mMisterCheckedImageView.setChecked(true);
                mMadameCheckedImageView.setChecked(false);

            } else if (!user.isMister()) {
                mMisterCheckedImageView.setChecked(false);
                mMadameCheckedImageView.setChecked(true);

            } else {
                mMisterCheckedImageView.setChecked(false);
                mMadameCheckedImageView.setChecked(false);
            }

            mLastNameEditText.setText(user.getLastname());
            mFirstNameEditText.setText(user.getFirstname());

            if (user.getPhone() != null) {
                if (user.getPhone().getMobile() != null) {
                    mMobileEditText.setText(user.getPhone().getMobile());
                }
                if (user.getPhone().getHome() != null) {
                    mPhoneEditText.setText(user.getPhone().getHome());
                }
            }

            if (user.getAddress() != null) {
                mAddressNumberEditText.setText(user.getAddress().getStreetNumber());
                mAddressStreetEditText.setText(user.getAddress().getStreet());
                mAddressLocalityEditText.setText(user.getAddress().getLocality());
                mAddressBuildingEditText.setText(user.getAddress().getBuilding());
                mAddressFlatEditText.setText(user.getAddress().getFlat());
                mAddressFloorEditText.setText(user.getAddress().getFloor());
                mAddressIntercomEditText.setText(user.getAddress().getIntercom());
                mIsLiftCheckbox.setChecked(user.getAddress().isLift());

                if (!StringUtils.isBlank(mAddressLocalityEditText.getText())
                        || !StringUtils.isBlank(mAddressBuildingEditText.getText())
                        || !StringUtils.isBlank(mAddressFlatEditText.getText())
                        || !StringUtils.isBlank(mAddressFloorEditText.getText())
                        || !StringUtils.isBlank(mAddressIntercomEditText.getText())
                        || mIsLiftCheckbox.isChecked()) {
                    setAddressMoreExpanded(true);

                } else {
                    setAddressMoreExpanded(false);
                }

                // Selects the country matching the stored code. The skip flag is raised only for a
                // non-France match, whereas fillAddressFields raises it for any match.
                for (int i = 0; i < mCountrySpinner.getAdapter().getCount(); i++) {
                    Object object = mCountrySpinner.getAdapter().getItem(i);

                    if (object instanceof Locale && StringUtils.areEqual(((Locale) object).getCountry(), user.getAddress().getCountry())) {
                        mCountrySpinner.setSelection(i);

                        if (i != 0) {
                            skipCountrySelection = true;
                        }
                    }
                }

                // Installed only after the stored country is selected, so that selection does not
                // clear the zip and city.
                setupCountrySpinnerListener();

                // The zip is set after the country, so the zip watcher sees the stored country.
                // For France, a five-character zip starts a lookup, and showCities then reselects
                // the stored city.
                mAddressZipEditText.setText(user.getAddress().getZipCode());

                // Runs while populating is still true, so a stored city outside France is restored
                // into the text field.
                updateCityField();
            }


            StoreEntity storeEntity = PreferencesHelper.getStoreSelected();

            // Terms of sale of the selected store not yet validated by the user
            if (user.getCgvs() != null) {
                for (CgvsEntity cgvsEntity : user.getCgvs()) {
                    if (storeEntity != null && StringUtils.areEqual(cgvsEntity.getName(), storeEntity.getSaleCond().getKey()) && cgvsEntity.getValidated() == false) {
                        isCGVNotAccepted = true;
                        break;
                    }
                }
            }

            // The terms block appears only in plain profile mode, and only if an entry named after
            // the selected store's sale-condition key is not validated.
            if (isCGVNotAccepted && !checkout && !addAddress && !updateAddress && !updatePrimaryAddress) {
                mCGVLl.setVisibility(View.VISIBLE);
            } else {
                mCGVLl.setVisibility(View.GONE);
            }

            // The default-address box is never offered when editing the profile itself.
            mDefaultAddress.setVisibility(View.GONE);

        }
        // Also cleared when user is null, so any later updateCityField call clears the city.
        populating = false;
    }

    /**
     * Opens the terms HTML in a web fragment added to the back stack, under the terms title.
     */
    @Override
    public void showContributions(ContributionActions contributions) {
        getBaseActivity().replaceFragmentWithBackStack(WebFragment.newHtmlWithTitleInstance(contributions.getFormattedHtml(), getString(R.string.cgv_webview_title)), WebFragment.logTag);
    }

    /**
     * The dialog is not cancelable, so it closes only through its single confirm button.
     */
    public void showDisableSmsDialog() {
        if (!isAdded()) {
            return;
        }

        AlertDialog disableSmsDialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.account_edit_profile_disable_sms_optin)
                .setPositiveButton(R.string.account_edit_delete_phone_validate_button, this::onDisableSmsConfirmed)
                .setCancelable(false).create();

        // The button is resized in the show listener because AlertDialog.getButton returns null
        // until the dialog is shown.
        disableSmsDialog.setOnShowListener(dialogInterface -> disableSmsDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13));

        disableSmsDialog.show();
    }

    /**
     * Asks the presenter to disable SMS opt-in for the profile currently held.
     */
    private void onDisableSmsConfirmed(DialogInterface dialog, int which) {
        presenter.disableSmsOptin(user);
    }

    /**
     * Copies userAddress into the form for update mode. Unlike showUserProfile, an empty title
     * checks Mister, the default and comment fields are filled, and the comment counts toward
     * expanding the details. With no address it only clears populating.
     */
    public void fillAddressFields() {
        if (!isAdded()) {
            return;
        }

        if (userAddress != null) {
            populating = true;

            if (StringUtils.isEmpty(userAddress.getTitle()) || userAddress.isMister()) {
                mMisterCheckedImageView.setChecked(true);
                mMadameCheckedImageView.setChecked(false);


            } else {
                mMisterCheckedImageView.setChecked(false);
                mMadameCheckedImageView.setChecked(true);

            }

            mDefaultAddress.setChecked(userAddress.isDefault());

            mLastNameEditText.setText(userAddress.getLastname());
            mFirstNameEditText.setText(userAddress.getFirstname());

            if (userAddress.getPhones() != null) {
                if (userAddress.getPhones().getMobile() != null) {
                    mMobileEditText.setText(userAddress.getPhones().getMobile());
                }
                if (userAddress.getPhones().getHome() != null) {
                    mPhoneEditText.setText(userAddress.getPhones().getHome());
                }
            }

            if (userAddress.getAddress() != null) {
                mAddressNumberEditText.setText(userAddress.getAddress().getStreetNumber());
                mAddressStreetEditText.setText(userAddress.getAddress().getStreet());
                mAddressLocalityEditText.setText(userAddress.getAddress().getLocality());
                mAddressBuildingEditText.setText(userAddress.getAddress().getBuilding());
                mAddressFlatEditText.setText(userAddress.getAddress().getFlat());
                mAddressFloorEditText.setText(userAddress.getAddress().getFloor());
                mAddressIntercomEditText.setText(userAddress.getAddress().getIntercom());
                mAddressCommentEditText.setText(userAddress.getAddress().getComment());
                mIsLiftCheckbox.setChecked(userAddress.getAddress().isLift());

                if (!StringUtils.isBlank(mAddressLocalityEditText.getText())
                        || !StringUtils.isBlank(mAddressBuildingEditText.getText())
                        || !StringUtils.isBlank(mAddressFlatEditText.getText())
                        || !StringUtils.isBlank(mAddressFloorEditText.getText())
                        || !StringUtils.isBlank(mAddressIntercomEditText.getText())
                        || !StringUtils.isBlank(mAddressCommentEditText.getText())
                        || mIsLiftCheckbox.isChecked()) {
                    setAddressMoreExpanded(true);

                } else {
                    setAddressMoreExpanded(false);
                }

                // Raises skipCountrySelection for any match, so the event caused by selecting the
                // stored country does not clear the zip filled below.
                for (int i = 0; i < mCountrySpinner.getAdapter().getCount(); i++) {
                    Object object = mCountrySpinner.getAdapter().getItem(i);

                    if (object instanceof Locale && StringUtils.areEqual(((Locale) object).getCountry(), userAddress.getAddress().getCountry())) {
                        mCountrySpinner.setSelection(i);
                        skipCountrySelection = true;
                    }
                }

                setupCountrySpinnerListener();

                mAddressZipEditText.setText(userAddress.getAddress().getZipCode());

                updateCityField();
            }

            mCGVLl.setVisibility(View.GONE);
        }
        populating = false;
    }

    /**
     * Writes the form back into userAddress, creating it and its nested address and phones if
     * missing. In update mode the object from the arguments is therefore modified itself. The
     * title is MR when Mister is checked, otherwise MRS.
     */
    public AddressUserEntity buildAddressEntity() {


        if (userAddress == null) {
            userAddress = new AddressUserEntity();
        }

        userAddress.setFirstname(mFirstNameEditText.getText());
        userAddress.setLastname(mLastNameEditText.getText());

        userAddress.setTitle(mMisterCheckedImageView.isChecked() ? "MR" : "MRS");

        UserAddressEntity userAddressEntity = userAddress.getAddress() != null ? userAddress.getAddress() : new UserAddressEntity();

        userAddressEntity.setStreetNumber(mAddressNumberEditText.getText());
        userAddressEntity.setStreet(mAddressStreetEditText.getText());
        userAddressEntity.setZipCode(mAddressZipEditText.getText());

        // The cast holds because the country adapter contains only Locale items. Only the country
        // code is stored, for example FR for position 0.
        Locale locale = (Locale) mCountrySpinner.getSelectedItem();

        userAddressEntity.setCountry(locale.getCountry());

        // A visible text field gives a free-typed city with an empty INSEE code. Otherwise the
        // selected spinner item supplies both; a null item leaves the previous city and code as
        // they were.
        if (mCityEditText.getVisibility() == View.VISIBLE) {
            userAddressEntity.setCity(mCityEditText.getText());
            userAddressEntity.setInseeCode("");
        } else {
            CityEntity city = cityAdapter.getItem(mCitySpinner.getSelectedItemPosition());

            if (city != null) {
                userAddressEntity.setCity(city.getCity());
                userAddressEntity.setInseeCode(city.getInseeCode());
            }
        }


        userAddressEntity.setLocality(mAddressLocalityEditText.getText());
        userAddressEntity.setBuilding(mAddressBuildingEditText.getText());
        userAddressEntity.setFlat(mAddressFlatEditText.getText());
        userAddressEntity.setFloor(mAddressFloorEditText.getText());
        userAddressEntity.setIntercom(mAddressIntercomEditText.getText());
        userAddressEntity.setLift(mIsLiftCheckbox.isChecked());
        userAddressEntity.setComment(mAddressCommentEditText.getText());

        PhoneEntity phoneEntity = userAddress.getPhones() != null ? userAddress.getPhones() : new PhoneEntity();
        phoneEntity.setMobile(mMobileEditText.getText());
        phoneEntity.setHome(mPhoneEditText.getText());

        userAddress.setPhones(phoneEntity);

        // The address type is set only for secondary addresses. Primary-address updates keep
        // whatever type the object already had.
        if (addAddress || updateAddress) {
            userAddress.setAddressType("SHIP_TO");
        }


        userAddress.setDefault(mDefaultAddress.isChecked());
        userAddress.setAddress(userAddressEntity);

        return userAddress;
    }

    /**
     * Runs every check without stopping, so all errors show at once. scrollTo keeps the top of the
     * first failing view found, with 0 meaning none yet. Example: an empty last name plus a bad
     * mobile number scrolls to the last name field.
     */
    @OnClick(R.id.view_edit_profile_btn_validate)
    public void onValidateButtonClicked() {


        hideKeyboard();

        boolean validated = true;
        int scrollTo = 0;

        for (IRequiredView v : requiredViews) {
            if (!v.isFilled()) {
                v.validate();
                if (scrollTo == 0) {
                    scrollTo = v.getView().getTop();
                }
                validated = false;
            }
        }

        // At least one of the two numbers is required. Both fields get an empty warning and the
        // info line turns red.
        if (!mPhoneEditText.isFilled() && !mMobileEditText.isFilled() && getContext() != null) {
            mPhoneInfoTextView.setTextColor(getContext().getResources().getColor(R.color.custom_edit_text_text_error));
            mPhoneEditText.showWarning("");
            mMobileEditText.showWarning("");

            if (scrollTo == 0) {
                scrollTo = mMobileEditText.getView().getTop();
            }

            validated = false;
        }

        // A home number must be ten characters. For France it must also not start with 06 or 07.
        // Example: 0612345678 fails here but passes in the mobile field.
        if (mPhoneEditText.isFilled() && mPhoneEditText.getText().length() != 10) {
            mPhoneEditText.showWarning(getString(R.string.account_edit_bad_phone_number));
            if (scrollTo == 0) {
                scrollTo = mPhoneEditText.getView().getTop();
            }
            validated = false;
        } else if (mPhoneEditText.isFilled() && mCountrySpinner.getSelectedItemPosition() == 0) {
            if (mPhoneEditText.getText().startsWith("07") || mPhoneEditText.getText().startsWith("06")) {
                mPhoneEditText.showWarning(getString(R.string.account_edit_bad_phone_number));
                if (scrollTo == 0) {
                    scrollTo = mPhoneEditText.getView().getTop();
                }
                validated = false;
            }
        }

        // A mobile number must be ten characters. For France it must start with 06 or 07.
        if (mMobileEditText.isFilled() && mMobileEditText.getText().length() != 10) {
            mMobileEditText.showWarning(getString(R.string.account_edit_bad_phone_number));
            if (scrollTo == 0) {
                scrollTo = mMobileEditText.getView().getTop();
            }
            validated = false;
        } else if (mMobileEditText.isFilled() && mCountrySpinner.getSelectedItemPosition() == 0) {
            if (!mMobileEditText.getText().startsWith("07") && !mMobileEditText.getText().startsWith("06")) {
                mMobileEditText.showWarning(getString(R.string.account_edit_bad_phone_number));
                if (scrollTo == 0) {
                    scrollTo = mMobileEditText.getView().getTop();
                }
                validated = false;
            }

        }

        // The free-text city is checked only when it is the visible city input.
        if (!mCityEditText.isFilled() && mCityEditText.getVisibility() == View.VISIBLE) {
            mCityEditText.validate();
            if (scrollTo == 0) {
                scrollTo = mCityEditText.getView().getTop();
            }
            validated = false;
        }

        // With the spinner showing, an empty list or a negative selection counts as no city
        // chosen.
        if (mCitySpinner.getVisibility() == View.VISIBLE && (cityAdapter.getCount() == 0 || (mCitySpinner.getSelectedItemPosition() < 0))) {
            cityAdapter.showError();
            if (scrollTo == 0) {
                scrollTo = mCitySpinner.getTop();
            }
            validated = false;
        }

        // The terms box is required only while its block is visible.
        if (!mCGVCheckbox.isChecked() && mCGVLl.getVisibility() == View.VISIBLE) {

            mCGVCheckbox.setTextColor(getResources().getColor(R.color.custom_edit_text_text_error));
            mLinkCGVTextView.setTextColor(getResources().getColor(R.color.custom_edit_text_text_error));
            validated = false;
        }

        // One civility must be chosen. Both labels turn red until a civility is clicked.
        if (!mMisterCheckedImageView.isChecked() && !mMadameCheckedImageView.isChecked()) {
            mMisterCheckedLabel.setTextColor(getResources().getColor(R.color.custom_edit_text_text_error));
            mMadameCheckedLabel.setTextColor(getResources().getColor(R.color.custom_edit_text_text_error));
            validated = false;
        }

        // The name pattern is checked only on filled fields, because empty ones were already
        // reported as required.
        if (mLastNameEditText.isFilled() && !mLastNameEditText.isValid()) {
            mLastNameEditText.showInvalidError();
            validated = false;
        }

        if (mFirstNameEditText.isFilled() && !mFirstNameEditText.isValid()) {
            mFirstNameEditText.showInvalidError();
            validated = false;
        }

        // acceptCGV is true exactly when the terms block was shown; after the check above, that
        // means the box is ticked. Checkout, profile and primary-address modes all save through
        // updateUser.
        if (validated) {
            boolean acceptCGV = mCGVLl.getVisibility() == View.VISIBLE;

            if (updateAddress) {
                presenter.updateAddress(buildAddressEntity());
            } else if (addAddress) {
                presenter.addAddress(buildAddressEntity());
            } else {
                presenter.updateUser(buildUserEntity(), acceptCGV);
            }

        } else {
            final int finalScrollTo = scrollTo;

            // The scroll position is set through the activity's UI thread to reach the first
            // faulty field.
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mScrollView.setScrollY(finalScrollTo);
                }
            });
        }
    }

    @Override
    public void setSmsOptinEnabled(boolean enable) {
        smsOptinEnabled = enable;
    }

    /**
     * Modifies the profile received in showUserProfile in place and stores it with
     * PreferencesHelper before returning, so the saved preference changes before the presenter
     * submits it. Unlike buildAddressEntity, it skips the comment and the address type.
     */
    public UserEntity buildUserEntity() {
        user.setFirstname(mFirstNameEditText.getText());
        user.setLastname(mLastNameEditText.getText());

        user.setTitle(mMisterCheckedImageView.isChecked() ? "MR" : "MRS");

        UserAddressEntity userAddressEntity = user.getAddress() != null ? user.getAddress() : new UserAddressEntity();

        userAddressEntity.setStreetNumber(mAddressNumberEditText.getText());
        userAddressEntity.setStreet(mAddressStreetEditText.getText());
        userAddressEntity.setZipCode(mAddressZipEditText.getText());

        Locale locale = (Locale) mCountrySpinner.getSelectedItem();

        userAddressEntity.setCountry(locale.getCountry());

        if (mCityEditText.getVisibility() == View.VISIBLE) {
            userAddressEntity.setCity(mCityEditText.getText());
            userAddressEntity.setInseeCode("");
        } else {
            CityEntity city = cityAdapter.getItem(mCitySpinner.getSelectedItemPosition());

            if (city != null) {
                userAddressEntity.setCity(city.getCity());
                userAddressEntity.setInseeCode(city.getInseeCode());
            }
        }

        userAddressEntity.setLocality(mAddressLocalityEditText.getText());
        userAddressEntity.setBuilding(mAddressBuildingEditText.getText());
        userAddressEntity.setFlat(mAddressFlatEditText.getText());
        userAddressEntity.setFloor(mAddressFloorEditText.getText());
        userAddressEntity.setIntercom(mAddressIntercomEditText.getText());
        userAddressEntity.setLift(mIsLiftCheckbox.isChecked());

        PhoneEntity phoneEntity = user.getPhone() != null ? user.getPhone() : new PhoneEntity();
        phoneEntity.setMobile(mMobileEditText.getText());
        phoneEntity.setHome(mPhoneEditText.getText());

        user.setPhone(phoneEntity);
        user.setAddress(userAddressEntity);

        PreferencesHelper.setUser(user);

        return user;
    }

    @OnClick(R.id.view_edit_profile_tv_link_cgv)
    public void onCGVLinkClicked() {
        presenter.loadCheckoutCgv();
    }

    /**
     * Selecting a civility also clears the red label colour that validation sets when none is
     * chosen.
     */
    @OnClick(R.id.view_edit_profile_civ_mister)
    public void onMisterClicked() {
        mMisterCheckedImageView.setChecked(true);
        mMadameCheckedImageView.setChecked(false);

        mMisterCheckedLabel.setTextColor(getResources().getColor(R.color.black));
        mMadameCheckedLabel.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick(R.id.view_edit_profile_civ_madame)
    public void onMadameClicked() {
        mMisterCheckedImageView.setChecked(false);
        mMadameCheckedImageView.setChecked(true);

        mMisterCheckedLabel.setTextColor(getResources().getColor(R.color.black));
        mMadameCheckedLabel.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Flips the details layout between shown and hidden, based on its current visibility.
     */
    @OnClick(R.id.view_edit_profile_btn_address_more_image)
    public void onAddressMoreButtonClicked() {
        setAddressMoreExpanded(mAddressMoreLayout.getVisibility() == View.GONE);
    }

    /**
     * The mode flags and the argument address are read before setupForm, because setupForm
     * branches on them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        setUnbinder(ButterKnife.bind(this, view));

        if (getArguments() != null) {
            checkout = getArguments().getBoolean(ARGS_CHECKOUT, false);
            updateAddress = getArguments().getBoolean(ARGS_UPDATE_ADDRESS, false);
            addAddress = getArguments().getBoolean(ARGS_ADD_ADDRESS, false);
            updatePrimaryAddress = getArguments().getBoolean(ARGS_UPDATE_PRIMARY_ADDRESS, false);
            userAddress = getArguments().getParcelable(ARGS_ADDRESS);
        }

        setupForm();

        return view;
    }

    /**
     * Injection must come before initPresenter, which calls the presenter at once.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        injectDependencies();
        initPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The title is set on every resume, so the host toolbar shows this form's title again after
     * returning to it.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateTitle();
    }

    @Override
    public void onDestroy() {
        // Guarded because injection is skipped when the host is not a BaseActivity.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}

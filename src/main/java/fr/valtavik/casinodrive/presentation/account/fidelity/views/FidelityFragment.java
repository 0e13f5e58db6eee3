/*
 * Shows the signed-in user's loyalty card: name, card number, balance, barcode and card artwork,
 * all read from PreferencesHelper by updateCardDisplay on every onResume. Lifecycle order matters:
 * onCreateView inflates and binds the views, onViewCreated builds the account component once to
 * inject the presenter and then attaches this fragment to it, and onResume fills the bound views.
 * The presenter reports back through showHelpPage. Taps on the help icon open a popup whose items
 * lead to changing the card or to an advantages web page, and an invalid card shows a contact
 * button that pushes HelpFragment.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyCardStatus;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.IFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.help.views.HelpFragment;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.BarcodeView;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

/**
 * Also acts as the popup's item listener, so choices from onHelpButtonClicked arrive in
 * onMenuItemClick.
 */
public class FidelityFragment extends TrackingBaseFragment implements IFidelityView, PopupMenu.OnMenuItemClickListener {

    public static final String TAG = FidelityFragment.class.getSimpleName();

    @Inject
    IFidelityPresenter presenter;
    @BindView(R.id.fidelity_root_layout)
    ViewGroup mRootLayout;
    @BindView(R.id.fidelity_barcode)
    TextView mBarcode;
    @BindView(R.id.fidelity_card)
    TextView mCard;
    @BindView(R.id.fidelity_value)
    TextView mValue;
    @BindView(R.id.fidelity_first_name)
    TextView mFirstName;
    @BindView(R.id.fidelity_name)
    TextView mName;
    @BindView(R.id.fidelity_contact_button)
    TextView mContactButton;
    @BindView(R.id.fidelity_barcode_image)
    BarcodeView mBarcodeImage;
    @BindView(R.id.fidelity_btn_back)
    ImageView mBack;
    @BindView(R.id.fidelity_help)
    ImageView mMenuButton;

    @BindView(R.id.fidelity_logo)
    ImageView mFidelityImageView;

    /**
     * Cached so the component is built and the presenter injected only once per fragment instance,
     * even if onViewCreated runs again for a recreated view.
     */
    private AccountComponent accountComponent;

    private void initInjection() {
        // Only a BaseActivity supplies the application component and activity module the builder
        // needs; any other host skips injection.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        if (accountComponent == null) {
            accountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(activity.getApplicationComponent()).activityModule(activity.getActivityModule())
                    .build();
            accountComponent.injectFidelity(this);
        }
    }

    /**
     * setView comes first so the presenter already holds this fragment when onCheckFinished runs.
     */
    private void attachPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Phones hide the activity toolbar and show the layout's own back arrow; tablets keep the
     * toolbar. A null user or null loyalty leaves the matching views as they were.
     */
    private void updateCardDisplay() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            if (!UiUtils.isTablet(getViewContext())){
                ((NavigationBarsBaseActivity) getBaseActivity()).hideToolbar();
            }
        }
        if (UiUtils.isTablet(getViewContext())){
            // INVISIBLE rather than GONE keeps the arrow's space, so the rest of the header does
            // not shift on tablets.
            mBack.setVisibility(View.INVISIBLE);
        } else {
            mBack.setVisibility(View.VISIBLE);
        }

        // Registering for a context menu makes the icon long-clickable, so long clicks are
        // switched off again; the menu opens only through the popup on a normal tap.
        registerForContextMenu(mMenuButton);
        mMenuButton.setLongClickable(false);
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            mFirstName.setText(user.getFirstnameCamelCase());
            mName.setText(user.getLastnameCamelCase());
        }

        LoyaltyEntity loyalty = PreferencesHelper.getLoyalty();
        if (loyalty != null) {
            // An empty loyalty number leaves the card text unchanged instead of blanking it.
            if (StringUtils.isNotEmpty(loyalty.getLoyaltyNumber())) {
                mCard.setText(loyalty.getLoyaltyNumber());
            }
            // This balance text is replaced at the end of the invalid-card branch below, so only
            // active cards show the amount.
            mValue.setText(getString(R.string.account_fidelity_fidelity, StringUtils.formatAmount(loyalty.getAccountAmount())));
            // The text and the drawn barcode both use the tri-card number, and both are left
            // untouched when it is empty.
            if (StringUtils.isNotEmpty(loyalty.getTriCardNumber())) {
                mBarcode.setText(loyalty.getTriCardNumber());
                mBarcodeImage.setBarcodeNumber(loyalty.getTriCardNumber());
            }
            final LoyaltyCardStatus cardStatus = loyalty.getCardStatus();
            // Any status other than FID_INVALIDE, including null, counts as active: red background
            // and no contact button.
            if (cardStatus != LoyaltyCardStatus.FID_INVALIDE) {
                mContactButton.setVisibility(View.GONE);
                mRootLayout.setBackgroundColor(getResources().getColor(R.color.red_card_casino));
            } else {
                mContactButton.setVisibility(View.VISIBLE);
                mRootLayout.setBackgroundColor(getResources().getColor(R.color.grey_card_casino));
                // Both labels are joined with one space; for a first label of 10 characters the
                // span below covers indices 0 to 10, so only that label turns black while the
                // space and second label keep the view's colour.
                SpannableString spannableString = new SpannableString(getString(R.string.home_fid_inactive_label_1) + " " + getString(R.string.home_fid_inactive_label_2));
                // When the fragment has no context the colour span is skipped, but the plain
                // two-part text is still shown.
                if (getContext() != null) {
                    int fidColor = getContext().getResources().getColor(R.color.black);
                    spannableString.setSpan(new ForegroundColorSpan(fidColor), 0, getString(R.string.home_fid_inactive_label_1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                mValue.setText(spannableString);
            }

            final LoyaltyEntity.CardFormat format = loyalty.getFormat();
            // Only the fidelityCard format shows the barcode; every other format, null included,
            // shows the bank-card artwork and hides both barcode views.
            if (format == LoyaltyEntity.CardFormat.fidelityCard) {
                mFidelityImageView.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.ma_carte_big));
                mBarcode.setVisibility(View.VISIBLE);
                mBarcodeImage.setVisibility(View.VISIBLE);
            } else {
                mFidelityImageView.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.ma_carte_bancaire_big));
                mBarcode.setVisibility(View.GONE);
                mBarcodeImage.setVisibility(View.GONE);
            }
        }
    }

    public FidelityFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are an empty bundle; the screen reads everything from stored preferences rather
     * than from arguments.
     */
    public static FidelityFragment newInstance() {
        FidelityFragment fragment = new FidelityFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.LoyaltyInformations;
    }

    @OnClick(R.id.fidelity_btn_back)
    public void onBackButtonClicked() {
        getBaseActivity().onBackPressed();
    }

    @OnClick(R.id.fidelity_contact_button)
    public void onContactButtonClicked() {
        // Pushed with a back stack entry, so back returns to this card screen.
        getBaseActivity().replaceFragmentWithBackStack(HelpFragment.newInstanceWithTopBar(true), HelpFragment.TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_fidelity, container, false);
        // The unbinder is handed to the base class, which is then responsible for releasing the
        // bound views.
        setUnbinder(ButterKnife.bind(this, view));
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is null when injection was skipped for a host that is not a BaseActivity.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }


    @OnClick(R.id.fidelity_help)
    public void onHelpButtonClicked() {
        // item ids: 2 = advantages, 1 = change card
        PopupMenu popupMenu = new PopupMenu(getContext(), mMenuButton);
        // The order argument puts advantages (id 2) above change card (id 1); onMenuItemClick
        // switches on these same ids.
        popupMenu.getMenu().add(Menu.NONE, 2, 1, getString(R.string.home_fid_advantages));
        popupMenu.getMenu().add(Menu.NONE, 1, 2, getString(R.string.home_fid_change_card));
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Opens the add-card screen with false, pushed on the back stack.
                getBaseActivity().replaceFragmentWithBackStack(AddFidelityFragment.newInstance(false), AddFidelityFragment.TAG);
                return true;
            case 2:
                // The tracking call is made before navigating, so it is sent even if the web page
                // never loads.
                ZentaTixUtils.trackInformation();

                getBaseActivity().replaceFragment(WebFragment.newUrlInstance("https://www.fidelity.example/"), WebFragment.logTag, true);
                return true;
            default:
                break;
        }
        // Unknown ids fall through to the fragment's context-item handling and its result is
        // returned.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading preferences on each resume means the card view reflects stored data again
        // after returning from any pushed screen.
        updateCardDisplay();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must precede attachPresenter, which dereferences the injected presenter.
        initInjection();
        attachPresenter();
    }

    @Override
    public void showHelpPage(String helpHtml) {
        // A null page means the help content failed to load, so an error message is shown instead
        // of an empty web view.
        if (helpHtml != null) {
            getBaseActivity().replaceFragmentWithBackStack(WebFragment.newHtmlWithTitleInstance(helpHtml, getString(R.string.substitution_informations_title)), WebFragment.logTag);
        } else {
            showError(R.string.account_home_help_module_loading_failed);
        }
    }
}

/*
 * Shows the user's newsletter consent switches (mail, SMS and one labelled rgpd) and sends the
 * chosen values to a presenter. When SMS is on and the user has no mobile number, it first shows a
 * mobile field. On view creation the fragment builds its dependency component, injects the
 * presenter and registers itself as the presenter's view. The presenter then pushes state back
 * through the set* and showNewsletterUser callbacks. The user is kept both in a field and in the
 * fragment arguments so onCreateView can restore it when the view is recreated.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.PhoneEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.INewslettersPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.views.INewslettersView;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;

import java.util.Locale;

public class NewslettersFragment extends TrackingBaseFragment implements INewslettersView {

    public static final String TAG = NewslettersFragment.class.getSimpleName();
    /**
     * Argument key under which showNewsletterUser saves the user and onCreateView reads it back.
     */
    private final static String BUNDLE_EXTRA_USER = "ArgsUser";
    /**
     * Package-private so the members injector can assign it; stays null if injectDependencies
     * returns early.
     */
    INewslettersPresenter presenter;
    @BindView(R.id.fragment_newsletter_switch_mail)
    SwitchCompat mMailSwitch;
    @BindView(R.id.fragment_newsletter_switch_sms)
    SwitchCompat mSMSSwitch;
    @BindView(R.id.fragment_newsletter_et_mobile)
    CustomEditText mMobileEditText;
    @BindView(R.id.fragment_newsletter_switch_rgpd)
    SwitchCompat mRGPDSwitch;
    /**
     * Null until restored from the arguments or delivered by showNewsletterUser; the SMS and
     * validate paths read it.
     */
    private UserEntity user;
    private AccountComponent component;

    /**
     * Only a BaseActivity host supplies the application component and activity module the builder
     * needs; under any other host nothing is injected. The component null check limits injection
     * to once per fragment instance, even though onViewCreated runs on every view recreation.
     */
    private void injectDependencies() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();

        if (component == null) {
            DaggerAccountComponent.Builder accountComponentBuilder = DaggerAccountComponent.builder();
            accountComponentBuilder.applicationComponent(baseActivity.getApplicationComponent());
            accountComponentBuilder.activityModule(baseActivity.getActivityModule());
            component = accountComponentBuilder.build();
            component.injectNewsletters(this);
        }
    }

    /**
     * onCheckFinished is called only when no user was restored from the arguments, so a recreated
     * view that already has a user skips it.
     */
    private void attachPresenter() {
        presenter.setView(this);
        if (user == null) {
            presenter.onCheckFinished();
        }
    }

    private void configureActionBar() {
        // Only a NavigationBarsBaseActivity exposes the title and back-button controls, so other
        // hosts are left untouched.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            navigationBarsBaseActivity.setTitle(R.string.newsletters_title);
            navigationBarsBaseActivity.setButtonBackVisibility(true);
        }
    }

    /**
     * Any text whose length is not exactly 10 is invalid. A 10-character number is also rejected
     * when the user's address country equals Locale.FRANCE's country code "FR" and the number
     * starts with neither "06" nor "07". For example, "0612345678" passes, "061234567" fails on
     * length, and "0112345678" fails for an FR address but passes when the address is absent or in
     * another country.
     */
    private boolean isInvalidPhone(CustomEditText et) {
        boolean wrongPhone = et.getText().length() != 10;
        if (!wrongPhone) {
            wrongPhone =
                    user != null && user.getAddress() != null && Locale.FRANCE.getCountry().equals(user.getAddress().getCountry())
                            && !(et.getText().startsWith("07") || et.getText().startsWith("06"));
        }
        return wrongPhone;
    }

    public static NewslettersFragment newInstance() {
        NewslettersFragment fragment = new NewslettersFragment();

        // An empty but non-null arguments bundle is attached so showNewsletterUser can later store
        // the user in it.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void goBack() {
        // Presenter callbacks can arrive after the fragment is detached; the isAdded check skips
        // touching the activity or views then, and the setters below use the same guard.
        if (!isAdded()) return;
        getBaseActivity().onBackPressed();
    }

    @Override
    public void saveNewsletters() {
        // Sends the current switch states, the same call the validate button makes when no mobile
        // number is needed.
        presenter.setNewsletters(mMailSwitch.isChecked(), mSMSSwitch.isChecked(), mRGPDSwitch.isChecked());
    }

    @Override
    public void setEmailNewsletter(boolean isActive) {
        if (!isAdded()) return;
        mMailSwitch.setChecked(isActive);
    }

    @Override
    public void setSmsNewsletter(boolean isActive) {
        if (!isAdded()) return;
        mSMSSwitch.setChecked(isActive);
    }

    @Override
    public void setNewsletterSubscribed(Boolean isActive) {
        if (!isAdded()) return;
        // setChecked takes a primitive, so isActive is unboxed and a null value throws a
        // NullPointerException.
        mRGPDSwitch.setChecked(isActive);
    }

    @Override
    public void showNewsletterUser(UserEntity user) {
        if (!isAdded()) return;
        if (getArguments() != null) {
            // Stored in the arguments as well as the field so the user survives a view recreation.
            getArguments().putParcelable(BUNDLE_EXTRA_USER, user);
        }
        this.user = user;
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Newsletters;
    }

    @SuppressWarnings("WeakerAccess")
    @OnCheckedChanged(R.id.fragment_newsletter_switch_sms)
    public void onSmsCheckedChanged(boolean isChecked) {
        updateMobileVisibility();
    }

    public void updateMobileVisibility() {
        // Hidden by default and shown only when SMS is on and the user has no phone entity or an
        // empty mobile; user must be non-null here.
        mMobileEditText.setVisibility(View.GONE);
        if (mSMSSwitch.isChecked() && (user.getPhone() == null || StringUtils.isEmpty(user.getPhone().getMobile()))) {
            mMobileEditText.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.fragment_newsletter_btn_validate)
    public void onValidateButtonClicked() {
        // A visible mobile field means SMS is on with no known mobile, so the entered number must
        // be filled and pass isInvalidPhone before the user is updated; otherwise the switch
        // states go straight to the presenter.
        if (mMobileEditText.getVisibility() == View.VISIBLE) {
            if (mMobileEditText.getVisibility() == View.VISIBLE && !mMobileEditText.isFilled()) {
                mMobileEditText.showWarning(getString(R.string.newsletters_mobile_not_filled));
            } else if (mMobileEditText.getVisibility() == View.VISIBLE && mMobileEditText.isFilled() && isInvalidPhone(mMobileEditText)) {
                mMobileEditText.showWarning(getString(R.string.newsletters_mobile_not_valid));
            } else {
                // A PhoneEntity is created when absent so the mobile can be set on it; the switch
                // states are not passed in this branch.
                if (user.getPhone() == null) {
                    user.setPhone(new PhoneEntity());
                }
                user.getPhone().setMobile(mMobileEditText.getText());
                presenter.updateUser(user);
            }
        } else {
            presenter.setNewsletters(mMailSwitch.isChecked(), mSMSSwitch.isChecked(), mRGPDSwitch.isChecked());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_newsletters, container, false);

        // Views must be bound before onCreateView returns; the resulting Unbinder is handed to the
        // base fragment through setUnbinder.
        setUnbinder(ButterKnife.bind(this, contentView));

        // Restores a user saved by showNewsletterUser during an earlier view lifecycle.
        if (getArguments() != null) {
            user = getArguments().getParcelable(BUNDLE_EXTRA_USER);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        // presenter is null when injection was skipped because the host is not a BaseActivity.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first because attachPresenter dereferences presenter.
        injectDependencies();
        attachPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the title and back button are set again when the user returns to
        // this screen.
        configureActionBar();
    }
}

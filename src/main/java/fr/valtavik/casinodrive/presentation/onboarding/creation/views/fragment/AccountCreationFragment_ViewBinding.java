/*
 * Connects an AccountCreationFragment to the views of its inflated layout. The constructor looks
 * up every required view by id, stores most of them in the fragment's fields, and attaches
 * debounced click listeners that forward to the fragment's handler methods. The binding keeps its
 * own references to the eight clickable views so that unbind can later detach their listeners.
 * Construction must happen after the layout exists. unbind must be called once when the fragment's
 * views go away, and a second call throws.
 */
package fr.valtavik.casinodrive.presentation.onboarding.creation.views.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomDateEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditTextRegExController;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSwitch;

public class AccountCreationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AccountCreationFragment target;

  /**
   * The eight View fields here exist only so unbind can remove the click listeners; the last five
   * buttons are never stored on the fragment itself.
   */
  private View backButtonView;

  private View skipButtonView;

  private View nextButtonView;

  private View nextCardButtonView;

  private View nextCard2ButtonView;

  private View nextCard3ButtonView;

  private View noCardButtonView;

  private View createAccountButtonView;

  /**
   * source is the root view to search. Every lookup here is required, so a layout missing any of
   * these ids makes construction fail with an exception whose message names the field or method
   * from the description string. The same happens when a view of another type sits where a cast is
   * requested.
   */
  public AccountCreationFragment_ViewBinding(AccountCreationFragment target, View source) {
    this.target = target;

    View view;
    // One view serves as both the fragment field mBackButton and the click source, so it is
    // assigned to the fragment and also remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_account_creation_btn_back_top_bar, "field 'mBackButton' and method 'onTopBarBackButtonClicked'");
    target.mBackButton = view;
    backButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, which guards handlers such as onButtonNextClicked against
    // double taps. The anonymous listener captures target, so the fragment stays reachable from
    // the view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_account_creation_btn_info_top_bar, "field 'mSkipButton' and method 'onTopBarInfoButtonClicked'");
    target.mSkipButton = view;
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarInfoButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_account_creation_btn_next_bottom_bar, "field 'mButtonNext' and method 'onButtonNextClicked'");
    target.mButtonNext = view;
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNextClicked();
      }
    });
    // The following lookups bind plain fields without listeners. findRequiredViewAsType also
    // casts; for example, the card number view must be a CustomEditText.
    target.mCardCheckingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_ll_card_checking, "field 'mCardCheckingLayout'", LinearLayout.class);
    target.mCardNumberEditText = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_et_card_number, "field 'mCardNumberEditText'", CustomEditText.class);
    target.mBirthdayEditText = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_et_birthday, "field 'mBirthdayEditText'", CustomDateEditText.class);
    target.mCredentialsTitle = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_tv_title, "field 'mCredentialsTitle'", TextView.class);
    // The credentials, names and newsletters containers are bound as plain View, so any view type
    // with these ids is accepted.
    target.mCredentialsLayout = Utils.findRequiredView(source, R.id.fragment_account_creation_ll_credentials, "field 'mCredentialsLayout'");
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_et_email, "field 'mEmailEditText'", CustomEditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_et_password, "field 'mPasswordEditText'", CustomEditText.class);
    target.mLengthController = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_rc_length, "field 'mLengthController'", CustomEditTextRegExController.class);
    target.mSpecialController = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_rc_special, "field 'mSpecialController'", CustomEditTextRegExController.class);
    target.mAlphaController = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_rc_alpha, "field 'mAlphaController'", CustomEditTextRegExController.class);
    target.mNumericController = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_rc_num, "field 'mNumericController'", CustomEditTextRegExController.class);
    target.mMarginSpaceCredentials = Utils.findRequiredView(source, R.id.fragment_account_creation_space_credentials_margin_top, "field 'mMarginSpaceCredentials'");
    target.mNamesLayout = Utils.findRequiredView(source, R.id.fragment_account_creation_ll_names, "field 'mNamesLayout'");
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_et_name, "field 'mNameEditText'", CustomEditText.class);
    target.mFirstNameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_et_firstname, "field 'mFirstNameEditText'", CustomEditText.class);
    target.mNewslettersLayout = Utils.findRequiredView(source, R.id.fragment_account_creation_ll_newsletters, "field 'mNewslettersLayout'");
    target.mMailNewslettersSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_switch_email_newsletters, "field 'mMailNewslettersSwitch'", CustomSwitch.class);
    target.mSMSNewslettersSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_switch_sms_newsletters, "field 'mSMSNewslettersSwitch'", CustomSwitch.class);
    target.mRememberMeSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_switch_remember_me, "field 'mRememberMeSwitch'", CustomSwitch.class);
    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_et_mobile, "field 'mMobileEditText'", CustomEditText.class);
    // The five buttons from here on are bound only for their click handlers, and the fragment
    // receives no field for them.
    view = Utils.findRequiredView(source, R.id.fragment_account_creation_btn_next, "method 'onButtonNextCardClicked'");
    nextCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNextCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_account_creation_btn_next_2, "method 'onButtonNextCard2Clicked'");
    nextCard2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNextCard2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_account_creation_btn_next_3, "method 'onButtonNextCard3Clicked'");
    nextCard3ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNextCard3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_account_creation_btn_no_card, "method 'onButtonNoCardClicked'");
    noCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNoCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_account_creation_btn_create_account, "method 'onButtonCreateAccountClicked'");
    createAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonCreateAccountClicked();
      }
    });
  }

  /**
   * Releases the fragment's view references and detaches every listener this binding set, so the
   * fragment and its former views stop referencing each other once the view hierarchy is gone.
   */
  @Override
  public void unbind() {
    AccountCreationFragment target = this.target;
    // Guard against a second unbind: target is nulled just below, so any later call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields means code that touches them after unbind gets a
    // NullPointerException instead of working on stale views.
    target.mBackButton = null;
    target.mSkipButton = null;
    target.mButtonNext = null;
    target.mCardCheckingLayout = null;
    target.mCardNumberEditText = null;
    target.mBirthdayEditText = null;
    target.mCredentialsTitle = null;
    target.mCredentialsLayout = null;
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mLengthController = null;
    target.mSpecialController = null;
    target.mAlphaController = null;
    target.mNumericController = null;
    target.mMarginSpaceCredentials = null;
    target.mNamesLayout = null;
    target.mNameEditText = null;
    target.mFirstNameEditText = null;
    target.mNewslettersLayout = null;
    target.mMailNewslettersSwitch = null;
    target.mSMSNewslettersSwitch = null;
    target.mRememberMeSwitch = null;
    target.mMobileEditText = null;

    // Removing each listener drops the target reference captured inside it; the view fields are
    // then nulled so the binding itself holds no views.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    nextCardButtonView.setOnClickListener(null);
    nextCardButtonView = null;
    nextCard2ButtonView.setOnClickListener(null);
    nextCard2ButtonView = null;
    nextCard3ButtonView.setOnClickListener(null);
    nextCard3ButtonView = null;
    noCardButtonView.setOnClickListener(null);
    noCardButtonView = null;
    createAccountButtonView.setOnClickListener(null);
    createAccountButtonView = null;
  }
}

/*
 * Connects an account home fragment's fields and click handlers to the views of its inflated
 * layout, then undoes that link. The constructor looks up each required view by id, casting it
 * where the field has a specific type. For seven views it installs debouncing listeners that
 * forward taps to handler methods on the fragment. Those seven views are kept in fields here so
 * unbind can detach their listeners after it clears the fragment fields. The constructor runs once
 * on a live layout, and unbind may run at most once afterwards.
 */
package fr.valtavik.casinodrive.presentation.account.home.views.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

/**
 * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
 */
public class AccountHomeFragment_ViewBinding implements Unbinder {
  private AccountHomeFragment target;

  /**
   * Views that carry click listeners are held so unbind can remove those listeners after it clears
   * the fragment fields.
   */
  private View viewModulesContainer;

  private View viewNeverSubButton;

  private View viewRenewSubscriptionButton;

  private View viewContact;

  private View viewHelpFaq;

  private View viewStartConversation;

  private View viewRecallProduct;

  /**
   * Every lookup is required. A missing id makes the lookup throw, naming the field or method
   * given in the description string, so the layout must contain all of these views.
   */
  public AccountHomeFragment_ViewBinding(final AccountHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mModulesRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_account_home_modules_rv, "field 'mModulesRecyclerView'", RecyclerView.class);
    // The modules container is both a field and a click target. It is found once, cast to
    // FrameLayout for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_account_home_modules_container_fl, "method 'onFragmentLayoutClicked'");
    target.mModulesFrameLayout = Utils.castView(view, R.id.fragment_account_home_modules_container_fl, "field 'mModulesFrameLayout'", FrameLayout.class);
    viewModulesContainer = view;
    // A debouncing listener drops a tap that arrives while the previous one is still being
    // dispatched, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFragmentLayoutClicked();
      }
    });
    target.mFrameLayoutContainer = Utils.findRequiredView(source, R.id.fragment_account_home_modules_rl_frame_layout_container, "field 'mFrameLayoutContainer'");
    target.mSocialLayout = Utils.findRequiredView(source, R.id.fragment_account_home_social_ll, "field 'mSocialLayout'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_account_home_social_webview, "field 'mWebView'", WebView.class);
    target.cmaxInProgressLayout = Utils.findRequiredView(source, R.id.cmax_inProgress, "field 'cmaxInProgressLayout'");
    target.cmaxInProgressTextView = Utils.findRequiredViewAsType(source, R.id.cmax_inProgress_tv, "field 'cmaxInProgressTextView'", TextView.class);
    target.cmaxStatusImg = Utils.findRequiredViewAsType(source, R.id.cmax_status_img, "field 'cmaxStatusImg'", ImageView.class);
    target.cmaxProgressBar = Utils.findRequiredViewAsType(source, R.id.cmax_progressBar, "field 'cmaxProgressBar'", ProgressBar.class);
    target.cmaxExpiryDate = Utils.findRequiredViewAsType(source, R.id.cmax_expiry_date, "field 'cmaxExpiryDate'", TextView.class);
    target.cmaxNeverSubLayout = Utils.findRequiredView(source, R.id.cmax_neverSub, "field 'cmaxNeverSubLayout'");
    target.cmaxExpiredLayout = Utils.findRequiredView(source, R.id.cmax_expired, "field 'cmaxExpiredLayout'");
    target.cmaxExpiredTextView = Utils.findRequiredViewAsType(source, R.id.cmax_expired_tv, "field 'cmaxExpiredTextView'", TextView.class);
    // The buttons and rows below only receive listeners. The fragment has no field for them, so
    // the field kept here is the only reference.
    view = Utils.findRequiredView(source, R.id.cmax_neverSub_button, "method 'onCmaxNeverSubButtonClicked'");
    viewNeverSubButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCmaxNeverSubButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmax_renew_subscription_button, "method 'onCmaxRenewSubscriptionButtonClicked'");
    viewRenewSubscriptionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCmaxRenewSubscriptionButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_home_contact, "method 'onHelpRowClicked'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpRowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_home_help_faq, "method 'onFAQClicked'");
    viewHelpFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFAQClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_home_start_conversation, "method 'onChatBotClicked'");
    viewStartConversation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatBotClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recall_product_container, "method 'onRecallProductClicked'");
    viewRecallProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecallProductClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling the target first makes a repeated unbind fail fast instead of clearing
    // the views twice.
    AccountHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModulesRecyclerView = null;
    target.mModulesFrameLayout = null;
    target.mFrameLayoutContainer = null;
    target.mSocialLayout = null;
    target.mWebView = null;
    target.cmaxInProgressLayout = null;
    target.cmaxInProgressTextView = null;
    target.cmaxStatusImg = null;
    target.cmaxProgressBar = null;
    target.cmaxExpiryDate = null;
    target.cmaxNeverSubLayout = null;
    target.cmaxExpiredLayout = null;
    target.cmaxExpiredTextView = null;

    // Listeners are removed before the references are dropped, so taps on these views no longer
    // reach the fragment after unbinding.
    viewModulesContainer.setOnClickListener(null);
    viewModulesContainer = null;
    viewNeverSubButton.setOnClickListener(null);
    viewNeverSubButton = null;
    viewRenewSubscriptionButton.setOnClickListener(null);
    viewRenewSubscriptionButton = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewHelpFaq.setOnClickListener(null);
    viewHelpFaq = null;
    viewStartConversation.setOnClickListener(null);
    viewStartConversation = null;
    viewRecallProduct.setOnClickListener(null);
    viewRecallProduct = null;
  }
}

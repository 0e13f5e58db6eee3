/*
 * Account home screen: it shows a grid of account modules supplied by the presenter and opens a
 * chosen module in one of two ways. Some modules go into an embedded child-fragment container;
 * others replace the whole screen through the host activity. It also drives a subscription status
 * card, a social-network HTML strip, and an options menu with a version label, legal information,
 * store change and sign-out. Screen state lives in the arguments Bundle: the module list under
 * "ArgsModules" and the open module's enum ordinal under "ArgsModule" (-1 for none,
 * Module.Type.values().length for help), so onResume can rebuild the grid and reopen the same
 * module. Deep-link flags are read from the arguments and then removed, so each fires once.
 * Dependencies are injected before the presenter is attached in both onViewCreated and onResume.
 */
package fr.valtavik.casinodrive.presentation.account.home.views.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyProgramsEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.coupon.views.fragments.CouponsFragment;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.FavoriteFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.AddFidelityFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.FidelityFragment;
import fr.valtavik.casinodrive.presentation.account.help.views.HelpFragment;
import fr.valtavik.casinodrive.presentation.account.home.models.Module;
import fr.valtavik.casinodrive.presentation.account.home.presenters.IAccountHomePresenter;
import fr.valtavik.casinodrive.presentation.account.home.views.IAccountHomeView;
import fr.valtavik.casinodrive.presentation.account.home.views.adapters.ModuleAdapter;
import fr.valtavik.casinodrive.presentation.account.legalinformations.views.fragments.LegalInformationsFragment;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.ProfileFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.onboarding.common.views.activity.OnBoardingActivity;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments.StoreDetailsFragment;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.MenuTintHelper;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view, as the listener for module taps in the grid adapter, and as a
 * back-press handler that always consumes the event.
 */
public class AccountHomeFragment extends TrackingBaseFragment implements IAccountHomeView, ModuleAdapter.OnModuleSelectedListener, HandleBackPressed {

	public static final String TAG = AccountHomeFragment.class.getSimpleName();
	/**
	 * Built once and kept, so the repeated injectDependencies calls from onViewCreated and
	 * onResume inject the presenter only on the first call.
	 */
	private AccountComponent accountComponent;

	@BindView(R.id.fragment_account_home_modules_container_fl)
	FrameLayout mModulesFrameLayout;

	@BindView(R.id.fragment_account_home_modules_rv)
	RecyclerView mModulesRecyclerView;

	@BindView(R.id.fragment_account_home_social_ll)
	View mSocialLayout;

	@BindView(R.id.fragment_account_home_social_webview)
	WebView mWebView;

	/**
	 * The visibility of this container is the "a module is open" flag: showModuleFragment makes it
	 * VISIBLE, setupActionBar sets it GONE, and both onBackPressed and closeModuleFragment test
	 * it.
	 */
	@BindView(R.id.fragment_account_home_modules_rl_frame_layout_container)
	View mFrameLayoutContainer;

	@BindView(R.id.cmax_neverSub)
	View cmaxNeverSubLayout;

	@BindView(R.id.cmax_expired)
	View cmaxExpiredLayout;

	@BindView(R.id.cmax_expired_tv)
	TextView cmaxExpiredTextView;

	@BindView(R.id.cmax_expiry_date)
	TextView cmaxExpiryDate;

	@BindView(R.id.cmax_inProgress)
	View cmaxInProgressLayout;

	@BindView(R.id.cmax_inProgress_tv)
	TextView cmaxInProgressTextView;

	@BindView(R.id.cmax_progressBar)
	ProgressBar cmaxProgressBar;

	@BindView(R.id.cmax_status_img)
	ImageView cmaxStatusImg;

	@Inject
	IAccountHomePresenter presenter;

	/**
	 * One-shot deep-link flags copied from the arguments; showModules clears each after acting on
	 * it so a later module refresh does not reopen the module.
	 */
	private boolean isFidelity;
	private boolean isForDeeplinkList;
	private boolean isForDeeplinkOrders;

	private ModuleAdapter moduleAdapter;
	private Fragment displayedFragment;
	/**
	 * Last coupon list pushed by the presenter; it stays null until showCoupons runs, and it is
	 * handed to CouponsFragment when the promo module opens.
	 */
	private List<CouponEntity> coupons;

	/**
	 * TimeUnit.convert truncates toward zero, so a gap of 45 days and 23 hours yields 45, and a
	 * 'to' earlier than 'from' yields a negative count.
	 */
	private long daysBetween(Date from, Date to) {
		long diff = to.getTime() - from.getTime();
		return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
	}

	/**
	 * When the host is not a BaseActivity this returns without injecting, which leaves presenter
	 * null.
	 */
	private void injectDependencies() {
		if (!(getActivity() instanceof BaseActivity)) {
			return;
		}

		BaseActivity baseActivity = (BaseActivity) getActivity();

		if (accountComponent == null) {
			accountComponent = DaggerAccountComponent.
					builder().applicationComponent(baseActivity.getApplicationComponent()).
					activityModule(baseActivity.getActivityModule()).build();
			accountComponent.injectAccountHome(this);
		}
	}

	/**
	 * Puts the screen back into grid mode. The title greets the stored user's first name, or an
	 * empty name when no user is stored. The back button is hidden, the right button is cleared
	 * and the left one gets an empty drawable. Hiding the module container at the end is what
	 * makes closeModuleFragment and onResume show the grid again.
	 */
	private void setupActionBar() {
		if (getBaseActivity() instanceof NavigationBarsBaseActivity) {

			NavigationBarsBaseActivity act = (NavigationBarsBaseActivity) getBaseActivity();

			UserEntity user = PreferencesHelper.getUser();
			String userName = user != null ? user.getFirstnameCamelCase() : "";
			act.setTitle(getString(R.string.account_home_welcome_message, userName));

			act.showToolbar();
			act.setButtonBackVisibility(false);
			act.setRightButton(0, null);
			act.setLeftButton(R.drawable.empty_view, null);
			setHasOptionsMenu(true);
		}
		if (mFrameLayoutContainer != null) {
			mFrameLayoutContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * setView runs on every call, but the presenter's reload is skipped once after
	 * setIsOnActivityResult(true). For example, after a true flag the next onResume skips
	 * onCheckFinished and resets the flag, so the call after that reloads again. Because presenter
	 * is dereferenced here, injectDependencies must have succeeded first.
	 */
	private void attachPresenter() {
		presenter.setView(this);
		if (isOnActivityResult) {
			isOnActivityResult = false;
		} else {
			presenter.onCheckFinished();
		}
	}

	/**
	 * Set from outside through setIsOnActivityResult and consumed by the next attachPresenter
	 * call.
	 */
	private boolean isOnActivityResult = false;

	/**
	 * Only the fidelity flag is stored; when true, the loyalty module opens as soon as modules are
	 * shown.
	 */
	public static AccountHomeFragment newInstance(boolean isFidelity) {
		Bundle args = new Bundle();
		args.putBoolean("ArgsIsFidelity", isFidelity);
		AccountHomeFragment fragment = new AccountHomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The list flag makes showModules open the module at adapter position 2 once.
	 */
	public static AccountHomeFragment newInstanceForDeeplinkList(boolean isFidelity, boolean isForDeeplinkList) {
		Bundle args = new Bundle();
		args.putBoolean("ArgsIsFidelity", isFidelity);
		args.putBoolean("ArgsIsForDeeplinkList", isForDeeplinkList);
		AccountHomeFragment fragment = new AccountHomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The second argument is stored as the orders deep-link flag.
	 */
	public static AccountHomeFragment newInstanceForDeeplinkOrders(boolean isFidelity, boolean isForDeeplinkOrders) {
		Bundle args = new Bundle();
		args.putBoolean("ArgsIsFidelity", isFidelity);
		args.putBoolean("ArgsIsForDeeplinkOrders", isForDeeplinkOrders);
		AccountHomeFragment fragment = new AccountHomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Rebuilds the grid from the given modules. It saves them into the arguments for later
	 * restoring, chooses a column count, shows or hides the options menu, reopens the module
	 * recorded under "ArgsModule", and then applies any pending deep-link flags. The recorded
	 * module is reopened before the deep-link flags are applied, so a deep-link target opened
	 * later replaces it in the container.
	 */
	@Override
	public void showModules(List<Module> modules) {
		if (!isAdded()) {
			return;
		}

		int coulumnNumber;
		if (getArguments() != null) {
			// Saved as a Parcelable list so onResume can call showModules again without waiting
			// for the presenter; the constructor call compiles only because Module is Parcelable.
			getArguments().putParcelableArrayList("ArgsModules", new ArrayList<Parcelable>(modules));
		}

		moduleAdapter = new ModuleAdapter(getViewContext(), modules, this);

		// For example, a phone with a signed-in user gets 2 columns, a phone without a stored user
		// gets 1, and any tablet gets 3.
		if (UiUtils.isTablet(getViewContext())) {
			coulumnNumber = 3;
		} else if (PreferencesHelper.getUser() == null) {
			coulumnNumber = 1;
		} else {
			coulumnNumber = 2;
		}
		mModulesRecyclerView.setLayoutManager(new GridLayoutManager(getViewContext(), coulumnNumber));
		mModulesRecyclerView.setAdapter(moduleAdapter);
		mModulesRecyclerView.setNestedScrollingEnabled(false);
		// The menu is hidden on phones only when a module ordinal above 0 is recorded, because an
		// open module owns the toolbar there; -1 (nothing open) and ordinal 0 keep the menu.
		if (getArguments().containsKey("ArgsModule")
				&& getArguments().getInt("ArgsModule", -1) > 0
				&& !UiUtils.isTablet(getViewContext())) {
			setHasOptionsMenu(false);
		} else {
			setHasOptionsMenu(true);
		}

		// Each module whose type ordinal equals the stored position is reopened. onModuleClicked
		// rewrites "ArgsModule", setting it to -1 for modules that replace the whole screen.
		if (getArguments() != null && getArguments().containsKey("ArgsModule") && moduleAdapter != null) {
			int position = getArguments().getInt("ArgsModule", 0);
			for (int i = 0; i < moduleAdapter.getModuleList().size(); i++) {
				Module m = moduleAdapter.getModuleList().get(i);
				if (m.getType().ordinal() == position) {
					onModuleClicked(m);
				}
			}
			// The help row is stored after the last module type
			if(position == Module.Type.values().length){
				onHelpRowClicked();
			}
		}
		// Every module of type loyalty or addLoyalty is opened, and the flag is cleared so a later
		// showModules call does not repeat this.
		if(isFidelity) {
			for (Module module : modules) {
				if (module.getType() == Module.Type.addLoyalty || module.getType() == Module.Type.loyalty) {
					// Opens the matched loyalty module.
					onModuleClicked(module);
					isFidelity = false;
				}
			}
		} if(isForDeeplinkList){
			// The flag is cleared before opening so the re-entrant onModuleClicked path cannot
			// trigger it again; the adapter list must hold at least three modules.
			isForDeeplinkList = false;
			onModuleClicked(moduleAdapter.getModuleList().get(2));
		} if(isForDeeplinkOrders){
			// This relies on the module at adapter position 3 existing, so the list needs at least
			// four entries.
			isForDeeplinkOrders = false;
			onModuleClicked(moduleAdapter.getModuleList().get(3));
		}
	}

	/**
	 * Help HTML from the presenter goes on the activity back stack instead of into the embedded
	 * container, so Back returns here.
	 */
	@Override
	public void showHelpHtml(String helpHtml) {
		if (!isAdded()) {
			return;
		}

		getBaseActivity().replaceFragmentWithBackStack(WebFragment.newHtmlWithTitleInstance(helpHtml, getString(R.string.account_home_help_module)),
				getString(R.string.account_home_help_module));
	}

	/**
	 * Null or empty HTML leaves the social section unchanged. Otherwise the section is shown and
	 * the HTML is loaded against the app's base URL resource, so relative links and assets resolve
	 * against it.
	 */
	@Override
	public void showSocialNetworksHtml(String html) {
		if (!isAdded()) {
			return;
		}

		if (StringUtils.isNotEmpty(html)) {
			mSocialLayout.setVisibility(View.VISIBLE);
			mWebView.loadDataWithBaseURL(getString(R.string.casino_base_url), html, "text/html", "UTF-8", "");
			mWebView.setWebViewClient(new WebViewClient() {
										  @Override
										  public void onPageFinished(WebView view, String url) {
											  // The page finishes loading asynchronously, so the
											  // bound field is re-checked in case the view has
											  // already gone.
											  if (mWebView != null) {
												  mWebView.setVisibility(View.GONE); // reset webview visibility
												  mWebView.setVisibility(View.VISIBLE);
											  }
										  }

										  @Override
										  public boolean shouldOverrideUrlLoading(WebView view, String url) {
											  // Every link tapped in the social-network HTML opens
											  // outside the app. Returning true stops the WebView
											  // navigating itself.
											  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

											  return true;
										  }
									  }
			);
		}
	}

	/**
	 * The tapped module's ordinal is recorded, or -1 for notConnected. Shipments, lists, and shop
	 * with a pickup store replace the whole screen. They reset the record to -1 and return early,
	 * so no grid selection is made and nothing reopens on return. Profile, promo and both loyalty
	 * types open inside the container through showModuleFragment. Every other path leaves fragment
	 * null, which makes showModuleFragment do nothing, but the grid selection is still updated.
	 */
	@Override
	public void onModuleClicked(Module module) {

		Fragment fragment = null;
		if (getArguments() != null) {
			if (module.getType() == Module.Type.notConnected) {
				getArguments().putInt("ArgsModule", -1);
			}else{
				getArguments().putInt("ArgsModule", module.getType().ordinal());
			}
		}
		switch (module.getType()) {
			case profile:
				ZentaTixUtils.trackGAEvent("My_Account", "Profile");
				fragment = ProfileFragment.newInstance();
				break;
			case shipments:
				ZentaTixUtils.trackGAEvent("My_Account", "Orders");
				getArguments().putInt("ArgsModule", -1);
				AccountOrderFragment orderFragment = AccountOrderFragment.newInstance();
				getBaseActivity().replaceFragment(orderFragment, AccountOrderFragment.TAG, true);
				return;
			case list:
				ZentaTixUtils.trackGAEvent("My_Account", "Lists");
				getArguments().putInt("ArgsModule", -1);
				FavoriteFragment favoriteFragment = FavoriteFragment.newInstance(true);
				getBaseActivity().replaceFragment(favoriteFragment, FavoriteFragment.TAG, true);
				return;
			case promo:
				ZentaTixUtils.trackGAEvent("My_Account", "Promo codes");
				// Coupons may still be null here; showCoupons forwards the list to this fragment
				// once it is displayed.
				fragment = CouponsFragment.newInstance(coupons);
				break;
			case loyalty:
				ZentaTixUtils.trackGAEvent("My_Account", "LoyaltyCard");
				fragment = FidelityFragment.newInstance();
				break;
			case addLoyalty:
				ZentaTixUtils.trackGAEvent("My_Account", "LoyaltyCard");
				fragment = AddFidelityFragment.newInstance(true);
				break;
			case shop:
				ZentaTixUtils.trackGAEvent("My_Account", "Shop");
				StoreEntity storeEntity = PreferencesHelper.getStoreSelected();
				// Without a selected store, or for the Lad shipping condition, fragment stays
				// null, so nothing opens and the "shop" ordinal remains recorded.
				if(storeEntity == null || storeEntity.getShipCond() == ShipCondEntity.Lad) {
					// No store details to show without a store or for home delivery
				}else{
					getArguments().putInt("ArgsModule", -1);
					StoreDetailsFragment storeDetailsFragment = StoreDetailsFragment.newInstance(true);
					getBaseActivity().replaceFragment(storeDetailsFragment, StoreDetailsFragment.TAG, true);
					return;
				}
				break;
			case notConnected:
				fragment = null;
				// Login opens as a modal activity; "ArgsModule" was already set to -1 above, so
				// returning does not reopen anything.
				startActivity(OnBoardingActivity.newModalLoginIntent(getContext()));
				break;
			default:
				fragment = null;
				break;
		}

		showModuleFragment(fragment, module.getLabel(getViewContext()));
		// indexOf relies on Module equality, and it yields -1 (no selection) if the module is not
		// in the adapter's list.
		moduleAdapter.setSelectedIndex(moduleAdapter.getModuleList().indexOf(module));
	}

	/**
	 * moduleAdapter is assigned only in showModules, so this and the other adapter updates rely on
	 * showModules having run first.
	 */
	@Override
	public void showLoyaltyCard(LoyaltyEntity entity) {
		if (!isAdded()) {
			return;
		}
		moduleAdapter.setLoyaltyEntity(entity);
	}

	@Override
	public void showOrders(List<NewOrderEntity> orders) {
		if (!isAdded()) {
			return;
		}

		moduleAdapter.setOrderListEntity(orders);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		ZentaTixUtils.trackGAEvent("My_Account", "3 petits points");
		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * On phones the displayed child fragment is removed while the container is visible; on tablets
	 * it is left in place. displayedFragment keeps pointing at the removed instance, which is why
	 * showModuleFragment also checks isAdded. The recorded module is reset and setupActionBar
	 * hides the container and restores the greeting title.
	 */
	@Override
	public void closeModuleFragment() {

		if (mFrameLayoutContainer.getVisibility() == View.VISIBLE && !UiUtils.isTablet(getViewContext())) {
			if (displayedFragment != null) {
				FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
				fragmentTransaction.remove(displayedFragment);
				fragmentTransaction.commit();
			}
		}

		if (getArguments() != null) {
			getArguments().putInt("ArgsModule", -1);
		}

		setupActionBar();
	}

	@Override
	public void onChangeStoreClicked() {
		showChangeStoreDialog();
	}

	/**
	 * This may return a fragment that closeModuleFragment has already removed, so callers check
	 * its type or isAdded.
	 */
	public Fragment getCurrentFragment() {
		return displayedFragment;
	}

	@Override
	public ZentaTixScreen getScreen() {
		return ZentaTixScreen.AccountHome;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The last menu entry becomes a version label: right-aligned by ALIGN_OPPOSITE, at 80% size
	 * and in light gray. If the package lookup fails, the label stays empty. Indexes 3 and 2
	 * assume that entry's position in the connected and disconnected menu resources respectively.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (getActivity() != null) {
			String versionCode = "";
			try {
				if (getContext().getPackageManager() != null) {
					final PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
					versionCode = getResources().getString(R.string.version_label, packageInfo.versionName);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			SpannableString spannableString = new SpannableString(versionCode);
			spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, spannableString.length(), 0);
			spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			if (PreferencesHelper.getUser() != null) {
				getActivity().getMenuInflater().inflate(R.menu.profile_menu, menu);

				MenuItem item = menu.getItem(3);
				item.setTitle(spannableString);
			} else {
				getActivity().getMenuInflater().inflate(R.menu.profile_menu_disconnected, menu);

				MenuItem item = menu.getItem(2);
				item.setTitle(spannableString);
			}

			// The white tint is applied through the activity after inflation, so it covers the
			// items just added.
			MenuTintHelper.tintMenu(getActivity(), getResources().getColor(R.color.white));
		}
	}

	/**
	 * The unbinder returned by ButterKnife is handed to the base class. The deep-link flags are
	 * read here too, because onViewCreated already triggers a presenter load before onResume runs.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.fragment_account_home, container, false);
		setUnbinder(ButterKnife.bind(this, rootView));

		if (getArguments() != null) {
			isFidelity = getArguments().getBoolean("ArgsIsFidelity", false);
			isForDeeplinkList = getArguments().getBoolean("ArgsIsForDeeplinkList", false);
			isForDeeplinkOrders = getArguments().getBoolean("ArgsIsForDeeplinkOrders", false);
		}

		return rootView;
	}

	/**
	 * The presenter is null when injection was skipped because the host was not a BaseActivity.
	 */
	@Override
	public void onDestroy() {
		if (presenter != null) {
			presenter.destroy();
		}
		super.onDestroy();
	}

	/**
	 * The help content arrives asynchronously through showHelpHtml, which pushes it as a web page.
	 */
	@OnClick(R.id.fragment_account_home_modules_faq_ll)
	public void onFAQClicked() {
		ZentaTixUtils.trackEvent("My_Profile","FAQ", "ClickOnFAQ");
		presenter.loadHelpContent();
	}

	/**
	 * Help is not a module, so it is recorded with the sentinel ordinal values().length. This lets
	 * showModules reopen it without matching any module.
	 */
	@OnClick(R.id.fragment_account_home_modules_help_ll)
	public void onHelpRowClicked() {

		// Don't show a selected module when Help is open
		moduleAdapter.setSelectedIndex(-1);
		moduleAdapter.notifyDataSetChanged();
		ZentaTixUtils.trackGAEvent("My_Account", "Help");
		if(getArguments() != null) {
			// For example, with nine types the stored value is 9 and module ordinals run 0 to 8,
			// so only the help branch in showModules matches.
			getArguments().putInt("ArgsModule", Module.Type.values().length);
			getArguments().putBoolean("ArgsFaq", false);
		}
		showModuleFragment(HelpFragment.newInstance() , getString(R.string.account_home_help_module));

	}

	/**
	 * Handled items still fall through to super, and its result is returned in every case.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.profile_menu_legal_informations:
				getBaseActivity().replaceFragmentWithBackStack(LegalInformationsFragment.newInstance(), LegalInformationsFragment.TAG);
				break;
			case R.id.profile_menu_change_store:
				showChangeStoreDialog();
				break;
			case R.id.profile_menu_disconnect:
				showDisconnectDialog();
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens a fixed product-recall web page on the activity back stack.
	 */
	@OnClick(R.id.modulesFidelite_recall_product)
	public void onRecallProductClicked() {
		getBaseActivity().replaceFragmentWithBackStack(WebFragment.newUrlWithTitleInstance("https://www.drive-shop.example/prehome/content/C-231491-rappel-produits", getString(R.string.rappel_products)), WebFragment.logTag);
	}

	/**
	 * The order matters. setupActionBar first resets the toolbar and hides the container. The
	 * deep-link flags are then re-read and removed so they fire on this resume only. Replaying the
	 * saved modules then reopens any recorded module, and injection and presenter attachment come
	 * last.
	 */
	@Override
	public void onResume() {
		super.onResume();

		setupActionBar();
		if (getArguments() != null) {
			isFidelity = getArguments().getBoolean("ArgsIsFidelity", false);
			isForDeeplinkList = getArguments().getBoolean("ArgsIsForDeeplinkList", false);
			isForDeeplinkOrders = getArguments().getBoolean("ArgsIsForDeeplinkOrders", false);
			getArguments().remove("ArgsIsFidelity");
			getArguments().remove("ArgsIsForDeeplinkList");
			getArguments().remove("ArgsIsForDeeplinkOrders");
			if (getArguments().containsKey("ArgsModules")) {
				showModules(getArguments().getParcelableArrayList("ArgsModules"));
			}
		}
		injectDependencies();
		attachPresenter();
	}

	/**
	 * Injection must come before attachPresenter, which dereferences presenter.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injectDependencies();
		attachPresenter();
	}

	/**
	 * Opens a fixed chatbot web page on the activity back stack.
	 */
	@OnClick(R.id.fragment_account_home_chatbot_ll)
	public void onChatBotClicked() {
		getBaseActivity().replaceFragmentWithBackStack(WebFragment.newUrlWithTitleInstance("https://chatbot.drive-shop.example/webview", getString(R.string.account_chatbot_title)), WebFragment.logTag);
	}

	/**
	 * When a module is open, the child fragment is removed here as well, which covers tablets
	 * where closeModuleFragment skips removal; then the grid is restored. Otherwise the host
	 * activity is finished, and the event is reported as handled either way.
	 */
	@Override
	public boolean onBackPressed() {
		// Close the module if is opened
		if (mFrameLayoutContainer.getVisibility() == View.VISIBLE) {
			if (displayedFragment != null) {
				FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
				fragmentTransaction.remove(displayedFragment);
				fragmentTransaction.commit();
			}

			closeModuleFragment();

			return true;
		} else {
			if (getActivity() != null) {
				getActivity().finish();
			}
		}

		return true;
	}

	/**
	 * Lets a caller suppress the next presenter reload; attachPresenter consumes the flag.
	 */
	public void setIsOnActivityResult(boolean isOnActivityResult) {
		this.isOnActivityResult = isOnActivityResult;
	}

	/**
	 * On confirmation this clears the saved address, credentials, loyalty, user and ids, the
	 * tracking user, the last tracked order and static user data, and asks the presenter to sign
	 * out. It then starts onboarding with CLEAR_TASK and NEW_TASK, which drops the existing task
	 * including this screen. The negative button only dismisses.
	 */
	public void showDisconnectDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getViewContext());
		builder.setMessage(R.string.account_profile_menu_disconnect_message);
		builder.setTitle(R.string.account_profile_menu_disconnect);

		builder.setPositiveButton(R.string.account_profile_menu_disconnect_yes,
				(dialog, which) -> {
					dialog.dismiss();

					CheckoutActivity.saveAddress(null, false);

					PreferencesHelper.setUserMail(null);
					PreferencesHelper.setUserPassword(null);
					PreferencesHelper.setLoyalty(null);
					PreferencesHelper.setUser(null);
					PreferencesHelper.setCUserId(null);
					ZentaTixUtils.lastOrder = null;
					BatchTracking.clearUser();

					presenter.signOut();

					Statics.resetUserData();
					Statics.setUserMail(null);

					Intent intent = OnBoardingActivity.newIntent(getViewContext());
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				});

		builder.setNegativeButton(R.string.account_profile_menu_disconnect_no,
				(dialog, which) -> dialog.dismiss());

		builder.create();
		builder.show();
	}

	public void showChangeStoreDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getViewContext());
		builder.setMessage(R.string.account_profile_change_store_message);
		builder.setTitle(R.string.account_profile_change_store_title);

		builder.setPositiveButton(R.string.account_profile_change_store_yes,
				(dialog, which) -> openStoreSelection(dialog, which));

		builder.setNegativeButton(R.string.account_profile_change_store_no,
				(dialog, which) -> dialog.dismiss());

		// Not cancelable, so the dialog can only be closed through one of its two buttons.
		builder.setCancelable(false);

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * The boolean options passed to the store selection screen are fixed here for the account-home
	 * entry point.
	 */
	private void openStoreSelection(DialogInterface dialog, int which) {
		dialog.dismiss();
		startActivity(StoreSelectionActivity.createIntentWithOptions(getViewContext(), false, true, false));
	}

	/**
	 * A null fragment is a no-op. A new transaction is committed only when no fragment is current,
	 * its class differs, or the current one is no longer added. For example, tapping Profile twice
	 * keeps the existing ProfileFragment instance. The host must be a NavigationBarsBaseActivity
	 * for the title cast. An IllegalStateException from the commit is swallowed after the
	 * container has already been made visible.
	 */
	public void showModuleFragment(Fragment fragment, String title) {
		if (!isAdded()) {
			return;
		}

		if (fragment != null) {
			mFrameLayoutContainer.setVisibility(View.VISIBLE);

			try {
				if (getCurrentFragment() == null || getCurrentFragment().getClass() != fragment.getClass()) {
					FragmentTransaction fragmentTransaction;
					fragmentTransaction = getChildFragmentManager().beginTransaction();
					fragmentTransaction.replace(R.id.fragment_account_home_modules_container_fl, fragment);
					fragmentTransaction.commit();

					displayedFragment = fragment;
				} else if (getCurrentFragment() != null && !getCurrentFragment().isAdded()) {
					FragmentTransaction fragmentTransaction;
					fragmentTransaction = getChildFragmentManager().beginTransaction();
					fragmentTransaction.replace(R.id.fragment_account_home_modules_container_fl, fragment);
					fragmentTransaction.commit();

					displayedFragment = fragment;
				}

				setHasOptionsMenu(false);
				ActionBarBaseActivity actionBarBaseActivity = (NavigationBarsBaseActivity) getBaseActivity();
				actionBarBaseActivity.setTitle(title);
				actionBarBaseActivity.setButtonBackVisibility(true);
			} catch (IllegalStateException e) {
				return;
			}
		}
	}


	/**
	 * Besides caching the list and updating the grid badge, the coupons are pushed into an open
	 * CouponsFragment so it refreshes in place.
	 */
	@Override
	public void showCoupons(List<CouponEntity> couponEntities) {
		if (!isAdded()) {
			return;
		}
		coupons = couponEntities;
		moduleAdapter.setCouponListEntity(couponEntities);
		if (getCurrentFragment() != null && getCurrentFragment() instanceof CouponsFragment) {
			((CouponsFragment) getCurrentFragment()).showCoupons(couponEntities);
		}
	}

	/**
	 * A null entity shows the never-subscribed layout, a past end date shows the expired layout,
	 * and a future end date shows the in-progress layout with the formatted date. A non-null
	 * entity must carry an end date. Within 45 days of expiry the in-progress card turns orange
	 * and the progress bar gets the remaining whole days. For example, an end 30 days away gives
	 * 30 and orange styling, while 60 days away keeps the default styling and leaves the progress
	 * untouched.
	 */
	@Override
	public void showLoyaltyPrograms(LoyaltyProgramsEntity loyaltyProgramsEntity) {
		if (!isAdded() || getView() == null) {
			return;
		}
		if(loyaltyProgramsEntity != null) {
			Date expired = loyaltyProgramsEntity.getEndDate();
			if(expired.after(new Date())) {
				cmaxInProgressLayout.setVisibility(View.VISIBLE);
				cmaxExpiryDate.setText(StringUtils.formatDate(expired));
				if(daysBetween(new Date(), expired) <= 45) {
					cmaxInProgressTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange_background_tint)));
					cmaxInProgressTextView.setTextColor(getResources().getColor(R.color.orange_text));

					cmaxStatusImg.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange_background_tint)));
					cmaxStatusImg.setImageResource(R.drawable.ic_baseline_access_time);
					cmaxStatusImg.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange_text)));

					cmaxProgressBar.setProgress((int) daysBetween(new Date(),expired));
					cmaxProgressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange_text)));
				}
			} else {
				cmaxExpiredLayout.setVisibility(View.VISIBLE);
				cmaxExpiredTextView.setText(getString(R.string.expiration_cmax_date,StringUtils.formatDate(expired)));
			}
		} else {
			cmaxNeverSubLayout.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.cmax_inProgress)
	public void onFragmentLayoutClicked() {

	}

	/**
	 * Opens the subscription benefits web page for a user who never subscribed.
	 */
	@OnClick(R.id.cmax_neverSub_button)
	public void onCmaxNeverSubButtonClicked() {
		getBaseActivity().replaceFragmentWithBackStack(WebFragment.newUrlInstance("https://www.premium-club.example/abonnement#benefit"), WebFragment.logTag);
	}

	/**
	 * Both buttons act: the positive one opens the companion loyalty app, and the negative one
	 * opens the subscription web page instead of only dismissing.
	 */
	@OnClick(R.id.cmax_expired_button)
	public void onCmaxRenewSubscriptionButtonClicked() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getViewContext())
				.setMessage(getString(R.string.cmax_renewal_message))
				.setTitle(R.string.renew_subscription)
				.setPositiveButton(R.string.list_delete_dialog_yes, (dialog, which) -> launchFidelityApp(dialog, which))
				.setNegativeButton(R.string.list_delete_dialog_no, (dialog, which) -> openSubscriptionPage(dialog, which));
		alertDialogBuilder.create().show();
	}

	/**
	 * The installed app is started through its launch intent; when getLaunchIntentForPackage
	 * returns null, a market: URI opens its store listing instead.
	 */
	private void launchFidelityApp(DialogInterface dialog, int which){
		Intent i = getActivity().getPackageManager().getLaunchIntentForPackage("fr.valtavik.fidelite");
		if (i != null) {
			startActivity(i);
		} else {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "fr.valtavik.fidelite")));
		}
	}

	/**
	 * Same subscription page as the never-subscribed button, reached from the renewal dialog's
	 * negative choice.
	 */
	private void openSubscriptionPage(DialogInterface dialog, int which){
		getBaseActivity().replaceFragmentWithBackStack(WebFragment.newUrlInstance("https://www.premium-club.example/abonnement#benefit"), WebFragment.logTag);
	}

}

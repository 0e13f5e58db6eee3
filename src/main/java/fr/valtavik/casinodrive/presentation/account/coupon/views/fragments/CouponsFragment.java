/*
 * Shows the user's coupons in a RecyclerView with a summary line above it. The list comes either
 * from arguments set by newInstance, or from the presenter when the fragment was opened through
 * newInstanceForDeeplink. Order matters: onCreateView binds views and reads arguments,
 * onViewCreated injects the presenter and starts loading for deeplinks, and each onResume sets up
 * the list. Results from the presenter are written back into the arguments so a recreated view can
 * show them without fetching again.
 */
package fr.valtavik.casinodrive.presentation.account.coupon.views.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.coupon.presenters.ICouponsPresenter;
import fr.valtavik.casinodrive.presentation.account.coupon.views.ICouponsView;
import fr.valtavik.casinodrive.presentation.account.coupon.views.adapters.CouponsAdapter;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponsFragment extends TrackingBaseFragment implements ICouponsView {
    public static final String TAG = CouponsFragment.class.getSimpleName();
    private static final String ARG_LIST_COUPONS = "args_coupons_list";
    private static final String ARG_DEEPLINK = "args_is_for_deeplink";

    /**
     * Holds the list read from arguments in onCreateView, or the last non-null list from the
     * presenter.
     */
    List<CouponEntity> coupons;

    ICouponsPresenter presenter;

    @BindView(R.id.fragment_coupon_rv)
    RecyclerView mCouponsRecyclerView;

    @BindView(R.id.coupons_top_text)
    TextView mTopTextView;
    /**
     * Read from arguments in onCreateView; only when true does onViewCreated ask the presenter for
     * coupons.
     */
    public boolean forDeeplink;
    private AccountComponent accountComponent;

    private void injectDependencies() {
        // Without a BaseActivity host, nothing is injected and presenter stays null.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity fragmentActivity = (BaseActivity) getActivity();

        // The component is built once per fragment instance, so later view creations do not inject
        // again.
        if (accountComponent == null) {
            DaggerAccountComponent.Builder builder = DaggerAccountComponent.builder();
            builder.applicationComponent(fragmentActivity.getApplicationComponent());
            builder.activityModule(fragmentActivity.getActivityModule());
            accountComponent = builder.build();
            accountComponent.injectCoupons(this);
        }
    }

    /**
     * setView must come first, because the presenter's subscriber calls back into the view it
     * stores.
     */
    private void loadPresenterCoupons() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    private void setupList() {
        // Toolbar title, back button and right button are set only on non-tablet devices with a
        // NavigationBarsBaseActivity host.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity && !UiUtils.isTablet(getBaseActivity())) {
            NavigationBarsBaseActivity navigationBarsBase = (NavigationBarsBaseActivity) getBaseActivity();
            navigationBarsBase.showToolbar();
            navigationBarsBase.setTitle(getString(R.string.coupons_title));
            navigationBarsBase.setButtonBackVisibility(true);
            navigationBarsBase.setRightButton(0, null);
        }
        mCouponsRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        // setupList runs on every onResume; this check stops the spacing decoration from being
        // added again each time.
        if (mCouponsRecyclerView.getItemDecorationCount() == 0) {
            mCouponsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // One dp above and one below each row gives two dp between neighbouring
                    // coupons.
                    outRect.top = (int) UiUtils.dpToPx(1f, getViewContext());
                    outRect.bottom = (int) UiUtils.dpToPx(1f, getViewContext());
                }
            });
        }
        // Shows the list currently in the coupons field, which may still be null before a deeplink
        // load finishes.
        displayCoupons(coupons);
    }

    public static CouponsFragment newInstance(List<CouponEntity> couponsList) {
        Bundle args = new Bundle();
        // A null list leaves the key absent, so onCreateView reads null and the empty message is
        // shown.
        if (couponsList != null) {
            // The copy is an ArrayList because putParcelableArrayList requires one.
            ArrayList<CouponEntity> couponsCopy = new ArrayList<>();
            couponsCopy.addAll(couponsList);
            args.putParcelableArrayList(ARG_LIST_COUPONS, couponsCopy);
        }
        CouponsFragment fragment = new CouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CouponsFragment newInstanceForDeeplink(boolean forDeeplink) {
        Bundle args = new Bundle();
        // No list is stored, so coupons starts null and the presenter fills it in after loading.
        args.putBoolean(ARG_DEEPLINK, forDeeplink);
        CouponsFragment fragment = new CouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCoupons(List<CouponEntity> coupons) {
        // Null, as sent on errors, is ignored, so the field and screen keep their previous state.
        if (coupons != null) {
            this.coupons = coupons;
            if (getArguments() != null) {
                // Saving the list into arguments means a recreated view gets it back in
                // onCreateView without another request.
                getArguments().putParcelableArrayList(ARG_LIST_COUPONS, new ArrayList<>(this.coupons));
            }
            displayCoupons(coupons);
        }
    }


    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.MyCoupons;
    }

    public void displayCoupons(List<CouponEntity> coupons) {
        // Callbacks can arrive after the fragment is detached; without this check getString and
        // the views would be used too late.
        if (!isAdded()) {
            return;
        }
        // The check uses the field, while rendering uses the parameter; from showCoupons and
        // setupList these are the same list.
        if (this.coupons != null && !this.coupons.isEmpty()) {
            // A new adapter is attached on each call, so the whole list is rebuilt every time.
            RendererBuilder.create(new CouponsAdapter()).buildWith(coupons).into(mCouponsRecyclerView);
            mTopTextView.setText(getString(R.string.coupons_desc));
        } else {
            // Also reached when the list is empty, for example an empty result from the presenter.
            mTopTextView.setText(getString(R.string.coupons_empty));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_coupons, container, false);
        setUnbinder(ButterKnife.bind(this, rootView));
        if (getArguments() != null) {
            // Returns null when no list key was stored, as with newInstanceForDeeplink or a null
            // list.
            coupons = getArguments().getParcelableArrayList(ARG_LIST_COUPONS);
            // getBoolean gives false when the key is absent, so fragments made by newInstance
            // never load through the presenter.
            forDeeplink = getArguments().getBoolean(ARG_DEEPLINK);
        }
       return rootView;
    }

    @Override
    public void onDestroy() {
        // Presenter can be null when the host was not a BaseActivity, since injection was skipped
        // then.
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
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so the bound views exist when setupList touches them.
        setupList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before loadPresenterCoupons, because the presenter field is only set
        // by injection.
        injectDependencies();
        if (forDeeplink) {
            loadPresenterCoupons();
        }
    }
}

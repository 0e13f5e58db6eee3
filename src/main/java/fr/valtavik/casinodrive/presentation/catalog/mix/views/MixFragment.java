/*
 * Shows the mix-offer panel for one product and relays user actions to the presenter. onCreateView
 * inflates the layout once, binds the views, reads the product and bottom-bar flag from the
 * arguments and animates the panel open. onViewCreated then builds the Dagger component, injects
 * the presenter, attaches it and starts loading, so the product is already known when the
 * presenter needs it. The presenter answers through setProducts and setMixCount, while quantity
 * changes in the list flow back through onQuantityChanged. The close button shrinks the panel and
 * triggers a back press once the animation ends.
 */
package fr.valtavik.casinodrive.presentation.catalog.mix.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.DaggerProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.ProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.mix.presenters.IMixPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductAdapter;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.utils.animations.ResizeHeightAnimation;
import fr.valtavik.casinodrive.presentation.utils.animations.ResizeWidthAnimation;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.List;

public class MixFragment extends TrackingBaseFragment implements IMixView, ProductAdapter.OnProductClickListener {

    public static final String TAG = MixFragment.class.getSimpleName();

    /**
     * Nullable Boolean read from the arguments in onCreateView; on phones it decides whether the
     * bottom bar is shown again when the panel closes.
     */
    Boolean bottomNavBar = null;

    /**
     * Set by field injection from the product component in injectDependencies, and used from
     * attachPresenter onward.
     */
    IMixPresenter presenter;
    @BindView(R.id.mix_promo_lot_number)
    TextView mMixCreated;
    @BindView(R.id.mix_promo_lot_desc)
    TextView mMixCreatedDesc;
    @BindView(R.id.mix_promo_lot_none)
    TextView mMixCreatedNone;
    @BindView(R.id.mix_popin)
    View mMixPopin;
    @BindView(R.id.mix_promo_iv)
    ImageView mPromoImageView;
    @BindView(R.id.mix_promo_title)
    TextView mPromoTitle;
    @BindView(R.id.mix_product_list)
    RecyclerView mRecyclerView;

    private ProductAdapter adapter;
    /**
     * Kept across view recreation, so the layout is inflated only once per fragment instance.
     */
    private View rootView;
    private Product product;
    private ProductComponent productComponent;

    /**
     * Builds the product component from the host activity's application component and activity
     * module, then injects this fragment. Outside a BaseActivity it does nothing and leaves
     * presenter null; later calls find productComponent already set and skip injection.
     */
    private void injectDependencies() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (productComponent == null) {
            DaggerProductComponent.Builder builder = DaggerProductComponent.builder();
            builder.applicationComponent(baseActivity.getApplicationComponent());
            builder.activityModule(baseActivity.getActivityModule());
            productComponent = builder.build();
            productComponent.injectMixFragment(this);
        }
    }

    private void setupViews() {
        // An empty click listener makes the root view consume taps, so they do not reach views
        // behind the panel.
        rootView.setOnClickListener(view -> {
        });

        if (product != null) {
            // The promo image URL comes from formatting a string resource with the product's
            // discount image name; this step is skipped when that name is empty or no context is
            // attached.
            if (StringUtils.isNotEmpty(product.getDiscountImage()) && getContext() != null) {
                String imgUrl = getContext().getString(R.string.catalog_product_promo, product.getDiscountImage());
                ImageUtils.loadImage(getContext(), mPromoImageView, imgUrl);
            }
            mPromoTitle.setText(product.getDiscount().getDiscountTitle());
        }

        openMixPanel();
    }

    private void attachPresenter() {
        // The view is set before any load so presenter callbacks have a target; without a product,
        // nothing is loaded.
        presenter.setView(this);
        presenter.onCheckFinished();
        if (product != null) {
            presenter.setProduct(product);
            presenter.loadProducts();
        }
    }

    /**
     * The arguments go into a Bundle so they survive fragment recreation; onCreateView reads them
     * back under the same keys.
     */
    public static MixFragment newInstance(Product product, boolean bottomNavBar) {
        final MixFragment fragment = new MixFragment();
        Bundle b = new Bundle();
        b.putParcelable("ARGS_PRODUCT", product);
        b.putBoolean("ARGS_BOTTOM_NAV_BAR", bottomNavBar);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onQuantityExceedsStock(Product product, int stockQty) {
        //Show Alert Dialog
        final String title = getString(R.string.basket_error_stock_label);
        final String info = getResources().getString(R.string.basket_error_stock_insufficient_message);
        final String productName = product.getName();
        // The available stock picks the plural form and is also the format argument, so a stockQty
        // of 1 selects the singular form.
        final String qty = getResources().getQuantityString(R.plurals.basket_error_stock_insufficient_message_replace, stockQty, stockQty);
        AlertDialog.Builder builder = new AlertDialog.Builder(getViewContext());
        // Non-cancelable: the dialog closes only through its OK button.
        builder.setCancelable(false);
        builder.setTitle(getViewContext().getString(R.string.basket_error_stock_title));
        builder.setMessage(title + "\n\n" + info + "\n" +
                productName + "\n" +
                qty);
        builder.setPositiveButton(R.string.basket_validate_error_ok_btn, (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void setMixCount(int count) {
        // A count of zero shows only the "none" text; any other count shows the number plus a
        // plural description chosen by that count.
        if (count == 0) {
            mMixCreatedNone.setText(getString(R.string.mix_desc_none));
            mMixCreated.setVisibility(View.GONE);
            mMixCreatedDesc.setVisibility(View.GONE);
        } else {
            mMixCreatedNone.setText(getString(R.string.mix_desc1));
            mMixCreated.setVisibility(View.VISIBLE);
            mMixCreatedDesc.setVisibility(View.VISIBLE);
            mMixCreated.setText(String.valueOf(count));
            if (getContext() != null) {
                mMixCreatedDesc.setText(getContext().getResources().getQuantityString(R.plurals.mix_desc2, count));
            }
        }
    }

    @Override
    public void setProducts(List<Product> products) {
        // Tablets get a two-column grid and other devices a horizontal list; the layout manager is
        // replaced on every call.
        if (getContext() != null && UiUtils.isTablet(getContext())) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        // The adapter is created once, refreshed with each new list afterwards, and reattached.
        if (adapter == null) {
            adapter = new ProductAdapter(getViewContext(), products, this, getFragmentManager());
        } else {
            adapter.updateProducts(true, products);
        }
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onQuantityChanged(Product product, int quantity, boolean enterPriceAnim) {
        // Forwards the change to the presenter, which updates the basket and the mix count, then
        // reports an add-to-cart event to Adjust and to the Facebook app-events logger.
        presenter.addProductToBasket(product, quantity, enterPriceAnim);
        com.adjust.sdk.Adjust.trackEvent(new com.adjust.sdk.AdjustEvent("ADJUST_EVENT_TOKEN"));
        if (getContext() != null) {
            AppEventsLogger.newLogger(getContext()).logEvent("fb_mobile_add_to_cart");
        }
    }

    /**
     * Product clicks are ignored on this screen.
     */
    @Override
    public void onProductClick(Product product, Integer quantity) {}

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Mix;
    }

    /**
     * Acts only inside a NavigationBarsBaseActivity. Tablets shrink the panel's width to zero and
     * phones its height, over 250 ms. The back press runs in onAnimationEnd, so the fragment is
     * dismissed only after the panel has collapsed.
     */
    public void closeMixPanel() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            final NavigationBarsBaseActivity baseActivity = ((NavigationBarsBaseActivity) getBaseActivity());
            if (getContext() != null && UiUtils.isTablet(getContext())) {
                Animation animation = new ResizeWidthAnimation(mMixPopin, 0);
                animation.setDuration(250);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        getBaseActivity().onBackPressed();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                mMixPopin.startAnimation(animation);
            } else {
                Animation animation = new ResizeHeightAnimation(mMixPopin, 0);
                animation.setDuration(250);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        getBaseActivity().onBackPressed();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mMixPopin.startAnimation(animation);
                // Restores the bottom bar that openMixPanel hid, when the arguments asked for it.
                if(bottomNavBar) baseActivity.showBottombar();
            }
        }
    }

    /**
     * Grows the panel to 500 dp wide on tablets or 580 dp high on phones over 250 ms, converting
     * dp to device pixels. Phones also hide the bottom bar while the panel is open.
     */
    public void openMixPanel() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            final NavigationBarsBaseActivity baseActivity = ((NavigationBarsBaseActivity) getBaseActivity());
            if (getContext() != null && UiUtils.isTablet(getContext())) {
                final Animation anim = new ResizeWidthAnimation(mMixPopin, (int) UiUtils.dpToPx(500, getViewContext()));
                anim.setDuration(250);
                mMixPopin.startAnimation(anim);
            } else {
                final Animation anim = new ResizeHeightAnimation(mMixPopin, (int) UiUtils.dpToPx(580, getViewContext()));
                anim.setDuration(250);
                mMixPopin.startAnimation(anim);
                baseActivity.hideBottombar();
            }
        }
    }

    @OnClick(R.id.mix_btn_close)
    public void onCloseClicked() {
        closeMixPanel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuses any root view inflated earlier; ButterKnife still rebinds it each time, and the
        // new unbinder is passed to setUnbinder.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mix, container, false);
        }
        setUnbinder(ButterKnife.bind(this, rootView));
        // Read before setupViews, which needs the product for the promo header.
        if (getArguments() != null) {
            product = getArguments().getParcelable("ARGS_PRODUCT");
            bottomNavBar = getArguments().getBoolean("ARGS_BOTTOM_NAV_BAR");
        }
        setupViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // presenter can be null when injection was skipped outside a BaseActivity.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection and attachment happen here, after onCreateView has read the product from the
        // arguments.
        injectDependencies();
        attachPresenter();
    }

}

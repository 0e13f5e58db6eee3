/*
 * Shows the basket's line items grouped under category headers so the user can turn substitution
 * on or off per item, then hands the basket to the presenter when the user validates. onCreateView
 * picks the basket and prepares the RecyclerView's layout, then onViewCreated builds the Dagger
 * component, which sets the presenter, and attaches this view to it. showSubstitutions fills a new
 * renderer adapter with each header followed by its items. The validate button passes the same
 * basket reference to saveSubstitutions, so listing and saving both work on the basket chosen when
 * the view was created.
 */
package fr.valtavik.casinodrive.presentation.checkout.substitution.views.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.presentation.checkout.basket.data.BasketSingleton;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCategoryHeader;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.substitution.presenters.ISubstitutionPresenter;
import fr.valtavik.casinodrive.presentation.checkout.substitution.views.ISubstitutionView;
import fr.valtavik.casinodrive.presentation.checkout.substitution.views.renderers.SubstitutionHeaderRenderer;
import fr.valtavik.casinodrive.presentation.checkout.substitution.views.renderers.SubstitutionLineItemRenderer;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This fragment shows substitution for replacing some products of the basket.
 * <p>
 */

public class SubstitutionFragment extends TrackingBaseFragment implements ISubstitutionView {

    public static final String TAG = SubstitutionFragment.class.getSimpleName();

    /**
     * Package-private so the view binding class can assign it; it is null again after unbinding.
     */
    @BindView(R.id.fragment_substitution_rv)
    RecyclerView mRecyclerView;

    /**
     * Package-private so the members injector can set it; it stays null when initInjection returns
     * early because the host is not a BaseActivity.
     */
    ISubstitutionPresenter presenter;

    private CheckoutComponent checkoutComponent;
    /**
     * Assigned only in showSubstitutions; until then the span lookup sees null and gives every row
     * one column.
     */
    private RendererAdapter adapter;
    private Basket basket;


    /**
     * default constructor
     */

    public SubstitutionFragment() {
    }


    /**
     * Identifies this view as the basket substitution screen for ZentaTix tracking.
     */
    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.BasketSubstitution;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_substitution_basket, container, false);
        // The unbinder is kept through setUnbinder, and the bind has to come before
        // setupRecyclerView, which uses mRecyclerView.
        setUnbinder(ButterKnife.bind(this, view));

        // Uses the basket held by BasketSingleton first and falls back to the one in Statics only
        // when the singleton has no basket-and-cart.
        if (BasketSingleton.getInstance().getBasketAndCart() != null) {
            basket = BasketSingleton.getInstance().getBasketAndCart().getBasket();

        } else {
            basket = Statics.getCurrentBasketAndCart().getBasket();

        }


        setupRecyclerView();

        return view;
    }

    @Override
    public void onDestroy() {
        // Null-checked because the presenter is never injected when the host activity is not a
        // BaseActivity.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.fragment_substitution_btn_validate)
    public void onValidateButtonClicked() {
        presenter.saveSubstitutions(basket);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before attachPresenter, since injection is what sets the presenter
        // field used there.
        initInjection();
        attachPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void initInjection() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // The component is built and injected once per fragment instance; later calls keep it and
        // skip reinjection.
        if (checkoutComponent == null) {
            checkoutComponent = DaggerCheckoutComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule()).build();
            checkoutComponent.injectSubstitutionFragment(this);
        }
    }

    /**
     * Setup the recycler view.
     */
    private void setupRecyclerView() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity baseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            baseActivity.setTitle(R.string.substitution_title);
            baseActivity.setButtonBackVisibility(true);
            baseActivity.setRightButton(R.drawable.ic_warning, this::onHelpClicked);
        }
        if (getContext() != null) {
            // Two columns on tablets, one otherwise.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), UiUtils.isTablet(getContext()) ? 2 : 1);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Headers span both columns only when the grid has at least two; for example,
                    // on a tablet a header at position 0 returns 2 and the items after it return 1
                    // each, so they pair up two per row.
                    if (adapter != null && mRecyclerView != null && ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount() >= 2 && adapter.getItem(i) instanceof BasketCategoryHeader) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view,
                                           RecyclerView parent, RecyclerView.State state)
                {

                    // Every row gets the same top and right offset, both taken from the divider
                    // height dimension.
                    outRect.top = (int) getContext().getResources().getDimension(R.dimen.product_basket_divider_height);
                    outRect.right = (int) getContext().getResources().getDimension(R.dimen.product_basket_divider_height);
                }
            });
        }
    }

    /**
     * Attach presenter to this view.
     */
    private void attachPresenter() {
        presenter.setView(this);
        // onCheckFinished is called only after setView, so the presenter already has this view
        // when it reacts.
        presenter.onCheckFinished();
    }

    /**
     * Open substitution info fragment
     *
     * @param view this is used to launch the fragment
     */
    private void onHelpClicked(View view) {
        ZentaTixUtils.trackInformation();
        getBaseActivity().replaceFragmentWithBackStack(SubstitutionHelperFragment.Companion.newInstance(), SubstitutionHelperFragment.Companion.getTAG());
    }

    public static SubstitutionFragment newInstance() {
        SubstitutionFragment fragment = new SubstitutionFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty; the fragment reads nothing from it.
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void showSubstitutions(boolean defaultChecked) {
        // Skips the update when the fragment is no longer attached, since the list and activity
        // may be gone.
        if (!isAdded()) {
            return;
        }
        if (basket != null) {
            Map<BasketCategoryHeader, List<LineItem>> itemsMap = basket.getItemsWithHeaderMap();
            // Counts one row per header plus one per item; two categories with 3 and 2 items give
            // 7, and the line item renderer uses this count to find the last position, 6.
            int totalItem = 0;
            for (BasketCategoryHeader category : itemsMap.keySet()) {
                totalItem += 1;
                if (itemsMap.get(category) != null) {
                    totalItem += Objects.requireNonNull(itemsMap.get(category)).size();
                }
            }

            // A new adapter is built on each call, so the list is rebuilt from scratch rather than
            // added to an earlier one.
            RendererAdapter renderer = RendererBuilder.create()
                    .bind(BasketCategoryHeader.class, new SubstitutionHeaderRenderer())
                    .bind(LineItem.class, new SubstitutionLineItemRenderer(defaultChecked, totalItem))
                    .build();

            renderer.into(mRecyclerView);

            adapter = renderer;

            mRecyclerView.setNestedScrollingEnabled(false);


            for (Map.Entry<BasketCategoryHeader, List<LineItem>> entry : itemsMap.entrySet()) {
                BasketCategoryHeader key = entry.getKey();
                // The header total is the sum of quantities, not the number of lines: items with
                // quantities 2 and 3 give 5.
                int total = 0;
                for (LineItem item : entry.getValue()) {
                    total += item.getQuantity();
                }
                key.setProductTotal(total);
                // Rows go in as the header first and then its items, in the map's iteration order,
                // which matches the row count above.
                adapter.add(key);
                for (LineItem item : entry.getValue()) {
                    adapter.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showInformations(String informations) {
        // Pushes a web fragment that renders the given HTML under the substitution information
        // title, on the back stack so going back returns here.
        getBaseActivity().replaceFragmentWithBackStack(WebFragment.newHtmlWithTitleInstance(informations, getString(R.string.substitution_informations_title)), WebFragment.logTag);
    }

    @Override
    public void close() {
        // Leaves the screen through the activity's normal back handling.
        getBaseActivity().onBackPressed();
    }
}

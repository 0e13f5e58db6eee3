/*
 * Shows the items of one order that were not fully prepared and those that were substituted, in
 * two lists with pluralised headers. The items travel as JSON in the fragment arguments.
 * newInstance serialises them with the shared Gson, and onCreateView parses them back, sets up the
 * navigation bar and the missing-products grid, then splits the items and hands each subset to its
 * show method. When the fragment is destroyed, the navigation bar title goes back to the order
 * detail title.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderItemEntity;
import fr.valtavik.casinodrive.data.orders.entities.SubstitutedProductEntity;
import fr.valtavik.casinodrive.presentation.account.order.views.adapters.MissingProductAdapter;
import fr.valtavik.casinodrive.presentation.account.order.views.adapters.ReplacedProductAdapter;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Screen-tracking fragment whose getScreen reports it as ZentaTixScreen.EcoCasino.
 */
public class ProductMissingFragment extends TrackingBaseFragment {

    // LOG MANAGEMENT
    public static final String TAG = ProductMissingFragment.class.getSimpleName();

    // BUNDLE KEYS
    private static final String ARGS_PRODUCTS = "ArgsProducs";
    private static final String ARGS_SHOW_IMAGES = "ArgsShowImages";
    private static final String ARGS_ORDER_ID = "ArgsOrderId";

    /**
     * Static, so every instance shares one Gson for both writing the arguments in newInstance and
     * reading them in onCreateView.
     */
    static Gson gson = new Gson();


    /**
     * Read from the arguments and used only when onDestroy restores the navigation bar title; it
     * stays null if there were no arguments.
     */
    private String orderId;
    /**
     * Full item list parsed from the arguments; while null, onCreateView shows neither list.
     */
    private List<NewOrderItemEntity> orderItems;
    @BindView(R.id.product_missing_rv)
    RecyclerView mMissingProductRecyclerView;
    @BindView(R.id.product_replaced_rv)
    RecyclerView mReplacedProductRecyclerView;
    @BindView(R.id.replaced_label_tv)
    TextView mReplacedProductLabel;
    @BindView(R.id.replaced_product_title)
    TextView mReplacedProductTitle;
    @BindView(R.id.replaced_product_number)
    TextView mReplacedProductNumber;
    @BindView(R.id.replaced_product_layout)
    View mReplacedProductLayout;
    @BindView(R.id.missing_label_tv)
    TextView mMissingProductLabel;
    @BindView(R.id.missing_product_title)
    TextView mMissingProductTitle;
    @BindView(R.id.missing_product_number)
    TextView mMissingProductNumber;
    @BindView(R.id.missing_product_layout)
    View mMissingProductLayout;
    @BindView(R.id.replaced_product_ordered_label)
    TextView mReplacedProductOrderedLabel;
    @BindView(R.id.replaced_by_label)
    TextView mReplacedByLabel;
    @BindView(R.id.missing_product_ordered_label)
    TextView mMissingProductOrderedLabel;
    @BindView(R.id.missing_product_missing_label)
    TextView mMissingProductMissingLabel;

    private MissingProductAdapter missingProductAdapter;
    private ReplacedProductAdapter replacedProductAdapter;

    /**
     * When the host has navigation bars, sets a title pluralised on the total item count, shows
     * the back button and clears the right button. It then gives the missing list a grid of two
     * columns on tablets and one otherwise, and turns off its nested scrolling.
     */
    private void configureRecyclerViews() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity navbarsActivity = ((NavigationBarsBaseActivity) getBaseActivity());
            navbarsActivity.setTitle(getResources().getQuantityString(R.plurals.account_order_detail_missing_products, orderItems.size()));
            navbarsActivity.setButtonBackVisibility(true);
            navbarsActivity.setRightButton(0, null);
        }
        if (getContext() != null) {
            // Two columns on large screens, one otherwise
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), UiUtils.isTablet(getContext())
                    ? 2 : 1);
            // On tablets each missing-product cell gets 25 dp of horizontal and 20 dp of vertical
            // spacing, converted to pixels at layout time; the offsets stay zero if the fragment
            // has no context by then.
            if (UiUtils.isTablet(getContext())) {
                mMissingProductRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        if (getContext() != null) {
                            outRect.left = (int) UiUtils.dpToPx(25.0F, getContext());
                            outRect.right = (int) UiUtils.dpToPx(25.0F, getContext());
                            outRect.top = (int) UiUtils.dpToPx(20.0F, getContext());
                            outRect.bottom = (int) UiUtils.dpToPx(20.0F, getContext());
                        }
                    }
                });
            }
            mMissingProductRecyclerView.setLayoutManager(layoutManager);
            mMissingProductRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Stores the product list as a Gson JSON string, together with the image flag and the order
     * id, in the arguments bundle, which Android keeps when it re-creates the fragment.
     */
    public static ProductMissingFragment newInstance(List<NewOrderItemEntity> products, boolean showImages, String orderId) {

        ProductMissingFragment missingProductFragment = new ProductMissingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_PRODUCTS, gson.toJson(products));
        bundle.putBoolean(ARGS_SHOW_IMAGES, showImages);
        bundle.putString(ARGS_ORDER_ID, orderId);
        missingProductFragment.setArguments(bundle);
        return missingProductFragment;
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.EcoCasino;
    }

    // Populate the Missing Product list
    public void showMissingProducts(List<NewOrderItemEntity> previousProduct) {

        // getResources and getString need an attached fragment, so nothing is touched when it is
        // detached.
        if (!isAdded()) // fragment not attached to an activity
            return;

        missingProductAdapter = new MissingProductAdapter(previousProduct);
        // Keeps the grid set by configureRecyclerViews; the linear fallback applies only when no
        // context was available there.
        if (mMissingProductRecyclerView.getLayoutManager() == null)
            mMissingProductRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        mMissingProductRecyclerView.setAdapter(missingProductAdapter);

        // The section is made visible only for a non-empty list; on an empty list its visibility
        // is left as the layout set it. Each label is pluralised on the item count, e.g. two items
        // pick the plural form and the count string receives 2.
        if (!previousProduct.isEmpty()) {
            mMissingProductLayout.setVisibility(View.VISIBLE);
            mMissingProductLabel.setText(getResources().getQuantityString(R.plurals.product_missing_text, previousProduct.size()));
            mMissingProductTitle.setText(getResources().getQuantityString(R.plurals.product_missing_title, previousProduct.size()));
            mMissingProductNumber.setText(getString(R.string.account_order_detail_products_count, previousProduct.size()));
            mMissingProductOrderedLabel.setText(getResources().getQuantityString(R.plurals.product_ordered_label, previousProduct.size()));
            mMissingProductMissingLabel.setText(getResources().getQuantityString(R.plurals.product_missing_label, previousProduct.size()));
        }

    }

    // Populate the Replaced Product list
    public void showReplacedProducts(List<NewOrderItemEntity> previousProduct) {

        if (!isAdded()){ // fragment not attached to an activity
            return;
        }

        // Flattens the substitutions so each row holds one original product with exactly one
        // replacement. An item with substitutes A and B yields two rows with the same product, one
        // with A and one with B, and an item with no substitutes yields no row. The new entities
        // carry only the product and the substitution.
        List<NewOrderItemEntity> orderItems = new ArrayList<>();

        for (NewOrderItemEntity previousOrderItem : previousProduct){
            for (SubstitutedProductEntity substitutedProduct : previousOrderItem.getSubstituedProduct()){

                NewOrderItemEntity singleProduct = new NewOrderItemEntity();
                List<SubstitutedProductEntity> singleSubstitution = new ArrayList<>();

                singleSubstitution.add(substitutedProduct);

                singleProduct.setProduct(previousOrderItem.getProduct());
                singleProduct.setSubstitutedProducts(singleSubstitution);

                // Put every substitution in an item
                orderItems.add(singleProduct);
            }
        }

        replacedProductAdapter = new ReplacedProductAdapter(orderItems);
        mReplacedProductRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        mReplacedProductRecyclerView.setAdapter(replacedProductAdapter);

        // Counts come from the original items, not the flattened rows, so one product replaced by
        // two substitutes reads as one product.
        if (!previousProduct.isEmpty()) {
            mReplacedProductLayout.setVisibility(View.VISIBLE);
            mReplacedProductLabel.setText(getResources().getQuantityString(R.plurals.product_replaced_label, previousProduct.size()));
            mReplacedProductTitle.setText(getResources().getQuantityString(R.plurals.product_replaced_title, previousProduct.size()));
            mReplacedProductNumber.setText(getString(R.string.account_order_detail_products_count, previousProduct.size()));
            mReplacedProductOrderedLabel.setText(getResources().getQuantityString(R.plurals.product_ordered_label, previousProduct.size()));
            mReplacedByLabel.setText(getResources().getQuantityString(R.plurals.product_replaced_by_label, previousProduct.size()));
        }
    }


    // LIFE CYCLE
    // --------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_product_missing, container, false);
        setUnbinder(ButterKnife.bind(this, view));

        // Decodes the JSON array back into entities and copies it into a growable ArrayList.
        if (getArguments() != null) {
            NewOrderItemEntity[] items = gson.fromJson(getArguments().getString(ARGS_PRODUCTS), NewOrderItemEntity[].class);
            orderItems = new ArrayList<NewOrderItemEntity>(Arrays.asList(items));
            orderId = getArguments().getString(ARGS_ORDER_ID);
        }

        // Must follow binding, since it uses the bound RecyclerView, and precede
        // showMissingProducts, so that the grid layout manager is already set there.
        configureRecyclerViews();

        if (orderItems != null) {
            // An item is missing when fewer units were prepared than ordered: 3 ordered with 1
            // prepared gives 2 and is kept, while 2 with 2 prepared gives 0 and is dropped. The
            // two filters are independent, so a substituted item that is also short appears in
            // both sections.
            List<NewOrderItemEntity> missingProducts = orderItems.stream().filter(s -> (s.getQuantity() - s.getPreparedQuantity()) > 0).collect(Collectors.toList());
            List<NewOrderItemEntity> replacedProducts = orderItems.stream().filter(s -> s.isSubstitutionDone()).collect(Collectors.toList());

            showMissingProducts(missingProducts);
            showReplacedProducts(replacedProducts);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fills in the order id, or an empty string when none was given.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity barsActivity = ((NavigationBarsBaseActivity) getBaseActivity());
            barsActivity.setTitle(getString(R.string.account_order_detail_title, orderId != null ? orderId : ""));
        }
    }

}

/*
 * Shows the basket lines grouped per limited product feature, with a text summary of each group's
 * limit, and forwards quantity edits to the presenter. onCreateView inflates and binds the layout
 * and builds a RecyclerView adapter that renders groups with BasketQuantityHeaderRenderer and
 * lines with LineItemRenderer. onViewCreated then injects the presenter and attaches this fragment
 * as its view. The presenter pushes data back through setContent, which rewrites the label and the
 * whole adapter list. The line renderer calls back here when a quantity changes or a line is
 * removed, and the fragment then calls the presenter and refreshes the list.
 */
package fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.BasketOvercrowdingEntity;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.checkout.basket.data.BasketSingleton;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.LineItemRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters.IBasketQuantityPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.IBasketQuantityView;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.adapters.BasketQuantityHeaderRenderer;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class BasketQuantityFragment extends BaseFragment implements IBasketQuantityView, LineItemRenderer.OnProductClickListener {

    public final static String TAG = BasketQuantityFragment.class.getSimpleName();

    /**
     * Set only by injectDependencies through the checkout component; it stays null if the host
     * activity is not a BaseActivity.
     */
    IBasketQuantityPresenter presenter;

    @BindView(R.id.fragment_basket_quantity_label)
    TextView mLabelTextView;
    @BindView(R.id.fragment_basket_quantity_rv)
    RecyclerView mRecyclerView;

    /**
     * Created in initViews during onCreateView, so it exists before the presenter can call
     * setContent and before any renderer callback arrives.
     */
    private RendererAdapter adapter;
    private List<NumberProduct> lineItems = new ArrayList<>();

    /**
     * Cached so the component is built, and injection done, once per fragment instance.
     */
    private CheckoutComponent checkoutComponent;

    public BasketQuantityFragment() {
    }

    /**
     * Builds the checkout component from the host activity's application component and activity
     * module, then injects this fragment. If the component already exists nothing happens, so
     * repeat calls do not inject again.
     */
    private void injectDependencies() {
        if (!(getActivity() instanceof BaseActivity)) return;
        BaseActivity activity = (BaseActivity) getActivity();
        if (checkoutComponent == null) {
            checkoutComponent = DaggerCheckoutComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            checkoutComponent.injectBasketQuantityFragment(this);
        }
    }

    /**
     * Must run after injectDependencies because it uses the injected presenter; it attaches this
     * fragment as the view before calling onCheckFinished.
     */
    private void bindPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    private void initViews() {
        // Only a NavigationBarsBaseActivity host gets its title and back button set; any other
        // host skips this step.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity navigationActivity = (NavigationBarsBaseActivity) getBaseActivity();
            navigationActivity.setTitle(R.string.basket_quantity_title);
            navigationActivity.setButtonBackVisibility(true);
            navigationActivity.setRightButton(0, null);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are chosen by item class: a BasketOvercrowdingEntity gets the header renderer, and
        // a NumberProduct gets a LineItemRenderer that reports back to this fragment.
        RendererAdapter cmAdapter = RendererBuilder.create()
                .bind(BasketOvercrowdingEntity.class, new BasketQuantityHeaderRenderer())
                .bind(NumberProduct.class, new LineItemRenderer(true, this, getParentFragmentManager()))
                .build();

        cmAdapter.into(mRecyclerView);
        adapter = cmAdapter;
    }

    /**
     * Creates the fragment with an empty arguments Bundle; all content arrives later from the
     * presenter through setContent.
     */
    public static BasketQuantityFragment newInstance() {
        BasketQuantityFragment fragment = new BasketQuantityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLineItemQuantityChanged(NumberProduct lineItem, int quantity, boolean increased) {
        // Sends an event to Adjust and, when the fragment has a context, a Facebook add-to-cart
        // event, before the presenter updates the line.
        Adjust.trackEvent(new AdjustEvent("5m31nc"));
        if(getContext() != null) {
            AppEventsLogger.newLogger(getContext()).logEvent("fb_mobile_add_to_cart");
        }
        presenter.updateProductQuantity(lineItem, quantity, increased);
        // Redraws all rows, headers included, after the presenter has handled the change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLineItemRemoved(NumberProduct lineItem) {
        ZentaTixUtils.trackEvent("Cart actions", "Slide&Delete", null);

        // A removal goes through the same presenter call as an edit, with quantity 0 and increased
        // false.
        presenter.updateProductQuantity(lineItem, 0, false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProductClick(Product product, Integer maxQuantity) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_basket_quantity, container, false);
        // The unbinder is handed to the base fragment. The bound views must exist before initViews
        // uses the RecyclerView.
        setUnbinder(ButterKnife.bind(this, view));
        (BasketSingleton.getInstance().getBasketAndCart() != null ?
                BasketSingleton.getInstance().getBasketAndCart() : Statics.getCurrentBasketAndCart()).getBasket();
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter stays null when injection was skipped, so this check is needed.
        if(presenter != null) {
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection comes first because bindPresenter dereferences the presenter field that
        // injection sets.
        injectDependencies();
        bindPresenter();
    }

    @Override
    public void setContent(List<BasketOvercrowdingEntity> huddleBasketList) {
        // The label holds the base label and a newline, then, for each group, its bold feature
        // label, a space, its limit in bold red and a newline. An empty list leaves only the base
        // label.
        SpannableStringBuilder headerLabel = new SpannableStringBuilder();

        headerLabel.append(getString(R.string.basket_quantity_label));
        headerLabel.append("\n");

        for (BasketOvercrowdingEntity huddle : huddleBasketList) {

            //creating label
            SpannableString excessHuddleLabel = new SpannableString(getString(R.string.basket_quantity_label_product_label, huddle.getProductOvercrowdingFeature()));
            excessHuddleLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, excessHuddleLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerLabel.append(excessHuddleLabel);
            headerLabel.append(" ");

            //creating quantity
            SpannableString excessHuddle = new SpannableString(getString(R.string.basket_quantity_label_product_quantity, String.valueOf(huddle.getProductOvercrowdingValueUvc())));
            excessHuddle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_error_casino)), 0, excessHuddle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            excessHuddle.setSpan(new StyleSpan(Typeface.BOLD), 0, excessHuddle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerLabel.append(excessHuddle);

            headerLabel.append("\n");
        }

        mLabelTextView.setText(headerLabel);

        // The list is rebuilt from scratch. Each group's header entity comes first, followed by
        // its line items converted to NumberProduct with product, quantity, quantity limitation
        // and line id, so rows stay in group order.
        adapter.clear();
        for (BasketOvercrowdingEntity item : huddleBasketList) {
            adapter.add(item);
            adapter.addAll(item.getLineItems().stream()
                    .map(e -> new NumberProduct(e.getProduct(), e.getQuantity(), e.getProductQuantityLimitation(), e.getLineItemId())).collect(Collectors.toList()));
        }

        // One full refresh runs after all items are added.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows the checkout's EcoCasino products in a list and sends the user's changes to a presenter.
 * Products passed to newInstance travel through the fragment arguments and are shown as soon as
 * the view is built. Once the view exists, onViewCreated injects the presenter through a checkout
 * component, reads the current basket and asks the presenter to load products for it, which it can
 * hand back through showEcoCasinos. The validate button submits the adapter's changed items with
 * that basket, or closes the screen when nothing changed. The presenter is destroyed together with
 * the fragment.
 */
package fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.presentation.checkout.basket.data.BasketSingleton;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters.IEcoCasinoPresenter;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.IEcoCasinoView;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.adapters.EcoCasinoAdapter;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * EcoCasinoFragment.
 * View / controller de l'interface EcoCasino.
 */
public class EcoCasinoFragment extends TrackingBaseFragment implements IEcoCasinoView {

    public static final String TAG = EcoCasinoFragment.class.getSimpleName();

    @BindView(R.id.fragment_eco_casino_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_eco_casino_tv)
    TextView mTextView;

    /**
     * Created anew on each non-empty showEcoCasinos call and null while no product has been shown,
     * which the validate handler checks before reading changed items.
     */
    private EcoCasinoAdapter adapter;

    /**
     * L'ensemble des composants injecter par dagger sur cette vue.
     */
    private CheckoutComponent checkoutComponent;

    /**
     * Le présenter de l'interface
     */
    IEcoCasinoPresenter presenter;

    /**
     * List des produit EcoCasino.
     */
    private List<EcoCasino> ecoCasinos;

    /**
     * Set in loadBasket; it is both the input for loading products and the target of submitted
     * transformations.
     */
    private Basket basket;


    /**
     * Init all dependencies injected by dagger.
     */
    private void initDependencies() {
        // Without a BaseActivity there is no application component or activity module to build
        // from, so nothing is injected.
        if (!(getActivity() instanceof BaseActivity)) return;

        BaseActivity activity = (BaseActivity) getActivity();
        // Built once per fragment instance, so a later onViewCreated reuses the component and does
        // not inject again.
        if (checkoutComponent == null) {
            checkoutComponent = DaggerCheckoutComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            checkoutComponent.injectEcoCasinoFragment(this);

        }

    }

    /**
     * Charge le basket courant et initialise le présenter.
     */
    private void loadBasket() {
        // The basket-and-cart held by BasketSingleton wins; the one kept in Statics is used only
        // when the singleton has none.
        this.basket = (BasketSingleton.getInstance().getBasketAndCart() != null ? BasketSingleton.getInstance().getBasketAndCart() : Statics.getCurrentBasketAndCart()).getBasket();

        // The view is attached before loadEcoCasinos so the presenter has somewhere to deliver its
        // result; the presenter must already have been injected by initDependencies.
        presenter.setView(this);
        presenter.onCheckFinished();
        presenter.loadEcoCasinos(basket);
    }

    private void setupRecyclerView() {
        // Only a NavigationBarsBaseActivity gets the title, the back button and a cleared right
        // button; any other host keeps its bar unchanged.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ActionBarBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            activity.setTitle(R.string.eco_casino_title);
            activity.setButtonBackVisibility(true);
            activity.setRightButton(0, null);
        }

        // Without a context, neither the layout manager nor the item spacing is set.
        if (getContext() != null) {
            // Tablets show two columns, phones one.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), UiUtils.isTablet(getContext())
                    ? 2 : 1);

            // Only tablets get spacing around each item: 25 dp on the left and right and 20 dp
            // above and below, converted to pixels and truncated to int.
            if (UiUtils.isTablet(getContext()))
                mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        if (getContext() != null) {
                            outRect.left = (int) UiUtils.dpToPx(25f, getContext());
                            outRect.right = (int) UiUtils.dpToPx(25f, getContext());
                            outRect.top = (int) UiUtils.dpToPx(20f, getContext());
                            outRect.bottom = (int) UiUtils.dpToPx(20f, getContext());
                        }
                    }
                });
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Constructeur de la view Eco Casino.
     *
     * @param ecoCasinos The list of EcoCasino product
     * @return new instance of EcoCasinoFragment
     */
    public static EcoCasinoFragment newInstance(List<EcoCasino> ecoCasinos) {
        // The list is copied into an ArrayList because the bundle stores parcelable lists only as
        // ArrayList. A null list leaves the key out, so onCreateView shows nothing until the
        // presenter answers.
        EcoCasinoFragment fragment = new EcoCasinoFragment();
        Bundle bundle = new Bundle();
        if (ecoCasinos != null) {
            bundle.putParcelableArrayList("ArgsEcoCasino", new ArrayList<EcoCasino>(ecoCasinos));
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.EcoCasino;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_eco_casino, container, false);
        // The unbinder goes to the base fragment, and the bound views must exist before
        // setupRecyclerView and showEcoCasinos use them.
        setUnbinder(ButterKnife.bind(this, view));

        if (getArguments() != null) {
            this.ecoCasinos = getArguments()
                    .getParcelableArrayList("ArgsEcoCasino");
        }

        setupRecyclerView();
        // Products from the arguments are shown right away, before the presenter is injected in
        // onViewCreated.
        if (ecoCasinos != null) {
            showEcoCasinos(ecoCasinos);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter stays null when injection never happened, for example when the host is not
        // a BaseActivity.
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

    }

    @OnClick(R.id.fragment_eco_casino_btn_validate)
    void onValidateButtonClicked() {

        // Transformations are submitted only when at least one item changed; with no adapter or no
        // change the screen just closes.
        if (adapter != null && adapter.getItemsChanged() != null && adapter.getItemsChanged().size() > 0)
            presenter.submitTransformations(adapter.getItemsChanged(), basket);
        else
            close();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, since loadBasket calls the injected presenter.
        initDependencies();
        loadBasket();
    }

    @Override
    public void showEcoCasinos(List<EcoCasino> ecoCasinos) {
        // Results that arrive while the fragment is not added are dropped, since getContext and
        // getParentFragmentManager need a host.
        if (!isAdded()) return;

        mTextView.setVisibility(View.VISIBLE);
        // A null or empty list only switches the label to the empty message; an adapter set by an
        // earlier call stays in place.
        if (ecoCasinos != null && ecoCasinos.size() > 0) {
            this.adapter = new EcoCasinoAdapter(getContext(), ecoCasinos, getParentFragmentManager());
            mRecyclerView.setAdapter(adapter);
            mTextView.setText(R.string.eco_casino_label);
        } else {
            mTextView.setText(R.string.eco_casino_empty);
        }
    }
}

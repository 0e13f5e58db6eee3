/*
 * Shows the user's favorite lists in a RecyclerView and opens the chosen list in a child detail
 * fragment, inside a container that is shown or hidden. The injected presenter is driven through
 * onCheckFinished, loadFavorites and deleteFavorite, and it calls back into showFavoriteLists; a
 * bus subscription reloads the lists when an EventReloadFavorite arrives. The selection is kept
 * both in each entity's selected flag and in a static id (orderTrackingId under
 * FastShoppingActivity, orderReferenceId elsewhere), so it can be restored after every reload.
 * Views are bound in onCreateView, and injection plus presenter setup follow in onViewCreated; a
 * back press first closes an open detail.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IFavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.views.IFavoriteView;
import fr.valtavik.casinodrive.presentation.account.favorites.views.adapters.FavoriteAdapter;
import fr.valtavik.casinodrive.presentation.account.favorites.views.models.EventReloadFavorite;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.common.views.activity.FastShoppingActivity;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.adapter.BlankSpaceOrderProductAdapter;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends TrackingBaseFragment implements IFavoriteView, HandleBackPressed, FavoriteAdapter.OnFavoriteSelectedListener
{
    // region static fields

    public final static String TAG = FavoriteFragment.class.getSimpleName();

    // endregion

    // region injected views

    @BindView(R.id.favorite_nothing)
    TextView mNothing;
    @BindView(R.id.fragment_list_modules_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.fragment_list_container_fl)
    FrameLayout mFrameLayout;
    @BindView(R.id.fragment_list_rl_frame_layout_container)
    View mFrameLayoutContainer;

    // endregion

    // region fields

    private AccountComponent accountComponent;
    /**
     * Created in onResume and released only in onDestroy, so it stays active while the fragment is
     * paused.
     */
    private rx.Subscription subscription;

    IFavoritePresenter presenter;
    /**
     * Created on the first selection and then reused; later selections call showFavorite on it
     * instead of replacing it.
     */
    FavoriteDetailFragment fragmentDetail;

    /**
     * Last list shown, including the added all-products entry when there were two or more lists.
     */
    private List<FavoriteEntity> favorites;
    private RendererAdapter adapter;
    /**
     * Read from the "ArgsAccount" argument; it picks the tracking screen, turns off list-click
     * tracking and is passed on to the detail fragment.
     */
    private boolean isAccount;

    // endregion

    // region initializations

    private void initComponent()
    {
        // Injection needs the activity's application component and activity module, so no
        // component is built under any other host.
        if (!(getActivity() instanceof BaseActivity))
            return;

        BaseActivity activity = (BaseActivity) getActivity();
        // Builds the component once and injects the presenter; this must run before
        // setupPresenter, which uses that presenter.
        if (accountComponent == null)
        {
            DaggerAccountComponent.Builder builder = DaggerAccountComponent.builder();
            builder.applicationComponent(activity.getApplicationComponent());
            builder.activityModule(activity.getActivityModule());
            accountComponent = builder.build();
            accountComponent.injectFavorite(this);
        }
    }

    private void setupPresenter()
    {
        presenter.setView(this);
        // The view is registered before onCheckFinished is triggered; the same call runs again
        // after the add dialog closes, after back on phones and from reloadFavorites.
        presenter.onCheckFinished();
    }

    // endregion

    // region life cycle

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_list, container, false);
        setUnbinder(ButterKnife.bind(this, view));

        if (getArguments() != null)
        {
            // Missing flag or missing arguments both leave isAccount false.
            isAccount = getArguments().getBoolean("ArgsAccount", false);
        }

        return view;
    }

    @Override
    public void onDestroy()
    {
        // Presenter and subscription are released here rather than in onPause, which matches the
        // subscribe-once check in onResume.
        if (presenter != null)
            presenter.destroy();
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Each resume resets the title, clears the selection and hides the detail, then subscribes
        // only if no live subscription exists, so repeated resumes do not stack handlers.
        refreshActionBar();

        // Reload favorites whenever a reload event is posted on the bus
        if (subscription == null || subscription.isUnsubscribed())
            this.subscription = RxBus.getInstance().observe().subscribe(this::onReloadEvent);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Views were bound in onCreateView, so presenter callbacks from here on can reach them.
        initComponent();
        setupPresenter();
    }

    private void refreshActionBar()
    {
        // Under FastShoppingActivity the fast-shopping title is used with no back button;
        // elsewhere the list title is used with a back button.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity)
        {
            ActionBarBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            if (getActivity() instanceof FastShoppingActivity)
            {
                activity.setTitle(R.string.fast_shopping_title);
                activity.setButtonBackVisibility(false);
            }
            else
            {
                activity.setTitle(R.string.list_title);
                activity.setButtonBackVisibility(true);
            }
        }
        // Going back to the list view drops every row's selected flag and hides the detail
        // container; the static selected id is left as is.
        clearSelection();
        if (mFrameLayoutContainer != null)
            mFrameLayoutContainer.setVisibility(View.GONE);
    }

    private void onAddDialogDismissed(DialogInterface dialogInterface)
    {
        hideKeyboard();
        // The lists are checked again once the add dialog is gone.
        presenter.onCheckFinished();
    }

    private void deleteFavorite(FavoriteEntity favorite, DialogInterface dialogInterface, int which)
    {
        ZentaTixUtils.trackGAEvent("My_lists", "Slide&Delete");
        // Deletion goes by list id only.
        presenter.deleteFavorite(favorite.getListId());
    }

    private void onReloadEvent(Object event)
    {
        // Other event types posted on the shared bus are ignored.
        if (event instanceof EventReloadFavorite)
            presenter.loadFavorites();
    }

    // endregion

    // region events handlers

    @OnClick(R.id.fragment_list_add_favorite_floating_button)
    public void onAddFavoriteClicked()
    {
        ZentaTixUtils.trackGAEvent("My_lists", "AddAList");
        FragmentManager fm = getParentFragmentManager();

        // On dismissal the keyboard is hidden and the presenter check runs again.
        AddToFavoriteFragment dialog = AddToFavoriteFragment.newInstanceWithVisibility(false);
        dialog.setOnDismissListener(this::onAddDialogDismissed);
        // The dialog is shown only when a parent fragment manager is returned.
        if (fm != null)
            dialog.show(fm, TAG);
    }

    // endregion

    // region implements IFavoriteView

    @Override
    public void showFavoriteLists(List<FavoriteEntity> favorites)
    {
        // Callbacks that arrive while the fragment is not added are dropped, since bound views and
        // getString need an attached fragment.
        if (!isAdded())
            return;
        if (mFrameLayoutContainer != null)
            mFrameLayoutContainer.setVisibility(View.GONE);
        // A null list changes nothing beyond hiding the detail; an empty list shows the empty
        // message instead of the recycler.
        if (favorites != null)
        {
            if (favorites.isEmpty())
            {
                mRecyclerView.setVisibility(View.GONE);
                mNothing.setVisibility(View.VISIBLE);
            }
            else
            {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNothing.setVisibility(View.GONE);

                mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));

                // Built once: FavoriteEntity items render with FavoriteAdapter, with this fragment
                // as click listener, and Integer items render with BlankSpaceOrderProductAdapter.
                if (this.adapter == null)
                {
                    this.adapter = RendererBuilder.create()
                            .bind(FavoriteEntity.class, new FavoriteAdapter(this))
                            .bind(Integer.class, new BlankSpaceOrderProductAdapter()).build();
                    this.adapter.into(mRecyclerView);
                }

                // With two or more lists, an all-products entry with a null id goes first, holding
                // the union of all products with no repeats as judged by FavoriteEntity.contains.
                // For example, A{p1,p2} and B{p2,p3} become [All{p1,p2,p3}, A, B]. The caller's
                // list itself is modified.
                if (favorites.size() > 1)
                {
                    FavoriteEntity allProducts = new FavoriteEntity();
                    allProducts.setListId(null);
                    allProducts.setListName(getString(R.string.list_all_product));
                    allProducts.setProducts(new ArrayList<ProductIdEntity>());
                    for (FavoriteEntity favorite : favorites)
                    {
                        if (favorite.getProducts() != null)
                        {
                            for (ProductIdEntity product : favorite.getProducts())
                            {
                                if (!allProducts.contains(product))
                                    allProducts.getProducts().add(product);
                            }
                        }
                    }

                    favorites.add(0, allProducts);
                }

                this.favorites = favorites;
                this.adapter.clear();
                this.adapter.addAll(this.favorites);
                // Appends an Integer item after the lists, rendered as blank space. Because it
                // comes last, adapter positions equal positions in favorites, and the reselection
                // below relies on that.
                this.adapter.add(0);
                // The scroll offset is saved and then restored around the full refresh.
                final int scrollY = mRecyclerView.getScrollY();
                this.adapter.notifyDataSetChanged();
                mRecyclerView.scrollTo(0, scrollY);
            }

            // Restores the previous selection from this host's static id. The all-products entry
            // has a null id, so selecting it leaves nothing to restore.
            String selectedListId;
            if (getActivity() instanceof FastShoppingActivity)
            {
                selectedListId = Statics.orderTrackingId;
            }
            else
            {
                selectedListId = Statics.orderReferenceId;
            }

            if (selectedListId != null)
            {
                for (FavoriteEntity favorite : favorites)
                {
                    if (StringUtils.areEqual(favorite.getListId(), selectedListId))
                    {
                        setSelectedIndex(favorites.indexOf(favorite));
                        break;
                    }
                }
            }
        }
    }

    @Override
    public ZentaTixScreen getScreen()
    {
        // Account hosts and fast-shopping hosts are tracked under different screens.
        if (isAccount)
            return ZentaTixScreen.AccountFavoriteList;
        else
            return ZentaTixScreen.FastShoppingFavoriteList;
    }

    @Override
    public void onFavoriteDeleted(final FavoriteEntity favorite)
    {
        // Dialog regarding the delete of the favorite
        androidx.appcompat.app.AlertDialog.Builder alert;
        alert = new androidx.appcompat.app.AlertDialog.Builder(getViewContext());
        // Asks for confirmation and shows the list name; only the positive button deletes, and the
        // negative one just closes the dialog.
        alert.setMessage(
                getString(R.string.list_delete_dialog_text, favorite.getListName())
        );
        alert.setTitle(R.string.list_delete_dialog_title);
        alert.setPositiveButton(R.string.list_delete_dialog_yes, (dialog, which) ->
        {
            deleteFavorite(favorite, dialog, which);
        });
        alert.setNegativeButton(R.string.list_delete_dialog_no, (dialogInterface, i) -> {});
        androidx.appcompat.app.AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    // endregion

    // region implements HandleBackPressed

    @Override
    public boolean onBackPressed()
    {
        // Under FastShoppingActivity, back is always consumed: it either closes an open detail and
        // clears orderTrackingId, or finishes the activity.
        if (getActivity() instanceof FastShoppingActivity)
        {
            if (mFrameLayoutContainer != null && mFrameLayoutContainer.getVisibility() == View.VISIBLE)
            {
                Statics.orderTrackingId = null;
                mFrameLayoutContainer.setVisibility(View.GONE);
                refreshActionBar();
                return true;
            }
            else
            {
                getActivity().finish();
                return true;
            }
        }
        else if (mFrameLayoutContainer != null && mFrameLayoutContainer.getVisibility() == View.VISIBLE)
        {
            // Elsewhere, an open detail is closed only on phones, which also clears
            // orderReferenceId and reruns the presenter check. On tablets, or with no open detail,
            // false leaves the back press to the caller.
            if (!UiUtils.isTablet(getViewContext()))
            {
                Statics.orderReferenceId = null;
                mFrameLayoutContainer.setVisibility(View.GONE);
                refreshActionBar();

                presenter.onCheckFinished();
                return true;
            }
        }
        return false;
    }

    // endregion

    // region implements OnFavoriteSelectedListener

    @Override
    public void onFavoriteSelected(FavoriteEntity favorite)
    {
        // Tracking runs only for non-account hosts. The else pairs with the inner if, so the
        // all-products row, recognised by its name, is tracked apart from the other lists.
        if (!isAccount)
            if (StringUtils.areEqual(favorite.getListName(), getString(R.string.list_all_product)))
                ZentaTixUtils.trackGAEvent("My_lists", "All Products");
            else
                ZentaTixUtils.trackGAEvent("My_lists", "ClickOnAList");
        // The position comes from the adapter, and it matches list positions because the Integer
        // item is last.
        setSelectedIndex(adapter.indexOf(favorite));
    }

    // endregion

    // region public methods

    public void reloadFavorites()
    {
        this.presenter.onCheckFinished();
    }

    /**
     * Precondition: the index must point at a FavoriteEntity row, because the item is cast without
     * a check.
     */
    public void setSelectedIndex(int selectedIndex)
    {
        clearSelection();
        FavoriteEntity selected = (FavoriteEntity) adapter.getItem(selectedIndex);
        selected.setSelected(true);

        // The first selection creates and shows the detail fragment; later selections reuse it and
        // make its container visible again.
        if (fragmentDetail == null)
        {
            fragmentDetail = FavoriteDetailFragment.newInstance(selected, isAccount);
            showDetailFragment(fragmentDetail, selected.getListName());
        }
        else
        {
            if (mFrameLayoutContainer != null)
                mFrameLayoutContainer.setVisibility(View.VISIBLE);
            fragmentDetail.showFavorite(selected, isAccount);
        }

        // The id is stored statically per host so that showFavoriteLists can select it again after
        // a reload; the all-products entry stores null.
        if (getActivity() instanceof FastShoppingActivity)
            Statics.orderTrackingId = selected.getListId();
        else
            Statics.orderReferenceId = selected.getListId();

        final int scrollY = mRecyclerView.getScrollY();
        adapter.notifyDataSetChanged();
        mRecyclerView.scrollTo(0, scrollY);
    }

    public void showDetailFragment(Fragment fragment, String title)
    {
        // Does nothing when the fragment or the container is null; the container may be absent
        // from the layout.
        if (fragment != null && mFrameLayoutContainer != null)
        {
            mFrameLayoutContainer.setVisibility(View.VISIBLE);

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // Replacing within the child manager keeps a single detail fragment in the container.
            fragmentTransaction.replace(R.id.fragment_list_container_fl, fragment);
            fragmentTransaction.commit();

            // Only on phones does the action bar switch to the list name with a back button, and
            // the options menu is turned off there.
            if (!UiUtils.isTablet(getViewContext()))
            {
                setHasOptionsMenu(false);
                ActionBarBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
                activity.setTitle(title);
                activity.setButtonBackVisibility(true);
            }
        }
    }

// endregion

    private void clearSelection()
    {
        if (adapter != null)
        {
            // Skips the Integer spacer row, since only FavoriteEntity items carry a selected flag;
            // nothing happens before the adapter exists.
            for (int i = 0; i < adapter.getCollection().size(); i++)
                if (adapter.getItem(i) instanceof FavoriteEntity)
                    ((FavoriteEntity) adapter.getItem(i)).setSelected(false);
            int y = mRecyclerView.getScrollY();
            adapter.notifyDataSetChanged();
            mRecyclerView.scrollTo(0, y);
        }
    }

    /**
     * Stores isAccount under "ArgsAccount", which onCreateView reads back.
     */
    public static FavoriteFragment newInstance(boolean isAccount)
    {
        final FavoriteFragment f = new FavoriteFragment();

        final Bundle args = new Bundle();
        args.putBoolean("ArgsAccount", isAccount);
        f.setArguments(args);

        return f;
    }

}

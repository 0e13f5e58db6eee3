/*
 * Shows the user's delivery addresses in a RecyclerView and opens a child fragment in a container
 * for the tapped address (an edit form) or for a new one (an add form), showing or hiding that
 * container as needed. The row renderers get this fragment as their listener, and the selection
 * callbacks all go through setSelectedIndex, which marks the row, opens the panel and passes the
 * chosen address to the presenter. The open panel is recorded in the arguments bundle under
 * "ArgsModule": -2 means nothing is open, -1 means the add form is open, and 0 or more is an
 * adapter position. Because of this, a list rebuilt by showAddresses can reopen the same panel. A
 * back press closes the open panel before it leaves the screen.
 */
package fr.valtavik.casinodrive.presentation.account.address.views.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.presentation.account.address.models.AddressSectionTitle;
import fr.valtavik.casinodrive.presentation.account.address.models.PrimaryAddressUserEntity;
import fr.valtavik.casinodrive.presentation.account.address.models.SecondaryAddressUserEntity;
import fr.valtavik.casinodrive.presentation.account.address.presenters.IAccountAddressPresenter;
import fr.valtavik.casinodrive.presentation.account.address.views.IAccountAddressView;
import fr.valtavik.casinodrive.presentation.account.address.views.adapters.AddressAdapter;
import fr.valtavik.casinodrive.presentation.account.address.views.adapters.AddressSectionAdapter;
import fr.valtavik.casinodrive.presentation.account.address.views.adapters.PrimaryAddressAdapter;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.EditProfileFragment;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.adapter.EmptyAdapter;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.List;

public class AccountAddressFragment extends TrackingBaseFragment implements IAccountAddressView, HandleBackPressed, PrimaryAddressAdapter.OnPrimaryAddressSelectedListener, AddressAdapter.OnAddressSelectedListener {

    public static final String TAG = AccountAddressFragment.class.getSimpleName();
    /**
     * Set by initComponent and null until then, so startPresenter must run after injection.
     */
    @Inject
    IAccountAddressPresenter presenter;

    @BindView(R.id.fragment_account_address_modules_rv)
    RecyclerView mAddressRecyclerView;

    /**
     * Nullable because the inflated layout may lack these views; the binding looks them up
     * optionally, and every use of mFrameLayoutContainer checks for null.
     */
    @Nullable
    @BindView(R.id.fragment_account_address_container_fl)
    FrameLayout mAddressFrameLayout;

    @Nullable
    @BindView(R.id.fragment_account_address_rl_frame_layout_container)
    View mFrameLayoutContainer;

    /**
     * Replaced on every showAddresses call; positions stored under "ArgsModule" refer to this
     * adapter's collection, which includes the section titles and the trailing empty row.
     */
    private RendererAdapter adapter;

    /**
     * The last child fragment shown in the container. Back handling uses it to remove the panel,
     * and showAddresses uses it to show the add form again when the stored position is -1.
     */
    private Fragment currentFragment;

    /**
     * Built once and then reused, so a retained instance is not injected a second time.
     */
    private AccountComponent component;

    public static AccountAddressFragment newInstance() {

        // An empty bundle is attached so that getArguments() is not null and the "ArgsModule"
        // position can be written into it later.
        Bundle bundle = new Bundle();

        AccountAddressFragment addressFragment = new AccountAddressFragment();
        addressFragment.setArguments(bundle);

        return addressFragment;
    }

    @Override
    public void onFavoriteClicked(SecondaryAddressUserEntity secondaryAddress) {
        ZentaTixUtils.trackEvent("My_Profile","Delivery_addresses","Slide&Favorite");
        // The entity is flagged as default before it is handed to the presenter, so the presenter
        // receives the already changed object.
        secondaryAddress.setDefault(true);
        presenter.updateAddress(secondaryAddress);
    }

    @Override
    public void onDeleteClicked(SecondaryAddressUserEntity secondaryAddress) {

        // The selection is cleared first. -1 falls outside the adapter, so setSelectedIndex closes
        // the panel and clears the presenter's selected address, and writing -2 keeps a rebuilt
        // list from reopening it.
        setSelectedIndex(-1);
        if (getArguments() != null) {
            getArguments().putInt("ArgsModule", -2);
        }

        // The default address is never sent for deletion; the user is shown an error instead.
        if (secondaryAddress.isDefault()) {
            showError(R.string.account_address_delete_default);
        } else {
            ZentaTixUtils.trackEvent("My_Profile","Delivery_addresses","Slide&Delete");
            presenter.deleteAddress(secondaryAddress.getAddressId());
        }
    }

    @Override
    public void onPrimaryClicked(PrimaryAddressUserEntity primaryAddress) {
        ZentaTixUtils.trackEvent("My_Profile","Delivery_addresses","ClickOnAddress");
        if (getArguments() != null) {
            // The position is saved rather than the entity, so a newly built adapter can be asked
            // for the same row.
            getArguments().putInt("ArgsModule", adapter.getCollection().indexOf(primaryAddress));
        }
        setSelectedIndex(adapter.indexOf(primaryAddress));
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Addresses;
    }

    /**
     * Works like onBackPressed, except that it also closes the open panel on tablets; both methods
     * always return true.
     */
    public boolean handleBack() {
        if (mFrameLayoutContainer != null && mFrameLayoutContainer.getVisibility() == View.VISIBLE) {

            if (currentFragment != null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(currentFragment);
                transaction.commit();
            }
            // Clearing the presenter's selection and writing -2 stops the next showAddresses call
            // from reopening the panel that was just closed.
            presenter.setSelectedAddress(null);
            if (getArguments() != null) {
                getArguments().putInt("ArgsModule", -2);
            }
            resetActionBar();

            return true;
        } else if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }

        return true;
    }

    /**
     * Each item is written back with set after its flag is cleared; the titles and the trailing
     * Integer row are written back unchanged.
     */
    public void clearSelection() {

        for (int i = 0; i < adapter.getCollection().size(); i++) {
            Object object = adapter.getItem(i);
            if (object instanceof PrimaryAddressUserEntity) {
                ((PrimaryAddressUserEntity) object).setSelected(false);
            } else if (object instanceof SecondaryAddressUserEntity) {
                ((SecondaryAddressUserEntity) object).setSelected(false);
            }
            adapter.set(i, object);
        }
    }

    public void showFragment(Fragment fragment, String title) {
        // A null fragment is ignored, which covers showAddresses passing a currentFragment that
        // was never set.
        if (fragment != null) {

            // handleBack and onBackPressed test this container's visibility to decide whether a
            // panel is open.
            if (mFrameLayoutContainer != null) {
                mFrameLayoutContainer.setVisibility(View.VISIBLE);
            }
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_account_address_container_fl, fragment);
            transaction.commit();

            currentFragment = fragment;

            // On phones the menu is hidden and the action bar shows the panel's title with a back
            // button; this needs the host to be a NavigationBarsBaseActivity, or the cast fails.
            if (!UiUtils.isTablet(getViewContext())) {
                setHasOptionsMenu(false);
                ActionBarBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
                activity.setTitle(title);
                activity.setButtonBackVisibility(true);
            }
        }
    }

    @Override
    public void showAddresses(List<AddressUserEntity> addressUserEntities) {

        // Results that arrive while the fragment is not attached are dropped, because getString
        // needs an attached fragment.
        if (!isAdded()) {
            return;
        }

        if (addressUserEntities != null) {

            // The layout manager state is read before the layout manager is replaced, so the list
            // can be put back where it was.
            Parcelable scrollState = mAddressRecyclerView.getLayoutManager() != null
                    ? mAddressRecyclerView.getLayoutManager().onSaveInstanceState() : null;

            mAddressRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
            RendererAdapter adapter = RendererBuilder.create()
                    .bind(PrimaryAddressUserEntity.class, new PrimaryAddressAdapter(this, this.adapter))
                    .bind(AddressSectionTitle.class, new AddressSectionAdapter())
                    .bind(SecondaryAddressUserEntity.class, new AddressAdapter(this, this.adapter))
                    .bind(Integer.class, new EmptyAdapter())
                    .build();
            adapter.into(mAddressRecyclerView);

            this.adapter = adapter;

            adapter.clear();

            // Rows are laid out as the favourite title, the primary addresses, the list title, the
            // secondary addresses, and then the Integer 0 drawn by EmptyAdapter. For one primary
            // and two secondary addresses: 0 title, 1 primary, 2 title, 3 and 4 secondary, 5 empty
            // row. An empty list yields only the empty row.
            if (addressUserEntities.size() > 0) {
                adapter.add(new AddressSectionTitle(getString(R.string.account_address_favorite), R.drawable.star_1));

                for (AddressUserEntity entity : addressUserEntities) {
                    if (entity instanceof PrimaryAddressUserEntity) {
                        adapter.add(entity);
                    }
                }

                adapter.add(new AddressSectionTitle(getString(R.string.account_address_list), R.drawable.ic_localisation));

                for (AddressUserEntity entity : addressUserEntities) {
                    if (entity instanceof SecondaryAddressUserEntity) {
                        adapter.add(entity);
                    }
                }
            }

            adapter.add(0);

            // Reopens the panel stored in "ArgsModule": a stored row is clicked again, but only on
            // tablets; -1 shows currentFragment again with the edit title; -2 or any other
            // out-of-range value does nothing.
            if (getArguments() != null && getArguments().containsKey("ArgsModule")) {

                int index = getArguments().getInt("ArgsModule", 0);

                if (this.adapter != null && this.adapter.getCollection() != null) {
                    if (index >= 0 && index < this.adapter.getCollection().size()) {
                        // If the list has changed, the stored position may now fall on a title or
                        // on the empty row, and then nothing is reopened.
                        if (this.adapter.getCollection().get(index) instanceof SecondaryAddressUserEntity) {
                            if (UiUtils.isTablet(getViewContext())) {
                                onAddressClicked((SecondaryAddressUserEntity) this.adapter.getCollection().get(index));
                            }
                        } else if (this.adapter.getCollection().get(index) instanceof PrimaryAddressUserEntity) {
                            if (UiUtils.isTablet(getViewContext())) {
                                onPrimaryClicked((PrimaryAddressUserEntity) this.adapter.getCollection().get(index));
                            }
                        }
                    } else if (index == -1) {
                        showFragment(currentFragment, getString(R.string.account_address_edit_title));
                    }
                }
            }

            // The state saved from the old layout manager is applied to the new one only after the
            // list has been refilled.
            if (scrollState != null && mAddressRecyclerView.getLayoutManager() != null) {
                mAddressRecyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
            }
        }
    }

    @Override
    public void onAddressClicked(SecondaryAddressUserEntity secondaryAddress) {
        ZentaTixUtils.trackEvent("My_Profile","Delivery_addresses","ClickOnAddress");
        if (getArguments() != null) {
            getArguments().putInt("ArgsModule", adapter.getCollection().indexOf(secondaryAddress));
        }
        setSelectedIndex(adapter.indexOf(secondaryAddress));
    }

    public void loadAddresses() {
        presenter.getAddresses();
    }

    ///////////////////////////////////////////////////////////////////////////
    // OnClick
    ///////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.fragment_account_add_address_floating_button)
    public void onAddAddressClicked() {
        ZentaTixUtils.trackEvent("My_Profile","Delivery_addresses","AddAddress");
        if (getArguments() != null) {
            // -1 marks the add form as open, so showAddresses can show it again after the list is
            // rebuilt.
            getArguments().putInt("ArgsModule", -1);
        }

        showFragment(EditProfileFragment.newAddAddress(), getString(R.string.account_address_edit_title));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Fragment lifecycle
    ///////////////////////////////////////////////////////////////////////////

    private void startPresenter() {
        // setView comes first, so any view call made from onCheckFinished has a target.
        this.presenter.setView(this);
        this.presenter.onCheckFinished();
    }

    private void resetActionBar() {
        // The title and back button are reset only when the host is a NavigationBarsBaseActivity;
        // hiding the container is what marks the panel as closed.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ActionBarBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            activity.setTitle(R.string.account_address_title);
            activity.setButtonBackVisibility(true);
        }

        if (mFrameLayoutContainer != null) {
            mFrameLayoutContainer.setVisibility(View.GONE);
        }
    }

    private void initComponent() {
        // Without a BaseActivity host nothing is injected, and presenter stays null.
        if (!(this.getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity activity = (BaseActivity) this.getActivity();
        if (component == null) {
            component = DaggerAccountComponent.builder().applicationComponent(activity.getApplicationComponent()).activityModule(activity.getActivityModule()).build();
            component.injectAccountAddress(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_account_address, container, false);

        // The binding is handed to the base class through setUnbinder.
        setUnbinder(ButterKnife.bind(this, view));

        return view;
    }

    @Override
    public void onDestroy() {
        // presenter may be null when injection never happened.
        if (presenter != null) {
            presenter.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume restores the screen title and hides the panel container.
        resetActionBar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before startPresenter, which dereferences presenter.
        initComponent();
        startPresenter();
        // The instance keeps its adapter, component and currentFragment across configuration
        // changes, while the views are bound again in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public boolean onBackPressed() {
        // On tablets the panel is left open, and the press pops the parent back stack instead.
        if (mFrameLayoutContainer != null && mFrameLayoutContainer.getVisibility() == View.VISIBLE
                && !UiUtils.isTablet(getViewContext())) {

            if (currentFragment != null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(currentFragment);
                transaction.commit();
            }

            presenter.setSelectedAddress(null);
            if (getArguments() != null) {
                getArguments().putInt("ArgsModule", -2);
            }
            resetActionBar();

            return true;
        } else if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }

        return true;
    }

    public void setSelectedIndex(int index) {
        clearSelection();

        // An out-of-range index such as -1 clears the presenter's selection and hides the
        // container instead of opening a panel.
        if (index >= 0 && index < adapter.getItemCount()) {
            Object object = adapter.getItem(index);

            if (object instanceof PrimaryAddressUserEntity) {
                ((PrimaryAddressUserEntity) object).setSelected(true);
                // A primary address opens the edit form without passing the entity, while a
                // secondary address passes its entity to the form.
                showFragment(EditProfileFragment.newUpdatePrimaryAddress(), getString(R.string.account_address_edit_title));
            } else if (object instanceof SecondaryAddressUserEntity) {
                ((SecondaryAddressUserEntity) object).setSelected(true);
                showFragment(EditProfileFragment.newUpdateAddress((SecondaryAddressUserEntity) object), getString(R.string.account_address_edit_title));
            }

            presenter.setSelectedAddress((AddressUserEntity) object);

        } else {
            presenter.setSelectedAddress(null);
            if (mFrameLayoutContainer != null) {
                mFrameLayoutContainer.setVisibility(View.GONE);
            }
        }

        // The offset read from getScrollY is applied again after notifyDataSetChanged redraws
        // every row with its new selection flag.
        int scrollOffSet = mAddressRecyclerView.getScrollY();
        adapter.notifyDataSetChanged();
        mAddressRecyclerView.scrollTo(0, scrollOffSet);
    }
}

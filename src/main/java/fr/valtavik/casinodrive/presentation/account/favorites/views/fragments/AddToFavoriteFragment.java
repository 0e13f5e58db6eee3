/*
 * Dialog that lets the user pick an existing favorite list, or name a new one, and add a set of
 * product ids to it through the presenter. A factory method stores the arguments. onCreateView
 * binds the views and reads those arguments. onViewCreated injects the presenter and attaches this
 * view to it, and onResume applies visibility from the arguments. The presenter then calls back
 * into showFavorites, onFavoriteCreated, showMessage and the loader methods. Tapping a list row or
 * the validate button sends the choice back to the presenter. Dismissal hides the keyboard and
 * forwards the event to an optional listener.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IAddToFavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.views.IAddToFavoriteView;
import fr.valtavik.casinodrive.presentation.account.favorites.views.adapters.AddToFavoriteAdapter;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.adapter.BlankSpaceOrderProductAdapter;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddToFavoriteFragment extends DialogFragment implements IAddToFavoriteView, AddToFavoriteAdapter.OnFavoriteSelectedListener {

    /**
     * Built on the first showFavorites call that has a non-empty list, and reused for every
     * refresh after that.
     */
    private RendererAdapter recyclerAdapter;
    /**
     * Non-null only when the fragment was created with newInstanceWithIds. It decides whether the
     * top view shows and whether choosing or creating a list adds products.
     */
    private List<String> favoriteIds;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Read with a default of true, so a fragment made by newInstanceWithIds shows the list
     * section.
     */
    private boolean showFavoriteSection;
    
    @Inject
    IAddToFavoritePresenter presenter;

    @BindView(R.id.favorite_top)
    LinearLayout mTopView;
    
    @BindView(R.id.favorite_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.favorite_rl)
    RelativeLayout mRl;

    @BindView(R.id.favorite_et_title)
    TextView mTitle;

    @BindView(R.id.favorite_et)
    CustomEditText mNameEditText;

    @BindView(R.id.activity_progressbar)
    View mProgressBar;

    private Unbinder unbinder;
    private AccountComponent accountComponent;
    
    /**
     * Injection happens only when the host is a BaseActivity; otherwise presenter is left unset.
     * The component is built once, so later calls do nothing.
     */
    private void injectDependencies() {
        if (!(getActivity() instanceof  BaseActivity)) {
            return;
        }

        BaseActivity activity = (BaseActivity) getActivity();
        if (accountComponent == null) {
            accountComponent =
                    DaggerAccountComponent
                    .builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            accountComponent.injectAddToFavorite(this);
        }
    }
    
    /**
     * Must run after injectDependencies, because it uses the injected presenter. onViewCreated
     * keeps that order.
     */
    private void initPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }
    
    /**
     * The cast requires productIds to actually be an ArrayList; any other List type throws
     * ClassCastException here.
     */
    public static AddToFavoriteFragment newInstanceWithIds(List<String> productIds) {
        AddToFavoriteFragment addToFavoriteFragment = new AddToFavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("ArgsFavoriteId", (ArrayList<String>)productIds);
        addToFavoriteFragment.setArguments(bundle);
        
        return addToFavoriteFragment;
    }

    /**
     * favoriteIds stays null here, so the top view is hidden and selecting a list or receiving a
     * created list adds nothing.
     */
    public static AddToFavoriteFragment newInstanceWithVisibility(boolean show) {
        AddToFavoriteFragment addToFavoriteFragment = new AddToFavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ArgsFavoriteShow", show);
        addToFavoriteFragment.setArguments(bundle);

        return addToFavoriteFragment;
    }

    /**
     * Called from onResume, so it uses the arguments already read in onCreateView.
     */
    private void updateViewVisibility() {
        if (favoriteIds != null) {
            mTopView.setVisibility(View.VISIBLE);
        } else {
            mTopView.setVisibility(View.GONE);
        }

        if (showFavoriteSection) {
            mRl.setVisibility(View.VISIBLE);
        } else {
            mRl.setVisibility(View.GONE);
        }

        mNameEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The title acts as a placeholder. Typing "a" hides it, and deleting back to an
                // empty field shows it again.
                if (s.length() == 0) {
                    mTitle.setVisibility(View.VISIBLE);
                } else {
                    mTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * With product ids, the presenter reloads the lists and adds the products to the new one.
     * Without ids, creating the list simply closes the dialog.
     */
    @Override
    public void onFavoriteCreated(String listName) {
        if (favoriteIds != null) {
            presenter.fetchFavoritesAndAdd(listName, favoriteIds);
        } else {
            onCloseClicked();
        }
    }
    
    @Override
    public void showFavorites(List<FavoriteEntity> favorites) {
        // Presenter callbacks can arrive after the fragment is detached, so they are dropped in
        // that case.
        if (!isAdded()) {
            return;
        }

        // Make sure we have favorites
        if (favorites != null && !favorites.isEmpty() && showFavoriteSection) {
            // The section is shown only when the list is non-empty and the section is enabled. A
            // null list, an empty list or a disabled section goes to the else branch and hides it.
            mRl.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager( new LinearLayoutManager(getContext()));
            mRecyclerView.setNestedScrollingEnabled(false);

            if (recyclerAdapter == null) {
                // FavoriteEntity items render as selectable rows that call back
                // onFavoriteSelected. Integer items render as blank spacers.
                RendererAdapter recycler = RendererBuilder.create()
                        .bind(FavoriteEntity.class, new AddToFavoriteAdapter(this))
                        .bind(Integer.class, new BlankSpaceOrderProductAdapter())
                        .build();
                recycler.into(mRecyclerView);
                recyclerAdapter = recycler;
            }

            // Clearing before addAll replaces the previous contents instead of appending
            // duplicates.
            recyclerAdapter.clear();
            recyclerAdapter.addAll(favorites);

            // The scroll position read before notifyDataSetChanged is reapplied right after it.
            int scrollY = mRecyclerView.getScrollY();
            recyclerAdapter.notifyDataSetChanged();
            mRecyclerView.scrollTo(0, scrollY);
        } else {
            mRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(int messageRes) {
        if (!isAdded()) {
            return;
        }

        // getString throws for an unknown resource id. In that case text stays null and nothing is
        // shown.
        String text = null;
        try {
            text = getString(messageRes);
        } catch (Exception e) {
            // fallback on null
        }

        if (StringUtils.isNotEmpty(text)) {
            showMessage(text);
        }
    }

    /**
     * The message is shown by the host activity's current fragment. It is silently dropped if this
     * dialog has no view, is detached, or that fragment is not a BaseFragment.
     */
    public void showMessage(String message) {
        // Need to check if we are visible so don't throw exception
        if (getView() != null && isAdded() && getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();

            if (activity.getCurrentFragment() instanceof BaseFragment) {
                BaseFragment fragment = (BaseFragment) activity.getCurrentFragment();
                fragment.showMessage(message);
            }
        }
    }

    // ---------------------- keyboard -----------------------

    public void hideKeyboard() {
        if (!isAdded()) {
            return;
        }

        // The keyboard is hidden for this fragment's window token, so a view is needed. Without
        // one, nothing happens.
        if (getView() != null && getActivity() != null) {
            View view = getView();
            IBinder windowToken = view.getWindowToken();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    // ------------------- Field Events --------------------------

    @Override
    public void onFavoriteSelected(FavoriteEntity favoriteEntity) {
        // When there are no product ids, tapping a list does nothing.
        if (favoriteIds != null) {
            presenter.addProductsToList(favoriteIds, favoriteEntity.getListId());
        }
    }

    // ----------------------- Button Events -------------------------

    @OnClick(R.id.favorite_close_btn)
    @Override
    public void onCloseClicked() {
        // Also used by onFavoriteCreated to close the dialog when there is nothing to add.
        dismiss();
    }

    @OnClick(R.id.favorite_validate)
    public void onValidateClicked() {
        // The keyboard is hidden before validation, so the warning or the result is not covered by
        // it.
        hideKeyboard();
        // An empty name shows a required-field warning and makes no presenter call.
        if (StringUtils.isNotEmpty(mNameEditText.getText().toString())) {
            presenter.createFavorite(mNameEditText.getText().toString());
        } else {
            mNameEditText.showWarning(getString(R.string.required_field_text));
        }
    }

    // ----------------------- Fragment Life Cycle -------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_to_favorite, container, false);

        // Initialize ButterKnife
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            // Arguments are read here, not in onCreate, so they are read again each time the view
            // is recreated.
            favoriteIds = getArguments().getStringArrayList("ArgsFavoriteId");
            showFavoriteSection = getArguments().getBoolean("ArgsFavoriteShow", true);
        }

        // Remove the title from the dialog.
        if (getDialog() != null &&
                getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Window.requestFeature has to come before the window gets its content, which is why
            // it is done while the view is still being created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before initPresenter, which uses the presenter.
        injectDependencies();
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume.
        updateViewVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // presenter can be null when the host was not a BaseActivity and injection was skipped.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. A second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Make sure we hide keyboard.
        hideKeyboard();

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Optional; a null listener means dismissal is not forwarded.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    // ----------------------- Progress Bar ------------------------

    @Override
    public void hideLoader() {
        if (!isAdded()) {
            return;
        }

        // Skipped when detached, because the progress view may no longer be usable.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoader() {
        if (!isAdded()) {
            return;
        }

        mProgressBar.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows the express notepad screen: the user adds lines through an edit field, picks one line, and
 * searches products for it in a product list fragment. Layout binding runs in onCreateView and
 * presenter setup in onViewCreated; the presenter then pushes lines through showNotepadLines,
 * which rebuilds the list adapter and keeps notepadLines as the selection state read by the click
 * handlers. On tablets the product list sits beside the notepad and follows each selection; on
 * phones it is pushed onto the back stack and taken off again by onBackPressed.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.views.fragments;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedrogomez.renderers.RendererAdapter;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.NotepadLineItemEntity;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.DaggerProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.ProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.express.presenters.IExpressPresenter;
import fr.valtavik.casinodrive.presentation.catalog.express.views.adapters.NoteAdapter;
import fr.valtavik.casinodrive.presentation.catalog.express.views.adapters.NoteTopAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments.ProductListFragment;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.adapter.EmptyAdapter;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExpressFragment extends TrackingBaseFragment implements IExpressView, HandleBackPressed, NoteAdapter.OnNoteSelectedListener, NoteTopAdapter.OnNoteSelectedListener {
    @SuppressWarnings("unused")
    public static final String TAG = ExpressFragment.class.getSimpleName();

    @Inject
    IExpressPresenter presenter;

    @BindView(R.id.express_empty)
    TextView mNothing;
    @BindView(R.id.express_et_title)
    TextView mHint;
    @BindView(R.id.express_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.express_edittext)
    CustomEditText mEditText;
    @BindView(R.id.fragment_express_rl_frame_layout_container)
    View mFrameLayoutContainer;

    private ProductComponent productComponent;
    private ProductListFragment productListFragment;

    /**
     * Lines last delivered by the presenter, carrying the selection flags; null until the first
     * delivery, which onSearchClicked checks for.
     */
    ArrayList<NotepadLineItemEntity> notepadLines;

    private View rootView;
    private RendererAdapter adapter;

    /**
     * Initialize all dependencies injection.
     */
    private void initDependencies() {
        // Without a BaseActivity there is no component to build, so presenter stays unset.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity activity = (BaseActivity) getActivity();
        // The component is built and injected once per fragment instance, so later calls keep the
        // existing presenter.
        if (productComponent == null) {
            productComponent = DaggerProductComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            productComponent.injectExpressFragment(this);
        }
    }

    private void updateActionBar() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = ((NavigationBarsBaseActivity) getBaseActivity());
            activity.setTitle(R.string.express_title);
            activity.setButtonBackVisibility(true);
            activity.showToolbar();
            // The right toolbar button opens a confirm dialog; only the positive choice clears the
            // whole notepad through the presenter.
            activity.setRightButton(R.drawable.ic_supprimer, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(getString(R.string.express_search_delete_message));
                    builder.setPositiveButton(R.string.express_search_delete_yes, (dialog, which) -> confirmDelete(dialog, which));
                    builder.setNegativeButton(R.string.express_search_delete_no, (dialog, which) -> {
                        // empty
                    });
                    builder.create().show();
                }
            });
        }
    }

    private void initPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
        presenter.getNotepad();
    }

    public static ExpressFragment newInstance() {
        return new ExpressFragment();
    }

    private void refreshListScroll() {
        // The scroll offset is read before adapter.notifyDataSetChanged() and written back after it.
        int scrollY = mRecyclerView.getScrollY();
        adapter.notifyDataSetChanged();
        mRecyclerView.scrollTo(0, scrollY);
    }

    // ----------------------------------
    // NoteAdapter.OnNoteSelectedListener
    // ----------------------------------

    @Override
    public void onTopNoteSelected(NotepadLineItemEntity item) {
        // Every flag is cleared first so that only the tapped item is left selected.
        for (NotepadLineItemEntity lineItem : notepadLines) {
            lineItem.setSelected(false);
        }

        item.setSelected(true);
        refreshListScroll();

        // A tap here always opens the product list, on phones as well as tablets.
        showFragment(getProductListFragment(item.getContent()));
    }

    @Override
    public void onNoteDeleted(NotepadLineItemEntity item) {
        // The row is not removed here; the list only changes when showNotepadLines is called
        // again.
        presenter.deleteNotepadItem(item.getItemId());
    }

    @Override
    public void onNoteSelected(NotepadLineItemEntity item) {
        for (NotepadLineItemEntity lineItem : notepadLines) {
            lineItem.setSelected(false);
        }

        item.setSelected(true);
        refreshListScroll();

        // On phones a tap only moves the selection; the search button then opens the list.
        if (UiUtils.isTablet(getViewContext())) {
            showFragment(getProductListFragment(item.getContent()));
        }
    }

    // ---------------------
    // IExpressView callbacks
    // ---------------------

    @Override
    public void clearSearchText() {
        mEditText.setText("");
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Express;
    }

    public ProductListFragment getProductListFragment(String filter) {
        // An existing list fragment is reused with the new filter and lines instead of creating
        // another one.
        if(productListFragment != null) {
            productListFragment.setExpressSearch(filter, notepadLines);
            return productListFragment;
        } else {
            return ProductListFragment.newExpressInstance(filter, notepadLines);
        }
    }

    public void showFragment(Fragment fragment) {

        if (fragment == null) {
            return;
        }

        // The container is optional in the layout, so without it, or without a fragment manager,
        // the list replaces this whole screen through the activity instead.
        if (mFrameLayoutContainer != null && getFragmentManager() != null) {
            mFrameLayoutContainer.setVisibility(View.VISIBLE);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_express_container_fl, fragment, ProductListFragment.TAG);
            // Only phones add the transaction to the back stack, matching onBackPressed, which
            // pops it only on phones.
            if (!UiUtils.isTablet(getViewContext())) {
                ft.addToBackStack(ProductListFragment.TAG);
            }
            ft.commit();

            // On phones the delete button is removed while the list covers the notepad.
            // onBackPressed restores it through updateActionBar.
            if(!UiUtils.isTablet(getViewContext())) {
                NavigationBarsBaseActivity activity = ((NavigationBarsBaseActivity) getBaseActivity());
                activity.setRightButton(0, null);
            }
        } else {
            getBaseActivity().replaceFragmentWithBackStack(fragment, ProductListFragment.TAG);
        }
    }

    // ---------------------
    // Fragment life cycle
    // ---------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView outlives the fragment's view, so when the view is recreated the old layout is
        // reused and only rebound.
        boolean newView = rootView == null;
        if (newView) {
            rootView = inflater.inflate(R.layout.fragment_express, container, false);
        }
        setUnbinder(ButterKnife.bind(this, rootView));

        // The text watcher is added only to a freshly inflated layout, so a reused rootView does
        // not collect duplicate watchers.
        if (newView) {
        mEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint label shows only while the field is empty, for example right after
                // clearSearchText sets it to an empty string.
                if (s.length() == 0) {
                    mHint.setVisibility(View.VISIBLE);
                } else {
                    mHint.setVisibility(View.GONE);
                }
            }
        });
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // presenter is null if initDependencies returned before injecting.
        if (presenter != null) {
            presenter.destroy();
        }

        if (getBaseActivity()instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity)getBaseActivity()).hideToolbar();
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
        updateActionBar();

        // The product list fragment, if one is registered under its tag, is resumed explicitly
        // along with this one.
        if (getFragmentManager() != null) {
            ProductListFragment f = (ProductListFragment) getFragmentManager().findFragmentByTag(ProductListFragment.TAG);
            if(f != null) {
                f.onResume();
            }
        }
    }

    @OnClick(R.id.express_add_button)
    public void onAddClicked() {
        // Any non-empty text, spaces only included, is posted; an empty field shows the
        // required-field warning instead.
        if (mEditText.getText().toString().length() > 0) {
            hideKeyboard();
            presenter.postNotepadItem(mEditText.getText().toString());
        } else {
            mEditText.showWarning(getString(R.string.required_field_text));
        }
    }

    @OnClick(R.id.express_search_button)
    public void onSearchClicked() {

        if(notepadLines == null) {
            return;
        }

        String selected = null;

        // There is no break, so if several lines were selected the content of the last one wins.
        for(NotepadLineItemEntity lineItem: notepadLines) {
            if(lineItem.isSelected()) {
                selected = lineItem.getContent();
            }
        }

        // Null means no line is selected, so an error is shown instead of a search.
        if(selected == null) {
            showError(R.string.express_search_error1);
        } else {
            showFragment(getProductListFragment(selected));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must run before initPresenter, which calls the injected presenter.
        initDependencies();
        initPresenter();
    }

    // -----------------------------
    // HandleBackPressed callbacks
    // -----------------------------

    @Override
    public boolean onBackPressed() {
        // The back press is consumed only on phones with the list visible: the container is
        // hidden, the list popped and the delete button restored; otherwise false leaves it to the
        // caller.
        if (mFrameLayoutContainer != null && mFrameLayoutContainer.getVisibility() == View.VISIBLE && !UiUtils.isTablet(getViewContext())) {
            mFrameLayoutContainer.setVisibility(View.GONE);
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
            updateActionBar();
            return true;
        }

        return false;
    }

    // ---------------------
    // IExpressView callbacks
    // ---------------------



    @Override
    public void showNotepadLines(List<NotepadLineItemEntity> items) {
        // A result arriving while the fragment is not added is dropped.
        if (!isAdded()) {
            return;
        }

        // The list is replaced on each call; the click handlers and getProductListFragment read it
        // afterwards.
        notepadLines = new ArrayList<>();
        notepadLines.addAll(items);

        if(notepadLines != null && notepadLines.size() > 0) {
            // The first line becomes selected on each delivery, and on tablets its product list is
            // shown at once.
            notepadLines.get(0).setSelected(true);
            if (UiUtils.isTablet(getViewContext())) {
                showFragment(getProductListFragment(notepadLines.get(0).getContent()));
            }
            mNothing.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The layout manager and the 1dp top spacing are set only on the first delivery, so
            // decorations don't stack on later calls.
            if(mRecyclerView.getLayoutManager() == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false));
                mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.top = (int) UiUtils.convertDpToPixel(1, getViewContext());
                    }
                });
            }

            List<Object> elems = new ArrayList<>();
            elems.addAll(notepadLines);
            // A trailing Integer entry is rendered by EmptyAdapter as an extra last row; with 3
            // lines the adapter gets 4 elements, the last being 0.
            elems.add(0);

            // A new adapter is built on every delivery rather than updating the old one;
            // refreshListScroll later notifies this same adapter.
            RendererAdapter newAdapter =
                    com.pedrogomez.renderers.RendererBuilder.create().bind(NotepadLineItemEntity.class, new NoteAdapter(this)).bind(Integer.class, new EmptyAdapter()).buildWith(elems);

            newAdapter.into(mRecyclerView);

            adapter = newAdapter;
        } else {
            // An empty result hides the list and shows the empty-state text; the adapter field
            // keeps its previous value.
            mRecyclerView.setVisibility(View.GONE);
            mNothing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from the positive dialog button; dialog and which are not used.
     */
    private void confirmDelete(DialogInterface dialog, int which) {
        presenter.clearNotepad();
    }
}

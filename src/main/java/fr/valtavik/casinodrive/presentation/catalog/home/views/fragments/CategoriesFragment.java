/*
 * Shows the children of one category as a grid of tiles and opens the product list or the search
 * screen from there. onCreateView resolves the category from the instance field or from
 * CatalogHomeSingleton, then fills the title and header. onViewCreated then injects the presenter
 * through Dagger and hands it the category. showCategory, called through the ICategoriesView
 * interface, installs the grid adapter. The fragment writes tracking state into ZentaTixScreen and
 * the static ZentaTixUtils category fields, and clears some of those fields on resume.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.DaggerProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.ProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.home.data.CatalogHomeSingleton;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.ICategoriesPresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.views.ICategoriesView;
import fr.valtavik.casinodrive.presentation.catalog.home.views.adapters.SubCategoryAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments.ProductListFragment;
import fr.valtavik.casinodrive.presentation.catalog.search.views.fragments.SearchProductFragment;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

/**
 * Shows the children of one category in a grid. The category is kept on the fragment instance, with
 * CatalogHomeSingleton as a fallback, not in the fragment arguments.
 */
public class CategoriesFragment extends TrackingBaseFragment implements ICategoriesView, SubCategoryAdapter
  .OnSubCategoryClickListener {

  /**
   * Built once per fragment instance; the null check in injectDependencies keeps a later
   * onViewCreated from injecting again.
   */
  private ProductComponent productComponent;
  /**
   * Set by CategoriesFragment_MembersInjector.injectPresenter when the component injects this
   * fragment.
   */
  ICategoriesPresenter presenter;

  @BindView(R.id.fragment_categories_title)
  TextView mTitleTextView;
  @BindView(R.id.fragment_categories_rv)
  RecyclerView mRecyclerView;
  @BindView(R.id.fragment_categories_iv_header_background)
  ImageView mHeaderImageView;
  /**
   * Null until newInstance, showCategory or the singleton fallback in onCreateView supplies it.
   */
  private Category category;

  /**
   * The arguments bundle stays empty. The category is kept on the fragment, and onCreateView reads
   * the singleton only when the fragment has none.
   */
  public static CategoriesFragment newInstance(Category category) {
    Bundle args = new Bundle();
    CatalogHomeSingleton.getInstance()
      .setCategoryShown(category);
    CategoriesFragment fragment = new CategoriesFragment();
    fragment.category = category;
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * setName changes the shared ZentaTixScreen.Category value itself. The name stays until the
   * next call sets it.
   */
  @Override
  public ZentaTixScreen getScreen() {
    ZentaTixScreen screen = ZentaTixScreen.Category;
    if (this.category != null) {
      screen.setName(this.category.getLabel());
    } else {
      screen.setName(getString(R.string.product_list_search_title));
    }
    return screen;
  }

  @Override
  public void showCategory(Category category) {
    // A call that arrives after the fragment has left its activity, or one with no category, is
    // ignored, so getContext and the views are never touched in that state.
    if (!isAdded() || category == null) {
      return;
    }
    CatalogHomeSingleton.getInstance()
      .setCategoryShown(category);
    this.category = category;

    // A category labelled "Actualités", compared without regard to case, puts the adapter into its
    // slider mode.
    boolean isSlider = category.getLabel()
      .equalsIgnoreCase("Actualités");

    // Uses three columns on a tablet and two otherwise; each call replaces both the layout manager
    // and the adapter.
    this.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), UiUtils.isTablet(getViewContext()) ? 3 :
      2));
    this.mRecyclerView.setAdapter(new SubCategoryAdapter(getContext(), category.getChildren(), this, isSlider));

  }

  private void injectDependencies() {
    // Without a BaseActivity there is no application component to build from, so injection is
    // skipped.
    if (!(getActivity() instanceof BaseActivity)) {
      return;
    }

    BaseActivity activity = (BaseActivity) getActivity();

    if (productComponent == null) {
      productComponent = DaggerProductComponent.builder()
        .applicationComponent(activity.getApplicationComponent())
        .activityModule(activity.getActivityModule())
        .build();

      productComponent.injectCategoriesFragment(this);
    }
  }

  private void initPresenter() {
    this.presenter.setView(this);
    this.presenter.onCheckFinished();
    // With neither its own category nor one in the singleton the fragment has nothing to show, so
    // it leaves through the activity's back handling.
    if (category != null) {
      this.presenter.setCategory(category);
    } else {
      getBaseActivity().onBackPressed();
    }
  }

  private void setupViews() {
    if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
      ((NavigationBarsBaseActivity) getBaseActivity()).updateNavigationBars();
    }
    // The title falls back to an empty string when no category could be resolved.
    mTitleTextView.setText(category != null ? category.getLabel() : "");

    // The header image is optional in the layout, so it loads only when that view exists; its
    // address is built from the resource string and category.getImage().
    if (mHeaderImageView != null && category != null) {
      ImageUtils.loadImage(getViewContext(), mHeaderImageView, getString(R.string.catalog_home_category_logo,
        category.getImage()));
    }

    // Puts the same spacing dimension on all four sides of each tile. Each onCreateView inflates a
    // new RecyclerView, so decorations don't pile up across re-creations.
    mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getItemOffsets can run while the fragment has no context; the offsets are then left as
        // they came in.
        if (getContext() == null || getContext().getResources() == null) {
          return;
        }
        outRect.top = (int) getContext().getResources()
          .getDimension(R.dimen.promotional_sub_categorie_space);
        outRect.right = (int) getContext().getResources()
          .getDimension(R.dimen.promotional_sub_categorie_space);
        outRect.bottom = (int) getContext().getResources()
          .getDimension(R.dimen.promotional_sub_categorie_space);
        outRect.left = (int) getContext().getResources()
          .getDimension(R.dimen.promotional_sub_categorie_space);
      }
    });
  }

  @OnClick(R.id.fragment_categories_btn_back)
  @Optional
  public void onBackButtonClicked() {
    getBaseActivity().onBackPressed();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_categories, container, false);
    setUnbinder(ButterKnife.bind(this, view));
    // On re-creation the instance field is empty, so the category last stored in the singleton by
    // newInstance or showCategory is used.
    if (category == null) {
      category = CatalogHomeSingleton.getInstance()
        .getCategoryShown();
    }
    setupViews();
    return view;
  }

  @Override
  public void onDestroy() {
    if (this.presenter != null) {
      this.presenter.destroy();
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
    // Returning to this screen clears the deeper category levels kept for tracking, so an earlier
    // sub-category choice is no longer reported.
    ZentaTixUtils.category2 = null;
    ZentaTixUtils.category3 = null;
  }

  @OnClick(R.id.fragment_categories_btn_search)
  @Optional
  public void onSearchEditTextClicked() {
    getBaseActivity().replaceFragmentWithBackStack(SearchProductFragment.newInstance(), SearchProductFragment.TAG);
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs after onCreateView, so the category fallback has already run when initPresenter hands
    // the category to the presenter.
    injectDependencies();
    initPresenter();
  }

  @Override
  public void onSubCategorySelected(Category category) {
    // Parent "Boissons" and child "Eaux" give the event label "Boissons_Eaux". With no parent
    // category the label starts with "_", and an empty parent name goes to the product list.
    String cat1 = this.category != null ? this.category.getLabel() : "";
    ZentaTixUtils.category2 = category;
    ZentaTixUtils.trackEvent("Navigation", "Category", cat1 + "_" + category.getLabel());
    getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newCategoryInstance(category.getId(), cat1, category
      .getUrl()), ProductListFragment.TAG);
  }
}

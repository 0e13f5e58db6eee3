/*
 * Renders one product row of an order's product list: inflate builds the row from item_product_row
 * and binds its views, then render fills them from the Product held as content, covering images,
 * promo badges, prices, favorites, the quantity counter and the mix button. Counter changes come
 * back through onCounterChanged, which reports to OnProductClickListener and then reruns
 * updateMixButtonLayout and updateAvailability, the same two steps render ends with. Both read the
 * counter's current number and max value, so the counter must be set before they run. The store
 * used for quantity limits is read once from PreferencesHelper when the renderer is built.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.AddToFavoriteFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductPictoAdapter;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CounterView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.OriginView;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FastOrderProductAdapter extends Renderer<Product> {
  /**
   * Store whose ProductLimitation caps the counter; it is assigned only in the constructor, so a
   * store selected later is not seen by this instance.
   */
  private StoreEntity selectedStore;
  private View rootView;
  /**
   * Receives quantity changes and row taps; it is called without a null check, so it must be
   * non-null.
   */
  private OnProductClickListener productClickListener;
  /**
   * Target of mix button taps; onMixDiscountClicked skips the call when it is null.
   */
  private OnMixClickListener mixClickListener;
  /**
   * Hosts the AddToFavoriteFragment dialogs opened from the favorite icons.
   */
  private FragmentManager fragmentManager;

  @BindView(R.id.item_product_iv_product)
  ImageView mProductImageView;
  @BindView(R.id.item_product_iv_promo)
  ImageView mPromoImageView;

  @BindView(R.id.item_product_tv_promo_price)
  TextView mPromoPrice;

  @BindView(R.id.item_product_tv_promo_number)
  TextView mPromoNumber;
  @BindView(R.id.item_product_rl_promo)
  RelativeLayout mPromoRelativeLayout;

  @BindView(R.id.item_product_iv_institutional)
  ImageView mInstitutionalImageView;
  @BindView(R.id.item_product_tv_brand)
  TextView mBrandTextView;
  @BindView(R.id.item_product_tv_name)
  TextView mNameTextView;
  @BindView(R.id.item_product_tv_quantity_price)
  TextView mQuantityPriceTextView;
  @BindView(R.id.item_product_tv_price)
  TextView mPriceTextView;
  @BindView(R.id.item_product_tv_original_price)
  TextView mOriginalPriceTextView;
  @BindView(R.id.item_product_cv)
  CounterView mCounterView;
  @BindView(R.id.item_product_tv_product_not_available)
  TextView mNotAvailableTextView;
  /**
   * Render always hides this space in this row type.
   */
  @BindView(R.id.product_list_last_item_space)
  Space mLastItemSpace;
  @BindView(R.id.item_product_clickable_area)
  View mClickableArea;
  @BindView(R.id.item_product_iv_nutri_score)
  ImageView mNutriScoreImageView;
  @BindView(R.id.item_product_iv_conditionning)
  ImageView mConditionningImageView;
  @BindView(R.id.item_product_rv_picto)
  RecyclerView mPictosRecyclerView;
  @BindView(R.id.item_product_mix_bt)
  ImageView mMixButton;
  /**
   * Overlay shown only when a limit other than -1 is set and the counter is at or above it; see
   * updateAvailability.
   */
  @BindView(R.id.item_product_quantity_max_layer)
  View mQuantityMaxLayer;
  @BindView(R.id.item_product_iv_fav)
  ImageView mFavoriteImageView;
  @BindView(R.id.item_product_iv_fav_swipe)
  ImageView mFavoriteImageViewSwipe;
  @BindView(R.id.origin_view)
  OriginView mOriginView;
  @BindView(R.id.item_product_marketplace_shop_icon)
  ImageView mMarketPlaceShopIcon;
  @BindView(R.id.item_product_marketplace_text)
  TextView mMarketPlaceSellerLabel;
  @BindView(R.id.item_product_marketplace_shop_name)
  TextView mMarketPlaceSellerValue;

  /**
   * Listeners and fragmentManager are stored as given, and the selected store is fetched here once
   * for every later limitation lookup.
   */
  public FastOrderProductAdapter(
    OnProductClickListener productClickListener, OnMixClickListener mixClickListener, FragmentManager fragmentManager) {
    super();
    this.productClickListener = productClickListener;
    this.mixClickListener = mixClickListener;
    this.fragmentManager = fragmentManager;

    selectedStore = PreferencesHelper.getStoreSelected();
  }

  /**
   * Tracks the favorite action with the product name, then opens AddToFavoriteFragment for a
   * one-element id list, using the product id as the fragment tag.
   */
  private void onFavoriteClicked(Product product, View view) {
    ZentaTixUtils.trackCustomerFavorite(product.getName());
    List<String> favoriteIds = new ArrayList<>();
    favoriteIds.add(product.getProductId());
    AddToFavoriteFragment fragment = AddToFavoriteFragment.newInstanceWithIds(favoriteIds);
    fragment.show(fragmentManager, product.getProductId());
  }

  /**
   * Opens the same dialog as onFavoriteClicked but without the tracking call; render ends up
   * wiring this one to the swipe icon.
   */
  private void onSwipeFavoriteClicked(Product product, View view) {
    List<String> favoriteIds = new ArrayList<>();
    favoriteIds.add(product.getProductId());
    AddToFavoriteFragment fragment = AddToFavoriteFragment.newInstanceWithIds(favoriteIds);
    fragment.show(fragmentManager, product.getProductId());
  }

  /**
   * Called whenever a counter changes.
   *
   * @param content The product to which is linked the counter.
   * @param number The new value of the counter.
   * @param increment A value indicating if the counter has been incremented. {@code True} if the
   * user has incremented the counter, {@code False} if he has decremented it.
   */
  private void onCounterChanged(Product content, int number, boolean increment) {
    // Only increments are tracked as add-to-cart events; decrements just reach the listener.
    if (increment) {
      ZentaTixUtils.trackAddToCart(content.getName());
    }
    // These two animateView variants are the same ones render picks from the stored quantity, so
    // the button moves the same way on bind and on change.
    if (number > 0) {
      UiUtils.animateView(mMixButton, getContext(), 10, 3, 8, 0);
    } else {
      UiUtils.animateView(mMixButton, getContext(), 10, 3, -90, 0);
    }
    // The listener is told first, then the row is refreshed from the counter's state by the two
    // calls below.
    productClickListener.onQuantityChanged(content, number, increment);
    updateMixButtonLayout();
    updateAvailability(content);
  }

  /**
   * Called when the product layout is clicked.
   */
  private void onProductClicked(Product product, View view) {
    productClickListener.onProductSelected(product);
  }

  /**
   * Called when the mix button is clicked.
   */
  private void onMixClicked(Product product, View view) {
    mixClickListener.onMixClick(product);
  }

  /**
   * Update the mix button layout. The button is anchored to the parent when the product quantity
   * is 0, and placed beside the counter otherwise.
   */
  public void updateMixButtonLayout() {
    // Zero or a negative quantity uses the first setup; any positive quantity ties the button to
    // the counter view's id. Both branches set rightToRight, rightToLeft and rightMargin, so switching either way
    // overwrites every value the other branch set.
    if (mCounterView.getNumber() <= 0) {
      // In ConstraintLayout, 0 is PARENT_ID and -1 is UNSET, so here the button is tied to the
      // parent's right edge with a 42dp margin and detached from the counter.
      ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) mMixButton.getLayoutParams();
      layoutParams.rightToRight = 0;
      layoutParams.rightMargin = (int) UiUtils.dpToPx(42.0F, getContext());
      layoutParams.rightToLeft = -1;
      mMixButton.setLayoutParams(layoutParams);
    } else {

      ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) mMixButton.getLayoutParams();
      // Unsets the parent anchor and ties the button's right edge to the counter's left edge with
      // a 10dp gap.
      layoutParams.rightToRight = -1;
      layoutParams.rightToLeft = mCounterView.getId();
      layoutParams.rightMargin = (int) UiUtils.dpToPx(10.0F, getContext());
      mMixButton.setLayoutParams(layoutParams);
    }
  }

  /**
   * Update the adapter item availability items according to the product quantity
   */
  public void updateAvailability(Product product) {
    // A null limitation, or one without a quantity, means no cap: -1 is passed as max, and the -1
    // test further down keeps the max layer hidden.
    ProductLimitation limitation = product.getLimitationForStore(selectedStore);
    if (limitation != null && limitation.getProductQuantityLimitation() != null) {
      mCounterView.setMaxValue(limitation.getProductQuantityLimitation());
    } else {
      mCounterView.setMaxValue(-1);
    }

    // Missing stock or a non-positive unit price wins over any limit: counter and prices hidden,
    // row dimmed to half opacity, the product_details_soon_available text shown.
    if (!product.isStockAvailability() || product.getUnitPrice() <= 0) {
      mCounterView.setVisibility(View.INVISIBLE);
      mNotAvailableTextView.setVisibility(View.VISIBLE);
      mClickableArea.setAlpha(0.5f);
      mPriceTextView.setVisibility(View.INVISIBLE);
      mOriginalPriceTextView.setVisibility(View.INVISIBLE);
      mNotAvailableTextView.setText(R.string.product_details_soon_available);
      mQuantityMaxLayer.setVisibility(View.GONE);
    } else {
      // A limit of exactly 0 gives the same dimmed layout but with the not-available string; the
      // null checks come first because the Integer is unboxed for the comparison.
      if (limitation != null
        && limitation.getProductQuantityLimitation() != null
        && limitation.getProductQuantityLimitation() == 0) {
        mCounterView.setVisibility(View.INVISIBLE);
        mNotAvailableTextView.setVisibility(View.VISIBLE);
        mClickableArea.setAlpha(0.5f);
        mPriceTextView.setVisibility(View.INVISIBLE);
        mOriginalPriceTextView.setVisibility(View.INVISIBLE);
        mNotAvailableTextView.setText(R.string.product_details_not_available);
        mQuantityMaxLayer.setVisibility(View.GONE);
      } else {
        // Example: limit 5 with counter 5 shows the max layer, counter 4 hides it; with no limit
        // the max is -1 and the layer stays hidden whatever the count.
        if (mCounterView.getNumber() >= mCounterView.getMaxValue() && mCounterView.getMaxValue() != -1) {
          mQuantityMaxLayer.setVisibility(View.VISIBLE);
        } else {
          mQuantityMaxLayer.setVisibility(View.GONE);
        }
        // Restores every view the two unavailable branches changed, since the same views may have
        // been put in the unavailable state by an earlier call.
        mCounterView.setVisibility(View.VISIBLE);
        mNotAvailableTextView.setVisibility(View.INVISIBLE);
        mClickableArea.setAlpha(1);
        mPriceTextView.setVisibility(View.VISIBLE);
        mOriginalPriceTextView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // ButterKnife.bind fills the @BindView fields through FastOrderProductAdapter_ViewBinding, so
    // render may only run after this inflate.
    rootView = layoutInflater.inflate(R.layout.item_product_row, viewGroup, false);

    ButterKnife.bind(this, rootView);

    return rootView;
  }

  /**
   * Wired by render only for REM-MECAPRO discounts with the hetero flag; does nothing when no mix
   * listener was given.
   */
  private void onMixDiscountClicked(Product product, View view) {
    if (mixClickListener != null) {
      mixClickListener.onMixClick(product);
    }
  }

  /**
   * Origin text, when present, takes the place of the conditionning image, so this must run after
   * render's conditionning block; with no origin the view goes INVISIBLE and keeps its space.
   */
  private void updateOriginView(Product product) {
    if (StringUtils.isNotEmpty(product.getOrigin())) {
      mOriginView.setWithoutEditVisibility(product.getOrigin());
      mOriginView.setVisibility(View.VISIBLE);
      mConditionningImageView.setVisibility(View.GONE);
    } else {
      mOriginView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void render(List<Object> list) {
    Product product = getContent();

    // Seller name, label and icon are shown together for marketplace products and removed from the
    // layout (GONE) otherwise.
    if (product.isMarketplace()) {
      mMarketPlaceSellerValue.setText(product.getShopName());
      mMarketPlaceSellerLabel.setVisibility(View.VISIBLE);
      mMarketPlaceSellerValue.setVisibility(View.VISIBLE);
      mMarketPlaceShopIcon.setVisibility(View.VISIBLE);
    } else {
      mMarketPlaceSellerLabel.setVisibility(View.GONE);
      mMarketPlaceSellerValue.setVisibility(View.GONE);
      mMarketPlaceShopIcon.setVisibility(View.GONE);
    }
    if (product != null) {
      // Marketplace products with images use the URL of the last image in their list; other
      // products fall back to an image string built from the sigma id.
      if (product.isMarketplace() && !product.getMarketplaceImages().isEmpty()) {
        mProductImageView.setVisibility(View.VISIBLE);
        String imageUrl = product.getMarketplaceImages().get(product.getMarketplaceImages().size() - 1).getUrl();
        ImageUtils.loadImage(getContext(), mProductImageView, imageUrl);
      }
      else if (StringUtils.isNotEmpty(product.getSigmaId())) {
        mProductImageView.setVisibility(View.VISIBLE);
        // The format string gets the id's last character and then the full id; for id 12345 the
        // arguments are '5' and "12345".
        String imageUrl =
          getContext()
            .getString(R.string.catalog_product_image,
              product.getSigmaId().charAt(product.getSigmaId().length() - 1),
              product.getSigmaId());
        ImageUtils.loadImage(getContext(), mProductImageView, imageUrl);
      } else {
        mProductImageView.setVisibility(View.INVISIBLE);
      }

      // Nutri-score, conditionning, promo and institutional images each format a string resource
      // with the product field and hide their view when the field is empty.
      if (StringUtils.isNotEmpty(product.getNutriScore())) {
        mNutriScoreImageView.setVisibility(View.VISIBLE);
        String imageUrl =
          getContext().getString(R.string.catalog_product_nutri_score, product.getNutriScore());
        ImageUtils.loadImage(getContext(), mNutriScoreImageView, imageUrl);
      } else {
        mNutriScoreImageView.setVisibility(View.GONE);
      }

      if (StringUtils.isNotEmpty(product.getConditionningImage())) {
        mConditionningImageView.setVisibility(View.VISIBLE);
        String imageUrl =
          getContext()
            .getString(R.string.catalog_product_nutri_score, product.getConditionningImage());
        ImageUtils.loadImage(getContext(), mConditionningImageView, imageUrl);
      } else {
        mConditionningImageView.setVisibility(View.GONE);
      }

      if (StringUtils.isNotEmpty(product.getDiscountImage())) {
        mPromoRelativeLayout.setVisibility(View.VISIBLE);
        String imageUrl =
          getContext().getString(R.string.catalog_product_promo, product.getDiscountImage());
        ImageUtils.loadImage(getContext(), mPromoImageView, imageUrl);
        // Only the REM-LOTPROMO offer overlays the promo price and the threshold number on the
        // badge; other offers show the badge image alone.
        if (StringUtils.areEqual(product.getDiscountOffer(), "REM-LOTPROMO")) {
          mPromoPrice.setVisibility(View.VISIBLE);
          mPromoNumber.setVisibility(View.VISIBLE);
          mPromoPrice.setText(StringUtils.formatPrice(product.getDiscountOfferPrice()));
          mPromoNumber.setText(String.valueOf(product.getDiscountOfferThreshold()));
        } else {
          mPromoPrice.setVisibility(View.GONE);
          mPromoNumber.setVisibility(View.GONE);
        }
      } else {
        // INVISIBLE rather than GONE keeps the badge's space in the row.
        mPromoRelativeLayout.setVisibility(View.INVISIBLE);
      }

      if (StringUtils.isNotEmpty(product.getInstitutionalImage())) {
        mInstitutionalImageView.setVisibility(View.VISIBLE);
        String imageUrl =
          getContext()
            .getString(R.string.catalog_product_institutional, product.getInstitutionalImage());
        ImageUtils.loadImage(getContext(), mInstitutionalImageView, imageUrl);
      } else {
        mInstitutionalImageView.setVisibility(View.GONE);
      }

      updateOriginView(product);

      // Picto list: the cool image first, then all quality images; a new horizontal layout manager
      // and adapter are set on every render.
      List<String> images = new ArrayList<>();
      if (StringUtils.isNotEmpty(product.getCoolImage())) {
        images.add(product.getCoolImage());
      }
      if (product.getQualityImage() != null && product.getQualityImage().size() > 0) {
        images.addAll(product.getQualityImage());
      }
      mPictosRecyclerView.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
      mPictosRecyclerView.setAdapter(new ProductPictoAdapter(getContext(), images));

      // The icon image is reset on every render.
      mFavoriteImageView.setImageResource(R.drawable.ajouter_mes_listes);

      View.OnClickListener clickFavorite = view -> onFavoriteClicked(product, view);

      // Marketplace products get neither favorite icon; other products show both, each first given
      // clickFavorite.
      if (product.isMarketplace()) {
        mFavoriteImageView.setVisibility(View.GONE);
      } else {
        mFavoriteImageView.setVisibility(View.VISIBLE);
        mFavoriteImageView.setOnClickListener(clickFavorite);
      }

      if (product.isMarketplace()) {
        mFavoriteImageViewSwipe.setVisibility(View.GONE);
      } else {
        mFavoriteImageViewSwipe.setVisibility(View.VISIBLE);
        mFavoriteImageViewSwipe.setOnClickListener(clickFavorite);
      }

      // Replaces the clickFavorite listener set just above, so a swipe-icon tap opens the dialog
      // through onSwipeFavoriteClicked, without tracking; it is attached for marketplace rows too,
      // whose icon is hidden.
      this.mFavoriteImageViewSwipe.setOnClickListener(
        view -> onSwipeFavoriteClicked(product, view));

      mBrandTextView.setText(product.getBrand());
      mNameTextView.setText(product.getName());

      // Example: conditionning "500 g", weight price 3.2 and unit kg give "500 g • 3.2€/kg"; the
      // bullet appears only when both parts exist, and the text is empty when neither does.
      StringBuilder quantityPriceTextBuilder = new StringBuilder();
      if (StringUtils.isNotEmpty(product.getProductConditionning())) {
        quantityPriceTextBuilder.append(product.getProductConditionning());
      }
      if (StringUtils.isNotEmpty(product.getProductConditionning()) && product.getWeightPrice() > 0) {
        quantityPriceTextBuilder.append(" • ");
      }
      if (product.getWeightPrice() > 0) {
        quantityPriceTextBuilder
          .append(product.getWeightPrice())
          .append("€/")
          .append(product.getWeightUnit());
      }
      mQuantityPriceTextView.setText(quantityPriceTextBuilder.toString());

      // A single-unit offer price (threshold at most 1) is shown as the price with the unit price
      // in the original-price field, unless the discount image equals the value excluded here;
      // example: offer 2.50, threshold 1, unit 3.00 shows 2.50 and 3.00. A threshold of 2 falls
      // through to the unit price branch.
      if (product.getDiscountOfferPrice() > 0
        && product.getDiscountOfferThreshold() <= 1
        && !"Costco_30_40".equals(product.getDiscountImage())) {
        mPriceTextView.setText(StringUtils.formatPrice(product.getDiscountOfferPrice()));
        mOriginalPriceTextView.setText(StringUtils.formatOriginalPrice(product.getUnitPrice()));
      } else if (product.getUnitPrice() > 0) {
        mPriceTextView.setText(StringUtils.formatPrice(product.getUnitPrice()));
        mOriginalPriceTextView.setText("");
      } else {
        mPriceTextView.setText("");
      }

      // The counter starts from the quantity Statics holds for this product, and the mix button
      // animation follows it as in onCounterChanged.
      mCounterView.setNumber(Statics.getProductQuantity(product));

      if (Statics.getProductQuantity(product) > 0) {
        UiUtils.animateView(mMixButton, getContext(), 10, 3, 8, 0);
      } else {
        UiUtils.animateView(mMixButton, getContext(), 10, 3, -90, 0);
      }

      // Counter changes go through onCounterChanged with the product given here.
      mCounterView.setProductAndListener(
        product, (content, number, increment) -> onCounterChanged(content, number, increment));

      mLastItemSpace.setVisibility(View.GONE);

      mClickableArea.setOnClickListener(view -> onProductClicked(product, view));

      // This listener is always replaced by the discount check below, either with
      // onMixDiscountClicked or with null.
      mMixButton.setOnClickListener(view -> onMixClicked(product, view));

      // The mix button is visible and tappable only for REM-MECAPRO discounts with the hetero flag
      // set; otherwise it is INVISIBLE and loses its listener.
      if (product.getDiscount() != null
        && StringUtils.areEqual(product.getDiscount().getDiscountOffer(), "REM-MECAPRO")
        && product.getDiscount().isDiscountHeteroFlag()) {
        mMixButton.setVisibility(View.VISIBLE);
        mMixButton.setOnClickListener(view -> onMixDiscountClicked(product, view));
      } else {
        mMixButton.setVisibility(View.INVISIBLE);
        mMixButton.setOnClickListener(null);
      }

      // Without a user both favorite icons are hidden; this runs after the marketplace checks so
      // it overrides the VISIBLE they may have set.
      if (PreferencesHelper.getUser() == null) {
        mFavoriteImageViewSwipe.setVisibility(View.GONE);
        mFavoriteImageView.setVisibility(View.GONE);
      }

      // Layout and availability both read the counter's number, so it is set again right before
      // them.
      mCounterView.setNumber(Statics.getProductQuantity(product));
      updateMixButtonLayout();
      updateAvailability(product);
    }
  }

  /**
   * Interface to define a callback for product list events.
   */
  public interface OnProductClickListener {
    /**
     * Called whenever a product quantity has changed.
     *
     * @param product The product whose quantity has changed.
     * @param quantity The new quantity.
     * @param increment A value indicating if the product quantity has been incremented.
     */
    void onQuantityChanged(Product product, int quantity, boolean increment);

    /**
     * Called whenever a product is selected. This occurs by clicking the product area.
     *
     * @param product The selected product.
     */
    void onProductSelected(Product product);
  }

  /**
   * Interface to declare listening for events occurring when a product mix is clicked.
   */
  public interface OnMixClickListener {
    /**
     * Called whenever a product mix button is clicked.
     *
     * @param product The selected product.
     */
    void onMixClick(Product product);
  }
}

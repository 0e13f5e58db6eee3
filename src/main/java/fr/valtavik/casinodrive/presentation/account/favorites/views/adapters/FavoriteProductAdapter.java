/*
 * Renders one product row inside a favorite list: images, promo badge, pictograms, marketplace
 * seller, prices, a quantity counter, a mix button and a swipe delete button. render fills every
 * view from the bound product. updateMixButtonLayout and updateAvailability then adjust the row
 * from the counter value and from the product's limit in the store captured at construction.
 * Counter changes go through onCounterChanged, which notifies the listener and reruns both
 * updates. Most checks set views in both branches, so a reused row keeps no stale state.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;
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

public class FavoriteProductAdapter extends Renderer<Product> {

  @BindView(R.id.item_product_tv_brand) TextView mBrandTextView;
  @BindView(R.id.item_product_tv_name) TextView mNameTextView;
  @BindView(R.id.item_product_tv_price) TextView mPriceTextView;
  @BindView(R.id.item_product_tv_original_price) TextView mOriginalPriceTextView;
  @BindView(R.id.item_product_tv_quantity_price) TextView mQuantityPriceTextView;
  @BindView(R.id.item_product_tv_promo_price) TextView mPromoPrice;
  @BindView(R.id.item_product_tv_promo_number) TextView mPromoNumber;
  @BindView(R.id.item_product_iv_fav) ImageView mFavoriteImageView;
  @BindView(R.id.item_product_iv_fav_swipe) ImageView mFavSwipeButton;
  @BindView(R.id.item_product_iv_del) ImageView mDeleteSwipeButton;
  @BindView(R.id.item_product_rv_picto) RecyclerView mPictosRecyclerView;
  @BindView(R.id.item_product_clickable_area) View mClickableArea;
  @BindView(R.id.product_list_last_item_space) Space mLastItemSpace;
  @BindView(R.id.item_product_iv_product) ImageView mProductImageView;
  @BindView(R.id.item_product_iv_nutri_score) ImageView mNutriScoreImageView;
  @BindView(R.id.item_product_iv_conditionning) ImageView mConditionningImageView;
  @BindView(R.id.item_product_iv_promo) ImageView mPromoImageView;
  @BindView(R.id.item_product_iv_institutional) ImageView mInstitutionalImageView;
  @BindView(R.id.item_product_cv) CounterView mCounterView;
  @BindView(R.id.item_product_tv_product_not_available) TextView mNotAvailableTextView;
  @BindView(R.id.item_product_rl_promo) RelativeLayout mPromoRelativeLayout;
  @BindView(R.id.origin_view) OriginView mOriginView;
  /**
   * Shown over the row when the counter reaches a finite store limit.
   */
  @BindView(R.id.item_product_quantity_max_layer) View mQuantityMaxLayer;
  @BindView(R.id.item_product_mix_bt) ImageView mMixButton;
  //Marketplace
  @BindView(R.id.item_product_marketplace_shop) View marketPlaceIconLayout;
  @BindView(R.id.item_product_marketplace_text) TextView sellByMPLabel;
  @BindView(R.id.item_product_marketplace_shop_name) TextView sellByMPValue;
  private OnProductClickListener productClickListener;
  private OnMixClickListener mixClickListener;
  private View rootView;
  /**
   * Captured once at construction from stored preferences, so limits are looked up for this store
   * even if the selection changes later.
   */
  private StoreEntity store;

  public FavoriteProductAdapter(OnProductClickListener clickListener, OnMixClickListener mixClickListener) {
    this.productClickListener = clickListener;
    this.mixClickListener = mixClickListener;
    this.store = PreferencesHelper.getStoreSelected();
  }

  /**
   * Called by the counter view. Only user-driven changes are tracked as add-to-cart; other changes
   * skip tracking but still notify the listener, with byUser passed through. The mix button is
   * rotated to one of two poses, then its anchoring and the availability state are recomputed, so
   * reaching the store limit shows the max-quantity layer at once.
   */
  private void onCounterChanged(Product product, int number, boolean byUser) {
    if (byUser) {
      ZentaTixUtils.trackAddToCart(product.getName());
    }

    if (number > 0) {
      UiUtils.rotateButton(mMixButton, getContext(), 10, 3, 8, 0);
    } else {
      UiUtils.rotateButton(mMixButton, getContext(), 10, 3, -90, 0);
    }

    productClickListener.onProductQuantityChanged(product, number, byUser);
    updateMixButtonLayout();
    updateAvailability(product);
  }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup viewParent) {
    // Unlike the favorite list renderers, this uses the supplied inflater; views are bound here
    // once and reused across renders.
    View view = inflater.inflate(R.layout.item_product_row, viewParent, false);
    ButterKnife.bind(this, view);
    rootView = view;
    return view;
  }

  @Override
  public void render(List<Object> list) {
    final Product product = getContent();
    // A null product skips all content setup; only the counter and mix-layout steps below still
    // run.
    if (product != null) {
      if (StringUtils.isNotEmpty(product.getSigmaId())) {
        mProductImageView.setVisibility(View.VISIBLE);
        // The URL format receives the last character of the id and the full id; for example, id
        // 12345 supplies '5' and "12345".
        String url = getContext().getString(R.string.catalog_product_image, product.getSigmaId().charAt(product.getSigmaId().length() - 1), product.getSigmaId());
        ImageUtils.loadImage(getContext(), mProductImageView, url);
      } else {
        // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift.
        mProductImageView.setVisibility(View.INVISIBLE);
      }

      if (StringUtils.isNotEmpty(product.getNutriScore())) {
        mNutriScoreImageView.setVisibility(View.VISIBLE);
        String url = getContext().getString(R.string.catalog_product_nutri_score, product.getNutriScore());
        ImageUtils.loadImage(getContext(), mNutriScoreImageView, url);
      } else {
        mNutriScoreImageView.setVisibility(View.GONE);
      }

      if (StringUtils.isNotEmpty(product.getConditionningImage())) {
        mConditionningImageView.setVisibility(View.VISIBLE);
        String url = getContext().getString(R.string.catalog_product_nutri_score, product.getConditionningImage());
        ImageUtils.loadImage(getContext(), mConditionningImageView, url);
      } else {
        mConditionningImageView.setVisibility(View.GONE);
      }

      if (StringUtils.isNotEmpty(product.getDiscountImage())) {
        mPromoRelativeLayout.setVisibility(View.VISIBLE);
        String url = getContext().getString(R.string.catalog_product_promo, product.getDiscountImage());
        ImageUtils.loadImage(getContext(), mPromoImageView, url);
        // The offer price and threshold badges appear only for this exact offer code. Every other
        // promo hides them, so a reused row shows no stale values.
        if (StringUtils.isSameAs(product.getDiscountOffer(), "REM-LOTPROMO")) {
          mPromoPrice.setVisibility(View.VISIBLE);
          mPromoNumber.setVisibility(View.VISIBLE);
          mPromoPrice.setText(StringUtils.formatPrice(product.getDiscountOfferPrice()));
          mPromoNumber.setText(String.valueOf(product.getDiscountOfferThreshold()));
        } else {
          mPromoPrice.setVisibility(View.GONE);
          mPromoNumber.setVisibility(View.GONE);
        }
      } else {
        mPromoRelativeLayout.setVisibility(View.INVISIBLE);
      }

      if (StringUtils.isNotEmpty(product.getInstitutionalImage())) {
        mInstitutionalImageView.setVisibility(View.VISIBLE);
        String url = getContext().getString(R.string.catalog_product_institutional, product.getInstitutionalImage());
        ImageUtils.loadImage(getContext(), mInstitutionalImageView, url);
      } else {
        mInstitutionalImageView.setVisibility(View.GONE);
      }

      // Pictos
      List<String> picto = new ArrayList<>();
      if (StringUtils.isNotEmpty(product.getCoolImage())) {
        picto.add(product.getCoolImage());
      }
      if (product.getQualityImage() != null && product.getQualityImage().size() > 0) {
        picto.addAll(product.getQualityImage());
      }
      mPictosRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
      mPictosRecyclerView.setAdapter(new ProductPictoAdapter(getContext(), picto));

      mFavoriteImageView.setImageResource(R.drawable.ajouter_mes_listes);
      // The add-to-list icon and its swipe button are hidden on every render here, whatever the
      // product.
      mFavoriteImageView.setVisibility(View.INVISIBLE);
      mFavSwipeButton.setVisibility(View.GONE);

      // Seller name, label and icon are shown together only for marketplace products.
      if (product.isMarketplace()) {
        sellByMPValue.setText(product.getShopName());
        sellByMPValue.setVisibility(View.VISIBLE);
        sellByMPLabel.setVisibility(View.VISIBLE);
        marketPlaceIconLayout.setVisibility(View.VISIBLE);
      } else {
        sellByMPValue.setVisibility(View.GONE);
        sellByMPLabel.setVisibility(View.GONE);
        marketPlaceIconLayout.setVisibility(View.GONE);
      }

      mBrandTextView.setText(product.getBrand());
      mNameTextView.setText(product.getName());

      // Built as the conditionning, then " • " only when both parts exist, then the weight price
      // with €/ and the unit; for example, conditionning 500g with unit kg gives "500g •
      // <price>€/kg". A weight price of zero or less leaves only the conditionning.
      StringBuilder productPriceStringBuilder = new StringBuilder();
      if (StringUtils.isNotEmpty(product.getProductConditionning())) {
        productPriceStringBuilder.append(product.getProductConditionning());
      }
      if (StringUtils.isNotEmpty(product.getProductConditionning()) && product.getWeightPrice() > 0) {
        productPriceStringBuilder.append(" • ");
      }
      if (product.getWeightPrice() > 0) {
        productPriceStringBuilder.append(product.getWeightPrice());
        productPriceStringBuilder.append("€/");
        productPriceStringBuilder.append(product.getWeightUnit());
      }
      mQuantityPriceTextView.setText(productPriceStringBuilder.toString());

      // The discounted price wins only when the offer price is positive, the offer applies from
      // one unit (threshold 1 or less) and the discount image is not the one excluded here; the
      // unit price is then shown as the original. Example: offer 2.50, threshold 1 and unit 3.00
      // show 2.50 with 3.00 as the original, while threshold 2 falls to the unit-price branch with
      // no original price.
      if ((product.getDiscountOfferPrice() > 0) && (product.getDiscountOfferThreshold() <= 1) && (!"Costco_30_40".equals(product.getDiscountImage()))) {
        mPriceTextView.setText(StringUtils.formatPrice(product.getDiscountOfferPrice()));
        mOriginalPriceTextView.setText(StringUtils.formatOriginalPrice(product.getUnitPrice()));
      } else if (product.getUnitPrice() > 0) {
        mPriceTextView.setText(StringUtils.formatPrice(product.getUnitPrice()));
        mOriginalPriceTextView.setText("");
      } else {
        mPriceTextView.setText("");
      }

      mCounterView.setNumber(Statics.getProductQuantity(product));

      // Sets the mix button pose from the stored quantity, using the same two poses as
      // onCounterChanged.
      if (Statics.getProductQuantity(product) > 0) {
        UiUtils.rotateButton(mMixButton, getContext(), 10, 3, 8, 0);
      } else {
        UiUtils.rotateButton(mMixButton, getContext(), 10, 3, -90, 0);
      }

      // Rebound per render so counter events report the product currently shown.
      mCounterView.setProductAndListener(product, (changedProduct, number, byUser) -> onCounterChanged(changedProduct, number, byUser));

      mLastItemSpace.setVisibility(View.GONE);
      mClickableArea.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          productClickListener.onProductClicked(product);
        }
      });

      // Slide Images buttons
      final View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          productClickListener.onProductDeleted(product);
        }
      };

      mFavSwipeButton.setVisibility(View.GONE);
      // The delete swipe button is offered only for products carrying a list id; without one it is
      // hidden.
      if (StringUtils.isNotEmpty(product.getListId())) {
        mDeleteSwipeButton.setVisibility(View.VISIBLE);
        mDeleteSwipeButton.setOnClickListener(deleteListener);
      } else {
        mDeleteSwipeButton.setVisibility(View.GONE);
      }

      // The mix button needs a discount with the matching offer code and the hetero flag set.
      // Otherwise it stays INVISIBLE to hold its space, and its click listener is cleared so a
      // reused row cannot fire for an earlier product. The click handler tolerates a null mix
      // listener.
      if (product.getDiscount() != null && StringUtils.isSameAs(product.getDiscount().getDiscountOffer(), "REM-MECAPRO") && product.getDiscount().isDiscountHeteroFlag()) {
        mMixButton.setVisibility(View.VISIBLE);
        mMixButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if(mixClickListener != null) {
              mixClickListener.onMixClicked(product);
            }
          }
        });
      } else {
        mMixButton.setVisibility(View.INVISIBLE);
        mMixButton.setOnClickListener(null);
      }

      // User not logged in
      if (PreferencesHelper.getUser() == null) {
        mFavoriteImageView.setVisibility(View.INVISIBLE);
      }
    }

    // Runs even for a null product; the counter must hold the current quantity before
    // updateMixButtonLayout reads it.
    mCounterView.setNumber(Statics.getProductQuantity(product));
    updateMixButtonLayout();

    //Check availability
    if (product != null) {
      updateAvailability(product);
    }
  }

  /**
   * Anchors the mix button by the counter value. At zero or below it is pinned to the parent's
   * right edge with a 42dp margin; above zero it sits left of the counter with 10dp. Each branch
   * unsets the opposite right-side constraint, since leaving both set would give the button two
   * conflicting anchors. The cast assumes the button lives in a ConstraintLayout.
   */
  public void updateMixButtonLayout() {
    if (mCounterView.getNumber() <= 0) {
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMixButton.getLayoutParams();

      layoutParams.rightToRight = ConstraintSet.PARENT_ID;

      layoutParams.rightMargin = (int) (UiUtils.dpToPx(42.0F, getContext()));
      layoutParams.rightToLeft = ConstraintSet.UNSET;
      mMixButton.setLayoutParams(layoutParams);
    } else {
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMixButton.getLayoutParams();

      layoutParams.rightToRight = ConstraintSet.UNSET;

      layoutParams.rightToLeft = mCounterView.getId();
      layoutParams.rightMargin = (int) (UiUtils.dpToPx(10.0F, getContext()));
      mMixButton.setLayoutParams(layoutParams);
    }
  }

  /**
   * Applies the store limit and availability to the row, and a missing limit sets max to -1.
   * Out-of-stock or unpriced products are checked first and show the soon-available message even
   * when a zero limit also applies. A limit of exactly 0 shows not-available. Otherwise the row is
   * enabled; for example, limit 3 with the counter at 3 shows the max-quantity layer, while at 2
   * it is hidden.
   */
  public void updateAvailability(Product product) {
    //Check stock availability and shop availability
    ProductLimitation limit = product.getLimitationForStore(store);

    if (limit != null && limit.getProductQuantityLimitation() != null) {
      mCounterView.setMaxValue(limit.getProductQuantityLimitation());
    } else {
      mCounterView.setMaxValue(-1);
    }

    if (!product.isStockAvailability() || product.getUnitPrice() <= 0) {
      mCounterView.setVisibility(View.INVISIBLE);
      mNotAvailableTextView.setVisibility(View.VISIBLE);
      // Half alpha dims the clickable area to mark the row as not purchasable.
      mClickableArea.setAlpha(0.5f);
      mPriceTextView.setVisibility(View.INVISIBLE);
      mOriginalPriceTextView.setVisibility(View.INVISIBLE);
      mNotAvailableTextView.setText(R.string.product_details_soon_available);
      mQuantityMaxLayer.setVisibility(View.GONE);
      mOriginView.setVisibility(View.GONE);
    } else {
      if (limit != null && limit.getProductQuantityLimitation() != null && limit.getProductQuantityLimitation() == 0) {
        mCounterView.setVisibility(View.INVISIBLE);
        mNotAvailableTextView.setVisibility(View.VISIBLE);
        mClickableArea.setAlpha(0.5f);
        mPriceTextView.setVisibility(View.INVISIBLE);
        mOriginalPriceTextView.setVisibility(View.INVISIBLE);
        mNotAvailableTextView.setText(R.string.product_details_not_available);
        mOriginView.setVisibility(View.GONE);
        mQuantityMaxLayer.setVisibility(View.GONE);
      } else {
        // -1 is excluded because any counter value is at least -1; without it, an unlimited
        // product would show the max layer even at 0.
        if (mCounterView.getNumber()>= mCounterView.getMaxValue() && mCounterView.getMaxValue() != -1) {
          mQuantityMaxLayer.setVisibility(View.VISIBLE);
        } else {
          mQuantityMaxLayer.setVisibility(View.GONE);
        }
        mCounterView.setVisibility(View.VISIBLE);
        mNotAvailableTextView.setVisibility(View.INVISIBLE);
        mClickableArea.setAlpha(1f);
        mPriceTextView.setVisibility(View.VISIBLE);
        mOriginalPriceTextView.setVisibility(View.VISIBLE);

        // An origin replaces the conditionning image, which is hidden even if render showed it.
        if (StringUtils.isNotEmpty(product.getOrigin())) {
          mOriginView.set(product.getOrigin());
          mOriginView.setVisibility(View.VISIBLE);
          mConditionningImageView.setVisibility(View.GONE);
        } else {
          mOriginView.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Row actions: opening a product, removing it from the list, and quantity changes flagged by
   * whether the user made them.
   */
  public interface OnProductClickListener {
    void onProductClicked(Product clickedProduct);

    void onProductDeleted(Product product);

    void onProductQuantityChanged(Product product, int number, boolean byUser);
  }

  /**
   * Mix button callback; the renderer accepts a null listener for it.
   */
  public interface OnMixClickListener {
    void onMixClicked(Product product);
  }
}

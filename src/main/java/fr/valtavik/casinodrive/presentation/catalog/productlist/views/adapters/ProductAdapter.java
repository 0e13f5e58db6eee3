/*
 * Shows a list of Product objects in a RecyclerView, with an optional loader row (a null entry in
 * the list) and an optional "show more" row placed at extraItemPosition. onCreateViewHolder picks
 * the item layout and reads the selected store. onBindViewHolder fills a product holder from the
 * Product and from cart state read through Statics, then calls bindMixButton and bindAvailability.
 * The counter callback runs those two methods again, because both depend on the counter's current
 * number. Clicks go to the listener interfaces or open AddToFavoriteFragment through the fragment
 * manager. Search results are kept unfiltered, so replaceSearchProducts can swap updated items in
 * and filter the list again.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductImageSize;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.AddToFavoriteFragment;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CounterView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.OriginView;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.numeric.NumericUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats any code other than
     * product or loader as show-more.
     */
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_LOADER = 1;
    private static final int TYPE_SHOW_MORE = 2;
    /**
     * May hold null entries: setLoading appends one null, which turns into the loader row.
     * Constructors without a list argument keep this empty list until updateProducts or
     * setSearchData runs.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Unfiltered list from setSearchData; products is rebuilt from it by filterIncompleteProducts
     * whenever replaceSearchProducts runs.
     */
    private List<Product> searchResults;

    private Context context;
    /**
     * Only setLoading writes this flag, and only getLoading reads it; isLoading looks at the list
     * contents instead.
     */
    private boolean loading = false;
    private boolean fullLayout;
    private boolean showLastItemSpace = true;
    /**
     * With -1 or any value of 0 or below, the layout is chosen from fullLayout; a positive
     * resource id replaces both default item layouts.
     */
    private int layoutResId = -1;
    /**
     * Applied as the left margin of position 0 only when greater than 0; all other positions get a
     * left margin of 0.
     */
    private int firstItemMargin = -1;
    /**
     * A value of 0 or more switches items to a fixed, disabled counter showing this number and
     * clears the favorite icon. It also dims every row except selectedPosition to alpha 0.5.
     */
    private int initialQuantity = -1;
    private int selectedPosition = -1;
    private int extraItemPosition = -1; //Position of an additional "show more" item, -1 means no extra item
    /**
     * Decides whether marketplace-dependent views that must be hidden become GONE, freeing their
     * space, or INVISIBLE, keeping it.
     */
    private boolean marketplaceHidden = false;

    private OnShowMoreClickListener showMoreClickListener;
    private OnProductClickListener productClickListener;
    private OnMixClickListener mixClickListener;
    private FragmentManager fragmentManager;
    private StoreEntity selectedStore;

    public ProductAdapter(Context context, List<Product> products, boolean fullLayout, OnProductClickListener productClickListener, OnMixClickListener mixClickListener, FragmentManager fragmentManager) {
        this.context = context;
        this.products = products;
        this.fullLayout = fullLayout;
        this.productClickListener = productClickListener;
        this.mixClickListener = mixClickListener;
        this.fragmentManager = fragmentManager;
    }

    public ProductAdapter(Context context, List<Product> products, boolean fullLayout, boolean showLastItemSpace, OnProductClickListener productClickListener, OnMixClickListener mixClickListener, FragmentManager fragmentManager) {
        this.context = context;
        this.products = products;
        this.fullLayout = fullLayout;
        this.showLastItemSpace = showLastItemSpace;
        this.productClickListener = productClickListener;
        this.mixClickListener = mixClickListener;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Takes no product list, so the adapter shows nothing until a list is supplied later.
     */
    public ProductAdapter(Context context, int layoutResId, int firstItemMargin, OnProductClickListener productClickListener, OnMixClickListener mixClickListener, FragmentManager fragmentManager) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.firstItemMargin = firstItemMargin;
        this.productClickListener = productClickListener;
        this.mixClickListener = mixClickListener;
        this.fragmentManager = fragmentManager;
    }

    /**
     * @param hidden, if true, hidden marketplace related views are set to GONE instead of INVISIBLE.
     */
    public ProductAdapter(Context context, int layoutResId, int firstItemMargin, OnProductClickListener productClickListener, OnMixClickListener mixClickListener, FragmentManager fragmentManager, Boolean hidden) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.firstItemMargin = firstItemMargin;
        this.productClickListener = productClickListener;
        this.mixClickListener = mixClickListener;
        this.fragmentManager = fragmentManager;
        this.marketplaceHidden = hidden;
    }

    public ProductAdapter(Context context, int layoutResId, int firstItemMargin, int extraItemPosition, OnProductClickListener productClickListener, OnMixClickListener mixClickListener, FragmentManager fragmentManager) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.firstItemMargin = firstItemMargin;
        this.productClickListener = productClickListener;
        this.extraItemPosition = extraItemPosition;
        this.mixClickListener = mixClickListener;
        this.fragmentManager = fragmentManager;
    }


    /**
     * Fixed-quantity mode: no product or mix listener is set, so the counter callback is never
     * installed and product clicks reach no listener.
     */
    public ProductAdapter(Context context, List<Product> products, int initialQuantity, int selectedPosition, FragmentManager fragmentManager) {
        this.context = context;
        this.products = products;
        this.fullLayout = true;
        this.initialQuantity = initialQuantity;
        this.selectedPosition = selectedPosition;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Always inflates item_product_mix, because layoutResId is positive; no mix listener is set,
     * so mix clicks are ignored.
     */
    public ProductAdapter(Context context, List<Product> products, OnProductClickListener productClickListener, FragmentManager fragmentManager) {
        this.context = context;
        this.products = products;
        this.fullLayout = true;
        this.productClickListener = productClickListener;
        this.layoutResId = R.layout.item_product_mix;
        this.fragmentManager = fragmentManager;
    }

    private void onShowMoreClicked(View view) {
        if (showMoreClickListener != null) {
            showMoreClickListener.onShowMoreClick();
        }
    }

    /**
     * Tracks the event through ZentaTixUtils, then shows AddToFavoriteFragment for a one-item id
     * list, using the product id as the fragment tag.
     */
    private void onFavoriteClicked(Product product, View view) {
        ZentaTixUtils.trackCustomerFavorite(product.getName());
        List<String> productIds = new ArrayList<>();
        productIds.add(product.getProductId());
        AddToFavoriteFragment addToFavoriteFragment = AddToFavoriteFragment.newInstanceWithIds(productIds);
        addToFavoriteFragment.show(fragmentManager, product.getProductId());
    }

    /**
     * originProduct is the product bound to this row and product is the one the counter reports.
     * The stock check runs only for user changes on marketplace products with a listener set. A
     * quantity of 1 marks the product loading and shows the counter spinner. Stock is refreshed
     * from the cart entry when the product is already in the cart, and is otherwise reset to -1,
     * meaning no limit. Example: stock 3 and the user asks for 5, so quantity becomes 3,
     * onQuantityExceedsStock(product, 3) fires, and the listener then gets 3.
     */
    private void onCounterChanged(Product originProduct, ProductViewHolder viewHolder, Product product, int quantity, boolean userInteraction) {
        if (userInteraction) {
            ZentaTixUtils.trackAddToCart(product.getName());
            if (this.productClickListener != null && originProduct.isMarketplace()) {
                if (quantity == 1) {
                    originProduct.setLoading(true);
                    viewHolder.mCounterView.showLoading();
                }
                if (Statics.getProductQuantity(originProduct) != 0) {
                    CartEntry cartEntry = Statics.findCartEntry(originProduct.getProductId());
                    if (cartEntry != null) {
                        originProduct.setInventoryStock(cartEntry.getInventoryStock());
                    }
                } else {
                    originProduct.setInventoryStock(-1);
                }

                if (originProduct.getInventoryStock() != -1
                        && quantity > originProduct.getInventoryStock()) {
                    quantity = originProduct.getInventoryStock();
                    this.productClickListener.onQuantityExceedsStock(originProduct,
                            originProduct.getInventoryStock());
                }
            }
        }

        // The listener hears every change, programmatic ones included. The mix-button placement
        // and the availability state are then recomputed because both read the counter's number.
        if (this.productClickListener != null)
            this.productClickListener.onQuantityChanged(originProduct, quantity, userInteraction);
        bindMixButton(viewHolder);
        bindAvailability(viewHolder,originProduct);
    }

    private void onProductClicked(Product product, View view) {
        if (this.productClickListener != null)
            this.productClickListener.onProductClick(product, null);
    }

    private void onMixClicked(Product product, View view) {
        if (mixClickListener != null)
            mixClickListener.onMixClick(product);
    }


    @Override
    public int getItemViewType(int position) {
        // With an extra item set, the show-more row is at extraItemPosition, or at products.size()
        // when the list is shorter. Example: extraItemPosition 4 with 10 products gives position
        // 4; with 3 products it gives position 3. Otherwise a null entry means the loader row.
        if (extraItemPosition > -1 && (products.size() == position || extraItemPosition == position)) {
            return TYPE_SHOW_MORE;
        } else {
            return products.get(position) != null ? TYPE_PRODUCT : TYPE_LOADER;
        }
    }

    @Override
    public int getItemCount() {
        if (products != null) {
            if (extraItemPosition > -1) {
                // Caps the count just past the extra item. Example: extraItemPosition 4 with 10
                // products gives 5 items (4 products plus show-more); with 3 products it gives 4.
                return extraItemPosition < products.size() ? extraItemPosition + 1 : products.size() + 1;
            } else {
                return products.size();
            }
        } else {
            return 0;
        }
    }

    public boolean getLoading() {
        return loading;
    }

    /**
     * True when the list is empty or its last entry is the null loader marker appended by
     * setLoading.
     */
    public boolean isLoading() {
        Product product = null;
        if (products.size() > 0) {
            product = products.get(products.size() - 1);
        }
        return product == null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Show-more rows only need their click handler; returning early also avoids reading
        // products at a position past the end of the list.
        if (holder instanceof ShowMoreViewHolder) {
            holder.itemView.setOnClickListener(this::onShowMoreClicked);
            return;
        }

        Product product = this.products.get(position);
        if (product != null && holder instanceof ProductViewHolder) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            bindFavoriteVisibility(productHolder, product);
            bindBrandVisibility(productHolder, product);
            bindMarketplaceShop(productHolder, product);
            // For marketplace items, the spinner is kept only while the Product held by the cart
            // entry is flagged loading. Otherwise this item's flag is reset and the spinner
            // hidden, so a recycled holder does not keep a stale spinner.
            if (product.isMarketplace()) {
                CartEntry entry = Statics.findCartEntry(product.getProductId());
                if (entry != null && entry.getProduct() != null && entry.getProduct().getLoading()) {
                    productHolder.mCounterView.showLoading();
                } else {
                    product.setLoading(false);
                    productHolder.mCounterView.hideLoading();
                }
            }

            if (productHolder.mDeleteButtonForFav != null)
                productHolder.mDeleteButtonForFav.setVisibility(View.GONE);
            // An item with neither name nor id is hidden, but it still takes up its adapter
            // position.
            if ((StringUtils.isNullOrEmpty(product.getName()) && StringUtils.isNullOrEmpty(product.getProductId()))) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }
            if (productHolder.mProductMarketPlaceFreeDeliveryIv != null)
                productHolder.mProductMarketPlaceFreeDeliveryIv.setVisibility(View.INVISIBLE);
            // The badge shows when any delivery mode costs exactly 0; an empty mode list leaves it
            // invisible.
            boolean hasFreeDeliveries = product.getDeliveryModes().stream().anyMatch(d -> d.getCost() == 0.0F);
            if (hasFreeDeliveries && productHolder.mProductMarketPlaceFreeDeliveryIv != null) {
                productHolder.mProductMarketPlaceFreeDeliveryIv.setVisibility(View.VISIBLE);
            } else if (productHolder.mProductMarketPlaceFreeDeliveryIv != null) {
                productHolder.mProductMarketPlaceFreeDeliveryIv.setVisibility(View.INVISIBLE);
            }

            // Each branch resets the margin because holders are recycled; without the reset, a
            // holder that once showed position 0 would keep its margin elsewhere.
            if (productHolder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) productHolder.itemView.getLayoutParams();
                params.setMargins(firstItemMargin > 0 && position == 0 ? firstItemMargin : 0, 0, 0, 0);
                productHolder.itemView.setLayoutParams(params);
            }

            String productImage = product.getLargeImage(context);
            if (StringUtils.isNotEmpty(productImage)) {
                productHolder.mProductImageView.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(context, productHolder.mProductImageView, productImage);
            } else {
                productHolder.mProductImageView.setVisibility(View.INVISIBLE);
            }

            if (StringUtils.isNotEmpty(product.getNutriScore())) {
                productHolder.mNutriScoreImageView.setVisibility(View.VISIBLE);

                String nutriScoreTitle = context.getString(R.string.catalog_product_nutri_score, product.getNutriScore());
                String imageUrl = product.getImageUrlOrDefault(ProductImageSize.medium, nutriScoreTitle);
                ImageUtils.loadImage(context, productHolder.mNutriScoreImageView, imageUrl);
            } else {
                productHolder.mNutriScoreImageView.setVisibility(View.INVISIBLE);
            }

            if (StringUtils.isNotEmpty(product.getConditionningImage())) {
                productHolder.mConditionningImageView.setVisibility(View.VISIBLE);

                String conditionningImageTitle = context.getString(R.string.catalog_product_nutri_score, product.getConditionningImage());
                String imageUrl = product.getImageUrlOrDefault(ProductImageSize.medium, conditionningImageTitle);
                ImageUtils.loadImage(context, productHolder.mConditionningImageView, imageUrl);
            } else {
                productHolder.mConditionningImageView.setVisibility(View.GONE);
            }

            // When an origin is present, the origin view replaces the conditionning image,
            // overriding the visibility set just above.
            if (StringUtils.isNotEmpty(product.getOrigin())) {
                productHolder.mOriginView.set(product.getOrigin());
                productHolder.mOriginView.setVisibility(View.VISIBLE);
                productHolder.mConditionningImageView.setVisibility(View.GONE);
            } else {
                productHolder.mOriginView.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(product.getDiscountImage())) {
                productHolder.mPromoRelativeLayout.setVisibility(View.VISIBLE);

                String discountImageTitle = context.getString(R.string.catalog_product_promo, product.getDiscountImage());
                String imageUrl = product.getImageUrlOrDefault(ProductImageSize.medium, discountImageTitle);
                ImageUtils.loadImage(context, productHolder.mPromoImageView, imageUrl);
                // Only the discount offer "REM-LOTPROMO" shows the offer price and threshold count
                // over the promo image; other offers hide both texts.
                if (StringUtils.areEqual(product.getDiscountOffer(), "REM-LOTPROMO")) {
                    productHolder.mPromoPrice.setVisibility(View.VISIBLE);
                    productHolder.mPromoNumber.setVisibility(View.VISIBLE);
                    productHolder.mPromoPrice.setText(StringUtils.formatPrice(product.getDiscountOfferPrice()));
                    productHolder.mPromoNumber.setText(String.valueOf(product.getDiscountOfferThreshold()));
                } else {
                    productHolder.mPromoPrice.setVisibility(View.GONE);
                    productHolder.mPromoNumber.setVisibility(View.GONE);
                }
            } else {
                productHolder.mPromoRelativeLayout.setVisibility(View.INVISIBLE);
            }

            if (StringUtils.isNotEmpty(product.getInstitutionalImage())) {
                productHolder.mInstitutionalImageView.setVisibility(View.VISIBLE);

                String institutionalImageTitle = context.getString(R.string.catalog_product_institutional, product.getInstitutionalImage());
                String imageUrl = product.getImageUrlOrDefault(ProductImageSize.medium, institutionalImageTitle);
                ImageUtils.loadImage(context, productHolder.mInstitutionalImageView, imageUrl);
            } else {
                productHolder.mInstitutionalImageView.setVisibility(View.GONE);
            }

            // Picto list: the cool image string split on ';' plus every non-empty quality image.
            // Example: "a;b" and ["c", ""] give a, b, c. A new layout manager and adapter are set
            // on each bind.
            List<String> pictos = new ArrayList<>();
            if (StringUtils.isNotEmpty(product.getCoolImage())) {
                String[] imgs = product.getCoolImage().split(";");
                for (String img : imgs) {
                    pictos.add(img);
                }
            }

            if (product.getQualityImage() != null && product.getQualityImage().size() > 0) {
                for (String img : product.getQualityImage()) {
                    if (StringUtils.isNotEmpty(img)) {
                        pictos.add(img);
                    }
                }
            }

            productHolder.mPictosRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            productHolder.mPictosRecyclerView.setAdapter(new ProductPictoAdapter(context, pictos));

            productHolder.mBrandTextView.setText(product.getBrand());
            productHolder.mNameTextView.setText(product.getName());

            // Builds the quantity line. Example: conditionning "500g", weight price 3.2 and unit
            // "kg" give "500g • 3.2€/kg"; either part alone appears without the separator.
            StringBuilder builder = new StringBuilder();
            if (StringUtils.isNotEmpty(product.getProductConditionning())) {
                builder.append(product.getProductConditionning());
            }

            if (StringUtils.isNotEmpty(product.getProductConditionning()) && product.getWeightPrice() > 0) {
                builder.append(" • ");
            }

            if (product.getWeightPrice() > 0) {
                builder.append(product.getWeightPrice());
                builder.append("€/");
                builder.append(product.getWeightUnit());
            }

            productHolder.mQuantityPriceTextView.setText(builder.toString());

            // An offer price above 0 with a threshold of 1 or less becomes the main price, with
            // the unit price shown as the original price, unless the discount image is that
            // literal value. Example: unit 2.50, offer 1.99, threshold 1 gives 1.99 over 2.50.
            // With threshold 3, only 2.50 shows and the lot offer appears in the promo badge.
            if (product.getDiscountOfferPrice() > 0 && product.getDiscountOfferThreshold() <= 1 && !"Costco_30_40".equals(product.getDiscountImage())) {
                productHolder.mPriceTextView.setText(StringUtils.formatPrice(product.getDiscountOfferPrice()));
                productHolder.mOriginalPriceTextView.setText(StringUtils.formatOriginalPrice(product.getUnitPrice()));
            } else if (product.getUnitPrice() > 0) {
                productHolder.mPriceTextView.setText(StringUtils.formatPrice(product.getUnitPrice()));
                productHolder.mOriginalPriceTextView.setText("");
            } else {
                productHolder.mPriceTextView.setText("");
            }

            // Fixed-quantity mode: favorites get no image and no listener, and the counter is
            // frozen at initialQuantity.
            if (initialQuantity >= 0) {
                productHolder.mFavoriteImageView.setImageResource(0);

                productHolder.mCounterView.setNumber(initialQuantity);
                productHolder.mCounterView.setEnabled(false);

                if (position != selectedPosition) {
                    productHolder.itemView.setAlpha(0.5f);
                }
            } else {
                productHolder.mFavoriteImageView.setImageResource(R.drawable.ajouter_mes_listes);
                productHolder.mFavoriteImageView.setOnClickListener(v -> onFavoriteClicked(product, v));
                if (productHolder.mFavoriteImageViewSwipe != null) {
                    if (product.isMarketplace()) {
                        productHolder.mFavoriteImageViewSwipe.setVisibility(View.GONE);
                    } else {
                        productHolder.mFavoriteImageViewSwipe.setVisibility(View.VISIBLE);
                        productHolder.mFavoriteImageViewSwipe.setOnClickListener(v -> onFavoriteClicked(product, v));
                    }

                }

                productHolder.mCounterView.setEnabled(true);
                // The callback captures this bound product and holder, so a recycled holder
                // replaces the callback on its next bind.
                productHolder.mCounterView.setProductAndListener(product, (p, q, b) -> onCounterChanged(product, productHolder, p, q, b));
            }

            if (productHolder.mLastItemSpace != null) {
                // Span count matches the grid: 1 for rows, 2 for full layout on a phone, 4 on a
                // landscape tablet and 5 on a portrait tablet.
                int spanCount = 1;
                if (fullLayout) {
                    spanCount = 2;
                    if (UiUtils.isTablet(context)) {
                        if (UiUtils.isLandscape(context)) {
                            spanCount = 4;
                        } else {
                            spanCount = 5;
                        }
                    }
                }

                // margin is the index of the first item in the last grid row. Example: 10 products
                // with 4 spans gives 10 - 2 = 8, so positions 8 and 9 get the spacer; 8 products
                // gives 8 - 4 = 4, so positions 4 to 7 get it.
                int margin = products.size() % spanCount == 0 ? products.size() - spanCount : products.size() - products.size() % spanCount;
                if (showLastItemSpace && position >= margin) {
                    productHolder.mLastItemSpace.setVisibility(View.VISIBLE);
                } else {
                    productHolder.mLastItemSpace.setVisibility(View.GONE);
                }
            }

            productHolder.mClickableArea.setOnClickListener(v -> onProductClicked(product, v));


            // The mix button appears only for discount offer "REM-MECAPRO" with the hetero flag
            // set; otherwise its click listener is removed as well.
            if (product.getDiscount() != null && StringUtils.areEqual(product.getDiscount().getDiscountOffer(), "REM-MECAPRO") && product.getDiscount().isDiscountHeteroFlag()) {
                productHolder.mMixButton.setVisibility(View.VISIBLE);
                productHolder.mMixButton.setOnClickListener(v -> onMixClicked(product, v));
            } else {
                productHolder.mMixButton.setVisibility(View.GONE);
                productHolder.mMixButton.setOnClickListener(null);
            }

            // Without a logged-in user, favorites are removed and the mix button is made
            // INVISIBLE, keeping its space, with its click disabled; this overrides the choices
            // made above.
            if (null == PreferencesHelper.getUser()) {
                if (productHolder.mFavoriteImageViewSwipe != null) {
                    productHolder.mFavoriteImageViewSwipe.setVisibility(View.GONE);
                }
                productHolder.mFavoriteImageView.setVisibility(View.GONE);
                productHolder.mMixButton.setVisibility(View.INVISIBLE);
                productHolder.mMixButton.setOnClickListener(null);
            }
            // A marketplace item priced below its origin price shows a "-N%" label, with N from
            // NumericUtils.percentRemaining, and puts the origin price in the original-price text,
            // overwriting what the price block set.
            if (product.isMarketplace() && product.getUnitPrice() < product.getOriginPrice()) {
                int discountPercentage = NumericUtils.Companion.percentRemaining(product.getUnitPrice(), product.getOriginPrice());
                if (productHolder.mProductMarketPlacePromoLayout != null)
                    productHolder.mProductMarketPlacePromoLayout.setVisibility(View.VISIBLE);
                if (productHolder.mProductMarketPlacePromoLabel != null)
                    productHolder.mProductMarketPlacePromoLabel.setText("-" + discountPercentage + "%");
                productHolder.mOriginalPriceTextView.setText(StringUtils.formatOriginalPrice(product.getOriginPrice()));
            } else if (productHolder.mProductMarketPlacePromoLayout != null) {
                productHolder.mProductMarketPlacePromoLayout.setVisibility(View.GONE);
            }
            // The counter number must be set before bindMixButton and bindAvailability, because
            // both read getNumber.
            productHolder.mCounterView.setNumber(initialQuantity >= 0 ? initialQuantity : Statics.getProductQuantity(product));
            bindMixButton(productHolder);
            bindAvailability(productHolder, product);
            // Dimming is applied again here because bindAvailability sets alpha back to 1.0 for
            // available items.
            if (initialQuantity >= 0 && position != selectedPosition) {
                productHolder.itemView.setAlpha(0.5f);
            }
        }
    }

    /**
     * The shop block shows only for marketplace items with a non-null shop name; otherwise it is
     * hidden according to marketplaceHidden and its name is cleared for recycling.
     */
    public void bindMarketplaceShop(ProductViewHolder holder, Product product) {
        String name = product.getShopName();
        if (name != null && product.isMarketplace()) {
            holder.mProductMarketplaceShopLayout.setVisibility(View.VISIBLE);
            holder.mProductMarketplaceShopName.setText(name);
            holder.mProductMarketplaceName.setVisibility(View.VISIBLE);
        } else {
            holder.mProductMarketplaceShopLayout.setVisibility(marketplaceHidden ? View.GONE : View.INVISIBLE);
            holder.mProductMarketplaceShopName.setText("");
            holder.mProductMarketplaceName.setVisibility(marketplaceHidden ? View.GONE : View.INVISIBLE);
        }
    }

    /**
     * Favorites are hidden for marketplace items and shown otherwise; the brand binding below
     * follows the same rule.
     */
    public void bindFavoriteVisibility(ProductViewHolder holder, Product product) {
        int visibility = product.isMarketplace()
                ? marketplaceHidden ? View.GONE : View.INVISIBLE
                : View.VISIBLE;
        holder.mFavoriteImageView.setVisibility(visibility);
    }

    public void bindBrandVisibility(ProductViewHolder holder, Product product) {
        int visibility = product.isMarketplace()
                ? marketplaceHidden ? View.GONE : View.INVISIBLE
                : View.VISIBLE;
        holder.mBrandTextView.setVisibility(visibility);
    }

    /**
     * Each incoming product replaces the entry in searchResults with the same id. Ids not already
     * present are ignored. set changes no list structure, so the inner loop does not fail.
     * products is then rebuilt by filtering, and becomes empty when searchResults is null.
     */
    public void replaceSearchProducts(List<Product> products) {
        for (Product updatedProduct : products) {
            if (this.searchResults != null)
                for (Product p : this.searchResults) {
                    if (StringUtils.areEqual(updatedProduct.getProductId(), p.getProductId())) {
                        this.searchResults.set(this.searchResults.indexOf(p), updatedProduct);
                    }
                }
        }
        this.products = filterIncompleteProducts(this.searchResults);
        notifyDataSetChanged();
    }

    //Places the mix button and the counter view relative to each other, depending on the layout
    public void bindMixButton(ProductViewHolder holder) {
        // In the row layout, a counter at 0 or below anchors the mix button to the parent's right
        // edge with a 42dp margin; otherwise the button sits 10dp left of the counter. The casts
        // require a ConstraintLayout parent.
        if (!fullLayout) {
            if (holder.mCounterView.getNumber() <= 0) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mMixButton.getLayoutParams();
                layoutParams.rightToRight = ConstraintSet.PARENT_ID;
                layoutParams.rightMargin = (int) UiUtils.dpToPx(42.0f, context);
                layoutParams.rightToLeft = ConstraintSet.UNSET;
                holder.mMixButton.setLayoutParams(layoutParams);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mMixButton.getLayoutParams();
                layoutParams.rightToRight = ConstraintSet.UNSET;
                layoutParams.rightToLeft = holder.mCounterView.getId();
                layoutParams.rightMargin = (int) UiUtils.dpToPx(10.0f, context);
                holder.mMixButton.setLayoutParams(layoutParams);
            }
        } else {
            // In the full layout, the counter gets a 10dp left margin only next to a visible mix
            // button. When enabled, its left edge is constrained to the button's right; when
            // disabled, both left constraints are cleared.
            if (holder.mMixButton.getVisibility() == View.VISIBLE) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mCounterView.getLayoutParams();
                layoutParams.leftMargin = (int) UiUtils.dpToPx(10.0f, context);
                holder.mCounterView.setLayoutParams(layoutParams);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mCounterView.getLayoutParams();
                layoutParams.leftMargin = 0;
                holder.mCounterView.setLayoutParams(layoutParams);
            }
            if (holder.mCounterView.isEnabled()) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mCounterView.getLayoutParams();
                layoutParams.leftToRight = holder.mMixButton.getId();
                layoutParams.leftToLeft = ConstraintSet.UNSET;
                holder.mCounterView.setLayoutParams(layoutParams);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mCounterView.getLayoutParams();
                layoutParams.leftToRight = ConstraintSet.UNSET;
                layoutParams.leftToLeft = ConstraintSet.UNSET;
                holder.mCounterView.setLayoutParams(layoutParams);
            }

        }
    }

    /**
     * The limit comes from the selected store's limitation, or -1 when there is none. Three states
     * follow. Out of stock, or priced at 0 or less, shows "soon available". A limit of 0 shows
     * "not available". Otherwise the quantity-max layer appears once the counter reaches the
     * limit. Example: limit 2 with counter 2 shows the layer; counter 1 hides it.
     */
    public void bindAvailability(ProductViewHolder holder, Product product) {
        ProductLimitation limitation = product.getLimitationForStore(this.selectedStore);
        int limit = (limitation != null && limitation.getProductQuantityLimitation() != null) ? limitation.getProductQuantityLimitation() : -1;
        holder.mCounterView.setMaxValue(limit);
        if (!product.isStockAvailability() || product.getUnitPrice() <= 0.0f) {
            holder.mCounterView.setVisibility(View.INVISIBLE);
            holder.mNotAvailableTextView.setVisibility(View.VISIBLE);
            holder.itemView.setAlpha(0.5f);
            holder.mPriceTextView.setVisibility(View.INVISIBLE);
            holder.mOriginalPriceTextView.setVisibility(View.INVISIBLE);
            holder.mNotAvailableTextView.setText(R.string.product_details_soon_available);
            holder.mQuantityMaxLayer.setVisibility(View.GONE);
        } else if (limitation != null && limitation.getProductQuantityLimitation() != null && limitation.getProductQuantityLimitation() == 0) {
            holder.mCounterView.setVisibility(View.INVISIBLE);
            holder.mNotAvailableTextView.setVisibility(View.VISIBLE);
            holder.itemView.setAlpha(0.5f);
            holder.mPriceTextView.setVisibility(View.INVISIBLE);
            holder.mOriginalPriceTextView.setVisibility(View.INVISIBLE);
            holder.mNotAvailableTextView.setText(R.string.product_details_not_available);
            holder.mQuantityMaxLayer.setVisibility(View.GONE);
        } else {
            if (holder.mCounterView.getNumber() >= holder.mCounterView.getMaxValue() && holder.mCounterView.getMaxValue() != -1) {
                holder.mQuantityMaxLayer.setVisibility(View.VISIBLE);
            } else {
                holder.mQuantityMaxLayer.setVisibility(View.GONE);
            }
            holder.mCounterView.setVisibility(View.VISIBLE);
            holder.mNotAvailableTextView.setVisibility(View.INVISIBLE);
            holder.itemView.setAlpha(1.0f);
            holder.mPriceTextView.setVisibility(View.VISIBLE);
            holder.mOriginalPriceTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read on each holder creation, so bindAvailability uses the store current at the time the
        // last holder was created.
        selectedStore = PreferencesHelper.getStoreSelected();
        if (viewType == TYPE_PRODUCT) {
            View view;

            // A positive layoutResId wins over fullLayout; otherwise full cards use item_product
            // and rows use item_product_row.
            if (this.layoutResId > 0) {
                view = LayoutInflater.from(context).inflate(this.layoutResId, parent, false);
            } else {
                if (this.fullLayout) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.item_product_row, parent, false);
                }
            }
            return new ProductViewHolder(view);
        } else if (viewType == TYPE_LOADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            return new LazyLoaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_show_more, parent, false);
            return new ShowMoreViewHolder(view);
        }
    }


    /**
     * Keeps a product if any of name, brand, weight unit or conditionning is non-empty; a null
     * input gives an empty list.
     */
    private List<Product> filterIncompleteProducts(List<Product> products) {
        List<Product> result = new ArrayList<>();
        if (products != null) {

            for (Product product : products) {
                // Skip products whose name, brand, weight unit and conditionning are all empty
                if (!StringUtils.isNullOrEmpty(product.getName()) || !StringUtils.isNullOrEmpty(product.getBrand()) || !StringUtils.isNullOrEmpty(product.getWeightUnit()) || !StringUtils.isNullOrEmpty(product.getProductConditionning()))
                    result.add(product);
            }
        }
        return result;
    }


    /**
     * Relies on Product.equals; returns -1 when the product is absent or no list is set.
     */
    public int indexOfProduct(Product product) {
        if (this.products != null) {
            return this.products.indexOf(product);
        } else {
            return -1;
        }
    }

    /**
     * Removes every null first, so at most one loader entry exists. This changes the current
     * products list in place, and that list may be the one the caller passed in.
     */
    public void setLoading(boolean loading) {
        products.removeAll(Collections.singleton(null));

        if (loading)
            products.add(null);

        this.loading = loading;
        notifyDataSetChanged();
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener showMoreClickListener) {
        this.showMoreClickListener = showMoreClickListener;
    }

    /**
     * Stores the given list reference and redraws everything; later changes to that list show up
     * on the next refresh.
     */
    public void updateProducts(boolean fullLayout, List<Product> products) {
        this.fullLayout = fullLayout;
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Search always uses the row layout; the raw list is kept for replaceSearchProducts and only
     * the filtered copy is displayed.
     */
    public void setSearchData(List<Product> products) {
        this.fullLayout = false;
        this.searchResults = products;
        this.updateProducts(this.fullLayout, filterIncompleteProducts(searchResults));
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching binding
     * class; optional ones may stay null.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product_rv_picto)
        RecyclerView mPictosRecyclerView;

        @BindView(R.id.item_product_iv_fav)
        ImageView mFavoriteImageView;
        @BindView(R.id.item_product_iv_del)
        ImageView mDeleteButtonForFav;
        @BindView(R.id.item_product_iv_fav_swipe)
        ImageView mFavoriteImageViewSwipe;
        @BindView(R.id.item_product_iv_product)
        ImageView mProductImageView;
        @BindView(R.id.item_product_iv_promo)
        ImageView mPromoImageView;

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
        @BindView(R.id.item_product_tv_promo_price)
        TextView mPromoPrice;
        @BindView(R.id.item_product_tv_promo_number)
        TextView mPromoNumber;

        @BindView(R.id.item_product_cv)
        CounterView mCounterView;
        @BindView(R.id.item_product_tv_product_not_available)
        TextView mNotAvailableTextView;
        @BindView(R.id.product_list_last_item_space)
        View mLastItemSpace;
        @BindView(R.id.item_product_clickable_area)
        View mClickableArea;
        @BindView(R.id.item_product_iv_nutri_score)
        ImageView mNutriScoreImageView;
        @BindView(R.id.item_product_iv_conditionning)
        ImageView mConditionningImageView;
        @BindView(R.id.origin_view)
        OriginView mOriginView;
        @BindView(R.id.item_product_mix_bt)
        ImageView mMixButton;
        @BindView(R.id.item_product_quantity_max_layer)
        View mQuantityMaxLayer;
        @BindView(R.id.item_product_marketplace_promo_label)
        TextView mProductMarketPlacePromoLabel;
        @BindView(R.id.item_product_marketplace_promo)
        View mProductMarketPlacePromoLayout;
        @BindView(R.id.item_product_marketplace_shop)
        View mProductMarketplaceShopLayout;
        @BindView(R.id.item_product_marketplace_shop_name)
        TextView mProductMarketplaceShopName;
        @BindView(R.id.item_product_marketplace_text)
        TextView mProductMarketplaceName;
        @BindView(R.id.item_product_marketplace_free_delivery)
        ImageView mProductMarketPlaceFreeDeliveryIv;

        public ProductViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public static class LazyLoaderViewHolder extends RecyclerView.ViewHolder {

        public LazyLoaderViewHolder(View itemView) {
            super(itemView);

            itemView.setVisibility(View.VISIBLE);
        }
    }

    public static class ShowMoreViewHolder extends RecyclerView.ViewHolder {

        public ShowMoreViewHolder(View itemView) {
            super(itemView);

            itemView.setVisibility(View.VISIBLE);
        }
    }

    public interface OnShowMoreClickListener {
        void onShowMoreClick();
    }

    /**
     * This adapter always calls onProductClick with a null quantity. onQuantityExceedsStock fires
     * only for user changes on marketplace items and always before onQuantityChanged.
     */
    public interface OnProductClickListener {
        void onProductClick(Product product, Integer quantity);

        void onQuantityChanged(Product product, int quantity, boolean userInteraction);

        void onQuantityExceedsStock(Product product, int stock);
    }

    public interface OnMixClickListener {
        void onMixClick(Product product);
    }
}

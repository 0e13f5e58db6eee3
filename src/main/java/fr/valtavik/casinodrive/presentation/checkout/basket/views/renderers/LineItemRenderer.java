/*
 * Draws one basket line as a list row and turns the user's edits on it into listener calls. render
 * fills the row from a NumberProduct: images, promotion badges, marketplace discount, prices,
 * favourite and remove buttons; it then calls updateAvailability, which sets the counter's limit
 * and greys out lines that cannot be ordered. The counter callback, the boost-promotion button and
 * the remove and favourite buttons act on the numberProduct field saved by render and report
 * through OnProductClickListener. A quantity of zero is confirmed in a dialog first. The discount
 * price comes from the shared Statics basket.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.AddToFavoriteFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductPictoAdapter;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CounterView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.OriginView;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.numeric.NumericUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks read the content saved by the last render call, so render must have run before any
 * button or counter event arrives.
 */
public class LineItemRenderer extends Renderer<NumberProduct> {

    @BindView(R.id.item_lineitem_iv_product) ImageView mProductImageView;
    @BindView(R.id.item_lineitem_iv_institutional) ImageView mInstitutionalImageView;
    @BindView(R.id.item_lineitem_rv_picto) RecyclerView mPictosRecyclerView;
    @BindView(R.id.item_lineitem_iv_nutri_score) ImageView mNutriScoreImageView;
    @BindView(R.id.origin_view) OriginView mOriginView;
    @BindView(R.id.item_lineitem_iv_conditionning) ImageView mConditionningImageView;
    @BindView(R.id.item_lineitem_iv_promo) ImageView mPromoImageView;
    @BindView(R.id.item_lineitem_rl_promo) RelativeLayout mPromoRelativeLayout;
    @BindView(R.id.item_lineitem_tv_promo_price) TextView mPromoPrice;
    @BindView(R.id.item_lineitem_tv_promo_number) TextView mPromoNumber;
    @BindView(R.id.item_lineitem_tv_brand) TextView mBrandTextView;
    @BindView(R.id.item_lineitem_tv_name) TextView mNameTextView;
    @BindView(R.id.item_lineitem_tv_quantity_price) TextView mQuantityPriceTextView;
    @BindView(R.id.item_lineitem_tv_price) TextView mPriceAfterDiscountTextView;
    @BindView(R.id.item_lineitem_tv_original_price) TextView mOriginalPriceTextView;
    @BindView(R.id.item_lineitem_tv_product_not_available) TextView mNotAvailableTextView;
    @BindView(R.id.item_lineitem_iv_fav) ImageView mFavoriteImageView;
    @BindView(R.id.item_lineitem_iv_remove) ImageView mRemoveLineItemButton;
    /**
     * Shown only when the renderer is editable.
     */
    @BindView(R.id.bottom_wrapper) View mAdditionalButtons;
    @BindView(R.id.item_lineitem_cv) CounterView mCounterView;
    /**
     * Shown by updateAvailability when the counter has reached its maximum.
     */
    @BindView(R.id.item_lineitem_quantity_max_layer) View mMaxQuantityLayer;
    @BindView(R.id.item_lineitem_boost_promo_layout) LinearLayout mBoostPromoLayout;
    @BindView(R.id.item_lineitem_boost_promo_text) TextView mBoostPromoTextView;
    @BindView(R.id.item_lineitem_boost_promo_button) TextView mBoostPromoButton;
    /**
     * Opens the product on tap, and is faded to half opacity when the line cannot be ordered.
     */
    @BindView(R.id.item_lineitem_clickable_area) View mClickableArea;
    @BindView(R.id.item_lineitem_iv_fav_swipe) ImageView mFavoriteImageViewSwipe;
    @BindView(R.id.line_item_ll) LinearLayout lineItemLl;

    /**
     * render checks this view for null before each use.
     */
    @BindView(R.id.item_product_marketplace_free_delivery) ImageView mProductMarketPlaceFreeDeliveryIv;

    @BindView(R.id.item_lineitem_mp_tv_original_price) TextView mProductMPOriginalPrice;
    @BindView(R.id.item_lineitem_marketplace_promo_label) TextView mProductMarketPlacePromoLabel;
    @BindView(R.id.item_lineitem_marketplace_promo) View mProductMarketPlacePromoLayout;

    /**
     * Content of the last render call; the click, counter and dialog callbacks read and change
     * this same object.
     */
    private NumberProduct numberProduct;
    private OnProductClickListener clickListener;
    private FragmentManager fragmentManager;
    /**
     * When false, render hides the remove and favourite controls and skips the boost-promotion
     * banner.
     */
    private boolean editable;
    /**
     * Read once in the constructor, so a store chosen later is not seen by this instance; used to
     * look up per-store quantity limits.
     */
    private StoreEntity store;

    /**
     * Callbacks through which the row reports a product tap, a quantity change and a line removal
     * to its owner.
     */
    public interface OnProductClickListener {
        /**
         * maxQuantity is the NumberProduct max quantity as read when the row was rendered.
         */
        void onProductClick(Product product, Integer maxQuantity);

        /**
         * quantity is the new total for the line, and increased tells whether the change raised
         * it.
         */
        void onLineItemQuantityChanged(NumberProduct numberProduct, int quantity, boolean increased);

        void onLineItemRemoved(NumberProduct numberProduct);

    }

    /**
     * edit decides whether the line can be changed; the listener and fragment manager are kept for
     * the callbacks and the favourites dialog.
     */
    public LineItemRenderer(boolean edit, OnProductClickListener productClickListener, FragmentManager fragmentManager) {
        super();
        clickListener = productClickListener;
        this.fragmentManager = fragmentManager;
        editable = edit;
        store = PreferencesHelper.getStoreSelected();
    }

    /**
     * Forwards the tap with the max quantity captured in render.
     */
    private void notifyProductClicked(Product product, int maxQuantity, View view) {
        clickListener.onProductClick(product, maxQuantity);
    }

    /**
     * Hides the banner, then sets the new quantity on both numberProduct and the counter before
     * telling the listener, so all three agree.
     */
    private void onBoostPromoClicked(int threshold, View v) {
        mBoostPromoLayout.setVisibility(View.GONE);

        int quantity = numberProduct.getQuantity();

        // Rounds up to the next multiple of threshold. Example: threshold 3, quantity 4: 4 % 3 =
        // 1, 3 - 1 = 2, so the quantity becomes 6.
        int quantityCorrected = quantity + (threshold - (quantity % threshold));

        numberProduct.setQuantity(quantityCorrected);
        mCounterView.setNumber(quantityCorrected);
        // The corrected total is passed with the increased flag set.
        clickListener.onLineItemQuantityChanged(numberProduct, quantityCorrected, true);
    }

    /**
     * Shows a banner saying how many more items reach the next promotion threshold, with a button
     * that adds them. Nothing is shown when there is no discount, the threshold is 0, the quantity
     * is already a multiple, or a REM-MECAPRO offer has the hetero flag. The method only ever
     * makes the banner visible, so callers hide it first.
     */
    private void updateBoostPromo(Product product) {
        int threshold = 0;

        if (product.getDiscount() != null) {
            threshold = product.getDiscount().getDiscountOfferThreshold();
        }

        // The hetero flag is read only for the REM-MECAPRO offer; every other offer keeps it
        // false.
        boolean hetero = false;

        if (product.getDiscount() != null) {
            if (StringUtils.areEqual(product.getDiscount().getDiscountOffer(), "REM-MECAPRO")) {
                hetero = product.getDiscount().isDiscountHeteroFlag();
            }
        }

        if (threshold != 0) {
            // Example: threshold 3 and quantity 4 give rest 2, so the banner shows; quantity 6
            // gives rest 3, equal to threshold, so it stays hidden.
            int rest = threshold - (numberProduct.getQuantity() % threshold);

            //On n'affiche pas la boost promo si la quantité est un multiple du seuil ou si l'offre est hétéro
            if (rest != 0 && rest != threshold && !hetero) {
                mBoostPromoLayout.setVisibility(View.VISIBLE);

                // Copied to a final local because the lambda below cannot capture threshold, which
                // is reassigned above.
                final int finalThreshold = threshold;

                mBoostPromoButton.setOnClickListener(v -> onBoostPromoClicked(finalThreshold, v));

                SpannableString mMpromo1String = new SpannableString(getContext().getResources().getString(R.string.basket_line_item_promo_1));

                SpannableString mMpromo2String = new SpannableString(getContext().getResources().getString(R.string.basket_line_item_promo_2));

                // rest picks the plural form and is also the number written into the text.
                SpannableString mMpromo3String = new SpannableString(getContext().getResources().getQuantityString(R.plurals.basket_line_item_promo_3, rest, rest));

                SpannableString mMpromo4String = new SpannableString(getContext().getResources().getString(R.string.basket_line_item_promo_4));

                // Only the first part is coloured and bold and the count part bold; the four parts
                // are joined with single spaces.
                mMpromo1String.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.orange_casino)), 0, mMpromo1String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mMpromo1String.setSpan(new StyleSpan(Typeface.BOLD), 0, mMpromo1String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mMpromo3String.setSpan(new StyleSpan(Typeface.BOLD), 0, mMpromo3String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mBoostPromoTextView.setText(TextUtils.concat(mMpromo1String, " ", mMpromo2String, " ", mMpromo3String, " ", mMpromo4String));
            }
        }
    }

    /**
     * Reports the whole line for removal at once, without the confirmation used for a zero
     * quantity.
     */
    private void onRemoveClicked(View view) {
        clickListener.onLineItemRemoved(numberProduct);
    }

    /**
     * Records the event, then opens the add-to-list dialog for this single product, tagged with
     * its product id.
     */
    private void onFavoriteClicked(Product product, View view) {
        ZentaTixUtils.trackCustomerFavorite(product.getName());

        List<String> productIds = new ArrayList<>();
        productIds.add(product.getProductId());

        AddToFavoriteFragment addToFavoriteFragment = AddToFavoriteFragment.newInstanceWithIds(productIds);
        addToFavoriteFragment.show(fragmentManager, product.getProductId());
    }

    /**
     * Runs from the zero-quantity dialog: stores the product and the quantity of 0 on
     * numberProduct before telling the listener.
     */
    private void onDeleteConfirmed(Product product, int quantity, boolean increased, DialogInterface dialog, int which) {
        dialog.dismiss();
        numberProduct.setProduct(product);
        numberProduct.setQuantity(quantity);
        clickListener.onLineItemQuantityChanged(numberProduct, quantity, increased);
    }

    /**
     * Puts the counter back to the quantity numberProduct still holds, undoing the drop to zero on
     * screen.
     */
    private void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        mCounterView.setNumber(numberProduct.getQuantity());
    }

    /**
     * Called by CounterView for each change. A drop to 0 opens a confirmation dialog and tells the
     * listener only once the user answers; any other value is reported at once. In both cases the
     * boost banner is hidden and recomputed, even on a non-editable row.
     */
    private void onCounterChanged(Product product, int number, boolean increased) {
        if (increased) {
            ZentaTixUtils.trackAddToCart(product.getName());
        }

        if (number == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.basket_delete_lineitem_title);
            builder.setMessage(R.string.basket_delete_lineitem_message);
            builder.setPositiveButton(R.string.basket_delete_lineitem_yes, (dialog, which) -> onDeleteConfirmed(product, number, increased, dialog, which));
            builder.setNegativeButton(R.string.basket_delete_lineitem_no, (dialog, which) -> onDeleteCancelled(dialog, which));
            // Not cancellable, so back or an outside tap cannot close it; each of its two buttons
            // dismisses it itself.
            builder.setCancelable(false);
            builder.create().show();
        } else {
            numberProduct.setProduct(product);
            clickListener.onLineItemQuantityChanged(numberProduct, number, increased);

            // updateAvailability sets the counter from numberProduct's stored quantity rather than
            // from number, then re-evaluates the limits.
            updateAvailability(numberProduct);
        }

        mBoostPromoLayout.setVisibility(View.GONE);
        updateBoostPromo(product);
    }

    /**
     * Sets the counter value and maximum and switches the row between orderable and unavailable.
     * The maximum is the store limitation, or for non-marketplace products numberProduct's max
     * quantity, or else 99; a maximum of 0 shows the not-available text. Also called from render
     * after the prices are set.
     */
    public void updateAvailability(NumberProduct numberProduct) {
        mCounterView.setNumber(numberProduct.getQuantity());

        Product product = numberProduct.getProduct();
        // Out of stock or a unit price of 0 or less both count as soon available. Example: a
        // product in stock but priced 0 takes this branch and returns early.
        if (product != null && (!product.isStockAvailability() || product.getUnitPrice() <= 0f)) {
            mCounterView.setVisibility(View.GONE);
            mNotAvailableTextView.setVisibility(View.VISIBLE);
            mClickableArea.setAlpha(.5f);
            mPriceAfterDiscountTextView.setVisibility(View.INVISIBLE);
            // The original price is left as it is only for a marketplace product priced below its
            // origin price, which render has already hidden.
            if (!product.isMarketplace() || !(product.getUnitPrice() < product.getOriginPrice())) {
                mOriginalPriceTextView.setVisibility(View.INVISIBLE);
            }
            mNotAvailableTextView.setText(R.string.product_details_soon_available);
            mMaxQuantityLayer.setVisibility(View.GONE);
            return;
        }

        //Quantity limitation
        Integer quantityLimitation = null;

        if (product != null) {
            // A per-store limitation wins. Otherwise a non-marketplace product falls back to the
            // max quantity of the numberProduct field rather than the parameter, and a marketplace
            // product gets 99 below.
            ProductLimitation productLimitation = product.getLimitationForStore(store);

            if (productLimitation != null) {
                quantityLimitation = productLimitation.getProductQuantityLimitation();
            } else if (!product.isMarketplace()) {
                quantityLimitation = this.numberProduct.getMaxQuantity();
            }
        }

        if (quantityLimitation != null) {
            mCounterView.setMaxValue(quantityLimitation);
        } else {
            //Max quantity 99
            mCounterView.setMaxValue(99);
        }

        // quantityLimitation is set only when product is non-null, so product can be dereferenced
        // in this branch.
        if (quantityLimitation != null && quantityLimitation == 0) {
            //No product available
            mCounterView.setVisibility(View.GONE);
            mNotAvailableTextView.setVisibility(View.VISIBLE);
            mClickableArea.setAlpha(.5f);
            mPriceAfterDiscountTextView.setVisibility(View.INVISIBLE);
            if (!product.isMarketplace() || !(product.getUnitPrice() < product.getOriginPrice())) {
                mOriginalPriceTextView.setVisibility(View.INVISIBLE);
            }
            mNotAvailableTextView.setText(R.string.product_details_not_available);
            mMaxQuantityLayer.setVisibility(View.GONE);
        }
        else {
            //At least one available
            if (mCounterView.getNumber() >= mCounterView.getMaxValue() && mCounterView.getMaxValue() != -1) {
                mMaxQuantityLayer.setVisibility(View.VISIBLE);
            }
            else {
                mMaxQuantityLayer.setVisibility(View.GONE);
            }

            mCounterView.setVisibility(View.VISIBLE);
            mNotAvailableTextView.setVisibility(View.GONE);
            mClickableArea.setAlpha(1);
            mPriceAfterDiscountTextView.setVisibility(View.VISIBLE);
            // Both prices are made visible here; the marketplace check below hides the original
            // price again where needed.
            mOriginalPriceTextView.setVisibility(View.VISIBLE);
        }

        if (product != null && product.isMarketplace() && product.getUnitPrice() < product.getOriginPrice()) {
            mOriginalPriceTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the row from item_lineitem and binds every field above; binding fails if a bound id
     * is missing from the layout.
     */
    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.item_lineitem, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The payload is ignored and the row is redrawn in full. Null content leaves the row as it
     * was, and a NumberProduct without a product hides the line layout and sets nothing else.
     */
    @Override
    public void render(List<Object> payload) {
        numberProduct = getContent();
        if (numberProduct == null) {
            return;
        }

        numberProduct.getQuantity();
        Product product = numberProduct.getProduct();
        int maxQuantity = numberProduct.getMaxQuantity();
        if (product != null) {
            lineItemLl.setVisibility(View.VISIBLE);
        } else {
            lineItemLl.setVisibility(View.GONE);
        }

        if (product != null) {
            String image = product.getLargeImage(getContext());
            float computedDiscountPrice = 0;

            // Takes the computed discount price from the shared current basket, matching on
            // product id. If several lines match, the last one wins, and 0 remains when none
            // match.
            if(Statics.getCurrentBasketAndCart().getBasket() != null) {
                for (LineItem lineItem : Statics.getCurrentBasketAndCart().getBasket().getLineItems()) {
                    if(lineItem.getProductId() != null && lineItem.getProductId().equals(product.getProductId())){
                        computedDiscountPrice = lineItem.getComputedDiscountPrice();
                    }
                }
            }

            if (StringUtils.isNotEmpty(image)) {
                mProductImageView.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(getContext(), mProductImageView, image);
            } else {
                mProductImageView.setVisibility(View.GONE);
            }

            String nutriScore = product.getNutriScore();
            if (StringUtils.isNotEmpty(nutriScore)) {
                mNutriScoreImageView.setVisibility(View.VISIBLE);
                String nutriScoreUrl = getContext().getString(R.string.catalog_product_nutri_score, nutriScore);
                ImageUtils.loadImage(getContext(), mNutriScoreImageView, nutriScoreUrl);
            } else {
                mNutriScoreImageView.setVisibility(View.GONE);
            }

            String conditionningImage = product.getConditionningImage();
            if (StringUtils.isNotEmpty(conditionningImage)) {
                mConditionningImageView.setVisibility(View.VISIBLE);
                String conditionningImageUrl = getContext().getString(R.string.catalog_product_nutri_score, conditionningImage);
                ImageUtils.loadImage(getContext(), mConditionningImageView, conditionningImageUrl);
            } else {
                mConditionningImageView.setVisibility(View.GONE);
            }

            String origin = product.getOrigin();
            if (StringUtils.isNotEmpty(origin)) {
                mOriginView.setVisibility(View.VISIBLE);
                // With an origin shown, the conditioning image becomes INVISIBLE, so it keeps its
                // space but is not drawn.
                mOriginView.set(product.getOrigin());
                mConditionningImageView.setVisibility(View.INVISIBLE);
            } else {
                mOriginView.setVisibility(View.GONE);
            }

            String discountImage = product.getDiscountImage();
            if (StringUtils.isNotEmpty(discountImage)) {
                mPromoRelativeLayout.setVisibility(View.VISIBLE);
                String promoUrl = getContext().getString(R.string.catalog_product_promo, discountImage);
                ImageUtils.loadImage(getContext(), mPromoImageView, promoUrl);

                String discountOffer = product.getDiscountOffer();
                int promoNum = product.getDiscountOfferThreshold();
                float promoPrice = product.getDiscountOfferPrice();

                // Only the REM-LOTPROMO offer shows the lot price and threshold over the promo
                // image; any other offer shows the image alone.
                if (StringUtils.areEqual(discountOffer, "REM-LOTPROMO")) {
                    mPromoPrice.setVisibility(View.VISIBLE);
                    mPromoNumber.setVisibility(View.VISIBLE);
                    mPromoPrice.setText(StringUtils.formatPrice(promoPrice));
                    mPromoNumber.setText(String.valueOf(promoNum));
                } else {
                    mPromoPrice.setVisibility(View.GONE);
                    mPromoNumber.setVisibility(View.GONE);
                }
            } else {
                mPromoRelativeLayout.setVisibility(View.GONE);
            }

            //marketplace product
            if (product.isMarketplace() && product.getUnitPrice() < product.getOriginPrice()) {
                int percentage = NumericUtils.Companion.percentRemaining(product.getUnitPrice(), product.getOriginPrice());
                mProductMarketPlacePromoLayout.setVisibility(View.VISIBLE);

                mProductMarketPlacePromoLabel.setText("-" + percentage + "%");

                mPriceAfterDiscountTextView.setText(StringUtils.formatPrice(numberProduct.getComputedPrice()));
                mProductMPOriginalPrice.setText(StringUtils.formatOriginalPrice(numberProduct.getQuantity() *  product.getOriginPrice()));
                mProductMPOriginalPrice.setVisibility(View.VISIBLE);

                mOriginalPriceTextView.setVisibility(View.GONE);
            } else {
                mProductMarketPlacePromoLayout.setVisibility(View.GONE);
                mProductMPOriginalPrice.setVisibility(View.GONE);
            }

            //institutionnal
            String institutionnalImage = product.getInstitutionalImage();
            if (StringUtils.isNotEmpty(institutionnalImage)) {
                mInstitutionalImageView.setVisibility(View.VISIBLE);
                String institutionnalUrl = getContext().getString(R.string.catalog_product_institutional, institutionnalImage);
                ImageUtils.loadImage(getContext(), mInstitutionalImageView, institutionnalUrl);
            } else {
                mInstitutionalImageView.setVisibility(View.GONE);
            }

            //pictogramme
            List<String> iconList = new ArrayList<>();

            if (StringUtils.isNotEmpty(product.getCoolImage())) {
                iconList.add(product.getCoolImage());
            }
            if (product.getQualityImage() != null && product.getQualityImage().size() > 0) {
                iconList.addAll(product.getQualityImage());
            }

            mPictosRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every render.
            mPictosRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ProductPictoAdapter adapter = new ProductPictoAdapter(getContext(), iconList);
            mPictosRecyclerView.setAdapter(adapter);

            //favorite
            mFavoriteImageView.setImageResource(R.drawable.ajouter_mes_listes);

            // Only editable rows get the remove action and, for non-marketplace products,
            // favourite buttons sharing one listener.
            if (editable) {
                mAdditionalButtons.setVisibility(View.VISIBLE);
                mRemoveLineItemButton.setOnClickListener(this::onRemoveClicked);

                // for marketplace product, not allow update wishlist
                if (product.isMarketplace()) {
                    mFavoriteImageView.setVisibility(View.GONE);
                    mFavoriteImageViewSwipe.setVisibility(View.GONE);
                } else {
                    mFavoriteImageView.setVisibility(View.VISIBLE);
                    mFavoriteImageViewSwipe.setVisibility(View.VISIBLE);
                    View.OnClickListener listener = view -> onFavoriteClicked(product, view);
                    mFavoriteImageView.setOnClickListener(listener);
                    mFavoriteImageViewSwipe.setOnClickListener(listener);
                }
            } else {
                mFavoriteImageView.setVisibility(View.GONE);
                mAdditionalButtons.setVisibility(View.GONE);
            }

            //brand and name
            mBrandTextView.setText(product.getBrand());
            mNameTextView.setText(product.getName());

            //texts
            StringBuilder quantityBuilder = new StringBuilder();
            String conditionning = product.getProductConditionning();
            float price = product.getWeightPrice();
            String weightUnit = product.getWeightUnit();

            if (StringUtils.isNotEmpty(conditionning)) {
                quantityBuilder.append(conditionning);
            }

            if (numberProduct.getQuantity() > 0) {
                if (StringUtils.isNotEmpty(conditionning)) {
                    if (price > 0) {
                        quantityBuilder.append(" \u2022 ");
                    }
                }
                if (price > 0) {
                    // The float is appended directly, so it uses Java's default float text rather
                    // than the price formatter.
                    quantityBuilder.append(price);
                    quantityBuilder.append("€/");
                    quantityBuilder.append(weightUnit);
                }
                mQuantityPriceTextView.setText(quantityBuilder.toString());

                // Example: computed price 4.00 and basket discount 3.20 show 3.20 with 4.00 as the
                // original price; a discount of 0 or exactly 4.00 shows 4.00 alone.
                if (computedDiscountPrice != 0f && computedDiscountPrice != numberProduct.getComputedPrice()) {
                    //computedDiscountPrice non nulle et différent du prix (avec promo)
                    mPriceAfterDiscountTextView.setText(StringUtils.formatPrice(computedDiscountPrice));
                    mOriginalPriceTextView.setText(StringUtils.formatOriginalPrice(numberProduct.getComputedPrice()));
                } else {
                    //sans promo (ou computed null)
                    mPriceAfterDiscountTextView.setText(StringUtils.formatPrice(numberProduct.getComputedPrice()));
                    mOriginalPriceTextView.setText("");
                }
            } else {
                mPriceAfterDiscountTextView.setText("");
                mOriginalPriceTextView.setText("");
                mQuantityPriceTextView.setText("");
            }

            // The counter gets its value before its listener is set; updateAvailability then sets
            // its maximum and visibility.
            mCounterView.setNumber(numberProduct.getQuantity());
            mCounterView.setProductAndListener(numberProduct.getProduct(), this::onCounterChanged);

            updateAvailability(numberProduct);

            // maxQuantity was read at the start of render, so a tap passes that value even if
            // numberProduct's max changes later.
            mClickableArea.setOnClickListener(view -> notifyProductClicked(product, maxQuantity, view));
            // Hidden first because updateBoostPromo only ever shows the banner; a non-editable row
            // keeps it hidden here.
            mBoostPromoLayout.setVisibility(View.GONE);

            if (editable) {
                updateBoostPromo(product);
            }

            if (mProductMarketPlaceFreeDeliveryIv != null) {
                mProductMarketPlaceFreeDeliveryIv.setVisibility(View.GONE);
            }

            // Shows the free-delivery badge for a marketplace product when any of its delivery
            // modes costs exactly 0.
            if (product.isMarketplace() &&
                    product.getDeliveryModes().stream().anyMatch(deliveryMethod -> deliveryMethod.getCost() == 0.0F) &&
                    mProductMarketPlaceFreeDeliveryIv != null
            ) {
                    mProductMarketPlaceFreeDeliveryIv.setVisibility(View.VISIBLE);
            } else if (mProductMarketPlaceFreeDeliveryIv != null) {
                mProductMarketPlaceFreeDeliveryIv.setVisibility(View.GONE);
            }


            mCounterView.sethasDelai(editable);
        }
    }
}

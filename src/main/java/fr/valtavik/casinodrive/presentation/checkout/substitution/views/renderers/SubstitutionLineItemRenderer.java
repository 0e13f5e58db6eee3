/*
 * Renders one basket line as a substitution row with its picture, its nutrition, packaging,
 * promotion and label badges, its brand and name, and a switch that records whether the user
 * accepts a substitute. Data comes from the line's product when it has one, otherwise from the
 * line's own fields, and a row whose product does not allow substitution, or that has no product,
 * is dimmed, locked and forced off. One renderer draws many rows, so render resets each view it
 * touches on every call. A user toggle writes the new choice back into the LineItem last rendered.
 */
package fr.valtavik.casinodrive.presentation.checkout.substitution.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductPictoAdapter;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines the renderer of a substitution item in the RecyclerView.
 */

public class SubstitutionLineItemRenderer extends Renderer<LineItem> {

    @BindView(R.id.item_substitution_line_item_iv)
    ImageView mProductImageView;
    @BindView(R.id.item_substitution_line_item_iv_nutri_score)
    ImageView mNutriScoreImageView;
    @BindView(R.id.item_substitution_line_item_iv_institutional)
    ImageView mInstitutionalImageView;
    @BindView(R.id.item_substitution_line_item_iv_promo)
    ImageView mPromoImageView;
    @BindView(R.id.item_substitution_line_item_rl_promo)
    RelativeLayout mPromoRelativeLayout;
    @BindView(R.id.item_substitution_line_item_iv_conditionning)
    ImageView mConditionningImageView;
    @BindView(R.id.item_substitution_line_item_iv_locked_layer)
    ImageView mLockedLayerImageView;
    @BindView(R.id.item_substitution_line_item_tv_promo_price)
    TextView mPromoPriceTextView;
    @BindView(R.id.item_substitution_line_item_tv_promo_number)
    TextView mPromoNumberTextView;
    @BindView(R.id.item_substitution_line_rv_picto)
    RecyclerView mPictosRecyclerView;
    @BindView(R.id.item_substitution_line_item_tv_brand)
    TextView mBrandTextView;
    @BindView(R.id.item_substitution_line_item_tv_name)
    TextView mNameTextView;
    @BindView(R.id.item_substitution_line_item_tv_conditioning)
    TextView mConditioningTextView;
    @BindView(R.id.item_substitution_line_item_switch)
    Switch mSwitch;
    @BindView(R.id.item_substitution_line_item_tv_switch_label)
    TextView mSwitchTextView;
    /**
     * Shown only under the last row of the list, found from itemCount.
     */
    @BindView(R.id.item_substitution_line_item_space_last_item)
    View mLastSpaceView;
    private View itemView;
    /**
     * Switch state used when the line has neither a new nor a saved choice.
     */
    private boolean defaultChecked;
    /**
     * Total number of adapter rows, headers included, so the last position is itemCount - 1.
     */
    private int itemCount;
    /**
     * Content of the latest render; the click listener reads this field at click time, so it
     * follows the row currently drawn.
     */
    private LineItem lineItem;

    public SubstitutionLineItemRenderer(boolean defaultChecked, int itemCount) {
        this.defaultChecked = defaultChecked;
        this.itemCount = itemCount;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // Kept in a field so render can change the opacity of the whole row.
        itemView = inflater.inflate(R.layout.item_substitution_lineitem, viewGroup, false);

        ButterKnife.bind(this, itemView);

        return itemView;
    }

    @OnClick({R.id.loader_layer})
    public void onLayerClicked() {
        return;
    }

    @Override
    public void render(List<Object> payloads) {
        lineItem = getContent();

        if (lineItem != null) {
            if (lineItem.getProduct() != null) {
                // A row whose product does not allow substitution is shown at half opacity with
                // the switch disabled; allowed rows are set back to full opacity and enabled
                // because the views may last have drawn a dimmed row.
                if (lineItem.getProduct().isAuthorizedSubtit()) {
                    itemView.setAlpha(1.0f);
                    mSwitch.setEnabled(true);
                } else {
                    itemView.setAlpha(0.50f);
                    mSwitch.setEnabled(false);
                }

                if (StringUtils.isNotEmpty(lineItem.getProduct().getSigmaId())) {
                    mProductImageView.setVisibility(View.VISIBLE);
                    // The image URL format gets the last character of the id and then the full id,
                    // so "12345" gives '5' and "12345"; the isNotEmpty check ensures charAt has a
                    // character to read.
                    String url = getContext().getString(R.string.catalog_product_image, lineItem.getProduct().getSigmaId().charAt(lineItem.getProduct().getSigmaId().length() - 1), lineItem.getProduct().getSigmaId());
                    ImageUtils.loadImage(getContext(), mProductImageView, url);
                } else {
                    // INVISIBLE keeps the picture's space so rows without one keep the same
                    // layout.
                    mProductImageView.setVisibility(View.INVISIBLE);
                }

                if (StringUtils.isNotEmpty(lineItem.getProduct().getNutriScore())) {
                    mNutriScoreImageView.setVisibility(View.VISIBLE);
                    String nutriScore = getContext().getString(R.string.catalog_product_nutri_score, lineItem.getProduct().getNutriScore());
                    ImageUtils.loadImage(getContext(), mNutriScoreImageView, nutriScore);
                } else {
                    mNutriScoreImageView.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(lineItem.getProduct().getConditionningImage())) {
                    mConditionningImageView.setVisibility(View.VISIBLE);
                    String conditioning = getContext().getString(R.string.catalog_product_nutri_score, lineItem.getProduct().getConditionningImage());
                    ImageUtils.loadImage(getContext(), mConditionningImageView, conditioning);
                } else {
                    mConditionningImageView.setVisibility(View.GONE);
                }

                String promoUrl;
                if (lineItem.getProduct() != null) {
                    promoUrl = lineItem.getProduct().getDiscountImage();
                } else {
                    promoUrl = lineItem.getDiscountImage();
                }

                // The discount offer, threshold and price are read only when there is a promo
                // image to show.
                if (StringUtils.isNotEmpty(promoUrl)) {
                    mPromoRelativeLayout.setVisibility(View.VISIBLE);
                    String url = getContext().getString(R.string.catalog_product_promo, promoUrl);
                    ImageUtils.loadImage(getContext(), mPromoImageView, url);

                    final String discountOffer;
                    if (lineItem.getProduct() != null) {
                        discountOffer = lineItem.getProduct().getDiscountOffer();
                    } else {
                        discountOffer = lineItem.getDiscountOffer();
                    }

                    final int discountThreshold;
                    if (lineItem.getProduct() != null) {
                        discountThreshold = lineItem.getProduct().getDiscountOfferThreshold();
                    } else {
                        discountThreshold = (int) lineItem.getDiscountThreshold();
                    }

                    final float discountPrice;
                    if (lineItem.getProduct() != null) {
                        discountPrice = lineItem.getProduct().getDiscountOfferPrice();
                    } else {
                        discountPrice = lineItem.getComputedDiscountPrice();
                    }

                    // The price and count labels appear only for the "REM-LOTPROMO" offer; for
                    // example, a threshold of 3 shows "3" beside the formatted offer price, while
                    // any other offer shows the promo image alone.
                    if (StringUtils.areEqual(discountOffer, "REM-LOTPROMO")) {
                        mPromoPriceTextView.setVisibility(View.VISIBLE);
                        mPromoNumberTextView.setVisibility(View.VISIBLE);
                        mPromoPriceTextView.setText(StringUtils.formatPrice(discountPrice));
                        mPromoNumberTextView.setText(String.valueOf(discountThreshold));
                    } else {
                        mPromoPriceTextView.setVisibility(View.GONE);
                        mPromoNumberTextView.setVisibility(View.GONE);
                    }

                } else {
                    // INVISIBLE keeps the promo area's space even without a promotion.
                    mPromoRelativeLayout.setVisibility(View.INVISIBLE);
                }

                if (lineItem.getProduct() != null && StringUtils.isNotEmpty(lineItem.getProduct().getInstitutionalImage())) {
                    mInstitutionalImageView.setVisibility(View.VISIBLE);
                    String url = getContext().getString(R.string.catalog_product_institutional, lineItem.getProduct().getInstitutionalImage());
                    ImageUtils.loadImage(getContext(), mInstitutionalImageView, url);
                } else {
                    mInstitutionalImageView.setVisibility(View.GONE);
                }

                if (lineItem.getProduct() != null) {
                    // The picto list holds the cool image first and then every quality image; a
                    // new layout manager and adapter are set on each render, and an empty list
                    // still leaves the RecyclerView visible.
                    List<String> stringArrayList = new ArrayList<>();
                    if (StringUtils.isNotEmpty(lineItem.getProduct().getCoolImage())) {
                        stringArrayList.add(lineItem.getProduct().getCoolImage());
                    }
                    if (lineItem.getProduct().getQualityImage() != null && lineItem.getProduct().getQualityImage().size() > 0) {
                        stringArrayList.addAll(lineItem.getProduct().getQualityImage());
                    }
                    mPictosRecyclerView.setVisibility(View.VISIBLE);
                    mPictosRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
                    mPictosRecyclerView.setAdapter(new ProductPictoAdapter(getContext(), stringArrayList));
                } else {
                    mPictosRecyclerView.setVisibility(View.INVISIBLE);
                }

                mBrandTextView.setText(lineItem.getProduct().getBrand());
                mNameTextView.setText(lineItem.getProduct().getName());
                mConditioningTextView.setText(lineItem.getProduct().getProductConditionning() != null ? lineItem.getProduct().getProductConditionning() : "");

                // The switch uses the unsaved new choice first, then the saved choice, then
                // defaultChecked; with no new value and a saved value of true it shows on whatever
                // the default is.
                if (lineItem.getProduct().isAuthorizedSubtit()) {
                    if (lineItem.isSubstitutionAcceptedNewValue() == null) {
                        if (lineItem.isSubstitutionAccepted() == null) {
                            mSwitch.setChecked(defaultChecked);
                        } else {
                            mSwitch.setChecked(lineItem.isSubstitutionAccepted());
                        }
                    } else {
                        mSwitch.setChecked(lineItem.isSubstitutionAcceptedNewValue());
                    }

                    mLockedLayerImageView.setVisibility(View.GONE);
                } else {
                    // The locked layer covers rows that cannot be substituted, and their switch is
                    // always shown off.
                    mLockedLayerImageView.setVisibility(View.VISIBLE);
                    mSwitch.setChecked(false);
                }
            } else {
                // Without a product the row is always dimmed, locked and off, and its picture and
                // texts come from the line's own fields.
                itemView.setAlpha(0.50f);
                mSwitch.setEnabled(false);
                mLockedLayerImageView.setVisibility(View.VISIBLE);
                mSwitch.setChecked(false);
                if (StringUtils.isNotEmpty(lineItem.getSigmaId())) {
                    mProductImageView.setVisibility(View.VISIBLE);
                    String url = getContext().getString(R.string.catalog_product_image, lineItem.getSigmaId().charAt(lineItem.getSigmaId().length() - 1), lineItem.getSigmaId());
                    ImageUtils.loadImage(getContext(), mProductImageView, url);
                } else {
                    mProductImageView.setVisibility(View.INVISIBLE);
                }

                mBrandTextView.setText(lineItem.getBrand());
                mNameTextView.setText(lineItem.getName());
                mConditioningTextView.setText(lineItem.getProductConditionning() != null ? lineItem.getProductConditionning() : "");
            }


            // The label is set from the switch here because on the first render the checked-change
            // listener below is not yet attached when setChecked runs.
            mSwitchTextView.setText(mSwitch.isChecked() ? R.string.substitution_enabled : R.string.substitution_disabled);

            // A click listener fires only on user taps, after the switch has toggled, so the
            // setChecked calls above never record a choice or send a tracking event; the event
            // joins the name with Authorize or Deactivation, such as "Milk_Authorize".
            mSwitch.setOnClickListener(v -> {
                ZentaTixUtils.trackEvent("Substitution preferences", (lineItem.getProduct() != null ? lineItem.getProduct().getName() : lineItem.getName()) + "_" + (mSwitch.isChecked() ? "Authorize" : "Deactivation"), null);
                lineItem.setSubstitutionAcceptedNewValue(mSwitch.isChecked());
            });

            // Keeps the label in step with later state changes, including setChecked calls when
            // this renderer draws another row.
            mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mSwitchTextView.setText(isChecked ? R.string.substitution_enabled : R.string.substitution_disabled));

            // With itemCount 7, only the row at position 6 shows the spacer.
            mLastSpaceView.setVisibility(getPosition() == (itemCount - 1) ? View.VISIBLE : View.GONE);
        }
    }
}

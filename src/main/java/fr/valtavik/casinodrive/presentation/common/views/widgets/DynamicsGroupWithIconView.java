/*
 * Renders one collapsible product-information section. A header holds the title, a category icon
 * and an expand arrow; a content area holds formatted text plus an optional list of key/value
 * nutrition entries. The constructors inflate and bind the layout and set up the list, then
 * bindContent fills every part for one category. The expand button toggles the content area and
 * restyles the header. The content area's current visibility is the only expand state, so the
 * layout's initial visibility decides what the first tap does.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.adapters.NutritionalInformationsAdapter;

import java.util.Map;

public class DynamicsGroupWithIconView extends LinearLayout {

    @BindView(R.id.nutritional_informations_dynamics_web_view_tv_title)
    TextView mTitleTextView;

    @BindView(R.id.nutritional_informations_dynamics_web_view_tv)
    TextView mTextView;

    @BindView(R.id.nutritional_informations_dynamics_web_view_iv_icon)
    ImageView mImageView;

    @BindView(R.id.nutritional_informations_label)
    TextView mNutritionalInformationsLabel;

    @BindView(R.id.nutritional_informations_title)
    TextView mNutritionalInformationsTitle;

    @BindView(R.id.nutritional_informations_dynamics_web_view_rv_nutritional_informations)
    RecyclerView mNutritionalInformationsRecyclerView;

    @BindView(R.id.nutritional_informations_dynamics_web_view_ll_expandable)
    ConstraintLayout mExpandleView;

    @BindView(R.id.nutritional_informations_dynamics_web_view_btn_expand)
    View mButton;

    @BindView(R.id.nutritional_informations_dynamics_web_view_title_container)
    View mCategorieTitleLayer;

    @BindView(R.id.nutritional_informations_dynamics_web_view_wv)
    View mContentLayer;

    private OnExpandButtonClicked expandListener;

    public interface OnExpandButtonClicked {
    }

    /**
     * Creates a DynamicsGroupWithIconView
     */
    public DynamicsGroupWithIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Creates a DynamicsGroupWithIconView
     */
    public DynamicsGroupWithIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Initialize sub views
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_nutritional_informations_dynamics_view, this);
        ButterKnife.bind(this, view);

        // Vertical and not reversed, so the entries are stacked top to bottom in the adapter's
        // order.
        mNutritionalInformationsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    }

    /**
     * Can be called again for new data. Each call rewrites the texts, the adapter and the list
     * visibility, but a category that matches no key leaves whatever icon was shown before.
     */
    public void bindContent(String aTitle, SpannableStringBuilder aContent, String aCategory, Map<String, String> aInfos) {
        mTitleTextView.setText(aTitle);
        mTextView.setText(aContent);
        // A null or empty map hides the list together with its title and label. A non-empty map
        // gets a fresh adapter on every call.
        if (aInfos != null && aInfos.size() > 0) {
            mNutritionalInformationsRecyclerView.setAdapter(new NutritionalInformationsAdapter(getContext(), aInfos));
            mNutritionalInformationsRecyclerView.setVisibility(VISIBLE);
            mNutritionalInformationsTitle.setVisibility(VISIBLE);
            mNutritionalInformationsLabel.setVisibility(VISIBLE);
        } else {
            mNutritionalInformationsRecyclerView.setVisibility(GONE);
            mNutritionalInformationsTitle.setVisibility(GONE);
            mNutritionalInformationsLabel.setVisibility(GONE);
        }
        // aCategory must not be null here. Matching uses the lowercased value, so 'Origine' and
        // 'ORIGINE' both select ic_description, and a value matching none of the five keys sets no
        // drawable.
        switch (aCategory.toLowerCase()) {
            case "informationssupplmentaires":
                mImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_info_supp));
                break;
            case "quecontientleproduit":
                mImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_que_contient));
                break;
            case "origine":
                mImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_description));
                break;
            case "miseengardeetmentionslgales":
                mImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lightbulb));
                break;
            case "leproduit":
                mImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_smiley));
                break;
        }
    }

    public OnExpandButtonClicked getOnExpandButtonClicked() {
        return expandListener;
    }

    public String getTitle() {
        // Returns an empty string rather than null when the title has no text object.
        return mTitleTextView.getText() != null ? mTitleTextView.getText().toString() : "";
    }

    @OnClick(R.id.nutritional_informations_dynamics_web_view_btn_expand)
    public void onButtonExpandClicked() {
        // Any visibility other than VISIBLE, including INVISIBLE, takes the expand branch.
        if (mContentLayer.getVisibility() == VISIBLE) {
            // Collapsing replaces the bordered background drawable with a flat color and restores
            // the black, normal-weight title and the unrotated arrow.
            mCategorieTitleLayer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_background_casino));
            mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            mTitleTextView.setTypeface(null, Typeface.NORMAL);
            mButton.setRotation(0);
            mContentLayer.setVisibility(GONE);
        } else {
            // Expanding applies a bordered drawable, a green bold title and an arrow turned 90
            // degrees. The collapse branch undoes each of these.
            mCategorieTitleLayer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.category_info_product_background_with_green_border));
            mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.green_casino));
            mTitleTextView.setTypeface(null, Typeface.BOLD);
            mButton.setRotation(90);
            mContentLayer.setVisibility(VISIBLE);
        }
        // Re-measures so that the section's changed height is laid out.
        requestLayout();
    }

    public void setOnExpandButtonClicked(OnExpandButtonClicked aExpandListener) {
        expandListener = aExpandListener;
    }
}

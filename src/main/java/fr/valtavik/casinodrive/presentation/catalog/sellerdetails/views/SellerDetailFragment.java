/*
 * Screen showing one seller's company details and nested terms and conditions. newInstance packs
 * the seller id and title into the arguments. After the view is inflated and bound, onViewCreated
 * injects the presenter, attaches the fragment as its view and requests the seller by id. The
 * presenter then calls back showLoading, showSellerDetails or showError, and hideLoading. The
 * terms are flattened into one styled text by a recursive walk over sections and their
 * subsections.
 */
package fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Seller;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.DaggerProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.ProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters.ISellerDetailPresenter;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;

import java.util.List;

public class SellerDetailFragment extends TrackingBaseFragment implements ISellerDetailView {

    private static final String ARGS_SELLER_ID = "ARGS_SELLER_ID";
    private static final String ARGS_SELLER_TITLE = "ARGS_SELLER_TITLE";
    /**
     * Shared by every instance and overwritten by newInstance; only a fallback when the arguments
     * hold no title.
     */
    private static String title = "";

    @BindView(R.id.seller_details_tv_title)
    TextView mTitleTextView;

    @BindView(R.id.fragment_seller_detail_social_text)
    TextView mSocialText;

    @BindView(R.id.fragment_seller_detail_juridic_text)
    TextView mJuridicText;

    @BindView(R.id.fragment_seller_detail_capital_text)
    TextView mCapitalText;

    @BindView(R.id.fragment_seller_detail_immaticricilation_text)
    TextView mImmatriculationText;

    @BindView(R.id.fragment_seller_detail_identification_text)
    TextView mIdentificationText;

    @BindView(R.id.fragment_seller_detail_cgv_text)
    TextView mCGVText;

    @BindView(R.id.fragment_seller_detail_error_loading)
    TextView mErrorLoading;

    @BindView(R.id.fragment_seller_detail_progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.fragment_seller_detail_informations_group)
    Group mInformationGroup;

    /**
     * Filled by the injection component in injectDependencies; it stays null if that step returns
     * early.
     */
    ISellerDetailPresenter presenter;

    /**
     * Built once per fragment instance, so injection happens only on the first onViewCreated.
     */
    private ProductComponent productComponent;

    /**
     * Appends each section as an indented header line, an indented body, and a blank line, then
     * recurses into its subsections one level deeper, all into the same builder. For example,
     * section A with body a and a subsection B with no body gives "A\na\n\n    B\n    \n\n". Here
     * A uses the title style, and B uses the subtitle style because its level is 1. A null list
     * adds nothing, so a null builder and null sections yield an empty text.
     */
    private SpannableStringBuilder appendTermsSections(List<Seller.TermAndConditionSection> sections, int level, SpannableStringBuilder str) {
        if (str == null) {
            str = new SpannableStringBuilder();
        }
        if (sections != null) {
            for (Seller.TermAndConditionSection section : sections) {
                String sectionHeader = section.getHeader();
                TextAppearanceSpan headerStyle = headerSpan(level);
                String sectionText = section.getText();
                TextAppearanceSpan subtitleStyle = subtitleSpan(level);
                // Four spaces for each level of depth; the body line gets the same indent even
                // when it has no text.
                for (int i = 0; i < level; i++) {
                    str.append("    ");
                }
                str.append(sectionHeader, headerStyle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.append("\n");
                for (int i = 0; i < level; i++) {
                    str.append("    ");
                }
                if (sectionText != null) {
                    str.append(sectionText, subtitleStyle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                str.append("\n\n");

                appendTermsSections(section.getSubsections(), level+1, str);
            }
        }

        return str;
    }

    /**
     * The level argument is not read; every body uses the bold subtitle style. The context comes
     * from mCGVText, so that view must be bound.
     */
    private TextAppearanceSpan subtitleSpan(int level) {
        return new TextAppearanceSpan(mCGVText.getContext(), R.style.FontBold_Subtitle);
    }

    /**
     * Only top-level headers get the title style; deeper headers get the subtitle style.
     */
    private TextAppearanceSpan headerSpan(int level) {
        return new TextAppearanceSpan(mCGVText.getContext(), level == 0 ? R.style.FontBold_Title : R.style.FontBold_Subtitle);
    }

    private void injectDependencies(){
        // If the host is not a BaseActivity nothing is injected, and the presenter stays as it
        // was.
        if(!(getActivity() instanceof BaseActivity)) return;

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if(this.productComponent == null){
            productComponent = DaggerProductComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule())
                    .build();
            productComponent.injectSellerDetailFragment(this);

        }
    }

    /**
     * setView must run before requestSeller, since the presenter's callbacks call the view.
     */
    private void setupPresenter(){
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * With no arguments nothing is loaded; with arguments but no id, a null id is passed on.
     */
    private void requestSeller(){
        if(getArguments() != null){
            String sellerId = getArguments().getString(ARGS_SELLER_ID);
            presenter.loadSeller(sellerId);
        }
    }

    /**
     * The id and the title go into the arguments bundle, which survives recreation.
     */
    public static SellerDetailFragment newInstance(String sellerId, String sellerTitle){
        Bundle args =  new Bundle();
        args.putString(ARGS_SELLER_ID, sellerId);
        args.putString(ARGS_SELLER_TITLE, sellerTitle);
        // Every call overwrites the shared fallback, so it holds the title from the most recently
        // created fragment.
        title = sellerTitle;

        SellerDetailFragment fragment = new SellerDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void showTermsAndConditions(List<Seller.TermAndConditionSection> sections) {
        // Builds the text only when the view is bound, which also keeps the span helpers from
        // reading a null mCGVText.
        if(mCGVText != null){
            mCGVText.setText(appendTermsSections(sections, 0, null));
        }
    }

    @Override
    public void showLoading() {
        if(mProgressBar != null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        // Expects the views to be bound, because both are used without a null check.
        mInformationGroup.setVisibility(View.GONE);
        mErrorLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSellerDetails(Seller seller) {
        if(mTitleTextView != null){
            // Bundle.getString with a default returns the static title when the key is absent or
            // its value is null.
            mTitleTextView.setText(getArguments() != null ? getArguments().getString(ARGS_SELLER_TITLE, title) : title);
        }
        if(mInformationGroup != null){
            mInformationGroup.setVisibility(View.VISIBLE);
        }
        if(mErrorLoading != null){
            mErrorLoading.setVisibility(View.GONE);
        }
        if(mSocialText != null){
            mSocialText.setText(seller.getCompanyName());
        }
        if(mJuridicText != null){
            mJuridicText.setText(seller.getStatusAndLegalForm());
        }
        if(mCapitalText != null){
            mCapitalText.setText(seller.getShareCapital());
        }
        if(mImmatriculationText != null){
            mImmatriculationText.setText(seller.getRegistrationNum());
        }
        if(mIdentificationText != null){
            mIdentificationText.setText(seller.getVatNumber());
        }

        // Passing null sections gives an empty text, which clears any earlier terms.
        showTermsAndConditions(seller.getTermsAndConditions());
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.SellerDetail;
    }

    @OnClick(R.id.seller_details_btn_back)
    public void onBackButtonClicked(){
        getBaseActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_seller_detail, container, false);
        // The ButterKnife Unbinder is handed to the base class through setUnbinder.
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, so the presenter exists before setupPresenter and
        // requestSeller use it.
        injectDependencies();
        setupPresenter();
        requestSeller();
    }

    @Override
    public void hideLoading() {
        if(mProgressBar != null){
            mProgressBar.setVisibility(View.GONE);
        }
    }
}

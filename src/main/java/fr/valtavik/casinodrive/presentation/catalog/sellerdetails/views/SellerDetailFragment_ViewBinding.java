/*
 * Binds the seller detail layout to a SellerDetailFragment. The constructor looks up each required
 * view by id, stores it in the matching fragment field, and wires the back button to
 * onBackButtonClicked. unbind reverses this by clearing the fields and detaching the click
 * listener, and it may be called only once.
 */
package fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class SellerDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, and that null is what makes a second call
   * throw.
   */
  private SellerDetailFragment target;

  /**
   * The back button has a handler but no fragment field, so only this class holds its view, for
   * unbind to detach.
   */
  private View backButtonView;

  public SellerDetailFragment_ViewBinding(final SellerDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // strings only feed that message.
    target.mSocialText = Utils.findRequiredViewAsType(source, R.id.fragment_seller_detail_social_text, "field 'mSocialText'", TextView.class);
    target.mJuridicText = Utils.findRequiredViewAsType(source, R.id.fragment_seller_detail_juridic_text, "field 'mJuridicText'", TextView.class);
    target.mCapitalText = Utils.findRequiredViewAsType(source, R.id.fragment_seller_detail_capital_text, "field 'mCapitalText'", TextView.class);
    target.mImmatriculationText = Utils.findRequiredViewAsType(source, R.id.fragment_seller_detail_immaticricilation_text, "field 'mImmatriculationText'", TextView.class);
    target.mIdentificationText = Utils.findRequiredViewAsType(source, R.id.fragment_seller_detail_identification_text, "field 'mIdentificationText'", TextView.class);
    target.mCGVText = Utils.findRequiredViewAsType(source, R.id.fragment_seller_detail_cgv_text, "field 'mCGVText'", TextView.class);
    target.mErrorLoading = Utils.findRequiredViewAsType(source, R.id.fragment_seller_detail_error_loading, "field 'mErrorLoading'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_seller_detail_progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mInformationGroup = Utils.findRequiredViewAsType(source, R.id.fragment_seller_detail_informations_group, "field 'mInformationGroup'", Group.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.seller_details_tv_title, "field 'mTitleTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.seller_details_btn_back, "method 'onBackButtonClicked'");
    backButtonView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the current one
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SellerDetailFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise detach the listener from a cleared
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSocialText = null;
    target.mJuridicText = null;
    target.mCapitalText = null;
    target.mImmatriculationText = null;
    target.mIdentificationText = null;
    target.mCGVText = null;
    target.mErrorLoading = null;
    target.mProgressBar = null;
    target.mInformationGroup = null;
    target.mTitleTextView = null;

    // The listener references the fragment, so it is removed before the view reference is dropped.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

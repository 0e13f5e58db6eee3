/*
 * Connects a DynamicsGroupWithIconView to the views of its inflated layout: the constructor finds
 * each id under source, stores it into the widget's fields and routes clicks on the title
 * container to onButtonExpandClicked. unbind reverses this and may run only once per binding.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class DynamicsGroupWithIconView_ViewBinding implements Unbinder {
  private DynamicsGroupWithIconView target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View titleContainerView;

  public DynamicsGroupWithIconView_ViewBinding(final DynamicsGroupWithIconView target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another class fails here, with the quoted
    // field name in the message.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.nutritional_informations_dynamics_web_view_tv_title, "field 'mTitleTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.nutritional_informations_dynamics_web_view_iv_icon, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.nutritional_informations_dynamics_web_view_tv, "field 'mTextView'", TextView.class);
    target.mNutritionalInformationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.nutritional_informations_dynamics_web_view_rv_nutritional_informations, "field 'mNutritionalInformationsRecyclerView'", RecyclerView.class);
    target.mNutritionalInformationsTitle = Utils.findRequiredViewAsType(source, R.id.nutritional_informations_title, "field 'mNutritionalInformationsTitle'", TextView.class);
    target.mNutritionalInformationsLabel = Utils.findRequiredViewAsType(source, R.id.nutritional_informations_label, "field 'mNutritionalInformationsLabel'", TextView.class);
    target.mExpandleView = Utils.findRequiredViewAsType(source, R.id.nutritional_informations_dynamics_web_view_ll_expandable, "field 'mExpandleView'", ConstraintLayout.class);
    // mButton gets no listener; taps that expand the group come from the title container below.
    target.mButton = Utils.findRequiredView(source, R.id.nutritional_informations_dynamics_web_view_btn_expand, "field 'mButton'");
    target.mContentLayer = Utils.findRequiredView(source, R.id.nutritional_informations_dynamics_web_view_wv, "field 'mContentLayer'");
    view = Utils.findRequiredView(source, R.id.nutritional_informations_dynamics_web_view_title_container, "field 'mCategorieTitleLayer' and method 'onButtonExpandClicked'");
    target.mCategorieTitleLayer = view;
    titleContainerView = view;
    // The debouncing listener ignores a click that follows an accepted one too closely, so a quick
    // double tap calls onButtonExpandClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonExpandClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicsGroupWithIconView target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mImageView = null;
    target.mTextView = null;
    target.mNutritionalInformationsRecyclerView = null;
    target.mNutritionalInformationsTitle = null;
    target.mNutritionalInformationsLabel = null;
    target.mExpandleView = null;
    target.mButton = null;
    target.mContentLayer = null;
    target.mCategorieTitleLayer = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the old widget reachable.
    titleContainerView.setOnClickListener(null);
    titleContainerView = null;
  }
}

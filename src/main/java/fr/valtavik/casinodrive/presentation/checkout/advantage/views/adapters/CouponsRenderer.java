/*
 * Renders one CouponEntity per list item. inflate binds the description text view and the validate
 * button, render writes the coupon's description, and a validate click passes the current coupon
 * to the listener given at construction.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;

import java.util.List;

public class CouponsRenderer extends Renderer<CouponEntity> {

  @BindView(R.id.listitem_coupon_text)
  TextView mText;

  private OnCouponClickListener listener;

  public CouponsRenderer(OnCouponClickListener listener) {
    this.listener = listener;
  }

  @Override
  protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View view = layoutInflater.inflate(R.layout.listitem_coupon, viewGroup, false);
    // Binding has to happen here, before render, because render writes to mText, which stays null
    // until bound.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void render(List<Object> list) {
    CouponEntity coupon = getContent();
    mText.setText(coupon.getDescription());
  }

  @OnClick(R.id.listitem_coupon_validate)
  public void onValidateClicked() {
    CouponEntity coupon = getContent();
    // The listener is used without a null check, so the constructor needs a non-null listener.
    listener.onCouponClicked(coupon);
  }

  public interface OnCouponClickListener {
    void onCouponClicked(CouponEntity coupon);
  }
}

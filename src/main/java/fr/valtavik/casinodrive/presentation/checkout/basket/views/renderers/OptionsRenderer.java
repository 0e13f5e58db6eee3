/*
 * Renders one Option as a row with an icon, a label and an optional count badge, and sends taps
 * anywhere on the row to the listener given at construction. inflate must run before render,
 * because it binds the widgets and keeps the rootView that render attaches the click listener to.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.Option;

import java.util.List;

public class OptionsRenderer extends Renderer<Option> {

  @BindView(R.id.item_option_icon_iv) ImageView mImageView;
  @BindView(R.id.item_option_label_tv) TextView mTextView;
  @BindView(R.id.item_option_label_tv_number) TextView mNumberTextView;
  @BindView(R.id.item_option_label_rl_number) RelativeLayout mRlNumber;

  private OnOptionClickedListener clickListener;

  /**
   * Kept from inflation so that render can put the click listener on the whole row.
   */
  View rootView;

  public OptionsRenderer(OnOptionClickedListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * The tapped view is ignored. The listener receives only the option captured when the row was
   * last rendered.
   */
  private void onRowClicked(Option option, View itemView) {
    clickListener.onOptionClicked(option);
  }

  @Override
  protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View parentView = layoutInflater.inflate(R.layout.item_option, viewGroup, false);
    rootView = parentView;
    ButterKnife.bind(this, parentView);
    return parentView;
  }

  @Override
  public void render(List<Object> list) {
    Option option = getContent();
    // When the content is null, the row keeps the listener and badge from the previous option it
    // showed.
    if (option != null) {
      mImageView.setImageResource(option.getIconRes());
      mTextView.setText(option.getLabelRes());
      rootView.setOnClickListener(view -> onRowClicked(option, view));

      // Only positive counts show the badge. For example, 3 displays "3", while 0 or a negative
      // count hides the badge with GONE so it takes no space.
      if (option.getNumber() > 0) {
        mNumberTextView.setText(String.valueOf(option.getNumber()));
        mRlNumber.setVisibility(View.VISIBLE);
      } else {
        mRlNumber.setVisibility(View.GONE);
      }
    }
  }

  public interface OnOptionClickedListener {
    void onOptionClicked(Option option);
  }
}

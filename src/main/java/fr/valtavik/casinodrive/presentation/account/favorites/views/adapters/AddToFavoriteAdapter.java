/*
 * Renders one favorite list as a selectable row in a picker. The title shows the list name and its
 * product count, and selected lists get a green-side background. Tapping the row hands that list
 * to the listener passed in at construction. Views are bound once at inflation and reused by each
 * render.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;

import java.util.List;

public class AddToFavoriteAdapter extends Renderer<FavoriteEntity> {

  @BindView(R.id.item_add_to_favorite_name) TextView mTitle;
  View rootView;

  private AddToFavoriteAdapter.OnFavoriteSelectedListener listener;

  public AddToFavoriteAdapter(AddToFavoriteAdapter.OnFavoriteSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup viewParent) {
    View view =
        LayoutInflater.from(viewParent.getContext()).inflate(R.layout.item_add_to_favorite, viewParent, false);
    ButterKnife.bind(this, view);
    rootView = view;
    return view;
  }

  @Override
  public void render(List<Object> list) {
    final FavoriteEntity favorite = getContent();
    if (favorite.isSelected()) {
      rootView.setBackgroundResource(R.drawable.background_list_green_side);
    } else {
      rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }
    // Count comes from the size of the products list, so a list named Courses holding 4 products
    // reads "Courses (4)".
    mTitle.setText(favorite.getListName() + " ("+ favorite.getProducts().size() +")");

    // The listener is reattached on every render so the click reports the item currently shown,
    // not one from an earlier bind.
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onFavoriteSelected(favorite);
      }
    });
  }

  public interface OnFavoriteSelectedListener {
    void onFavoriteSelected(FavoriteEntity favorite);
  }
}

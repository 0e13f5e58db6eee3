/*
 * Renders one favorite list in the user's list screen: its name, a pluralised product count, a
 * selected-state background and delete controls. Layout depends on UiUtils.isTablet: tablets show
 * a fixed delete icon, and other devices show a swipe delete button plus an arrow. Lists without
 * an id get no delete control at all. Row taps and both delete controls are forwarded to the
 * listener supplied at construction, carrying the list bound in the latest render.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.List;

public class FavoriteAdapter extends Renderer<FavoriteEntity> {

    @BindView(R.id.favorite_item_title)
    TextView mTitle;
    @BindView(R.id.favorite_item_quantity)
    TextView mQuantity;
    @BindView(R.id.item_favorite_delete_button)
    ImageView mDeleteButtonSwipe;
    @BindView(R.id.favorite_item_delete)
    ImageView mDeleteButton;
    @BindView(R.id.arrow_right)
    ImageView mArrow;
    @BindView(R.id.item_favorite_layout)
    RelativeLayout mRl;
    private FavoriteAdapter.OnFavoriteSelectedListener listener;
    View rootView;

    public FavoriteAdapter(FavoriteAdapter.OnFavoriteSelectedListener listener) {
        this.listener = listener;
    }

    private void onRowClicked(FavoriteEntity favorite, View view) {
        listener.onFavoriteSelected(favorite);
    }

    private void onDeleteClicked(FavoriteEntity favorite, View view) {
        listener.onFavoriteDeleted(favorite);
    }

    /**
     * The swipe and fixed delete buttons report the same deletion event; only their visibility
     * differs by device.
     */
    private void onSwipeDeleteClicked(FavoriteEntity favorite, View view) {
        listener.onFavoriteDeleted(favorite);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup viewParent) {
        View view =
                LayoutInflater.from(viewParent.getContext()).inflate(R.layout.item_favorite, viewParent, false);
        ButterKnife.bind(this, view);
        rootView = view;
        return view;
    }

    @Override
    public void render(List<Object> list) {
        final FavoriteEntity favorite = getContent();
        if (favorite.isSelected()) {
            mRl.setBackgroundResource(R.drawable.background_list_green_side);
        } else {
            mRl.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        if (UiUtils.isTablet(getContext())) {
            mDeleteButtonSwipe.setVisibility(View.GONE);
            mDeleteButton.setVisibility(View.VISIBLE);
            mArrow.setVisibility(View.GONE);
        } else {
            mDeleteButtonSwipe.setVisibility(View.VISIBLE);
            mDeleteButton.setVisibility(View.GONE);
            mArrow.setVisibility(View.VISIBLE);
        }

        // Must come after the device-type block, otherwise those visibility calls would show a
        // delete button again for a list with no id.
        if (favorite.getListId() == null) {
            mDeleteButtonSwipe.setVisibility(View.GONE);
            mDeleteButton.setVisibility(View.GONE);
        }

        mTitle.setText(favorite.getListName());
        // Size is passed twice: once to pick the plural form and once as the number to print, so 1
        // yields the singular string and 3 the plural one showing 3.
        mQuantity.setText(getContext().getResources().getQuantityString(R.plurals.list_product_quantity, favorite.getProducts().size(), favorite.getProducts().size()));

        // The click targets the inner layout, not the root view, and listeners are rebound on each
        // render with the current list.
        mRl.setOnClickListener(view -> onRowClicked(favorite, view));
        mDeleteButton.setOnClickListener(view -> onDeleteClicked(favorite, view));
        mDeleteButtonSwipe.setOnClickListener(view -> onSwipeDeleteClicked(favorite, view));
    }

    public interface OnFavoriteSelectedListener {
        void onFavoriteDeleted(FavoriteEntity favorite);

        void onFavoriteSelected(FavoriteEntity favorite);
    }
}

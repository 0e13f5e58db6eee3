/*
 * Renderer for Integer list items that inflates the item_blank_space_order_product layout and
 * binds it with ButterKnife; render sets nothing, so the row is the static layout whatever integer
 * it holds.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;

import java.util.List;

public class BlankSpaceOrderProductAdapter extends Renderer<Integer> {
    View rootView;

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        rootView = layoutInflater.inflate(R.layout.item_blank_space_order_product, viewGroup, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void render(List<Object> list) {

    }

}

/*
 * Renders an Integer row as a blank spacer view inflated from a layout and bound to this renderer.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;

import java.util.List;

public class EmptyAdapter
        extends Renderer<Integer> {

    View blankView;

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        blankView = inflater.inflate(R.layout.item_blank_space_order_product, parent, false);
        ButterKnife.bind(this, blankView);
        return blankView;
    }

    /**
     * The content is ignored, so every item shows the same blank space whatever its value.
     */
    @Override
    public void render(List<Object> content) {

    }


}

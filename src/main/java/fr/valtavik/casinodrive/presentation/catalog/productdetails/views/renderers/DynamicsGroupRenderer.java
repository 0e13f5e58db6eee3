/*
 * Shows one DynamicsGroup as a list cell. inflate builds the row layout and binds its widget field
 * through ButterKnife; render then passes the group's name, usable string and picto to the
 * DynamicsGroupWithIconView and attaches the expand listener given at construction. inflate must
 * run before render, because render uses the field that binding fills.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.DynamicsGroup;
import fr.valtavik.casinodrive.presentation.common.views.widgets.DynamicsGroupWithIconView;

import java.util.List;

public class DynamicsGroupRenderer extends Renderer<DynamicsGroup> {

    /**
     * Kept from the constructor and attached again on every render call, so a reused cell always
     * carries this renderer's listener.
     */
    private DynamicsGroupWithIconView.OnExpandButtonClicked expandListener;

    @BindView(R.id.item_dynamics_group_wv)
    DynamicsGroupWithIconView mDynamicsWebView;

    public DynamicsGroupRenderer(DynamicsGroupWithIconView.OnExpandButtonClicked expandListener) {
        super();
        this.expandListener = expandListener;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.renderer_dynamics_group, parent, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void render(List<Object> payloads) {
        DynamicsGroup content = getContent();
        mDynamicsWebView.bindContent(content.getName(), content.getUsabelString(), content.getPicto(), null);
        mDynamicsWebView.setOnExpandButtonClicked(expandListener);
    }

}

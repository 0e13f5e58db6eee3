/*
 * Renders a section title in the account order list and, for the in-progress section only, a badge
 * with the number of orders. The count is read once from Statics when the renderer is created.
 * render sets the title and then, if a count exists, updates the badge.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.order.models.OrderSectionTitle;
import fr.valtavik.casinodrive.presentation.common.models.Statics;

import java.util.List;

public class OrderSectionAdapter extends Renderer<OrderSectionTitle> {

    @BindView(R.id.item_account_order_title_tv)
    TextView mTitle;

    @BindView(R.id.orderCountIv)
    ImageView mOrderCountIv;

    @BindView(R.id.orderCountTv)
    TextView mOrderCountTv;


    /**
     * Snapshot taken at construction; later changes in Statics reach only renderers created
     * afterwards or explicit setOrderBulletCount calls.
     */
    String orderCount = Statics.getOrderCount();

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_account_order_section, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(List<Object> payloads) {
        OrderSectionTitle item = getContent();
        mTitle.setText(item.getText());

        if (orderCount != null) {
            setOrderBulletCount(orderCount);
        }
    }

    /**
     * Must run after the title is set, since it compares the shown title with the in-progress
     * string. A count of "0", or any other section, hides both badge views.
     */
    public void setOrderBulletCount(String counter) {
        if (!counter.equals("0") && mTitle.getText().equals(getContext().getString(R.string.account_order_in_progress))) {
            mOrderCountIv.setVisibility(View.VISIBLE);
            mOrderCountTv.setVisibility(View.VISIBLE);
            mOrderCountTv.setText(getContext().getString(R.string.account_order_count, counter));
        } else {
            mOrderCountIv.setVisibility(View.GONE);
            mOrderCountTv.setVisibility(View.GONE);
        }
    }

}

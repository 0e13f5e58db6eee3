/*
 * Renders one CouponEntity as an item_coupon row. inflate creates the row and binds the code and
 * description TextViews to it. render then fills those views from the entity currently set as this
 * renderer's content.
 */
package fr.valtavik.casinodrive.presentation.account.coupon.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class CouponsAdapter extends Renderer<CouponEntity> {
    @BindView(R.id.coupon_tv_desc)
    TextView mDesc;
    @BindView(R.id.coupon_tv_code)
    TextView mCode;


    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_coupon, parent, false);
        // Binding has to happen here, before any render, because render writes straight into mCode
        // and mDesc.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void render(List<Object> payloads) {
        // getContent returns the entity the renderers library assigned to this row; the payloads
        // argument is not read.
        CouponEntity coupon = getContent();
        mCode.setText(coupon.getCode());
        SimpleDateFormat sdf = new SimpleDateFormat(getContext().getString(R.string.coupon_date_format));
        DateTimeHelper.parseDate(coupon.getEndDate());
        mDesc.setText(coupon.getDescription());
    }
}

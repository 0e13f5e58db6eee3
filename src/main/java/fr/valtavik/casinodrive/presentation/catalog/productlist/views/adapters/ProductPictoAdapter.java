/*
 * Shows a row of picto images in a RecyclerView. For each String in the list, the adapter formats
 * it into the catalog_product_pictos string resource and passes the result to ImageUtils.loadImage
 * with the row's ImageView. The list is kept by reference, and a null list shows no rows.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;

import java.util.List;

public class ProductPictoAdapter extends RecyclerView.Adapter<ProductPictoAdapter.PictoViewHolder> {

    //region Variables

    private Context context;

    private List<String> pictos;

    //endregion

    //region Constructor

    public ProductPictoAdapter(Context context, List<String> pictos) {
        this.context = context;
        this.pictos = pictos;
    }

    //endregion

    //region Methods

    @Override
    public PictoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picto, parent, false);

        return new PictoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.pictos != null? this.pictos.size() : 0;
    }

    @Override
    public void onBindViewHolder(PictoViewHolder holder, int position) {
        // The picto String fills the argument slot of the format resource. This is recomputed on
        // every bind and nothing is stored on the holder, so a recycled holder gets a new load
        // request each time it is bound.
        final String picto = context.getString(R.string.catalog_product_pictos, pictos.get(position));
        ImageUtils.loadImage(context, holder.mImageView, picto);
    }

    //endregion

    //region View Holder

    class PictoViewHolder extends RecyclerView.ViewHolder {

        //region Views

        @BindView(R.id.item_picto_iv)
        ImageView mImageView;

        //endregion

        //region Constructor

        public PictoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        //endregion

    }

    //endregion

}

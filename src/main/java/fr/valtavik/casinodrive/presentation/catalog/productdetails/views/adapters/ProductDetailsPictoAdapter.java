/*
 * Shows a list of pictogram strings as images in a RecyclerView: each entry is turned into a URL
 * through the catalog_product_pictos string resource and loaded with ImageUtils. setUrls can swap
 * the list later.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.adapters;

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

/**
 * Adapter used to show list of pictograms
 */
public class ProductDetailsPictoAdapter extends RecyclerView.Adapter<ProductDetailsPictoAdapter.PictoViewHolder> {

    private Context context;
    private List<String> pictos;

    /**
     * Default Constructor: initialize the pictograms
     * @param context
     * @param pictos
     */
    public ProductDetailsPictoAdapter(Context context, List<String> pictos) {
        this.context = context;
        this.pictos = pictos;
    }

    @Override
    public PictoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picto_product_details, parent, false);
        return new PictoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or from setUrls, gives zero items instead of
        // failing.
        return pictos != null ? pictos.size() : 0;
    }

    public void setUrls(List<String> urls) {
        this.pictos = urls;
        // The whole data set is reported as changed, so every visible row is bound again from the
        // new list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PictoViewHolder holder, int position) {
        // The URL that is loaded is the catalog_product_pictos format resource applied to the
        // stored string.
        String url = context.getString(R.string.catalog_product_pictos, pictos.get(position));

        ImageUtils.loadImage(context, holder.mImageView, url);
    }

    class PictoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_picto_iv)
        ImageView mImageView;

        public PictoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

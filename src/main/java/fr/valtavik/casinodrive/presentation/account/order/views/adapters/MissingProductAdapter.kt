/*
 * Shows a list of order items as missing-product rows: the adapter keeps the list it is given,
 * inflates item_missing_product for each row and passes the item at each position to the holder's
 * bindItem. The holder fills the image, name, brand, size and a prepared-out-of-ordered quantity
 * from the item's product. When that product is null it blanks every text view, so a recycled row
 * shows no text from an earlier item.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.data.orders.entities.NewItemProductEntity
import fr.valtavik.casinodrive.data.orders.entities.NewOrderItemEntity
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils
import fr.valtavik.casinodrive.utils.extensions.inflate

/**
 * The list is fixed at construction and this adapter has no method to swap it, so the rows always
 * follow that one list.
 */
class MissingProductAdapter(missingProducts: List<NewOrderItemEntity>) : RecyclerView.Adapter<MissingProductAdapter.MissingProductHolder>() {

    private val items: List<NewOrderItemEntity> = missingProducts

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissingProductHolder {
        val view = parent.inflate(R.layout.item_missing_product, false)
        return MissingProductHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * position indexes straight into items, so it must lie between 0 and getItemCount() - 1, as
     * RecyclerView supplies it.
     */
    override fun onBindViewHolder(holder: MissingProductHolder, position: Int) {
        holder.bindItem(items[position])
    }

    class MissingProductHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * Overwritten on every bindItem call, so it always holds the product of the item bound
         * last to this holder.
         */
        private var product: NewItemProductEntity? = null

        fun bindItem(item: NewOrderItemEntity) {
            // The image is shown only when the item has a product.
            product = item.product
            (rootView.findViewById<View>(R.id.item_missing_product_image) as ImageView).visibility = if (product != null) View.VISIBLE else View.INVISIBLE

            // With a null product the text and quantity views are cleared.
            // The image URL takes the last character of externalId plus the full id,
            // e.g. "12345" gives "5" and "12345".
            product?.let {product ->

                val productImageUrl = rootView.context.getString(R.string.catalog_product_image, product.externalId[product.externalId.length - 1], product.externalId)
                ImageUtils.loadImage(rootView.context, rootView.findViewById(R.id.item_missing_product_image), productImageUrl)

                (rootView.findViewById<View>(R.id.item_missing_product_name) as FontTextView).text = product.name
                (rootView.findViewById<View>(R.id.item_missing_product_brand) as FontTextView).text = product.brand
                (rootView.findViewById<View>(R.id.item_missing_product_size) as FontTextView).text = product.conditionning

                // The prepared quantity comes first and the ordered one second, each turned into
                // text through toInt(); 1 prepared of 3 ordered passes "1" and "3".
                val quantity = rootView.context.getString(R.string.quantity_out_of_oredered_quantity, item.preparedQuantity.toInt().toString(), item.quantity.toInt().toString())

                (rootView.findViewById<View>(R.id.item_missing_product_quantity) as FontTextView).text = quantity
            } ?: run {
                (rootView.findViewById<View>(R.id.item_missing_product_name) as FontTextView).text = ""
                (rootView.findViewById<View>(R.id.item_missing_product_brand) as FontTextView).text = ""
                (rootView.findViewById<View>(R.id.item_missing_product_size) as FontTextView).text = ""
                (rootView.findViewById<View>(R.id.item_missing_product_quantity) as FontTextView).text = ""
            }
        }
    }
}

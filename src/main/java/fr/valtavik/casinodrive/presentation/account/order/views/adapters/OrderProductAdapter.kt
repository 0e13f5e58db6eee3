/*
 * Shows the items of one order as rows whose look depends on two flags, delivered and ready, fixed
 * for the whole adapter. onBindViewHolder passes each item with both flags to the holder's
 * bindItem. That method writes the quantity, fills the product details, image and price, resets
 * dimming and the missing markers, and for a ready order dims rows whose prepared quantity falls
 * short. The order matters: the reset must run before the ready checks, and those checks can hide
 * a price the product step has just shown.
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
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils
import fr.valtavik.casinodrive.utils.extensions.inflate
import java.util.Objects

class OrderProductAdapter(
    orderProducts: List<NewOrderItemEntity>,
    private val delivered: Boolean,
    private val ready: Boolean
) : RecyclerView.Adapter<OrderProductAdapter.OrderProductHolder>() {

    private val items: List<NewOrderItemEntity> = orderProducts

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductHolder {
        val view = parent.inflate(R.layout.item_account_order_product, false)
        return OrderProductHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OrderProductHolder, position: Int) {
        holder.bindItem(items[position], delivered, ready)
    }

    class OrderProductHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private var product: NewItemProductEntity? = null

        fun bindItem(item: NewOrderItemEntity, delivered: Boolean, ready: Boolean) {
            // The plain ordered count is written first and is replaced just below by
            // prepared-out-of-ordered once the order is delivered or ready, so "2" becomes "1" of
            // "2".
            product = item.product
            (rootView.findViewById<View>(R.id.item_order_product_quantity) as FontTextView).text = rootView.context.getString(R.string.product_quantity, item.quantity.toInt().toString())
            if (delivered || ready) {
                (rootView.findViewById<View>(R.id.item_order_product_quantity) as FontTextView).text = rootView.context.getString(R.string.quantity_out_of_oredered_quantity, item.preparedQuantity.toInt().toString(), item.quantity.toInt().toString())
            }
            // Details, image and price are set only when the item has a product; brand, name and
            // size are each written only when non-null.
            product?.let { product ->
                if (Objects.nonNull(product.brand)) {
                    (rootView.findViewById<View>(R.id.item_order_product_brand) as FontTextView).text = product.brand
                }
                if (Objects.nonNull(product.name)) {
                    (rootView.findViewById<View>(R.id.item_order_product_name) as FontTextView).text = product.name
                }
                if (Objects.nonNull(product.conditionning)) {
                    (rootView.findViewById<View>(R.id.item_order_product_size) as FontTextView).text = product.conditionning
                }
                (rootView.findViewById<View>(R.id.item_order_product_image) as ImageView).visibility = View.VISIBLE
                // A marketplace image URL takes precedence over the catalog one. The catalog URL
                // is built only when StringUtils.hasText accepts externalId, since it takes the
                // id's last character: "A1B2" gives '2' and "A1B2". With neither URL the image
                // turns invisible.
                if (Objects.nonNull(product.marketPlaceImageUrl)) {
                    ImageUtils.loadImage(rootView.context, rootView.findViewById(R.id.item_order_product_image), product.marketPlaceImageUrl)
                } else {
                    if (StringUtils.hasText(product.externalId)) {
                        (rootView.findViewById<View>(R.id.item_order_product_image) as ImageView).visibility = View.VISIBLE
                        val productImageUrl = rootView.context.getString(R.string.catalog_product_image, product.externalId[product.externalId.length - 1], product.externalId)
                        ImageUtils.loadImage(rootView.context, rootView.findViewById(R.id.item_order_product_image), productImageUrl)
                    } else {
                        (rootView.findViewById<View>(R.id.item_order_product_image) as ImageView).visibility = View.INVISIBLE
                    }
                }
                // Delivered orders hide the price; otherwise totalPrice goes through
                // StringUtils.formatPrice and the price is shown.
                if (delivered) {
                    (rootView.findViewById<View>(R.id.item_account_order_product_price) as FontTextView).visibility = View.GONE
                } else {
                    (rootView.findViewById<View>(R.id.item_account_order_product_price) as FontTextView).visibility = View.VISIBLE
                    (rootView.findViewById<View>(R.id.item_account_order_product_price) as FontTextView).text = StringUtils.formatPrice(item.totalPrice)
                }
            }
            (rootView.findViewById<View>(R.id.item_order_products_missing_iv) as ImageView).visibility = View.GONE
            (rootView.findViewById<View>(R.id.item_order_products_missing_tv) as FontTextView).visibility = View.GONE
            (rootView.findViewById<View>(R.id.item_order_product_image) as ImageView).alpha = 1f
            (rootView.findViewById<View>(R.id.item_order_product_brand) as FontTextView).alpha = 1f
            (rootView.findViewById<View>(R.id.item_order_product_name) as FontTextView).alpha = 1f
            (rootView.findViewById<View>(R.id.item_order_product_size) as FontTextView).alpha = 1f
            (rootView.findViewById<View>(R.id.item_order_product_quantity) as FontTextView).alpha = 1f
            // The lines above restore full alpha and hide both missing markers on every bind, so a
            // recycled row never keeps dimming from a previous item; only the ready checks below
            // can dim it again.
            if (ready) {
                val remainingToPrepare = item.quantity - item.preparedQuantity
                // Counts as substituted when something was prepared and either some quantity is
                // still unprepared or a substitution was recorded. For example, 1 prepared of 3
                // ordered, or 2 of 2 with isSubstitutionDone, dims the image and shows the missing
                // icon.
                val isSubstitutedProduct = (remainingToPrepare > 0 || item.isSubstitutionDone) && (item.preparedQuantity > 0)
                if (isSubstitutedProduct) { //produit substitué
                    (rootView.findViewById<View>(R.id.item_order_product_image) as ImageView).alpha = .25f
                    (rootView.findViewById<View>(R.id.item_order_products_missing_iv) as ImageView).visibility = View.VISIBLE
                } else {
                    // Reached only when the item is not substituted, so remaining > 0 here means
                    // nothing was prepared, e.g. 0 of 3. The whole row is then dimmed to 0.25, the
                    // missing label shows and the price is hidden. A fully prepared item with no
                    // substitution keeps full alpha.
                    if (remainingToPrepare > 0) { //produit manquant
                        (rootView.findViewById<View>(R.id.item_order_products_missing_tv) as FontTextView).visibility = View.VISIBLE
                        (rootView.findViewById<View>(R.id.item_account_order_product_price) as FontTextView).visibility = View.GONE
                        (rootView.findViewById<View>(R.id.item_order_product_image) as ImageView).alpha = .25f
                        (rootView.findViewById<View>(R.id.item_order_product_brand) as FontTextView).alpha = .25f
                        (rootView.findViewById<View>(R.id.item_order_product_name) as FontTextView).alpha = .25f
                        (rootView.findViewById<View>(R.id.item_order_product_size) as FontTextView).alpha = .25f
                        (rootView.findViewById<View>(R.id.item_order_product_quantity) as FontTextView).alpha = .25f
                    }
                }
            }
        }
    }
}

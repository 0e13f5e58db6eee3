/*
 * Shows replaced order items, each row pairing the ordered product (item_replaced_* views) with
 * its replacement (item_replacement_* views). onBindViewHolder hands each item to the holder's
 * bindItem, which reads the item's product and the first entry of its substitution list. The
 * ordered side is filled from the product and from the substitution's initial quantity. The
 * replacement side is filled from the substitution's product when that product has a name, and
 * with generic labels and a placeholder image otherwise. Both image URLs use the
 * catalog_product_image format.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.data.orders.entities.NewItemProductEntity
import fr.valtavik.casinodrive.data.orders.entities.NewOrderItemEntity
import fr.valtavik.casinodrive.data.orders.entities.SubstitutedProductEntity
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils
import fr.valtavik.casinodrive.utils.extensions.inflate
import java.util.Objects

class ReplacedProductAdapter(replacedProducts: List<NewOrderItemEntity>) : RecyclerView.Adapter<ReplacedProductAdapter.ReplacedProductHolder>() {

    private val items: List<NewOrderItemEntity> = replacedProducts

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplacedProductHolder {
        val view = parent.inflate(R.layout.item_replaced_product, false)
        return ReplacedProductHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ReplacedProductHolder, position: Int) {
        holder.bindItem(items[position])
    }

    class ReplacedProductHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * Both fields are reassigned on every bindItem call, so a recycled holder refers only to
         * the item bound last.
         */
        private var product: NewItemProductEntity? = null
        private var substitution: SubstitutedProductEntity? = null

        fun bindItem(item: NewOrderItemEntity) {
            product = item.product
            // Only the first substitution is used; the list must hold at least one entry, since
            // indexing [0] on an empty list throws.
            substitution = item.substituedProduct[0]

            // The empty check comes first because the URL takes the id's last character: "ABC"
            // gives 'C' and "ABC".
            product?.let { product ->
                val productImageUrl = if (product.externalId.isNotEmpty()) rootView.context.getString(R.string.catalog_product_image, product.externalId[product.externalId.length - 1], product.externalId)
                        else rootView.context.getString(R.string.catalog_product_image, "notAvailable", "notAvailable")
                ImageUtils.loadImage(rootView.context, rootView.findViewById(R.id.item_replaced_product_image), productImageUrl)

                (rootView.findViewById<View>(R.id.item_replaced_product_name) as FontTextView).text = product.name
                (rootView.findViewById<View>(R.id.item_replaced_product_brand) as FontTextView).text = product.brand
                (rootView.findViewById<View>(R.id.item_replaced_product_size) as FontTextView).text = product.conditionning
            }

            // The ordered-side quantity comes from the substitution's initialQuantity, not from
            // the item's own quantity, and is written only when a substitution exists.
            substitution?.let {
                (rootView.findViewById<View>(R.id.item_replaced_product_quantity) as FontTextView)
                        .text = rootView.context.getString(R.string.product_quantity, it.initialQuantity.toString())
            }

            // Full replacement details are shown only when both the substitution and its product's
            // name are non-null; a null substitution reaches the else branch and leaves the
            // replacement views untouched.
            if (Objects.nonNull(substitution) && Objects.nonNull(substitution?.product?.name)) {

                // substitution is a mutable property, so Kotlin cannot smart-cast it after the
                // null check; this explicit cast relies on that check having passed.
                val state = substitution as SubstitutedProductEntity
                val processedProduct = state.product

                // The URL uses the id's last character, so the product image is loaded only for a
                // non-empty externalId; otherwise the placeholder image is loaded.
                if (Objects.nonNull(processedProduct.externalId) && processedProduct.externalId.isNotEmpty()) {
                    // Same format as the ordered side, e.g. "9876" gives '6' and "9876".
                    val productImageUrl = rootView.context.getString(R.string.catalog_product_image, processedProduct.externalId[processedProduct.externalId.length - 1], processedProduct.externalId)
                    ImageUtils.loadImage(rootView.context, rootView.findViewById(R.id.item_replacement_product_image), productImageUrl)
                } else {
                    val placeholderUrl = rootView.context.getString(R.string.catalog_product_image, "notAvailable", "notAvailable")
                    ImageUtils.loadImage(rootView.context, rootView.findViewById(R.id.item_replacement_product_image), placeholderUrl)
                }

                (rootView.findViewById<View>(R.id.item_replacement_product_name) as FontTextView).text = processedProduct.name
                (rootView.findViewById<View>(R.id.item_replacement_product_brand) as FontTextView).text = processedProduct.brand
                (rootView.findViewById<View>(R.id.item_replacement_product_size) as FontTextView).text = processedProduct.conditionning
                (rootView.findViewById<View>(R.id.item_replacement_product_quantity) as FontTextView)
                        .text = rootView.context.getString(R.string.product_quantity, state.substitutedQuantity.toString())
            } else {
                // "notAvailable" fills both URL slots; name and size get generic labels and brand
                // is cleared. The original quantity is written again as in the block above.
                substitution?.let { it ->
                    val productImageUrl = rootView.context.getString(R.string.catalog_product_image, "notAvailable", "notAvailable")
                    ImageUtils.loadImage(rootView.context, rootView.findViewById(R.id.item_replacement_product_image), productImageUrl)

                    (rootView.findViewById<View>(R.id.item_replacement_product_name) as FontTextView).text = rootView.context.getString(R.string.equivalent_product)
                    (rootView.findViewById<View>(R.id.item_replacement_product_brand) as FontTextView).text = ""
                    (rootView.findViewById<View>(R.id.item_replacement_product_size) as FontTextView).text = rootView.context.getString(R.string.information_not_available)
                    (rootView.findViewById<View>(R.id.item_replacement_product_quantity) as FontTextView)
                            .text = rootView.context.getString(R.string.product_quantity, it.substitutedQuantity.toString())
                    (rootView.findViewById<View>(R.id.item_replaced_product_quantity) as FontTextView)
                            .text = rootView.context.getString(R.string.product_quantity, it.initialQuantity.toString())
                }
            }
        }
    }
}

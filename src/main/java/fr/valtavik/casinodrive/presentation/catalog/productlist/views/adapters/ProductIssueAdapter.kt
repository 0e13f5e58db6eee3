/*
 * Fills rows with the image, name and availability status of basket line items. Each row is
 * inflated from a single layout and filled by its ViewHolder. The list is fixed at construction,
 * so the item count is its size.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.domain.basket.models.LineItem
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils

class ProductIssueAdapter(private val products: List<LineItem>) : RecyclerView.Adapter<ProductIssueAdapter.ViewHolder>() {

	class ViewHolder(elementDeListe: View) : RecyclerView.ViewHolder(elementDeListe) {
		fun bind(lineItem : LineItem) {
			if (itemView.context != null) {
				// Line items without a product are skipped, and nothing in the row is set for
				// them.
				lineItem.product?.let {
					ImageUtils.loadImage(
						itemView.context,
						itemView.findViewById<ImageView>(R.id.productLimitedImg),
						it.getLargeImage(itemView.context)
					)
					itemView.findViewById<FontTextView>(R.id.productLimitedTitle)?.text =
						it.name
					// A quantity of zero shows the not-available text and hides the count. Any
					// other quantity shows the partial status and a count: for example, quantity 2
					// and oldQuantity 5 give "2/5 produits disponibles".
					if (lineItem.quantity == 0) {
						itemView.findViewById<FontTextView>(R.id.productLimitedStatus)?.text =
							itemView.context.getString(R.string.basket_line_item_not_available)
						itemView.findViewById<FontTextView>(R.id.productLimitedQuantity)?.visibility =
							View.GONE
					} else {
						itemView.findViewById<FontTextView>(R.id.productLimitedStatus)?.text =
							itemView.context.getString(R.string.line_item_partially_unavailable)
						// Visibility is set again here because a recycled row may have been hidden
						// for a zero-quantity item.
						itemView.findViewById<FontTextView>(R.id.productLimitedQuantity)?.visibility =
							View.VISIBLE
						itemView.findViewById<TextView>(R.id.productLimitedQuantity)?.text =
							"${lineItem.quantity}/${lineItem.oldQuantity} produits disponibles"
					}
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(LayoutInflater.from(parent.context)
			  .inflate(R.layout.product_limitation_lineitem, parent, false))
	}

	override fun getItemCount(): Int  = products.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(products[position])
}

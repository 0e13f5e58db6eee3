/*
 * Fills a home-screen order row from a NewOrderEntity and reports taps to OnOrderSelectedListener.
 * OrderHolder.bind derives four parts. The label comes from the seller, the address or the store,
 * depending on the order kind. The row then shows either a scan view or a delivery-mode icon,
 * followed by the promised date and a status text and colour. The item list is fixed at
 * construction, and context is read from the row's root view.
 */
package fr.valtavik.casinodrive.presentation.home.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity
import fr.valtavik.casinodrive.databinding.ItemHomeOrderBinding
import fr.valtavik.casinodrive.presentation.utils.ui.ShipCondConverter
import java.text.SimpleDateFormat

class OrderHomeAdapter(private val items: List<NewOrderEntity>,

                      private val mOnOrderSelectedListener: OrderHomeAdapter.OnOrderSelectedListener) : RecyclerView.Adapter<OrderHomeAdapter.OrderHolder>() {

    interface OnOrderSelectedListener {
        fun onOrderSelected(order: NewOrderEntity)
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): OrderHolder {
        val binding = ItemHomeOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class OrderHolder(private val binding: ItemHomeOrderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(order: NewOrderEntity) {
            // Marketplace orders show the seller name, Lad orders show the address and others show
            // the store name; a null address or store leaves the label empty.
            binding.label.text =
                if (order.isMarketPlace) {
                    context.getString(R.string.marketplace_send_by_with_name, order.seller.name)
                } else {
                    if (order.shippingCondition == ShipCondEntity.Lad) {
                        order.shippingAddress?.run {
                            // Zip "69000" and city "Lyon" pass "69000 - " and "Lyon" to
                            // address_with_city; a blank zip gives just "Lyon", and a blank zip
                            // and city give an empty label.
                            val tmpZipCode = zipCode.takeIf { it.isNotBlank() }?.let {
                                "$it - "
                            }
                            val tmpCity = city.takeIf { it.isNotBlank() } ?: ""

                            tmpZipCode?.let { context.getString(R.string.address_with_city, tmpZipCode, tmpCity)}
                                    ?: tmpCity
                        }
                    } else {
                        order.store?.name
                    }
                }
            // DriveStore and marketplace orders show the scan view instead of the icon.
            if (order.shippingCondition == ShipCondEntity.DriveStore || order.isMarketPlace) {
                binding.scan.visibility = View.VISIBLE
                binding.icon.visibility = View.GONE
            } else {
                binding.scan.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(
                    order.shippingCondition?.let { ShipCondConverter.toIconRes(order) } ?: 0)
            }

            // Patterns come from string resources and use the default locale; both formats are
            // rebuilt on every bind.
            val dayFormat = SimpleDateFormat(context.getString(R.string.home_orders_datetime_day_format))
            val hourFormat = SimpleDateFormat(context.getString(R.string.home_orders_datetime_hour_format))
            // Day and hour are both taken from promiseDateMin; a null date clears the text.
            binding.datetime.text = order.deliveryEntity.promiseDateMin?.let {
                context.getString(R.string.home_orders_datetime, dayFormat.format(it), hourFormat.format(it))
            } ?: ""

            // The text depends on the shipping condition, while the colour depends on status.
            binding.status.setText(order.orderStatus.getTextResId(order.shippingCondition))
            binding.status.setTextColor(ContextCompat.getColor(context, order.orderStatus.getIconColorId(order.status)))

            binding.root.setOnClickListener { mOnOrderSelectedListener.onOrderSelected(order) }
        }

        private val context: Context
            get() = binding.root.context
    }
}

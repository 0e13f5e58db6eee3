/*
 * Shows a ProductIssueList as a card whose text gives the number of items, above a vertical
 * RecyclerView of those items that an arrow icon collapses and expands. inflate builds the layout
 * without attaching it and binds it. render must run after that on the inflated root: it fills the
 * text, attaches a new ProductIssueAdapter over the content and sets the arrow's click handler.
 * toggleList always changes the list's visibility and the arrow drawable together, so the arrow
 * keeps matching the list's state.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.pedrogomez.renderers.Renderer
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.presentation.checkout.basket.models.ProductIssueList
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductIssueAdapter
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView

class ProductIssueListRenderer : Renderer<ProductIssueList>() {

    /**
     * Replaced with a new adapter on each render call, so it always wraps the content from the
     * latest render.
     */
    private var adapter: ProductIssueAdapter? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // attachToRoot is false, so the returned view is not yet a child of viewGroup and the
        // caller adds it.
        val view = layoutInflater.inflate(R.layout.renderer_product_limitation, viewGroup, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun render(list: List<Any?>) {
        // The !! makes a layout missing any of these ids fail at once with a NullPointerException.
        val alertContent: FontTextView = rootView.findViewById(R.id.fragment_basket_alert_content)!!
        val arrowIcon: ImageView = rootView.findViewById(R.id.show)!!
        val listLayout: RecyclerView = rootView.findViewById(R.id.fragment_basket_product_limitation_rv)!!
        val items = content

        // The item count fills the format argument, so a list of three issues shows the text with
        // 3.
        alertContent.text = context.getString(R.string.basket_limitation_description, items.size)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        listLayout.layoutManager = linearLayoutManager
        adapter = ProductIssueAdapter(items)
        listLayout.adapter = adapter
        // Forces a full rebind even when a RecyclerView is reused across render calls.
        adapter!!.notifyDataSetChanged()

        // Setting the listener on each render replaces the earlier one, so a single click toggles
        // the list once.
        arrowIcon.setOnClickListener {
            toggleList(listLayout, arrowIcon, this@ProductIssueListRenderer, it)
        }
    }

    // Shows or hides the product list and flips the arrow icon accordingly
    private fun toggleList(
        listLayout: RecyclerView,
        arrowIcon: ImageView,
        renderer: ProductIssueListRenderer,
        clickedView: View
    ) {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the next click
        // shows the list with the up arrow.
        if (listLayout.visibility == View.VISIBLE) {
            listLayout.visibility = View.GONE
            arrowIcon.setImageDrawable(ContextCompat.getDrawable(
                renderer.context,
                R.drawable.ic_baseline_arrow_drop_down_24
            ))
        } else {
            listLayout.visibility = View.VISIBLE
            arrowIcon.setImageDrawable(ContextCompat.getDrawable(
                renderer.context,
                R.drawable.ic_baseline_arrow_drop_up_24
            ))
        }
    }
}

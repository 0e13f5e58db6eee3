/*
 * Bridges JavaScript in a web page to native basket handling. Methods marked @JavascriptInterface
 * can be called from the page's script once this object is added to a WebView. Each one parses its
 * string argument and forwards product ids and quantities to the OnJavaScriptEvent callback.
 */
package fr.valtavik.casinodrive.presentation.common.views

import android.content.Context
import android.webkit.JavascriptInterface
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.ProductIdQuantity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BasketWebAppInterface
/** Instantiate the interface and set the context  */
(var mContext: Context, javascriptInterface: BasketWebAppInterface.OnJavaScriptEvent) {
    var javascriptInterface: OnJavaScriptEvent

    interface OnJavaScriptEvent {
        fun onProductsAdded(products: List<ProductIdQuantity>)
        fun onProductAdded(productId: String, quantity: Int?)
    }

    init {
        this.javascriptInterface = javascriptInterface
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun addProduct(jsProduct: String) {
        // Expects an object such as {"product_sap":"123","qty":2}; a missing key or a non-integer
        // qty throws JSONException before the callback runs.
        val json = JSONObject(jsProduct)
        javascriptInterface.onProductAdded(json.getString("product_sap"), json.getInt("qty"))
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun addProducts(jsProductList: String) {
        val jsonProducts = JSONArray(jsProductList)
        val mutableProductIdQuantities = ArrayList<ProductIdQuantity>()
        // Any bad entry throws, so the callback gets nothing rather than a partial list.
        for (i in 0 until jsonProducts.length()) {
            val jsonObject = jsonProducts.getJSONObject(i)
            val productId = jsonObject.getString("product_sap")
            val productQuantity = jsonObject.getInt("qty")
            mutableProductIdQuantities.add(ProductIdQuantity(productId, productQuantity))
        }
        javascriptInterface.onProductsAdded(mutableProductIdQuantities)
    }

    // Adds only one product to cart
    @Suppress("UNUSED")
    @JavascriptInterface
    fun spockeeAddToCart(productId: String) {
        // Quantity is fixed at 1.
        javascriptInterface.onProductAdded(productId, 1)
    }
}

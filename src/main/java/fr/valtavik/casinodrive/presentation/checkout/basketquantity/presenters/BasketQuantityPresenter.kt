/*
 * Presents a basket-quantity screen that groups basket products under overcrowding entities and
 * applies quantity changes. After setView, onCheckFinished fetches the basket once and then
 * listens on the RxBus, so each later EventBasketAndCart rebuilds the same grouping.
 * updateProductQuantity first writes a change to the local basket and then sends it through the
 * set-item interactor, unless the selected store's quantity limit blocks it. The mapping from
 * entity to product ids is built from the first basket that has overcrowding entities and is
 * reused after that. destroy ends the interactor and bus subscriptions.
 */
package fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters

import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.data.stores.entities.BasketOvercrowdingEntity
import fr.valtavik.casinodrive.domain.basket.interactors.GetBasketInteractor
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor
import fr.valtavik.casinodrive.domain.basket.models.Basket
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart
import fr.valtavik.casinodrive.domain.basket.models.LineItem
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.IBasketQuantityView
import fr.valtavik.casinodrive.presentation.checkout.common.models.EventBasketAndCart
import fr.valtavik.casinodrive.presentation.common.executors.RxBus
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper
import fr.valtavik.casinodrive.presentation.utils.product.ProductUtils
import rx.Subscriber
import rx.Subscription

class BasketQuantityPresenter(
    private val mSetBasketItemInteractor: SetBasketItemInteractor,
    getContributionsInteractor: GetContributionsInteractor,
    private val mGetBasketInteractor: GetBasketInteractor,
    private val mUpdateLocalBasketInteractor: UpdateLocalBasketInteractor
) : AddProductToBasketPresenter(
    mSetBasketItemInteractor,
    getContributionsInteractor,
    mUpdateLocalBasketInteractor
),
    IBasketQuantityPresenter {
    /**
     * Set only in setView. Any path that reaches mView before setView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: IBasketQuantityView
    /**
     * Maps each entity to product ids, in the order of that entity's line item ids. It is filled
     * once by updateBasket and never rebuilt.
     */
    private lateinit var overcrowdingEntitiesToProductIds: Map<BasketOvercrowdingEntity, List<String>>
    private var busSubscription: Subscription? = null

    override fun onCheckFinished() {
        mGetBasketInteractor.execute(object : Subscriber<BasketAndCart>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                // Any fetch failure shows the same generic update message, and nothing is retried.
                mView.showError(R.string.basket_error_update_unknown)
            }

            override fun onNext(basketAndCart: BasketAndCart?) {
                // A null result or a null basket is ignored without touching the view.
                basketAndCart?.basket?.let { updateBasket(it) }
            }
        })
        subscribeToBus()
    }

    override fun updateProductQuantity(item: NumberProduct, quantity: Int, isVisibleWhenError: Boolean) {
        // A marketplace product goes only into cartEntries, and any other product only into
        // typedLineItems. One list gets the single entry and the other stays empty.
        val typedLineItems = if (!item.product.isMarketplace) {
            mutableListOf(ProductUtils.createLineItem(item.product, quantity))
        } else mutableListOf()
        val cartEntries = if (item.product.isMarketplace) {
            mutableListOf(ProductUtils.createCartEntry(item.product, quantity))
        } else mutableListOf()

        // This runs before the local update, so an exceeded limit skips both updates below.
        if (isVisibleWhenError && item.product != null) {
            // The limit is looked up for the store currently saved in preferences.
            val productLimitation = item.product.getLimitationForStore(PreferencesHelper.getStoreSelected())
            // With a limit of 5, quantity 6 shows the message and returns, while quantity 5
            // continues to the updates.
            if (productLimitation != null && productLimitation.productQuantityLimitation != null &&
                productLimitation.productQuantityLimitation.toInt() < quantity
            ) {
                // The limit chooses the plural form and is also the formatted number.
                mView.showMessage(
                    mView.viewContext.resources.getQuantityString(
                        R.plurals.basket_add_product_limit_reached,
                        productLimitation.productQuantityLimitation.toInt(),
                        productLimitation.productQuantityLimitation
                    )
                )
                return
            }
        }
        // The items must be set before execute, because execute runs with whatever items were last
        // set.
        mUpdateLocalBasketInteractor.setBasketItems(typedLineItems, cartEntries)
        mUpdateLocalBasketInteractor.execute(BasketAndCartSubscriber(quantity <= 0))

        // The new quantity is stored on the item before configure, so the interactor sends the
        // updated value.
        item.quantity = quantity
        mSetBasketItemInteractor.configure(listOf(item), true, isVisibleWhenError)
        mSetBasketItemInteractor.execute(SetBasketItemSubscriber(isVisibleWhenError))
    }

    override fun destroy() {
        mSetBasketItemInteractor.unsubscribe()
        mGetBasketInteractor.unsubscribe()
        busSubscription?.unsubscribe()
    }

    override fun setView(view: IBasketQuantityView) {
        // The base presenter also keeps the view, for its own subscribers.
        super.setView(view)
        mView = view
    }

    private fun subscribeToBus() {
        // Events of any other type are ignored.
        busSubscription = RxBus.getInstance().observe().subscribe { event: Any? ->
            if (event is EventBasketAndCart) {
                event.basketAndCart?.basket?.let { updateBasket(it) }
            }
        }
    }

    private fun updateBasket(basket: Basket) {
        // Without a controlBasket or an entity list, this returns without rendering and leaves the
        // map unbuilt, so a later basket can build it.
        if (!::overcrowdingEntitiesToProductIds.isInitialized) {
            val basketOvercrowdingEntities = basket.controlBasket?.basketOvercrowdingEntities ?: return
            overcrowdingEntitiesToProductIds = mapOvercrowdingToProductIds(basket.lineItems, basketOvercrowdingEntities)
        }
        // The content is rendered only when every line item has its product loaded; otherwise this
        // update is skipped.
        if (!basket.lineItems.any { it.product == null }) {
            mView.setContent(
                overcrowdingEntitiesToProductIds.map {
                    // apply changes the entity key object itself, giving it the current basket's
                    // items for its stored product ids. For example, ids [p1, p2] with only p1
                    // left in the basket give lineItems containing only p1's item.
                    it.key.apply { lineItems = it.value.mapNotNull { productId -> basket.lineItems.firstOrNull { it.productId == productId } } }
                })
        }
    }

    private fun mapOvercrowdingToProductIds(lineItems: List<LineItem>, basketOvercrowdingEntities: List<BasketOvercrowdingEntity>) =
        basketOvercrowdingEntities.associateWith {
            // Each line item id is resolved to a product id through the current line items. Ids
            // that have no matching line item are dropped.
            it.lineItemsId.mapNotNull { lineItems.firstOrNull { lineItem -> lineItem.lineItemId == it }?.productId }
        }

    private inner class SetBasketItemSubscriber(checkLimit: Boolean) :
        DefaultSetBasketItemSubscriber(checkLimit) {
        /**
         * The base handling runs first, and then the generic update error is shown.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            mView.showError(R.string.basket_error_update_unknown)
        }
    }

    /**
     * Every override here only forwards to DefaultSubscriber.
     */
    private class BasketAndCartSubscriber(isRemove: Boolean) : DefaultSubscriber<BasketAndCart>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onNext(basket: BasketAndCart) {
            super.onNext(basket)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }
}

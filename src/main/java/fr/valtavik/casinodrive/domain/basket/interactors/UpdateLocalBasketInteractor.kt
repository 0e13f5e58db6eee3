/*
 * Stores a batch of line items and cart entries, then hands them to the base class's
 * updateLocalBasketAndCart when the use case runs, giving a BasketAndCart stream. Call
 * setBasketItems before executing, because the lists are read only when createObservable builds
 * the stream.
 */
package fr.valtavik.casinodrive.domain.basket.interactors

import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart
import fr.valtavik.casinodrive.domain.basket.models.CartEntry
import fr.valtavik.casinodrive.domain.basket.models.LineItem
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository
import rx.Observable

/**
 * An interactor that allows to update multiple items in the local basket.
 * It will emit a [BasketAndCart] model on [Observable.onNext].
 */
class UpdateLocalBasketInteractor(
        threadExecutor: IThreadExecutor,
        postExecutionThread: IPostExecutionThread,
        basketRepository: IBasketRepository,
        productRepository: IProductRepository
) : BaseBasketUseCase<BasketAndCart>(threadExecutor, postExecutionThread, basketRepository, productRepository) {
    /**
     * These start empty, so if setBasketItems never runs, createObservable passes two empty lists.
     */
    private var lineItems: List<LineItem> = ArrayList()
    private var cartEntries: List<CartEntry> = ArrayList()

    /**
     * Keeps the given list references and replaces any earlier batch.
     */
    fun setBasketItems(lineItems: List<LineItem>, cartEntries: List<CartEntry>) {
        this.lineItems = lineItems
        this.cartEntries = cartEntries
    }

    override fun createObservable(): Observable<BasketAndCart> {
        return updateLocalBasketAndCart(lineItems, cartEntries)
    }

}

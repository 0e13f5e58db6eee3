/*
 * Fetches the product a deep link points to. It uses the store, user and second user ids saved in
 * preferences, plus the id given through setParameters. Preferences are read each time the stream
 * is built, so it sees the current stored values.
 */
package fr.valtavik.casinodrive.domain.product.interactors

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor
import fr.valtavik.casinodrive.domain.common.interactors.UseCase
import fr.valtavik.casinodrive.domain.product.models.Product
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper
import rx.Observable

class GetProductFromDeepLinkInteractor protected constructor(
        threadExecutor: IThreadExecutor,
        postExecutionThread: IPostExecutionThread,
        private val mProductRepository: IProductRepository
) : UseCase<Product>(threadExecutor, postExecutionThread) {

    /**
     * Because this is lateinit, createObservable throws if setParameters was not called first.
     */
    private lateinit var mSigmaId: String

    override fun createObservable(): Observable<Product> {
        val storeSelectedId = PreferencesHelper.getStoreSelected()?.storeId ?: ""
        val userId = PreferencesHelper.getUserId() ?: ""
        val cUserId = PreferencesHelper.getCUserId() ?: ""
        // If any id is null or blank, the stream completes without emitting and the repository is
        // not called.
        return if (storeSelectedId.isNotBlank() && userId.isNotBlank() && cUserId.isNotBlank()) {
            mProductRepository.getProductFromDeeplink(storeSelectedId, userId, cUserId, mSigmaId)
        } else Observable.empty()
    }

    fun setParameters(sigmaId: String) {
        this.mSigmaId = sigmaId
    }
}

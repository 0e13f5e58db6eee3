/*
 * Builds a product search URL from stored filters and asks the repository for the matching
 * Category. Call setFilters first, because the store id and search text are lateinit. The first
 * matching case wins: path filter alone, query filter alone, both together, then category filter,
 * and otherwise a text search using the selected store's shipping condition.
 */
package fr.valtavik.casinodrive.domain.product.interactors

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor
import fr.valtavik.casinodrive.domain.common.interactors.UseCase
import fr.valtavik.casinodrive.domain.product.models.Category
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper
import rx.Observable

class SearchFilterProductsInteractor protected constructor(
        threadExecutor: IThreadExecutor,
        postExecutionThread: IPostExecutionThread,
        private val mProductRepository: IProductRepository
) : UseCase<Category>(threadExecutor, postExecutionThread) {

    /**
     * Null and empty both count as absent in createObservable.
     */
    private var queryFilter: String? = null
    private var categoryFilter: String? = null
    private var pathFilter: String? = null
    private lateinit var mFatherStoreId: String
    private lateinit var mSearchQuery: String

    override fun createObservable(): Observable<Category> {
        val urlToCall: String
        // Each filter goes directly after the products segment with no separator, so it must carry
        // its own path or query characters.
        return if (pathFilter.isNullOrEmpty().not() && queryFilter.isNullOrEmpty()) {
            urlToCall = WS_SEARCH_URL + mFatherStoreId + WS_SEARCH_PRODUCTS + pathFilter
            mProductRepository.searchWithFilter(urlToCall)
        } else if (pathFilter.isNullOrEmpty() && queryFilter.isNullOrEmpty().not()) {
            urlToCall = WS_SEARCH_URL + mFatherStoreId + WS_SEARCH_PRODUCTS + queryFilter
            mProductRepository.searchWithFilter(urlToCall)
        } else if (pathFilter.isNullOrEmpty().not() && queryFilter.isNullOrEmpty().not()) {
            // keep only the parameters after the "?" of the query filter
            val urlParameters = queryFilter!!.substring(queryFilter!!.indexOf("?") + 1)
            // The trimmed value is stored back. On a rerun there is no "?" left, indexOf gives -1
            // and substring(0) keeps the whole string, so the URL stays the same.
            queryFilter = urlParameters
            // For example, query filter "a?b=1" becomes "b=1" and is joined to the path filter
            // with "&".
            urlToCall = WS_SEARCH_URL + mFatherStoreId + WS_SEARCH_PRODUCTS + pathFilter + "&" + urlParameters
            mProductRepository.searchWithFilter(urlToCall)
        } else if (categoryFilter.isNullOrEmpty().not()) {
            urlToCall = WS_SEARCH_URL + mFatherStoreId + WS_SEARCH_PRODUCTS + categoryFilter!!
            mProductRepository.searchWithFilter(urlToCall)
        } else {
            // Reached only when the path, query and category filters are all absent; the search
            // text goes into the q parameter.
            urlToCall = WS_SEARCH_URL + mFatherStoreId + WS_SEARCH_PRODUCTS_BIS + PreferencesHelper.getStoreSelected().shipCond.key + Q_FILTER_QUERY_ATTRIBUTE + mSearchQuery
            mProductRepository.searchWithFilter(urlToCall)
        }
    }

    fun setFilters(fatherStoreId: String, searchQuery: String, queryFilter: String?, pathFilter: String?, categoryFilter: String?) {
        this.mFatherStoreId = fatherStoreId
        this.mSearchQuery = searchQuery
        this.queryFilter = queryFilter
        this.pathFilter = pathFilter
        this.categoryFilter = categoryFilter
    }

    companion object {
        private const val WS_SEARCH_URL = "ws-eco/v3/ws-content/v1/stores/"
        private const val WS_SEARCH_PRODUCTS = "/products"
        private const val WS_SEARCH_PRODUCTS_BIS = "/products/search?shipCond="
        private const val Q_FILTER_QUERY_ATTRIBUTE = "&q="
    }

}

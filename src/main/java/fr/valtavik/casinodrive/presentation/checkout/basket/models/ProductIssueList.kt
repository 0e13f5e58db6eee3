/*
 * A data class that is itself a List, delegating every call to products; the no-argument
 * constructor makes an empty one.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.models

import fr.valtavik.casinodrive.domain.basket.models.LineItem

data class ProductIssueList(val products : List<LineItem>) : List<LineItem> by products {

	constructor() : this(listOf())
}

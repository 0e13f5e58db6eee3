/*
 * Lists payment types, each with a key equal to its constant name and a credit-card flag; only
 * MAGASIN, PAYPAL and APPLEPAY are not cards.
 */
package fr.valtavik.casinodrive.data.orders.entities

enum class PaymentTypeEnum(val key: String, val isCreditCard: Boolean) {
    AMERICAN_EXPRESS("AMERICAN_EXPRESS", true),
    BANQUE_CASINO("BANQUE_CASINO", true),
    MAGASIN("MAGASIN", false),
    CB("CB", true),
    MASTERCARD("MASTERCARD", true),
    MASTERCARD_CDISCOUNT("MASTERCARD_CDISCOUNT", true),
    PAYPAL("PAYPAL", false),
    VISA("VISA", true),
    APPLEPAY("APPLEPAY", false)
}

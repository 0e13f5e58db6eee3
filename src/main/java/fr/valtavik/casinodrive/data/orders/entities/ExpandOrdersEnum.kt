/*
 * Pairs each order expansion option with a PascalCase string key that differs from the constant
 * name.
 */
package fr.valtavik.casinodrive.data.orders.entities

enum class ExpandOrdersEnum(val key: String) {
    STORE("Store"),
    SHIPPINGADDRESS("ShippingAddress"),
    BILLINGADDRESS("BillingAddress"),
    PRODUCTCOUNT("ProductCount"),
    SELLER("Seller"),
    PRICING("Pricing")
}

/*
 * Enumerates shipping condition types, each holding its PascalCase string form in value.
 */
package fr.valtavik.casinodrive.data.basket.entities

enum class ShippingConditionTypeEntity(val value: String) {
    DRIVE("Drive"),
    PEDESTRIAN("Pedestrian"),
    LOCKER("Locker"),
    HOMEDELIVERY("HomeDelivery"),
    PICKUPDELIVERY("PickupDelivery"),
}

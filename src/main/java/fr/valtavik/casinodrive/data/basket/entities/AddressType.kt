/*
 * Lists address kinds, each carrying its string form in value.
 */
package fr.valtavik.casinodrive.data.basket.entities

enum class AddressType (val value: String){
    XXDEFAULT("XXDEFAULT"),
    SHIPTO("SHIP_TO"),
    BILLTO("BILL_TO")
}

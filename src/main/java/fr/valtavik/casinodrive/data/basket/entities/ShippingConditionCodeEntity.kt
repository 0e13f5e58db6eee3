/*
 * Enumerates shipping condition codes, each paired with its string in value. Every constant name
 * is that string with the underscores removed, for example DRIVEACCOLE for DRIVE_ACCOLE.
 */
package fr.valtavik.casinodrive.data.basket.entities

enum class ShippingConditionCodeEntity(val value: String) {
    CASIERS("CASIERS"),

    DRIVEACCOLE("DRIVE_ACCOLE"),

    DRIVESOLO("DRIVE_SOLO"),

    DRIVETRAITEUR("DRIVE_TRAITEUR"),

    LAD("LAD"),

    LADCDISCOUNT("LAD_CDISCOUNT"),

    LADTRANSIT("LAD_TRANSIT"),

    PIETON("PIETON"),

    POINTRETRAITGENERIQUE("POINT_RETRAIT_GENERIQUE"),

    POINTRETRAITLIVRAISON("POINT_RETRAIT_LIVRAISON"),

    POINTRETRAITMAGASIN("POINT_RETRAIT_MAGASIN"),

    POINTRETRAITPROXIMITE("POINT_RETRAIT_PROXIMITE"),

    RETRAITEXPRESS("RETRAIT_EXPRESS"),
}

/*
 * Holds only the column-name constant for a delivery-mode id column.
 */
package fr.valtavik.casinodrive.data.basket.database.entities;

public class DeliveryModeDatabaseEntity {

    public static final String ID_COLUMN = "id";
}

/*
 * Maps an order's shipping condition to a string resource and a drawable resource. Both methods
 * use the same switch cases, so a label and its icon stay in the same group. A null order, a null
 * condition and any value not listed all fall back to drive.
 */
package fr.valtavik.casinodrive.presentation.utils.ui;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;

/**
 * Turns an order's shipping condition into its label and icon resources, with the same groups as
 * ShipCondContainerEntity: home delivery, walker, lockers, and drive for everything else.
 */
public class ShipCondConverter {

    public static int getLabel(NewOrderEntity order) {
        ShipCondEntity shipCond = order == null ? null : order.getShippingCondition();
        if (shipCond == null) {
            return R.string.account_order_delivery_drive;
        }
        switch (shipCond) {
            // Marketplace orders share the home-delivery label.
            case Lad:
            case MarketPlace:
                return R.string.account_order_delivery_lad;
            // ShopPoint is grouped with Walker, so both read as pedestrian.
            case Walker:
            case ShopPoint:
                return R.string.account_order_delivery_pedestrian;
            case Casiers:
                return R.string.account_order_delivery_locker;
            default:
                return R.string.account_order_delivery_drive;
        }
    }

    /**
     * Keep these cases in step with getLabel. A case added to one switch but not the other would
     * pair a label with another group's icon.
     */
    public static int toIconRes(NewOrderEntity order) {
        ShipCondEntity shipCond = order == null ? null : order.getShippingCondition();
        if (shipCond == null) {
            return R.drawable.drive_small;
        }
        switch (shipCond) {
            case Lad:
            case MarketPlace:
                return R.drawable.delivery_truck_small;
            case Walker:
            case ShopPoint:
                return R.drawable.walker_small;
            case Casiers:
                return R.drawable.casier_icon;
            default:
                return R.drawable.drive_small;
        }
    }
}

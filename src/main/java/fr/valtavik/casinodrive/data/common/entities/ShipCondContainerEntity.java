/*
 * Base for entities that carry a delivery method and a shipping condition, and that turns them
 * into display text, an order label and an icon resource. All three getters follow one rule. A
 * non-null delivery method decides, otherwise the shipping condition decides, and any unmatched
 * value falls back to the drive resource.
 */
package fr.valtavik.casinodrive.data.common.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.DeliveryMethodEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;

public abstract class ShipCondContainerEntity extends BaseEntity {

   public abstract DeliveryMethodEntity getDeliveryMethodEntity();

   public abstract ShipCondEntity getShipCond();



   /**
    * Example: with no delivery method and ship cond Casiers, the result is the locker string. With
    * delivery method Locker, the ship cond is never read.
    */
   @JsonIgnore
   public int getShipCondTextResId() {
      if (getDeliveryMethodEntity() != null) {
         switch (getDeliveryMethodEntity()) {
            case Pedestrian:
               return R.string.store_detail_shipcond_walker;
            case Locker:
               return R.string.store_detail_shipcond_casier;
            case HomeDelivery:
               return R.string.store_detail_shipcond_lad;
         }
         // Reached for any delivery method other than the three matched, because that switch has
         // no default.
         return R.string.store_detail_shipcond_drive;
      }
      switch (getShipCond()) {
         case Lad:
            return R.string.store_detail_shipcond_lad;
         case Walker:
         // ShopPoint shares Walker's pedestrian resource.
         case ShopPoint:
            return R.string.store_detail_shipcond_walker;
         case Casiers:
            return R.string.store_detail_shipcond_casier;
         default:
            return R.string.store_detail_shipcond_drive;
      }
   }

   /**
    * Same precedence and fallbacks as getShipCondTextResId, but it picks order-history labels
    * instead.
    */
   @JsonIgnore
   public int getShipCondOrderLabel() {

      if (getDeliveryMethodEntity() != null) {
         switch (getDeliveryMethodEntity()) {
            case Pedestrian:
               return R.string.account_order_delivery_pedestrian;
            case Locker:
               return R.string.account_order_delivery_locker;
            case HomeDelivery:
               return R.string.account_order_delivery_lad;
         }
         return R.string.account_order_delivery_drive;
      }

      switch (getShipCond()) {
         case Lad:
            return R.string.account_order_delivery_lad;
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
    * Same mapping again, returning drawables. Lad and HomeDelivery both give the truck icon.
    */
   @JsonIgnore
   public int getShipCondIconResId() {

      if (getDeliveryMethodEntity() != null) {
         switch (getDeliveryMethodEntity()) {
            case Pedestrian:
               return R.drawable.walker_small;
            case Locker:
               return R.drawable.casier_icon;
            case HomeDelivery:
               return R.drawable.delivery_truck_small;
         }
         return R.drawable.drive_small;
      }

      switch (getShipCond()) {
         case Lad:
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

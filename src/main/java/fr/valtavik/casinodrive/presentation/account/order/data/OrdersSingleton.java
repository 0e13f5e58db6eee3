/*
 * Holds one process-wide instance, created lazily, that stores a list of order entities and a
 * public loaded flag. getInstance is synchronized, so concurrent first calls still create a single
 * instance.
 */
package fr.valtavik.casinodrive.presentation.account.order.data;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;

import java.util.List;

public class OrdersSingleton {

    private static OrdersSingleton instance;

    private List<NewOrderEntity> orders;

    /**
     * Starts as false.
     */
    public boolean ordersLoaded = false;

    private OrdersSingleton(){}

    public static synchronized OrdersSingleton getInstance() {
        if(instance == null) {
            instance = new OrdersSingleton();
        }

        return instance;
    }

    public List<NewOrderEntity> getOrders() { return orders; }

    public void setOrders(List<NewOrderEntity> orders) {
        this.orders = orders;
    }
}

/*
 * Turns a newly placed order into the OrderEntity shape through createObject. That method copies
 * the order id, product count, voucher and shipping condition, then builds the nested customer
 * from the shipping address and the nested store from the store and father store. The helpers only
 * read from the NewOrderEntity passed to them and share no state, so they can run in any order.
 */
package fr.valtavik.casinodrive.data.orders.mapper;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.orders.entities.CustomerEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.EarnEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreAddressEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreLoyaltyEntity;

public class NewOrderDataMapper extends BaseDataMapper<NewOrderEntity, OrderEntity> {

    /**
     * Customer identity is taken from the shipping address, not from a separate customer record; a
     * null shipping address throws NullPointerException on the first getter call.
     */
    private CustomerEntity getCustomerEntity(NewOrderEntity orderEntity) {
        final CustomerEntity customerEntity = new CustomerEntity();

        customerEntity.setEmail(orderEntity.getShippingAddress().getEmail());
        customerEntity.setTitle(orderEntity.getShippingAddress().getTitle());
        customerEntity.setFirstName(orderEntity.getShippingAddress().getFirstName());
        customerEntity.setLastName(orderEntity.getShippingAddress().getLastName());

        return customerEntity;
    }

    private StoreLoyaltyEntity getLoyalty(NewOrderEntity newOrderEntity) {
        final StoreLoyaltyEntity loyaltyEntity = new StoreLoyaltyEntity();
        new EarnEntity();

        return loyaltyEntity;
    }

    /**
     * Copies the street number, street, zip code and city of the order's store; latitude and
     * longitude are not read from the order and are set to 0.0.
     */
    private StoreAddressEntity getStoreAddress(NewOrderEntity newOrderEntity) {
        final StoreAddressEntity addressEntity = new StoreAddressEntity();

        addressEntity.setStreetNumber(newOrderEntity.getStore().getAddress().getStreetNumber());
        addressEntity.setStreet(newOrderEntity.getStore().getAddress().getStreet());
        addressEntity.setZipCode(newOrderEntity.getStore().getAddress().getZipCode());
        addressEntity.setCity(newOrderEntity.getStore().getAddress().getCity());
        addressEntity.setLatitude(0.0);
        addressEntity.setLongitude(0.0);

        return addressEntity;
    }

    /**
     * Id, name, brand and webshop id come from getStore, but the father store id comes from
     * getFatherStore, so both must be non-null; the sale condition is explicitly set to null.
     */
    private StoreEntity getStoreEntity(NewOrderEntity newOrderEntity) {
        final StoreEntity storeEntity = new StoreEntity();

        storeEntity.setStoreId(newOrderEntity.getStore().getStoreId());
        storeEntity.setFatherStoreId(newOrderEntity.getFatherStore().getStoreId());
        storeEntity.setName(newOrderEntity.getStore().getName());
        storeEntity.setBrand(newOrderEntity.getStore().getBrand());
        storeEntity.setShipCond(newOrderEntity.getShippingCondition());
        storeEntity.setSaleCond(null);
        storeEntity.setWebshopId(newOrderEntity.getStore().getWebshopId());

        return storeEntity;
    }

    @Override
    public OrderEntity createObject(NewOrderEntity toTransform) {
        final OrderEntity entity = new OrderEntity();

        entity.setOrderId(toTransform.getOrderId());
        entity.setWebShopId(toTransform.getStore().getWebshopId());
        entity.setShipCond(toTransform.getShippingCondition());
        entity.setProductNumber(toTransform.getProductCount());
        entity.setVoucherId(toTransform.getVoucherId());
        entity.setCustomer(getCustomerEntity(toTransform));
        entity.setStore(getStoreEntity(toTransform));

        return entity;
    }

}

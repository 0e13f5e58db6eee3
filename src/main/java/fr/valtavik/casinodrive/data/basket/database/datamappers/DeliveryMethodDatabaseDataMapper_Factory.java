/*
 * Provider for DeliveryMethodDatabaseDataMapper: create hands back one shared factory, while each
 * get call returns a new mapper.
 */
package fr.valtavik.casinodrive.data.basket.database.datamappers;

import javax.inject.Provider;

public final class DeliveryMethodDatabaseDataMapper_Factory implements Provider {
    public static DeliveryMethodDatabaseDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeliveryMethodDatabaseDataMapper newInstance() {
        return new DeliveryMethodDatabaseDataMapper();
    }

    @Override
    public DeliveryMethodDatabaseDataMapper get() {
        return newInstance();
    }

    /**
     * The holder class delays creating the shared factory until create first runs; JVM class
     * initialisation makes that happen exactly once, even across threads.
     */
    private static final class InstanceHolder {
        private static final DeliveryMethodDatabaseDataMapper_Factory INSTANCE =
                new DeliveryMethodDatabaseDataMapper_Factory();
    }
}

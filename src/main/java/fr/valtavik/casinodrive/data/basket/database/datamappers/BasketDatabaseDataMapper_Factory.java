/*
 * Provider that builds BasketDatabaseDataMapper. The line-item mapper is pulled from the held
 * provider at each get call, not when the factory is created, and each get returns a new mapper.
 */
package fr.valtavik.casinodrive.data.basket.database.datamappers;

import javax.inject.Provider;

public final class BasketDatabaseDataMapper_Factory implements Provider {
    private final Provider<LineItemDatabaseDataMapper> lineItemDatabaseDataMapperProvider;

    public BasketDatabaseDataMapper_Factory(
            Provider<LineItemDatabaseDataMapper> lineItemDatabaseDataMapperProvider) {
        this.lineItemDatabaseDataMapperProvider = lineItemDatabaseDataMapperProvider;
    }

    public static BasketDatabaseDataMapper_Factory create(
            Provider<LineItemDatabaseDataMapper> lineItemDatabaseDataMapperProvider) {
        return new BasketDatabaseDataMapper_Factory(lineItemDatabaseDataMapperProvider);
    }

    /**
     * Builds the mapper directly for callers that already hold the line-item mapper, skipping any
     * provider.
     */
    public static BasketDatabaseDataMapper newInstance(
            LineItemDatabaseDataMapper lineItemDatabaseDataMapper) {
        return new BasketDatabaseDataMapper(lineItemDatabaseDataMapper);
    }

    @Override
    public BasketDatabaseDataMapper get() {
        return newInstance(lineItemDatabaseDataMapperProvider.get());
    }
}

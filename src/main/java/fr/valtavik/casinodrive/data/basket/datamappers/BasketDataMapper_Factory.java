/*
 * Supplies BasketDataMapper instances through the javax.inject Provider interface, building each
 * one around a LineItemDataMapper obtained from the wrapped provider.
 */
package fr.valtavik.casinodrive.data.basket.datamappers;

import javax.inject.Provider;

public final class BasketDataMapper_Factory implements Provider {
    private final Provider<LineItemDataMapper> lineItemDataMapperProvider;

    public BasketDataMapper_Factory(Provider<LineItemDataMapper> lineItemDataMapperProvider) {
        this.lineItemDataMapperProvider = lineItemDataMapperProvider;
    }

    @Override
    public BasketDataMapper get() {
        // Queries the wrapped provider once per call and builds a new BasketDataMapper around its
        // result.
        return newInstance(lineItemDataMapperProvider.get());
    }

    public static BasketDataMapper_Factory create(Provider<LineItemDataMapper> lineItemDataMapperProvider) {
        return new BasketDataMapper_Factory(lineItemDataMapperProvider);
    }

    /**
     * Builds a mapper directly from a line-item mapper the caller already holds.
     */
    public static BasketDataMapper newInstance(LineItemDataMapper lineItemDataMapper) {
        return new BasketDataMapper(lineItemDataMapper);
    }
}

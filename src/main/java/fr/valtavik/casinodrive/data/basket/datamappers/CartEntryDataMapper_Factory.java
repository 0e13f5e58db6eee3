/*
 * Provides new CartEntryDataMapper instances through the javax.inject Provider interface.
 */
package fr.valtavik.casinodrive.data.basket.datamappers;

import javax.inject.Provider;

public final class CartEntryDataMapper_Factory implements Provider {
    @Override
    public CartEntryDataMapper get() {
        return newInstance();
    }

    public static CartEntryDataMapper_Factory create() {
        // Returns one shared factory instance; the factory has no fields, so a single instance
        // serves every caller.
        return InstanceHolder.INSTANCE;
    }

    public static CartEntryDataMapper newInstance() {
        return new CartEntryDataMapper();
    }

    /**
     * The JVM initialises this holder, and so creates INSTANCE, only on first access.
     */
    private static final class InstanceHolder {
        private static final CartEntryDataMapper_Factory INSTANCE = new CartEntryDataMapper_Factory();
    }
}

/*
 * Provides new LineItemDataMapper instances through the javax.inject Provider interface.
 */
package fr.valtavik.casinodrive.data.basket.datamappers;

import javax.inject.Provider;

public final class LineItemDataMapper_Factory implements Provider {
    @Override
    public LineItemDataMapper get() {
        return newInstance();
    }

    public static LineItemDataMapper_Factory create() {
        // Every call returns the same holder-held factory, which has no fields.
        return InstanceHolder.INSTANCE;
    }

    public static LineItemDataMapper newInstance() {
        return new LineItemDataMapper();
    }

    /**
     * Loaded, and its instance created, only on first use.
     */
    private static final class InstanceHolder {
        private static final LineItemDataMapper_Factory INSTANCE = new LineItemDataMapper_Factory();
    }
}

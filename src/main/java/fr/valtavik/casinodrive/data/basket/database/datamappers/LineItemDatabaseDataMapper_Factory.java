/*
 * Provider for LineItemDatabaseDataMapper: create hands back one shared factory, and get builds a
 * new mapper on every call.
 */
package fr.valtavik.casinodrive.data.basket.database.datamappers;

import javax.inject.Provider;

public final class LineItemDatabaseDataMapper_Factory implements Provider {
    public static LineItemDatabaseDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LineItemDatabaseDataMapper newInstance() {
        return new LineItemDatabaseDataMapper();
    }

    @Override
    public LineItemDatabaseDataMapper get() {
        return newInstance();
    }

    /**
     * Lazy holder: JVM class initialisation builds the shared factory once, on the first create
     * call.
     */
    private static final class InstanceHolder {
        private static final LineItemDatabaseDataMapper_Factory INSTANCE = new LineItemDatabaseDataMapper_Factory();
    }
}

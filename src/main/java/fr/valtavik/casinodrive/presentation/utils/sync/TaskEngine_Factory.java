/*
 * Supplies TaskEngine objects: create returns one shared factory held in a nested holder class
 * that is initialised on first use, while get and newInstance each construct a new TaskEngine.
 */
package fr.valtavik.casinodrive.presentation.utils.sync;

import javax.inject.Provider;

public final class TaskEngine_Factory implements Provider<TaskEngine> {
    @Override
    public TaskEngine get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final TaskEngine_Factory INSTANCE = new TaskEngine_Factory();
    }

    ;

    public static TaskEngine_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TaskEngine newInstance() {
        return new TaskEngine();
    }
}

/*
 * Builds BackupCleanupInteractor from five injected providers. Each get() resolves every provider
 * anew and constructs a fresh interactor, so no instance is shared between calls unless the
 * providers themselves return shared objects.
 */
package fr.valtavik.casinodrive.domain.common.interactors;

import fr.valtavik.casinodrive.data.common.sharedprefs.ISharedPrefsManager;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.component.BackupManager;

import javax.inject.Provider;

public final class BackupCleanupInteractor_Factory implements Provider {
    /**
     * Providers are kept as they are and read only inside get(), so constructing the factory
     * resolves no dependency.
     */
    private Provider<IThreadExecutor> executor;
    private Provider<IPostExecutionThread> thread;
    private Provider<ITApplication> application;
    private Provider<BackupManager> backupManager;
    private Provider<ISharedPrefsManager> sharedPrefsManager;

    public BackupCleanupInteractor_Factory(Provider<IThreadExecutor> executor, Provider<IPostExecutionThread> thread,
            Provider<ITApplication> application, Provider<BackupManager> backupManager,
            Provider<ISharedPrefsManager> sharedPrefsManager) {
        this.executor = executor;
        this.thread = thread;
        this.application = application;
        this.backupManager = backupManager;
        this.sharedPrefsManager = sharedPrefsManager;
    }

    /**
     * Static builder taking already-resolved dependencies in the interactor's constructor order:
     * executor, post-execution thread, application, backup manager, shared preferences manager.
     */
    public static BackupCleanupInteractor newInstance(IThreadExecutor executor, IPostExecutionThread thread,
            ITApplication application, BackupManager backupManager, ISharedPrefsManager sharedPrefsManager) {
        return new BackupCleanupInteractor(executor, thread, application, backupManager, sharedPrefsManager);
    }

    @Override
    public BackupCleanupInteractor get() {
        // Resolves the five providers in declaration order at each call.
        return newInstance(executor.get(), thread.get(), application.get(), backupManager.get(), sharedPrefsManager.get());
    }

}

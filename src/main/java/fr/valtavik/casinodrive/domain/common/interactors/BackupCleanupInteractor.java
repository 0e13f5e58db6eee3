/*
 * Runs a one-time reset through BackupManager as a use case that emits no items and only
 * completes; a flag in shared preferences guards the reset. UseCase.getObservable wraps it, so the
 * check and the reset happen on the thread executor at each subscription, not when the interactor
 * is built.
 */
package fr.valtavik.casinodrive.domain.common.interactors;

import fr.valtavik.casinodrive.data.common.sharedprefs.ISharedPrefsManager;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.component.BackupManager;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Observable;

public class BackupCleanupInteractor extends UseCase {

    private final BackupManager backupManager;
    private final ISharedPrefsManager sharedPrefsManager;
    ITApplication application;

    public BackupCleanupInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, ITApplication application, BackupManager backupManager, ISharedPrefsManager sharedPrefsManager) {
        super(threadExecutor, postExecutionThread);
        this.application = application;
        this.sharedPrefsManager = sharedPrefsManager;
        this.backupManager = backupManager;
    }

    @Override
    protected Observable createObservable() {
        // Completable.toObservable carries no onNext values, so subscribers see only onCompleted
        // or onError.
        return Completable.create(new Completable.OnSubscribe() {
            @Override
            public void call(CompletableSubscriber c) {
                // The cleanup runs only once; the flag is stored in the shared preferences
                if (!sharedPrefsManager.getBackupCleanupDone(application)) {
                    backupManager.reset(application);
                    // The flag is written only after reset returns, so a reset that throws leaves
                    // it false and the cleanup runs again on the next subscription.
                    sharedPrefsManager.setBackupCleanupDone(application, true);
                }
                c.onCompleted();
            }
        }).toObservable();
    }
}

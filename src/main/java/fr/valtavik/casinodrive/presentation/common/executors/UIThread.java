/*
 * Gives the domain layer the Android main-thread scheduler, so results posted through it are
 * delivered on the UI thread.
 */
package fr.valtavik.casinodrive.presentation.common.executors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class UIThread implements IPostExecutionThread {

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

}

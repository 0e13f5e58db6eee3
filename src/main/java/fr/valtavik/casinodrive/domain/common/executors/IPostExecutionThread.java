/*
 * Supplies the RxJava Scheduler on which use-case results are observed.
 */
package fr.valtavik.casinodrive.domain.common.executors;

import rx.Scheduler;

public interface IPostExecutionThread {
    Scheduler getScheduler();
}

/*
 * Executor type that UseCase wraps with Schedulers.from to run subscriptions.
 */
package fr.valtavik.casinodrive.domain.common.executors;

import java.util.concurrent.Executor;

public interface IThreadExecutor extends Executor {
}

/*
 * Base for RxJava use cases. Subclasses build the source in createObservable, and getObservable
 * subscribes to it on the thread executor and delivers results on the post-execution scheduler.
 * execute keeps the resulting Subscription so that unsubscribe can cancel it.
 */
package fr.valtavik.casinodrive.domain.common.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public abstract class UseCase<T> {

    private final IThreadExecutor threadExecutor;
    private final IPostExecutionThread postExecutionThread;

    /**
     * Starts as an empty subscription, so unsubscribe before any execute has nothing to cancel and
     * does not hit a null.
     */
    private Subscription subscription = Subscriptions.empty();

    public UseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public void execute(Subscriber<T> useCaseSubscriber) {
        // Each call replaces the stored subscription, so unsubscribe cancels only the most recent
        // execute.
        this.subscription = this.getObservable().subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        if (!this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    protected abstract Observable<T> createObservable();

    public Observable<T> getObservable() {
        return this.createObservable()
                .subscribeOn(Schedulers.from(this.threadExecutor))
                .observeOn(this.postExecutionThread.getScheduler());
    }
}

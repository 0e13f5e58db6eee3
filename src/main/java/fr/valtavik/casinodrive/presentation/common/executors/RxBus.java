/*
 * Process-wide event bus built on one shared subject: post() pushes any object into it, and
 * observe() hands subscribers a stream delivered on the Android main thread. Since the subject
 * replays its latest value, a new subscriber first receives the most recent event posted before it
 * subscribed.
 */
package fr.valtavik.casinodrive.presentation.common.executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subjects.BehaviorSubject;

/**
 * The event bus
 *
 */

public class RxBus {

    /**
     * Created eagerly in the static block, so getInstance never returns null.
     */
    private static RxBus instance;
    private final Subject<Object, Object> subject;

    static {
        instance = new RxBus();
    }

    private RxBus() {
        // BehaviorSubject replays the last item to new subscribers; wrapping it in
        // SerializedSubject lets post() be called from several threads at once.
        subject = new SerializedSubject<>(BehaviorSubject.create());
    }

    public static RxBus getInstance() {
        return instance;
    }

    public void post(Object object) {
        subject.onNext(object);
    }

    public Observable<Object> observe() {
        // Subscription and delivery both happen on the main thread, and an error in the stream
        // ends it quietly as an empty completion.
        return subject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(Observable.empty());
    }
}

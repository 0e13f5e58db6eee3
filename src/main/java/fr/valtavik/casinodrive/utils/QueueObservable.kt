/*
 * Runs observables one after another. Each call gets a random id that is added to a shared list,
 * and the BehaviorSubject emits the id at the head of that list. A queued observable subscribes to
 * its source only once its own id is emitted. On error, completion or unsubscribe, the id is
 * removed and the new head, or the empty value, is emitted, which lets the next observable start.
 * Ids are added when queueObservable is called, so the order follows those calls.
 */
package fr.valtavik.casinodrive.utils

import java.util.UUID
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject

/**
 * Utilitaire d'attente d'Observable : les observables passés sont exécutés l'un après l'autre.
 */
class QueueObservable {

    private val emptyValue = ""
    /**
     * BehaviorSubject replays its latest value, so an id already at the head starts as soon as it
     * is subscribed.
     */
    private val subject = BehaviorSubject.create(emptyValue)

    private val pendingQueue = PendingQueue()

    fun <T> queueObservable(observable: Observable<T>): Observable<T> {

        val queueId = UUID.randomUUID().toString()

        pendingQueue.enqueue(queueId)

        // Attend que cet identifiant soit en tête de file avant de lancer l'observable
        return subject
            .filter { it == queueId }
            .first()
            .flatMap { observable }
            .doOnError {
                pendingQueue.dequeue(queueId)
                pendingQueue.emitQueue()
            }
            .doOnCompleted {
                pendingQueue.dequeue(queueId)
                pendingQueue.emitQueue()
            }
            .doOnUnsubscribe {
                pendingQueue.dequeue(queueId)
                pendingQueue.emitQueue()
            }
    }

    fun <T> queueSingle(single: Single<T>): Single<T> {
        // This goes through the same queue using the observable form.
        return queueObservable(single.toObservable()).toSingle()
    }

    private inner class PendingQueue() {

        private val queueIds: MutableList<String> = ArrayList()

        fun enqueue(queueId: String) {
            synchronized(this) {
                queueIds.add(queueId)
                // Only the first entry triggers an emission; later entries wait for dequeue
                // followed by emitQueue.
                if (queueIds.size == 1) { // queue was empty
                    emitQueue()
                }
            }
        }

        fun emitQueue() {
            synchronized(this) {
                if(queueIds.size > 0) {
                    subject.onNext(queueIds.first())
                } else {
                    subject.onNext(emptyValue)
                }
            }
        }

        fun dequeue(queueId: String) {
            synchronized(this) { queueIds.remove(queueId) }
        }

    }

}

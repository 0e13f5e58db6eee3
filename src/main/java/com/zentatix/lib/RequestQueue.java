package com.zentatix.lib;

import android.content.Context;

import com.zentatix.lib.core.HttpRequest;

import java.util.LinkedList;

/**
 * The hits waiting for HttpSender, oldest first. A hit leaves the queue only once sent. After a
 * failed send the queue is OFFLINE and hands out nothing until resume() (network back).
 */
public class RequestQueue {

    private final LinkedList<HttpRequest> requests = new LinkedList<>();
    private TaskState state = TaskState.WAITING;

    public synchronized void initialize(Context context) {
        state = TaskState.WAITING;
    }

    public synchronized void enqueue(HttpRequest request) {
        requests.addLast(request);
        notifyAll();
    }

    /** Blocks until a hit can be sent and returns it, leaving it at the head of the queue. */
    public synchronized HttpRequest take() throws InterruptedException {
        while (requests.isEmpty() || state != TaskState.WAITING) {
            wait();
        }
        state = TaskState.EXECUTING;
        return requests.getFirst();
    }

    public synchronized void sent(HttpRequest request) {
        requests.remove(request);
        state = TaskState.WAITING;
        notifyAll();
    }

    public synchronized void failed(HttpRequest request) {
        state = TaskState.OFFLINE;
    }

    /** Lets an offline queue send again. */
    public synchronized void resume() {
        if (state == TaskState.OFFLINE) {
            state = TaskState.WAITING;
            notifyAll();
        }
    }
}

/*
 * Three task states; the constructor never stores its int argument.
 */
package com.zentatix.lib;

enum TaskState {
    WAITING(1),
    EXECUTING(2),
    OFFLINE(3);

    TaskState(int value) {
    }
}

/*
 * Two visibility states; the constructor discards its int argument.
 */
package com.zentatix.lib;

public enum AppVisibility {
    FOREGROUND(1),
    BACKGROUND(2);

    AppVisibility(int value) {
    }
}

/*
 * Answers whether the running app holds a given permission.
 */
package com.zentatix.lib.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class PermissionChecker {

    /** True when this process holds the permission. */
    public static boolean hasPermission(Context context, String permission) {
        // Checks this process's pid and uid; any result but PERMISSION_GRANTED gives false.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}

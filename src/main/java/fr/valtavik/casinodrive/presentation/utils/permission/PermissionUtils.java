package fr.valtavik.casinodrive.presentation.utils.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Utility class for handling runtime permissions.
 * Provides methods to check the state of one or more permissions.
 */
public class PermissionUtils {

    /**
     * Enum to represent the various states of a permission.
     * Each state has a rank to allow combining multiple permission states.
     */
    public enum PermissionsState {
        GRANTED(0),
        DENIED(1),
        ALWAYS_DENIED(2);

        /**
         * Only rank is compared when combining. Reordering the constants leaves results unchanged;
         * changing a rank does not.
         */
        int rank; // Rank is used to determine the "worst" state when combining multiple permissions.

        PermissionsState(int rank) {
            this.rank = rank;
        }
    }

    /**
     * Gets the state of a single permission.
     *
     * @param permission The permission string (e.g., Manifest.permission.CAMERA).
     * @param fragment   The fragment context.
     * @return The current state of the permission.
     */
    public PermissionsState getPermissionState(String permission, Fragment fragment) {
        // requireContext() throws IllegalStateException when the fragment is not attached, so call
        // this only while it is.
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                == PackageManager.PERMISSION_GRANTED;

        if (isPermissionGranted) {
            // The permission is already granted.
            return PermissionsState.GRANTED;
        } else {
            // The permission is not granted. Check if we should show a rationale.
            boolean shouldShowRationale = fragment.shouldShowRequestPermissionRationale(permission);
            // The rationale flag is also false for a permission never requested, so that case is
            // reported as ALWAYS_DENIED too.
            return shouldShowRationale ? PermissionsState.DENIED : PermissionsState.ALWAYS_DENIED;
        }
    }

    /**
     * Checks if a permission has been permanently denied by the user.
     *
     * @param permission The permission string.
     * @param fragment   The fragment context.
     * @return true if the permission is always denied, false otherwise.
     */
    public boolean isAlwaysDenied(String permission, Fragment fragment) {
        PermissionsState permissionState = getPermissionState(permission, fragment);
        return permissionState.equals(PermissionsState.ALWAYS_DENIED);
    }

    /**
     * Gets a combined state for a set of permissions.
     * The combined state is the "worst" state among all individual permissions,
     * based on the priority: ALWAYS_DENIED > DENIED > GRANTED.
     *
     * @param permissions An array of permissions to check.
     * @param fragment    The fragment context.
     * @return The worst permission state of the group.
     */
    public PermissionsState getCombinedPermissionState(String[] permissions, Fragment fragment) {
        // An empty array therefore yields GRANTED.
        PermissionsState result = PermissionsState.GRANTED; // Start with the best possible state.
        for (String permission : permissions) {
            PermissionsState tmpResult = getPermissionState(permission, fragment);
            // The strict comparison keeps the worse state. For example, GRANTED, ALWAYS_DENIED,
            // DENIED gives ranks 0, 2, 1 and returns ALWAYS_DENIED. Every permission is still
            // queried; the loop never stops early.
            result = (result.rank < tmpResult.rank) ? tmpResult : result;
        }
        return result;
    }
}

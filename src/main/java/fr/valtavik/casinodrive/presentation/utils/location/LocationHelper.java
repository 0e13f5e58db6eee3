package fr.valtavik.casinodrive.presentation.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user's last known position, read from the device's location providers, and tells the
 * registered listeners each time it is read: with the position, or with null when location access
 * is not granted.
 */
public class LocationHelper {

    public interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    public static final int LOCATION_PERMISSION_REQUEST_CODE = 4001;

    private static Location lastLocation;
    private static final List<OnLocationChangedListener> listeners = new ArrayList<>();

    /**
     * The position read last, or null when none was found yet.
     */
    public static Location getLocation() {
        return lastLocation;
    }

    public static void addOnLocationChangedListener(OnLocationChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Reads the newest fix the providers kept. Without the location permission nothing is read and
     * the listeners get null.
     */
    public static void requestLastKnownLocation(Context context) {
        if (context == null) {
            return;
        }
        if (!hasPermission(context)) {
            notifyListeners(null);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location location;
                try {
                    location = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    location = null;
                }
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        if (best != null) {
            lastLocation = best;
        }
        notifyListeners(lastLocation);
    }

    /**
     * The user's position for a screen. Without the permission, it is asked from the user through
     * the fragment when notifyDenied is true, and null is returned.
     */
    public static Location getLocationAndNotifyDenied(Fragment fragment, boolean notifyDenied) {
        Context context = fragment.getContext();
        if (context == null) {
            return null;
        }
        if (!hasPermission(context)) {
            if (notifyDenied) {
                fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            }
            notifyListeners(null);
            return null;
        }
        requestLastKnownLocation(context);
        return lastLocation;
    }

    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static void notifyListeners(Location location) {
        for (OnLocationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }
}

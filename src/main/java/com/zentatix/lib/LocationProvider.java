package com.zentatix.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.zentatix.lib.core.Logger;
import com.zentatix.lib.core.PermissionChecker;

/**
 * This singleton class is designed to receive and broadcast (using SdkReceiver) location updates
 * from the onboard GPS
 */
public class LocationProvider implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Read only when the singleton is constructed, so set it before the first getInstance call. A
     * value of 0 means the default of 1800000, which is 30 minutes in milliseconds.
     */
    public static int updateIntervalMs;
    private Context appContext;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;

    /**
     * Only the application context is stored (see constructor), so this static reference does not
     * keep an Activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile LocationProvider instance;

    /**
     * To be used when location updates for the ZentaTix Container
     * are required. This singleton class needs to be called with the application context so
     * the constructor can initialise the location service.
     *
     * @param applicationContext App context
     */
    private LocationProvider(Context applicationContext) {
        // keep location provider tied to app context, so its lifecycle is independent from elements which may be removed from the screen
        appContext = applicationContext.getApplicationContext();

        // proceed only if Play Services are available, otherwise return the uninitialised singleton
        if (com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext) != ConnectionResult.SUCCESS) {
            return;
        }

        // Create location API client
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(appContext);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();

        // Create location request
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        if (updateIntervalMs == 0)
            updateIntervalMs = 1800000;
        locationRequest.setInterval(updateIntervalMs);
        apiClient.connect();
        SdkReceiver.getInstance().locationProvider = this;
    }

    /**
     * Returns singleton instance of the location provider
     *
     * @param context App context
     * @return TCLocation instance
     */
    public static LocationProvider getInstance(Context context) {
        // if permissions are not already granted, don't initialise the location provider and just log an error
        if(!PermissionChecker.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")){
            Logger.getInstance().log("Please ask permission to use LOCATION before instantiating TCLocation", Log.ERROR);
            // Without the permission the current instance is returned unchanged. It is null if no
            // instance has been built yet.
            return instance;
        }

        // Double-checked locking. Because instance is volatile, other threads see a fully
        // constructed object. The first caller's context fixes the app context for the life of the
        // process.
        if (instance == null) {
            synchronized (LocationProvider.class) {
                if (instance == null) {
                    instance = new LocationProvider(context);
                }
            }
        }
        return instance;
    }

    /**
     * Request GPS location updates if currently connected to the locating service and
     * permission has been granted
     */
    public void requestUpdates() {
        if (!apiClient.isConnected())
            return;

        if (PermissionChecker.hasPermission(appContext, "android.permission.ACCESS_FINE_LOCATION")) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }

    /**
     * Stop fetching location updates
     */
    public void restartUpdates() {
        stopUpdates();
    }

    /**
     * Remove location updates and report that location is not available
     */
    public void stopUpdates() {
        if (!apiClient.isConnected())
            return;

        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);

        // notify sdk receiver that location is not available
        SdkReceiver.getInstance().sendLocationUnavailable();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Permission is checked again because it can change between construction and connection.
        if (PermissionChecker.hasPermission(appContext, "android.permission.ACCESS_FINE_LOCATION")) {
            FusedLocationProviderApi locationApi = LocationServices.FusedLocationApi;
            locationApi.requestLocationUpdates(apiClient, locationRequest, this);
            // This may be null when no fix is cached. In that case nothing is sent until
            // onLocationChanged.
            Location location = locationApi.getLastLocation(apiClient);
            if (location != null) {
                SdkReceiver.getInstance().updateLocation(location.getLatitude(), location.getLongitude());
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        apiClient.connect();

        // notify sdk receiver that location is not available
        SdkReceiver.getInstance().sendLocationUnavailable();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.getInstance().log("Location error: " + connectionResult.getErrorMessage(), Log.ERROR);
    }

    @Override
    public void onLocationChanged(Location location) {
        SdkReceiver.getInstance().updateLocation(location.getLatitude(), location.getLongitude());
    }
}

package fr.valtavik.casinodrive.presentation.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Utility class for checking network connectivity.
 */
public class NetworkConnectivity {

    /**
     * Checks if the device has an active connection (WiFi, mobile data or Ethernet).
     *
     * @param context The application context.
     * @return `true` if connected to a suitable network, `false` otherwise.
     */
    public static boolean isConnected(Context context) {
        // Queried on every call; nothing is cached, so the answer reflects the network at that
        // moment.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork and getNetworkCapabilities exist only from API 23, so older devices use
        // the NetworkInfo path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false; // Not connected
            }
            NetworkCapabilities networkCapabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork);
            // Only the transport is checked, not whether the network reaches the internet. A
            // network with none of these three transports, such as Bluetooth, counts as not
            // connected.
            return (networkCapabilities != null && (
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ));
        } else { // Legacy behavior for API less than 23 (Marshmallow)
            // Null when there is no default network, which yields false.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Checks for WiFi, mobile data, or Ethernet types.
            return (activeNetworkInfo != null && (
                    activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI ||
                            activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE ||
                            activeNetworkInfo.getType() == ConnectivityManager.TYPE_ETHERNET
            ));
        }
    }
}

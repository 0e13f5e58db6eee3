package fr.valtavik.casinodrive.presentation.utils.network;

/**
 * Holds the flag that asks for a reconnection once the network comes back; every new activity
 * raises it.
 */
public class NetworkChangeReceiver {

    public static boolean shouldReconnect;
}

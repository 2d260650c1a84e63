/*
 * Reads the active network through ConnectivityManager: isConnected asks whether it is up, and
 * isWeakConnection asks whether it is a 2G mobile link. Both treat a missing service or no active
 * network as neither connected nor weak.
 */
package com.pridavan.thichtruyentranh.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The state of the device's network connection.
 */
public class ConnectionUtils {

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * A mobile connection of the 2G kinds (GPRS, EDGE, CDMA, 1xRTT, iDEN) is weak.
     */
    public static boolean isWeakConnection(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Wi-Fi and every other non-mobile type are never weak, whatever their speed.
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) return false;
        // Any other subtype, such as UMTS, LTE or an unknown one, counts as not weak.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

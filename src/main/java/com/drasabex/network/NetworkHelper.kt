package com.drasabex.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkHelper {
    /**
     * Check for network connection
     *
     * @param context The current Context
     *
     * @return `True` if network is available
     * @return `False` if network is not available
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        val cm: ConnectivityManager? = systemService as ConnectivityManager
        var activeNetwork: NetworkInfo?
        if (cm != null) {
            activeNetwork = cm.activeNetworkInfo
        } else {
            activeNetwork = null
        }
        // True only when an active network reports connected; a network still connecting counts as
        // unavailable.
        return activeNetwork != null && activeNetwork.isConnected()
    }
}

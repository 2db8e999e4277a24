/*
 * Orders networks by ascending scoreNetwork result, recomputed for both networks on every
 * comparison from the connectivity manager and service.
 */
package com.example.nova

import android.net.ConnectivityManager
import android.net.Network

private class VpnNetworkScoreOrder(
    private val connectivityManager: ConnectivityManager,
    private val service: NovaVpnService
) : kotlin.Comparator<Network> {
    override fun compare(first: Network, second: Network): Int {
        val firstScore = scoreNetwork(connectivityManager, service, first)
        val secondScore = scoreNetwork(connectivityManager, service, second)
        return compareValues(firstScore, secondScore)
    }
}

package com.example.nova

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.VpnService

/**
 * The app's VPN service; the tunnel itself is run by the native core behind nova.Nova.
 */
class NovaVpnService : VpnService() {
    data class ConnectionAttempt(val mode: String, val port: Int, val endpointSource: String)

    /** "obfs", "awg" or "trick" by the mode name's leading word; any other mode is its own family. */
    fun modeFamily(mode: String): String {
        val name = mode.lowercase()
        val word = name.takeWhile { it.isLetter() }
        return if (word in MODE_FAMILIES) word else name
    }

    /** The port's place among the core WARP ports; any other port ranks after them all. */
    fun warpPortRank(port: Int): Int =
        CORE_WARP_PORTS.indexOf(port).takeIf { it >= 0 } ?: CORE_WARP_PORTS.size

    fun isCoreWarpPort(port: Int): Boolean = port in CORE_WARP_PORTS

    private companion object {
        val MODE_FAMILIES = setOf("obfs", "awg", "trick")
        val CORE_WARP_PORTS = listOf(2408, 500, 1701, 4500)
    }
}

/**
 * Lower for a better network to carry the tunnel: an unmetered validated network 0, a metered one 1,
 * one without validated internet 2, a VPN 3.
 */
internal fun scoreNetwork(cm: ConnectivityManager, service: NovaVpnService, network: Network): Int {
    val caps = cm.getNetworkCapabilities(network) ?: return 2
    return when {
        caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> 3
        !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> 2
        !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) -> 1
        else -> 0
    }
}

internal fun networkIdOf(network: Network): Long = network.networkHandle

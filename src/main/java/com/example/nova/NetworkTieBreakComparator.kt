package com.example.nova

import android.net.Network

/**
 * Uses thenBy first; network ids are compared only when thenBy returns zero.
 */
class NetworkTieBreakComparator(
    private val thenBy: Comparator<Network>
) : Comparator<Network> {

    override fun compare(
        o: Network,
        o1: Network
    ): Int {

        val baseResult = thenBy.compare(o, o1)
        if (baseResult != 0) return baseResult

        val id1 = SettingsActivity.hasActiveNovaSystemVpnNetworkId(o)
        val id2 = SettingsActivity.hasActiveNovaSystemVpnNetworkId(o1)
        return compareValues(id1, id2)
    }
}

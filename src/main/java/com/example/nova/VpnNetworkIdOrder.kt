/*
 * Breaks ties from the wrapped network comparator by comparing the two networkIdOf values,
 * ascending.
 */
package com.example.nova

import android.net.Network

private class VpnNetworkIdOrder(
    private val previous: kotlin.Comparator<Network>
) : kotlin.Comparator<Network> {
    override fun compare(a: Network, b: Network): Int {
        val scored = previous.compare(a, b)
        if (scored != 0) return scored
        return compareValues(networkIdOf(a), networkIdOf(b))
    }
}

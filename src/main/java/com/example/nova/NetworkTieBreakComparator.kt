/*
 * Wraps a Network comparator and settles its ties by the values networkIdOf returns.
 */
package com.example.nova

import android.net.Network

class NetworkTieBreakComparator(
    private val thenBy: Comparator<Network>
) : Comparator<Network> {

    override fun compare(
        o1: Network,
        o2: Network
    ): Int {

        val baseResult = thenBy.compare(o1, o2)
        if (baseResult != 0) return baseResult

        // Reached only when thenBy reports the two networks equal.
        val id1 = networkIdOf(o1)
        val id2 = networkIdOf(o2)
        return compareValues(id1, id2)
    }
}

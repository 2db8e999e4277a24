/*
 * Sorts networks by the scores SettingsActivity.vpnOwnerScore computes from the held connectivity
 * manager and activity.
 */
package com.example.nova

import android.net.ConnectivityManager
import android.net.Network

/** Orders networks by their VPN score, lowest first. */
class NetworkScoreComparator(
    private val cm: ConnectivityManager,
    private val activity: SettingsActivity,
) : Comparator<Network> {

    override fun compare(
        o1: Network,
        o2: Network
    ): Int {
        // Both scores are recomputed on every comparison, so a sort calls vpnOwnerScore twice per
        // compare.
        val score1 = SettingsActivity.vpnOwnerScore(cm, activity, o1)
        val score2 = SettingsActivity.vpnOwnerScore(cm, activity, o2)

        return compareValues(score1, score2)
    }
}

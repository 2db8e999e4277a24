/*
 * On a tie in previous, compares lastSuccessAt with b before a, so the more recent success comes
 * first. For example, times of 200 for a and 100 for b give a negative result, which places a
 * first.
 */
package com.example.nova

/**
 * При равенстве по [previous] ставит выше хосты с более поздним последним успехом.
 */
internal class HostsByLastSuccessDescending(
    private val previous: Comparator<Pair<String, ClientData.TrafficMaskStats>>
): Comparator<Pair<String, ClientData.TrafficMaskStats>> {
    override fun compare(
        a: Pair<String, ClientData.TrafficMaskStats>,
        b: Pair<String, ClientData.TrafficMaskStats>
    ): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            b.second.lastSuccessAt,
            a.second.lastSuccessAt
        )
    }
}

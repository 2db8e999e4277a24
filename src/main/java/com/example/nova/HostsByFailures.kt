/*
 * Orders host–stats pairs by previous, then by failures in ascending order. With 2 failures for a
 * and 5 for b, the result is negative, so a sorts first. The host string itself is never compared.
 */
package com.example.nova

/**
 * При равенстве по [previous] ставит выше хосты с меньшим числом неудач.
 */
internal class HostsByFailures(
    private val previous: Comparator<Pair<String, ClientData.TrafficMaskStats>>
) : Comparator<Pair<String, ClientData.TrafficMaskStats>> {
    override fun compare(
        a: Pair<String, ClientData.TrafficMaskStats>,
        b: Pair<String, ClientData.TrafficMaskStats>
    ): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.second.failures,
            b.second.failures
        )
    }
}

package com.example.nova

/**
 * При равенстве по [previous] ставит выше хосты с меньшим числом неудач.
 */
internal class HostsByFailures<T>(
    private val previous: Comparator<T>
) : Comparator<T> {
    /**
     * Ascending failures: when the earlier keys tie, a host with 1 failure precedes one with 3.
     */
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            (a as Pair<String, ClientData.TrafficMaskStats>).second.failures,
            (b as Pair<String, ClientData.TrafficMaskStats>).second.failures
        )
    }
}

package com.example.nova

/**
 * При равенстве по [previous] ставит выше хосты с более поздним последним успехом.
 */
internal class HostsByLastSuccessDescending<T>(
    private val previous: Comparator<T>
): Comparator<T> {
    /**
     * b is read before a, so the larger lastSuccessAt value comes first; earlier keys still decide
     * before it.
     */
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            (b as Pair<String, ClientData.TrafficMaskStats>).second.lastSuccessAt,
            (a as Pair<String, ClientData.TrafficMaskStats>).second.lastSuccessAt
        )
    }
}

/*
 * Breaks ties left by the wrapped comparator with the nullable third element, ascending;
 * compareValues places a null before any non-null value.
 */
package com.example.nova

private class AttemptThirdAscending(
    private val previous: kotlin.Comparator<Triple<NovaVpnService.ConnectionAttempt, Long, Long?>>
) : kotlin.Comparator<Triple<NovaVpnService.ConnectionAttempt, Long, Long?>> {
    override fun compare(
        a: Triple<NovaVpnService.ConnectionAttempt, Long, Long?>,
        b: Triple<NovaVpnService.ConnectionAttempt, Long, Long?>
    ): Int {
        val scored = previous.compare(a, b)
        if (scored != 0) return scored
        return compareValues(a.third, b.third)
    }
}

/*
 * Only when the wrapped comparator reports a tie are attempts ranked by the family the service
 * gives for their mode.
 */
package com.example.nova

private class MaskedWarpModeRank(
    private val previous: kotlin.Comparator<NovaVpnService.ConnectionAttempt>,
    private val service: NovaVpnService
) : kotlin.Comparator<NovaVpnService.ConnectionAttempt> {
    override fun compare(a: NovaVpnService.ConnectionAttempt, b: NovaVpnService.ConnectionAttempt): Int {
        val structural = previous.compare(a, b)
        if (structural != 0) return structural
        // The family name is matched case-sensitively: obfs 0, awg 1, trick 2, anything else 3.
        // For example, awg sorts before trick.
        fun rank(attempt: NovaVpnService.ConnectionAttempt): Int {
            return when (service.modeFamily(attempt.mode)) {
                "obfs" -> 0
                "awg" -> 1
                "trick" -> 2
                else -> 3
            }
        }
        return compareValues(rank(a), rank(b))
    }
}

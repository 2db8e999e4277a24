/*
 * When the wrapped comparator ties, this ranks attempts by endpointSource, ignoring case, with
 * lower ranks sorting earlier.
 */
package com.example.nova

private class MaskedWarpSourceRank(
    private val previous: kotlin.Comparator<NovaVpnService.ConnectionAttempt>
) : kotlin.Comparator<NovaVpnService.ConnectionAttempt> {
    override fun compare(a: NovaVpnService.ConnectionAttempt, b: NovaVpnService.ConnectionAttempt): Int {
        val structural = previous.compare(a, b)
        if (structural != 0) return structural
        // neighbor-anycast is 0, api-resolved, api and awg-fallback share 1, verified-config is 2,
        // and unknown sources are 3. So api sorts before verified-config.
        fun rank(endpointSource: String): Int {
            return when (endpointSource.lowercase()) {
                "verified-config" -> 2
                "api-resolved", "api" -> 1
                "awg-fallback" -> 1
                "neighbor-anycast" -> 0
                else -> 3
            }
        }
        return compareValues(rank(a.endpointSource), rank(b.endpointSource))
    }
}

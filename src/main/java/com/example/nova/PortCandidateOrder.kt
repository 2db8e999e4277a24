/*
 * Sorts candidate ports by descending score. The score adds points for matching the fresh
 * last-success, API and saved ports, minus the port's warpPortRank.
 */
package com.example.nova

private class PortCandidateOrder(
    private val freshLastSuccessPort: Int?,
    private val apiPort: Int?,
    private val service: NovaVpnService,
    private val savedPort: Int
) : kotlin.Comparator<Int> {
    override fun compare(a: Int, b: Int): Int {
        // Example: an API port that is a core port and the saved port, with rank 2, scores
        // 4+1-2=3. A fresh match adds 40.
        fun score(port: Int): Int {
            var score = 0
            if (freshLastSuccessPort != null && port == freshLastSuccessPort) {
                score += 40
            }
            if (apiPort != null && port == apiPort) {
                score += if (service.isCoreWarpPort(port)) 4 else 1
            }
            if (port == savedPort) {
                score += 1
            }
            return score - service.warpPortRank(port)
        }
        return compareValues(score(b), score(a))
    }
}

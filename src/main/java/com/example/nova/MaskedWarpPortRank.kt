/*
 * Only when the wrapped comparator ties does this compare each attempt port's warpPortRank from
 * the service, ascending, so lower rank values come first.
 */
package com.example.nova

private class MaskedWarpPortRank(
    private val previous: kotlin.Comparator<NovaVpnService.ConnectionAttempt>,
    private val service: NovaVpnService
) : kotlin.Comparator<NovaVpnService.ConnectionAttempt> {
    override fun compare(a: NovaVpnService.ConnectionAttempt, b: NovaVpnService.ConnectionAttempt): Int {
        val structural = previous.compare(a, b)
        if (structural != 0) return structural
        return compareValues(service.warpPortRank(a.port), service.warpPortRank(b.port))
    }
}

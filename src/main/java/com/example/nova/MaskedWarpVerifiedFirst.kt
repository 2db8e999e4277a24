/*
 * Puts verified-config sources, ignoring case, ahead of the others; since false compares below
 * true, swapping the arguments sorts true first.
 */
package com.example.nova

private class MaskedWarpVerifiedFirst : kotlin.Comparator<NovaVpnService.ConnectionAttempt> {
    override fun compare(a: NovaVpnService.ConnectionAttempt, b: NovaVpnService.ConnectionAttempt): Int {
        return compareValues(
            b.endpointSource.equals("verified-config", ignoreCase = true),
            a.endpointSource.equals("verified-config", ignoreCase = true)
        )
    }
}

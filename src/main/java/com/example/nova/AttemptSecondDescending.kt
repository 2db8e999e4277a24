/*
 * Orders attempt triples by the second element, largest first, by swapping the arguments to
 * compareValues.
 */
package com.example.nova

private class AttemptSecondDescending : kotlin.Comparator<Triple<NovaVpnService.ConnectionAttempt, Long, Long?>> {
    override fun compare(
        a: Triple<NovaVpnService.ConnectionAttempt, Long, Long?>,
        b: Triple<NovaVpnService.ConnectionAttempt, Long, Long?>
    ): Int = compareValues(b.second, a.second)
}

/*
 * Sorts verified configs by clientData's priority score, highest first, because b's score goes to
 * compareValues first.
 */
package com.example.nova

private class WarpVerifiedPriorityDesc(
    private val clientData: ClientData
) : kotlin.Comparator<WarpVerifiedConfig> {
    override fun compare(a: WarpVerifiedConfig, b: WarpVerifiedConfig): Int {
        return compareValues(
            clientData.getWarpVerifiedPriorityScore(b),
            clientData.getWarpVerifiedPriorityScore(a)
        )
    }
}

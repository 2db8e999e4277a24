/*
 * When the wrapped comparator ties, this puts the config with the later lastVerifiedAt first by
 * comparing b's value before a's.
 */
package com.example.nova

private class WarpVerifiedRecencyFirst(
    private val previous: kotlin.Comparator<WarpVerifiedConfig>
) : kotlin.Comparator<WarpVerifiedConfig> {
    override fun compare(a: WarpVerifiedConfig, b: WarpVerifiedConfig): Int {
        val structural = previous.compare(a, b)
        if (structural != 0) return structural
        return compareValues(b.lastVerifiedAt, a.lastVerifiedAt)
    }
}

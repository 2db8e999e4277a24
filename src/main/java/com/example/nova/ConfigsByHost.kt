/*
 * Uses the previous comparator first and keeps any non-zero result from it; only on a tie are
 * hosts compared in ascending order.
 */
package com.example.nova

/**
 * При равенстве по [previous] сортирует по хосту.
 */
internal class ConfigsByHost(
    private val previous: Comparator<WarpVerifiedConfig>
) : Comparator<WarpVerifiedConfig> {
    override fun compare(a: WarpVerifiedConfig, b: WarpVerifiedConfig): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.host,
            b.host
        )
    }
}

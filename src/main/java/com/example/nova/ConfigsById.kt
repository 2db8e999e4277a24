/*
 * Adds id as an ascending tie-breaker after previous; a zero result means both previous and id
 * tie, so a stable sort keeps the input order.
 */
package com.example.nova

/**
 * При равенстве по [previous] сортирует по идентификатору.
 */
internal class ConfigsById(
    private val previous: Comparator<WarpVerifiedConfig>
) : Comparator<WarpVerifiedConfig> {
    override fun compare(a: WarpVerifiedConfig, b: WarpVerifiedConfig): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.id,
            b.id
        )
    }
}

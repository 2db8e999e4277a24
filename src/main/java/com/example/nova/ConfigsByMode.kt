/*
 * Breaks ties left by previous with ascending mode order, so mode matters only among configs that
 * previous treats as equal.
 */
package com.example.nova

/**
 * При равенстве по [previous] сортирует по режиму.
 */
internal class ConfigsByMode(
    private val previous: Comparator<WarpVerifiedConfig>
) : Comparator<WarpVerifiedConfig> {
    override fun compare(a: WarpVerifiedConfig, b: WarpVerifiedConfig): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.mode,
            b.mode
        )
    }
}

package com.example.nova

/**
 * При равенстве по [previous] сортирует по режиму.
 */
internal class ConfigsByMode<T>(
    private val previous: Comparator<T>
) : Comparator<T> {
    /**
     * Ascending by mode, consulted only when previous returns zero.
     */
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            (a as WarpVerifiedConfig).mode,
            (b as WarpVerifiedConfig).mode
        )
    }
}

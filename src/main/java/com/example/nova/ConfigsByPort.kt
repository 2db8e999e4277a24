package com.example.nova

/**
 * При равенстве по [previous] сортирует по порту.
 */
internal class ConfigsByPort<T>(
    private val previous: Comparator<T>
) : Comparator<T> {
    /**
     * Ascending by port; returns zero only when every key including port matches.
     */
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            (a as WarpVerifiedConfig).port,
            (b as WarpVerifiedConfig).port
        )
    }
}

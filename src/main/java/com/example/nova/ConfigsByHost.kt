package com.example.nova

/**
 * При равенстве по [previous] сортирует по хосту.
 */
internal class ConfigsByHost<T>(
    private val previous: Comparator<T>
) : Comparator<T> {
    /**
     * Ascending by host, consulted only when every earlier key ties.
     */
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            (a as WarpVerifiedConfig).host,
            (b as WarpVerifiedConfig).host
        )
    }
}

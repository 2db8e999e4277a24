package com.example.nova

/**
 * При равенстве по [previous] сортирует по идентификатору.
 */
internal class ConfigsById<T>(
    private val previous: Comparator<T>
) : Comparator<T> {
    /**
     * Ascending by id, consulted only when the earlier keys tie.
     */
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            (a as WarpVerifiedConfig).id,
            (b as WarpVerifiedConfig).id
        )
    }
}

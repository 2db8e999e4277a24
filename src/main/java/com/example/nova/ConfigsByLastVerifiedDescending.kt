package com.example.nova

/**
 * При равенстве по [previous] сортирует по убыванию времени последней проверки.
 */
internal class ConfigsByLastVerifiedDescending<T>(
    private val previous: Comparator<T>
): Comparator<T> {
    /**
     * The larger lastVerifiedAt sorts first, consulted only when every earlier key ties.
     */
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            (b as WarpVerifiedConfig).lastVerifiedAt,
            (a as WarpVerifiedConfig).lastVerifiedAt
        )
    }
}

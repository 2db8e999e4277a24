package com.example.nova

/**
 * При равенстве по [previous] сортирует по убыванию времени последней проверки.
 */
internal class ConfigsByLastVerifiedDescending(
    private val previous: Comparator<WarpVerifiedConfig>
): Comparator<WarpVerifiedConfig> {
    /**
     * The larger lastVerifiedAt sorts first, consulted only when every earlier key ties.
     */
    override fun compare(a: WarpVerifiedConfig, b: WarpVerifiedConfig): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            b.lastVerifiedAt,
            a.lastVerifiedAt
        )
    }
}

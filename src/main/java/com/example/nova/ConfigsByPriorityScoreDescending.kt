package com.example.nova

/**
 * При равенстве по [previous] сортирует по убыванию приоритетной оценки.
 */
internal class ConfigsByPriorityScoreDescending<T>(
    private val previous: Comparator<T>,
    private val clientData: ClientData
): Comparator<T> {
    /**
     * The score is recomputed on each comparison; b is scored first, so higher scores sort first.
     */
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            clientData.getWarpVerifiedPriorityScore(b as WarpVerifiedConfig),
            clientData.getWarpVerifiedPriorityScore(a as WarpVerifiedConfig),
        )
    }
}

/*
 * On a tie in previous, puts the higher priority score from clientData first by passing b before
 * a. Scores are fetched again on every such comparison, so they must stay fixed while a sort runs.
 */
package com.example.nova

/**
 * При равенстве по [previous] сортирует по убыванию приоритетной оценки.
 */
internal class ConfigsByPriorityScoreDescending(
    private val previous: Comparator<WarpVerifiedConfig>,
    private val clientData: ClientData
): Comparator<WarpVerifiedConfig> {
    override fun compare(a: WarpVerifiedConfig, b: WarpVerifiedConfig): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            clientData.getWarpVerifiedPriorityScore(b),
            clientData.getWarpVerifiedPriorityScore(a),
        )
    }
}

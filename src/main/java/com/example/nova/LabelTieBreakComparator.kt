/*
 * Wraps an AppItem comparator and breaks its ties by case-insensitive label.
 */
package com.example.nova

class LabelTieBreakComparator(
    private val thenBy: Comparator<AppItem>
) : Comparator<AppItem> {

    override fun compare(
        o1: AppItem,
        o2: AppItem
    ): Int {

        val baseResult = thenBy.compare(o1, o2)
        if (baseResult != 0) return baseResult

        // Lowercased so "Zoo" sorts after "apple"; a raw compareTo would put the uppercase letter
        // first.
        return compareValues(
            o1.label.lowercase(),
            o2.label.lowercase()
        )
    }
}

/*
 * Puts selected AppItems first by comparing isSelected with the arguments swapped, since false
 * sorts before true.
 */
package com.example.nova

class SelectedFirstComparator : Comparator<AppItem> {

    override fun compare(
        o1: AppItem,
        o2: AppItem
    ): Int {

        return compareValues(
            o2.isSelected,
            o1.isSelected
        )
    }
}

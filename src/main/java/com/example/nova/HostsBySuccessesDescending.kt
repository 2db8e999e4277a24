package com.example.nova

/**
 * Сортирует пары «хост — статистика» по убыванию числа успехов.
 */
internal class HostsBySuccessesDescending<T>() :
    Comparator<T> {
    /**
     * Arguments are swapped, so more successes sorts first: 5 successes comes before 2.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (b as Pair<String, ClientData.TrafficMaskStats>).second.successes,
            (a as Pair<String, ClientData.TrafficMaskStats>).second.successes,
        )
    }
}

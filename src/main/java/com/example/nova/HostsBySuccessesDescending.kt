/*
 * Starts a host-ranking chain by successes in descending order. Because the arguments are swapped,
 * 7 successes for a against 3 for b returns a negative result.
 */
package com.example.nova

/**
 * Сортирует пары «хост — статистика» по убыванию числа успехов.
 */
internal class HostsBySuccessesDescending :
    Comparator<Pair<String, ClientData.TrafficMaskStats>> {
    override fun compare(
        a: Pair<String, ClientData.TrafficMaskStats>,
        b: Pair<String, ClientData.TrafficMaskStats>
    ): Int {
        return compareValues(
            b.second.successes,
            a.second.successes,
        )
    }
}

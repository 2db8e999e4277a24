/*
 * Puts configs whose manual is false first: for an automatic a and a manual b,
 * compareValues(false, true) is negative.
 */
package com.example.nova

/**
 * Ставит автоматически найденные конфигурации перед ручными.
 */
internal class AutomaticConfigsFirst :
    Comparator<WarpVerifiedConfig> {
    override fun compare(a: WarpVerifiedConfig, b: WarpVerifiedConfig): Int {
        return compareValues(
            !b.manual,
            !a.manual,
        )
    }
}

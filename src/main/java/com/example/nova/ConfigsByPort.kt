/*
 * Applies previous first and compares port in ascending order only on a tie; for example, ports
 * 443 and 8443 give a negative result.
 */
package com.example.nova

/**
 * При равенстве по [previous] сортирует по порту.
 */
internal class ConfigsByPort(
    private val previous: Comparator<WarpVerifiedConfig>
) : Comparator<WarpVerifiedConfig> {
    override fun compare(a: WarpVerifiedConfig, b: WarpVerifiedConfig): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.port,
            b.port
        )
    }
}

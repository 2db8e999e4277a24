/*
 * After the wrapped comparator ties, configs matching the last mode, host and port sort ahead of
 * configs that do not.
 */
package com.example.nova

private class WarpVerifiedSameEndpointFirst(
    private val previous: kotlin.Comparator<WarpVerifiedConfig>,
    private val lastMode: String,
    private val lastHost: String,
    private val lastPort: Int
) : kotlin.Comparator<WarpVerifiedConfig> {
    override fun compare(a: WarpVerifiedConfig, b: WarpVerifiedConfig): Int {
        val structural = previous.compare(a, b)
        if (structural != 0) return structural
        // Mode matches ignoring case, but only the config host is trimmed and lowercased, so
        // lastHost must already be in that form to match.
        fun sameEndpoint(config: WarpVerifiedConfig): Boolean {
            return config.mode.equals(lastMode, ignoreCase = true) &&
                config.host.trim().lowercase() == lastHost &&
                config.port == lastPort
        }
        return compareValues(sameEndpoint(b), sameEndpoint(a))
    }
}

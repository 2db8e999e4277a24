package com.example.nova

/**
 * A WARP endpoint that was verified to carry the tunnel; manual ones were entered by the user.
 */
data class WarpVerifiedConfig(
    val id: String,
    val mode: String,
    val host: String,
    val port: Int,
    val manual: Boolean,
    val lastVerifiedAt: Long
)

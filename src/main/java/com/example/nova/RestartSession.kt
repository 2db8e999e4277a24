/*
 * Only kind and region are required; the other eight fields default to null, and data-class
 * equality compares all ten.
 */
package com.example.nova

data class RestartSession(
    val kind: String,
    val region: String,
    val privateKey: String? = null,
    val ipv4: String? = null,
    val ipv6: String? = null,
    val peerPublicKey: String? = null,
    val peerEndpoint: String? = null,
    val reserved: String? = null,
    val savedPort: Int? = null,
    val savedProto: String? = null
)

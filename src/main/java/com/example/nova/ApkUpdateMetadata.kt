/*
 * Groups three strings describing an update: version, url and sha256.
 */
package com.example.nova

data class ApkUpdateMetadata(
    val version: String,
    val url: String,
    val sha256: String
)

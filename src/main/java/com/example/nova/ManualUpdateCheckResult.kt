package com.example.nova

/**
 * The outcome of a manual update check; text is what the settings screen shows.
 */
sealed class ManualUpdateCheckResult(val text: String) {
    class UpToDate(val installedVersion: String) :
        ManualUpdateCheckResult("Up to date ($installedVersion)")

    class UpdateAvailable(val metadata: ApkUpdateMetadata) :
        ManualUpdateCheckResult("Update available: ${metadata.version}")

    class Failed(val reason: String) : ManualUpdateCheckResult("Update check failed: $reason")
}

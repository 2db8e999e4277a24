/*
 * Suspending wrapper that returns AppUpdateManager.performManualUpdateCheck's result for the
 * activity.
 */
package com.example.nova

internal suspend fun runManualUpdateCheck(
    activity: SettingsActivity,
): ManualUpdateCheckResult {
    return AppUpdateManager.performManualUpdateCheck(activity)
}

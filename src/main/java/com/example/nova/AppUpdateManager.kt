/*
 * Checks for a newer release when the user asks. performManualUpdateCheck reads the installed
 * versionName and the feed URL from the manifest meta-data. On the IO dispatcher it fetches the
 * feed, parses its version, url and sha256, and compares versions with compareVersions. Feed
 * errors come back as a ManualUpdateCheckResult whose text the caller shows, not as a thrown
 * IOException or JSONException.
 */
package com.example.nova

import android.content.pm.PackageManager
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the update feed named by the manifest's meta-data and compares its version with the installed one.
 */
object AppUpdateManager {
    private const val FEED_URL_KEY = "com.example.nova.UPDATE_FEED_URL"

    suspend fun performManualUpdateCheck(activity: SettingsActivity): ManualUpdateCheckResult {
        val pm = activity.packageManager
        // A null versionName becomes an empty string, which compareVersions reads as all zeros.
        val installed = pm.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
        val feedUrl = pm.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
            .metaData.getString(FEED_URL_KEY)
        return withContext(Dispatchers.IO) {
            val connection = URL(feedUrl).openConnection() as HttpURLConnection
            try {
                val status = connection.responseCode
                // Any status but 200, such as 404, ends the check before the body is read, and
                // finally still disconnects.
                if (status != HttpURLConnection.HTTP_OK) {
                    return@withContext ManualUpdateCheckResult.Failed("HTTP error $status")
                }
                val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                // getString throws JSONException when version, url or sha256 is absent, so a feed
                // lacking any of them is reported as a bad feed.
                val metadata = ApkUpdateMetadata(json.getString("version"), json.getString("url"), json.getString("sha256"))
                // Only a strictly newer feed version counts. With 1.2.0 installed, 1.10.0 gives 10
                // > 2 and is offered, while 1.2 equals 1.2.0 and reports up to date.
                if (compareVersions(metadata.version, installed) > 0) {
                    ManualUpdateCheckResult.UpdateAvailable(metadata)
                } else {
                    ManualUpdateCheckResult.UpToDate(installed)
                }
            } catch (e: IOException) {
                ManualUpdateCheckResult.Failed("feed unreachable (${e.message})")
            } catch (e: JSONException) {
                ManualUpdateCheckResult.Failed("bad feed (${e.message})")
            } finally {
                connection.disconnect()
            }
        }
    }

    /** Compares dotted versions number by number; a missing or non-numeric part counts as 0. */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.')
        val y = b.split('.')
        for (i in 0 until maxOf(x.size, y.size)) {
            val part = compareValues(x.getOrNull(i)?.toIntOrNull() ?: 0, y.getOrNull(i)?.toIntOrNull() ?: 0)
            if (part != 0) return part
        }
        return 0
    }
}

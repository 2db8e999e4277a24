/*
 * Builds the settings screen from three parts. A list of launchable apps saves its ticks as a
 * package-name set in the settings preferences. A row runs the manual update check on a coroutine
 * scope tied to the activity's life. A status line is refreshed on each resume from
 * hasActiveNovaSystemVpn, which orders the system's networks and asks vpnOwnerScore about the
 * first VPN among them.
 */
package com.example.nova

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's start: the VPN status line, the manual update check and the split-tunnelling app picker.
 */
class SettingsActivity : Activity() {
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        val prefs = getSharedPreferences(PREFS, MODE_PRIVATE)
        // Read once for the initial ticks and ordering; ticks made later reorder the list only
        // when the activity is created again.
        val selected = prefs.getStringSet(KEY_SELECTED_APPS, emptySet())!!
        val adapter = AppAdapter { packageName, isChecked ->
            val apps = prefs.getStringSet(KEY_SELECTED_APPS, emptySet())!!
            prefs.edit().putStringSet(KEY_SELECTED_APPS, if (isChecked) apps + packageName else apps - packageName).apply()
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // distinctBy keeps one row per package, taken from its first launcher activity, when an
        // app has several.
        adapter.setData(packageManager.queryIntentActivities(launcher, 0)
            .distinctBy { it.activityInfo.packageName }
            .map { AppItem(it.activityInfo.packageName, it.loadLabel(packageManager).toString(), isSelected = it.activityInfo.packageName in selected) }
            .sortedWith(LabelTieBreakComparator(SelectedFirstComparator())))
        findViewById<RecyclerView>(R.id.rv_apps).apply {
            layoutManager = LinearLayoutManager(this@SettingsActivity)
            this.adapter = adapter
        }

        val progress = findViewById<ProgressBar>(R.id.pb_manual_update)
        val updateStatus = findViewById<TextView>(R.id.tv_manual_update_status)
        findViewById<View>(R.id.row_manual_update_check).setOnClickListener {
            progress.visibility = View.VISIBLE
            updateStatus.text = "Checking…"
            // MainScope runs this on the main thread, so the views are set once the suspending
            // check resumes.
            scope.launch {
                updateStatus.text = runManualUpdateCheck(this@SettingsActivity).text
                progress.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Computed on each resume, so a VPN started or stopped while the screen was away shows
        // when it returns.
        findViewById<TextView>(R.id.tvStatus).text =
            if (hasActiveNovaSystemVpn()) "Nova VPN is active" else "Nova VPN is not active"
    }

    override fun onDestroy() {
        // Cancels a pending check so it never writes to this activity's views after destruction.
        scope.cancel()
        super.onDestroy()
    }

    /** Whether the best-ranked VPN network of the system belongs to this app. */
    fun hasActiveNovaSystemVpn(): Boolean {
        val cm = getSystemService(ConnectivityManager::class.java)
        return cm.allNetworks
            .sortedWith(NetworkTieBreakComparator(NetworkScoreComparator(cm, this)))
            .firstNotNullOfOrNull { vpnOwnerScore(cm, this, it) } == 0
    }

    companion object {
        private const val PREFS = "settings"
        private const val KEY_SELECTED_APPS = "split_tunnel_apps"

        /** Null for a network that is no VPN; 0 for a VPN of this app, 1 for another app's. */
        fun vpnOwnerScore(cm: ConnectivityManager, activity: SettingsActivity, network: Network): Int? {
            val caps = cm.getNetworkCapabilities(network) ?: return null
            if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return null
            return if (caps.ownerUid == activity.applicationInfo.uid) 0 else 1
        }
    }
}

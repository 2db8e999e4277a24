/*
 * Drives SettingsActivity under Robolectric in three tests. The first checks the app list's order
 * and saved ticks across two launches. The second checks the status line against shadow VPN
 * networks with chosen owner uids. The third runs the update check against a local HttpServer
 * bound to the manifest's feed URL.
 */
package com.example.nova

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private fun rows(activity: SettingsActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_apps)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun label(row: View) = row.findViewById<TextView>(R.id.tv_name).text.toString()

    @Test
    fun startsOnSettingsWithTickedAppsFirstAndKeepsTicks() {
        installLauncherApp("org.example.maps", "Maps")
        installLauncherApp("org.example.mail", "mail")
        installLauncherApp("org.example.browser", "Browser")
        val first = startLauncherActivity() as SettingsActivity
        // With nothing ticked the expected order ignores case, putting mail between Browser and
        // Maps, and includes this app's own launcher entry, Nova.
        assertEquals(listOf("Browser", "mail", "Maps", "Nova"), rows(first).map(::label))
        val name = rows(first)[0].findViewById<TextView>(R.id.tv_name)
        assertEquals(first.resources.getFont(R.font.roboto_regular), name.typeface)

        // Ticks Maps, then ticks and unticks Nova so its two toggles cancel in the saved set.
        rows(first)[2].findViewById<CheckBox>(R.id.cb_select).performClick()
        rows(first)[3].findViewById<CheckBox>(R.id.cb_select).performClick()
        rows(first)[3].findViewById<CheckBox>(R.id.cb_select).performClick()

        // A second launch builds a new activity that reads the saved set, so only Maps comes first
        // and ticked.
        val again = startLauncherActivity() as SettingsActivity
        assertEquals(listOf("Maps", "Browser", "mail", "Nova"), rows(again).map(::label))
        assertEquals(listOf(true, false, false, false),
            rows(again).map { it.findViewById<CheckBox>(R.id.cb_select).isChecked })
    }

    @Test
    fun statusTellsWhetherThisAppsVpnIsActive() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        val status = activity.findViewById<TextView>(R.id.tvStatus)
        assertEquals("Nova VPN is not active", status.text)

        val cm = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        fun addVpn(netId: Int, ownerUid: Int) {
            val network = ShadowNetwork.newInstance(netId)
            // A connected network whose capabilities carry the VPN transport and the given owner
            // uid, which is what vpnOwnerScore checks.
            cm.addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, true))
            cm.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().apply {
                shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                setOwnerUid(ownerUid)
            })
        }
        addVpn(100, activity.applicationInfo.uid + 1)
        // The status is computed only in onResume, so the activity is paused and resumed to
        // refresh it.
        controller.pause().resume()
        assertEquals("Nova VPN is not active", status.text)

        // Expects this app's VPN, added beside the other app's, to be the one the network ordering
        // puts first.
        addVpn(101, activity.applicationInfo.uid)
        controller.pause().resume()
        assertEquals("Nova VPN is active", status.text)
    }

    @Test
    fun manualUpdateCheckReportsNewerEqualAndBrokenFeeds() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Reads the same meta-data key as the update check, so the server answers at exactly the
        // host, port and path the check calls.
        val feedUrl = URL(activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("com.example.nova.UPDATE_FEED_URL"))
        var feed = ""
        val server = HttpServer.create(InetSocketAddress(feedUrl.host, feedUrl.port), 0)
        // The handler reads feed as each request arrives, so check can change the answer between
        // taps.
        server.createContext(feedUrl.path) { exchange ->
            val body = feed.toByteArray()
            // An empty feed gives 404, and length -1 tells HttpServer to send no body.
            exchange.sendResponseHeaders(if (feed.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val progress = activity.findViewById<View>(R.id.pb_manual_update)
        fun check(json: String): String {
            feed = json
            activity.findViewById<View>(R.id.row_manual_update_check).performClick()
            // The click listener shows the progress before launching the check, so this holds
            // right after the click.
            assertEquals(View.VISIBLE, progress.visibility)
            return awaitUpdateCheck(activity).also { assertEquals(View.GONE, progress.visibility) }
        }
        try {
            // The installed version is 1.2.0, and 1.10.0 is newer only when compared by numeric
            // parts, since 10 > 2.
            assertEquals("Update available: 1.10.0", check("""{"version":"1.10.0","url":"http://u/a.apk","sha256":"ab"}"""))
            assertEquals("Up to date (1.2.0)", check("""{"version":"1.2.0","url":"http://u/a.apk","sha256":"ab"}"""))
            assertTrue(check("""{"version":"1.3.0","url":"http://u/a.apk"}""").startsWith("Update check failed: bad feed"))
            assertEquals("Update check failed: HTTP error 404", check(""))
        } finally {
            server.stop(0)
        }
        // With the server stopped the connection fails with an IOException, reported as
        // unreachable.
        assertTrue(check("{}").startsWith("Update check failed: feed unreachable"))
    }
}

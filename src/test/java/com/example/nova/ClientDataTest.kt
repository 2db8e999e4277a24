/*
 * Checks ClientData's stored orders under Robolectric. Each test records results through one
 * instance and reads them through a new one, so the order comes from what was written to
 * preferences.
 */
package com.example.nova

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClientDataTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun verifiedConfigsComeBackAutomaticFirstThenByScoreRecencyModeHostPort() {
        val data = ClientData(context)
        val configs = listOf(
            WarpVerifiedConfig("manual", "obfs", "h1", 2408, true, 900),
            WarpVerifiedConfig("failing", "obfs", "h1", 2408, false, 900),
            WarpVerifiedConfig("obfs", "obfs", "h1", 2408, false, 300),
            WarpVerifiedConfig("awg-h2", "awg", "h2", 500, false, 300),
            WarpVerifiedConfig("awg-h1-4500", "awg", "h1", 4500, false, 300),
            WarpVerifiedConfig("awg-h1-500", "awg", "h1", 500, false, 300),
            WarpVerifiedConfig("old", "obfs", "h1", 2408, false, 100),
            WarpVerifiedConfig("scored", "trick", "h9", 1701, false, 100),
        )
        // Scores become scored +1, manual +1 and failing -1. So the expected order runs: scored on
        // its score; the 0-score automatic ones by lastVerifiedAt, with awg before obfs at 300, h1
        // before h2 and port 500 before 4500; old at 100; failing at -1; and manual last despite
        // its score, since automatic comes first.
        data.recordWarpVerifiedResult("scored", true)
        data.recordWarpVerifiedResult("manual", true)
        data.recordWarpVerifiedResult("failing", false)
        data.saveWarpVerifiedConfigs(configs)

        assertEquals(
            listOf("scored", "awg-h1-500", "awg-h1-4500", "awg-h2", "obfs", "old", "failing", "manual"),
            ClientData(context).getWarpVerifiedConfigs().map { it.id }
        )
    }

    @Test
    fun trafficMaskHostsRankBySuccessesThenFailuresThenLastSuccess() {
        val data = ClientData(context)
        fun record(host: String, successes: Int, failures: Int) {
            // The pause gives successive successes distinct timestamps, so later.example's last
            // success is newer than earlier.example's.
            repeat(successes) { data.recordTrafficMaskResult(host, true); Thread.sleep(3) }
            repeat(failures) { data.recordTrafficMaskResult(host, false) }
        }
        record("earlier.example", 2, 0)
        record("failing.example", 2, 1)
        record("later.example", 2, 0)
        record("best.example", 3, 5)
        record("never.example", 0, 1)

        // best.example leads on 3 successes despite 5 failures. Of the three with 2,
        // failing.example drops back on its failure and later.example beats earlier.example on
        // recency.
        assertEquals(
            listOf("best.example", "later.example", "earlier.example", "failing.example", "never.example"),
            ClientData(context).getPreferredTrafficMaskHosts()
        )
    }

    @Test
    fun registrationCountriesRankBySuccessesThenPlaceInDefaults() {
        val data = ClientData(context)
        repeat(2) { data.recordRegistrationCountryResult("NL", true) }
        data.recordRegistrationCountryResult("DE", true)
        data.recordRegistrationCountryResult("FR", true)
        // The failure still stores JP with 0, which is why JP appears in the result.
        data.recordRegistrationCountryResult("JP", false)

        // Countries not in defaults have index -1, so they precede listed ones on equal successes.
        assertEquals(
            listOf("NL", "FR", "DE", "JP", "US"),
            ClientData(context).getPreferredRegistrationCountries(listOf("US", "DE", "NL"))
        )
    }
}

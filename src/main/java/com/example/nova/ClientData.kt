/*
 * Persists what the client learns as JSON strings in the client_data preferences, one key per kind
 * of record. Each record call reads the whole JSON object for its key, changes one entry and
 * writes it back with apply(). Readers rebuild lists and order them with comparator chains, where
 * the innermost comparator is the first key and each wrapper only breaks its ties.
 */
package com.example.nova

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The client's learned data, kept as JSON in the app's SharedPreferences: verified WARP configs with
 * their results, traffic-mask host results and registration country results.
 */
class ClientData(context: Context) {
    private val prefs = context.getSharedPreferences("client_data", Context.MODE_PRIVATE)

    /**
     * Missing fields read as 0, so a host that never succeeded has lastSuccessAt 0.
     */
    data class TrafficMaskStats(val successes: Int, val failures: Int, val lastSuccessAt: Long)

    fun saveWarpVerifiedConfigs(configs: List<WarpVerifiedConfig>) {
        // Stored order is automatic first, higher score, newer lastVerifiedAt, then id. After
        // reading it survives as the final tie-break, because sortedWith is stable.
        val ordered = configs.sortedWith(
            ConfigsById(
                ConfigsByLastVerifiedDescending(
                    ConfigsByPriorityScoreDescending(
                        AutomaticConfigsFirst(), this
                    )
                )
            )
        )
        val array = JSONArray()
        for (config in ordered) {
            array.put(
                JSONObject().put("id", config.id).put("mode", config.mode).put("host", config.host)
                    .put("port", config.port).put("manual", config.manual).put("lastVerifiedAt", config.lastVerifiedAt)
            )
        }
        prefs.edit().putString(KEY_WARP_CONFIGS, array.toString()).apply()
    }

    fun getWarpVerifiedConfigs(): List<WarpVerifiedConfig> {
        val array = JSONArray(prefs.getString(KEY_WARP_CONFIGS, "[]"))
        val configs = (0 until array.length()).map {
            val json = array.getJSONObject(it)
            WarpVerifiedConfig(
                json.getString("id"), json.getString("mode"), json.getString("host"),
                json.getInt("port"), json.getBoolean("manual"), json.getLong("lastVerifiedAt")
            )
        }
        // Re-sorted on every read, with scores fetched from preferences during the sort, so a
        // result recorded after saving still moves a config. Mode, host and port replace id as the
        // later keys.
        return configs.sortedWith(
            ConfigsByPort(
                ConfigsByHost(
                    ConfigsByMode(
                        ConfigsByLastVerifiedDescending(
                            ConfigsByPriorityScoreDescending(
                                AutomaticConfigsFirst(), this
                            )
                        )
                    )
                )
            )
        )
    }

    /** Successes less failures recorded for the config's id. */
    fun getWarpVerifiedPriorityScore(config: WarpVerifiedConfig): Int =
        readObject(KEY_WARP_SCORES).optInt(config.id)

    fun recordWarpVerifiedResult(id: String, success: Boolean) {
        val scores = readObject(KEY_WARP_SCORES)
        // put returns the same object, so the updated map is what gets written; two failures and
        // one success leave -1.
        writeObject(KEY_WARP_SCORES, scores.put(id, scores.optInt(id) + if (success) 1 else -1))
    }

    fun recordTrafficMaskResult(host: String, success: Boolean) {
        val all = readObject(KEY_TRAFFIC_MASK)
        val stats = all.optJSONObject(host) ?: JSONObject()
        if (success) {
            stats.put("successes", stats.optInt("successes") + 1).put("lastSuccessAt", System.currentTimeMillis())
        } else {
            stats.put("failures", stats.optInt("failures") + 1)
        }
        writeObject(KEY_TRAFFIC_MASK, all.put(host, stats))
    }

    fun getPreferredTrafficMaskHosts(): List<String> {
        val all = readObject(KEY_TRAFFIC_MASK)
        // Order is more successes first, then fewer failures, then the more recent last success.
        return all.keys().asSequence().map { host ->
            val stats = all.getJSONObject(host)
            host to TrafficMaskStats(stats.optInt("successes"), stats.optInt("failures"), stats.optLong("lastSuccessAt"))
        }.sortedWith(
            HostsByLastSuccessDescending(
                HostsByFailures(
                    HostsBySuccessesDescending()
                )
            )
        ).map { it.first }.toList()
    }

    fun recordRegistrationCountryResult(country: String, success: Boolean) {
        val successes = readObject(KEY_COUNTRIES)
        // A failure adds 0 but still stores the country, so it is listed afterwards with no
        // successes.
        writeObject(KEY_COUNTRIES, successes.put(country, successes.optInt(country) + if (success) 1 else 0))
    }

    /** The defaults and every country with a recorded result, most successes first. */
    fun getPreferredRegistrationCountries(defaults: List<String>): List<String> {
        val successes = readObject(KEY_COUNTRIES)
        // distinct keeps the first occurrence. With defaults US, DE, NL and one success each for
        // FR and DE, FR sorts before DE because FR is not among the defaults.
        return (defaults + successes.keys().asSequence()).distinct().sortedWith(
            CountriesByDefaultsOrder(
                compareByDescending { successes.optInt(it) }, defaults
            )
        )
    }

    /**
     * A key never written reads as an empty object, so every lookup starts from zero counts.
     */
    private fun readObject(key: String) = JSONObject(prefs.getString(key, "{}")!!)

    private fun writeObject(key: String, value: JSONObject) {
        prefs.edit().putString(key, value.toString()).apply()
    }

    private companion object {
        const val KEY_WARP_CONFIGS = "warp_verified_configs"
        const val KEY_WARP_SCORES = "warp_verified_scores"
        const val KEY_TRAFFIC_MASK = "traffic_mask_stats"
        const val KEY_COUNTRIES = "registration_country_successes"
    }
}

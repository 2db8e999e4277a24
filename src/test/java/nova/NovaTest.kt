/*
 * Tests Nova's static calls for key generation, WARP registration, tunnel start and stop, and
 * endpoint scanning, all running under Robolectric. Each config file lives in a fresh
 * TemporaryFolder, so no test sees another's files. In the first test, the file that registerWarp
 * writes is the one startVPN reads, and getVPNStats echoes back the fd and strategy set earlier.
 * The second test checks the failure paths: bad keys, a missing config, and a cancellation that
 * spoils exactly one registration.
 */
package nova

import java.io.File
import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NovaTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Decodes base64 and prints each byte as two lowercase hex digits; %02x on a negative Byte
     * gives its unsigned form, so byte -1 prints "ff".
     */
    private fun hex(base64: String) = Base64.getDecoder().decode(base64).joinToString("") { "%02x".format(it) }
    /**
     * Reads the hex two characters at a time. toInt(16) gives 0..255 and toByte wraps values above
     * 127, so "ff" becomes byte -1. An odd-length string leaves a one-digit last chunk.
     */
    private fun base64(hex: String) = Base64.getEncoder().encodeToString(hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray())

    @Test
    fun keysRegistrationAndTunnelLifecycle() {
        // RFC 7748, section 6.1: Alice's key pair.
        assertEquals("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a",
            hex(Nova.generatePublicKey(base64("77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a"))))
        val publicKey = Nova.generatePublicKey(Nova.generatePrivateKey())
        val config = File(folder.root, "warp.json")
        // The JSON text that registerWarp returns must equal what it wrote to config.path.
        val registered = Nova.registerWarp(publicKey, "phone", config.path)
        assertEquals(registered, config.readText())
        assertEquals(publicKey, JSONObject(registered).getString("public_key"))
        assertEquals("phone", JSONObject(registered).getString("device_name"))

        Nova.updateStrategy("fastest")
        Nova.startVPN(7, config.path)
        val running = JSONObject(Nova.getVPNStats())
        assertTrue(running.getBoolean("running"))
        // The stats report the descriptor that startVPN was given.
        assertEquals(7, running.getInt("fd"))
        assertEquals("fastest", running.getString("strategy"))
        Nova.stopVPN()
        assertFalse(JSONObject(Nova.getVPNStats()).getBoolean("running"))
    }

    @Test
    fun malformedKeysMissingConfigsAndCancelledRegistrationsThrow() {
        assertThrows(Exception::class.java) { Nova.generatePublicKey("not a key") }
        // Well-formed base64, but it decodes to 31 bytes rather than 32.
        assertThrows(Exception::class.java) { Nova.generatePublicKey(Base64.getEncoder().encodeToString(ByteArray(31))) }
        val config = File(folder.root, "warp.json")
        // The file has not been created yet, so starting on it must fail.
        assertThrows(Exception::class.java) { Nova.startVPN(7, config.path) }

        val publicKey = Nova.generatePublicKey(Nova.generatePrivateKey())
        // A cancellation made before registering makes only the next registration throw, and that
        // failed call leaves no file.
        Nova.cancelRegisterWarp()
        assertThrows(Exception::class.java) { Nova.registerWarp(publicKey, "phone", config.path) }
        assertFalse(config.exists())
        Nova.registerWarp(publicKey, "phone", config.path)
        assertTrue(config.exists())
    }

    @Test
    fun scansReturnTheAskedFamiliesWithoutProbing() {
        // Entries are split on commas, spaces and newlines. The input mixes a bracketed IPv6
        // address with a port, a bare IPv6 address, and a hostname with a port.
        val raw = "192.0.2.1, [2001:db8::1]:500 edge.example:4500\n2001:db8::2 192.0.2.9"
        // IPv4 only: entries without a port get 2408 and edge.example keeps 4500. A hostname with
        // no colon counts as IPv4, and input order is kept.
        assertEquals("192.0.2.1:2408,edge.example:4500,192.0.2.9:2408",
            Nova.scanWarpEndpoints(raw, "", true, false, 2408, 10))
        assertEquals("[2001:db8::1]:500,[2001:db8::2]:2408",
            Nova.scanWarpEndpoints(raw, "", false, true, 2408, 10))
        // A limit of 1 stops after the first match, even with both families allowed.
        assertEquals("192.0.2.1:2408", Nova.scanWarpEndpoints(raw, "", true, true, 2408, 1))
        assertEquals("[2001:db8:10::1]:443", Nova.scanMasqueEndpoints(true, true, 443, 5, "sni.example", "2001:db8:10::1"))
        // With IPv6 off, the scan yields an empty string.
        assertEquals("", Nova.scanMasqueEndpointsWithTransport(true, false, 443, 5, "sni.example", "2001:db8:10::1", ""))
    }
}

package nova

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The native core's calls through nova.Nova, answered under Robolectric by the stand-in in stubs/.
 * Run it with: mvn -q test -Dtest=NovaExample
 */
@RunWith(RobolectricTestRunner::class)
class NovaExample {
    @Test
    fun run() {
        val privateKey = Nova.generatePrivateKey()
        val publicKey = Nova.generatePublicKey(privateKey)
        println("private key: $privateKey\npublic key:  $publicKey")

        val config = File.createTempFile("warp", ".json")
        println("registered: " + Nova.registerWarp(publicKey, "example-device", config.path))

        // On a device the tun descriptor comes from VpnService.Builder.establish().
        Nova.startVPN(42, config.path)
        println("stats while running: " + Nova.getVPNStats())
        Nova.stopVPN()
        println("stats after stop:    " + Nova.getVPNStats())

        try {
            Nova.generatePublicKey("bm90IGEga2V5")
        } catch (e: Exception) {
            println("malformed key: " + e.message)
        }
    }
}

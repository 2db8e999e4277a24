// Stand-in for the native VPN core behind nova.Nova: a Robolectric shadow of its native methods,
// registered in src/test/resources/robolectric.properties. It is no VPN engine: it opens no tunnel,
// talks to no registration service and probes nothing. It keeps the state that the calls describe
// and computes each answer from its input.
package nova;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.crypto.KeyAgreement;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Nova.class, isInAndroidSdk = false)
public class ShadowNova {
	private static SocketProtector protector;
	private static boolean registrationCancelled;
	private static String strategy = "";
	private static JSONObject tunnel;

	@Implementation
	protected static void setSocketProtector(SocketProtector socketProtector) {
		protector = socketProtector;
	}

	/** A Curve25519 private key, clamped and in base64, as WireGuard writes it. */
	@Implementation
	protected static String generatePrivateKey() {
		byte[] key = new byte[32];
		new SecureRandom().nextBytes(key);
		key[0] &= (byte) 248;
		key[31] = (byte) ((key[31] & 127) | 64);
		return Base64.getEncoder().encodeToString(key);
	}

	/** The X25519 product of the private key and the base point, in base64. */
	@Implementation
	protected static String generatePublicKey(String privateKey) throws Exception {
		KeyFactory factory = KeyFactory.getInstance("XDH");
		KeyAgreement agreement = KeyAgreement.getInstance("XDH");
		agreement.init(factory.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, decodeKey(privateKey))));
		agreement.doPhase(factory.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, BigInteger.valueOf(9))), true);
		return Base64.getEncoder().encodeToString(agreement.generateSecret());
	}

	@Implementation
	protected static String registerWarp(String publicKey, String deviceName, String configPath) throws Exception {
		if (registrationCancelled) {
			registrationCancelled = false;
			throw new Exception("registration cancelled");
		}
		decodeKey(publicKey);
		String config = new JSONObject().put("public_key", publicKey).put("device_name", deviceName).toString();
		Files.writeString(Path.of(configPath), config);
		return config;
	}

	@Implementation
	protected static void cancelRegisterWarp() {
		registrationCancelled = true;
	}

	@Implementation
	protected static String ensureMasqueConfig(String configPath, String accessToken, String deviceID, String endpointV6) throws Exception {
		Path path = Path.of(configPath);
		if (!Files.exists(path)) {
			Files.writeString(path, new JSONObject().put("access_token", accessToken)
					.put("device_id", deviceID).put("endpoint_v6", endpointV6).toString());
		}
		return Files.readString(path);
	}

	@Implementation
	protected static void startVPN(long fd, String configPath) throws Exception {
		Path path = Path.of(configPath);
		if (!Files.exists(path) || Files.readString(path).isBlank()) {
			throw new Exception("no config at " + configPath);
		}
		tunnel = new JSONObject().put("mode", "warp").put("fd", fd).put("config", configPath);
	}

	@Implementation
	protected static void startMasqueVPN(long fd, String privateKey, String endpointV6, long mtu) throws Exception {
		startMasqueVPNWithSNI(fd, privateKey, endpointV6, mtu, "");
	}

	@Implementation
	protected static void startMasqueVPNWithSNI(long fd, String privateKey, String endpointV6, long mtu, String sni) throws Exception {
		decodeKey(privateKey);
		tunnel = new JSONObject().put("mode", "masque").put("fd", fd).put("endpoint", endpointV6)
				.put("mtu", mtu).put("sni", sni);
	}

	@Implementation
	protected static void stopVPN() {
		tunnel = null;
	}

	@Implementation
	protected static String getVPNStats() throws Exception {
		JSONObject stats = tunnel == null ? new JSONObject() : new JSONObject(tunnel.toString());
		return stats.put("running", tunnel != null).put("strategy", strategy)
				.put("socket_protector", protector != null).toString();
	}

	@Implementation
	protected static void updateStrategy(String newStrategy) {
		strategy = newStrategy;
	}

	/** The endpoints of endpointsRaw of the families asked for, port added where none is given. */
	@Implementation
	protected static String scanWarpEndpoints(String endpointsRaw, String strategyRaw, boolean ipv4, boolean ipv6, long port, long limit) {
		List<String> found = new ArrayList<>();
		for (String entry : endpointsRaw.trim().split("[,\\s]+")) {
			if (found.size() >= limit) break;
			if (entry.isEmpty()) continue;
			String host = entry;
			String entryPort = String.valueOf(port);
			if (entry.startsWith("[")) {
				host = entry.substring(1, entry.indexOf(']'));
				int colon = entry.indexOf("]:");
				if (colon >= 0) entryPort = entry.substring(colon + 2);
			} else if (entry.indexOf(':') == entry.lastIndexOf(':') && entry.contains(":")) {
				host = entry.substring(0, entry.indexOf(':'));
				entryPort = entry.substring(entry.indexOf(':') + 1);
			}
			boolean v6 = host.contains(":");
			if (v6 ? ipv6 : ipv4) found.add((v6 ? "[" + host + "]" : host) + ":" + entryPort);
		}
		return String.join(",", found);
	}

	@Implementation
	protected static String scanMasqueEndpoints(boolean ipv4, boolean ipv6, long port, long limit, String sni, String endpointV6) {
		return ipv6 && limit > 0 ? "[" + endpointV6 + "]:" + port : "";
	}

	@Implementation
	protected static String scanMasqueEndpointsWithTransport(boolean ipv4, boolean ipv6, long port, long limit, String sni, String endpointV6, String initialPacket) {
		return scanMasqueEndpoints(ipv4, ipv6, port, limit, sni, endpointV6);
	}

	private static byte[] decodeKey(String key) throws Exception {
		byte[] bytes;
		try {
			bytes = Base64.getDecoder().decode(key.trim());
		} catch (IllegalArgumentException e) {
			throw new Exception("invalid key: not base64");
		}
		if (bytes.length != 32) throw new Exception("invalid key: " + bytes.length + " bytes, not 32");
		return bytes;
	}
}

/*
 * Exposes the VPN client's native entry points as static methods covering registration and key
 * generation, config preparation, starting and stopping tunnels on a file descriptor, stats,
 * strategy updates and endpoint scans. The static initializer touches Seq before running _init, so
 * the first use of the class prepares the native side before any call goes through. Methods
 * declaring Exception can fail natively and throw. A nested proxy lets a native-side
 * SocketProtector be held from Java by its reference number.
 */
package nova;

import go.Seq;

// Java interface to manage the Nova VPN client
public abstract class Nova {
static { Seq.touch(); _init(); }

private Nova() {} // uninstantiable

private static native void _init();

public static void touch() {}

public static native void setSocketProtector(SocketProtector protector);

public static native String registerWarp(String publicKey, String deviceName, String configPath) throws Exception;

public static native String generatePrivateKey() throws Exception;

public static native String generatePublicKey(String privateKey) throws Exception;

public static native String ensureMasqueConfig(String configPath, String accessToken, String deviceID, String endpointV6) throws Exception;

public static native void startVPN(long fd, String configPath) throws Exception;

public static native void startMasqueVPN(long fd, String privateKey, String endpointV6, long mtu) throws Exception;

public static native void startMasqueVPNWithSNI(long fd, String privateKey, String endpointV6, long mtu, String sni) throws Exception;

public static native void stopVPN();

public static native String getVPNStats();

public static native void updateStrategy(String strategy);

public static native void cancelRegisterWarp();

public static native String scanWarpEndpoints(String endpointsRaw, String strategyRaw, boolean ipv4, boolean ipv6, long port, long limit);

public static native String scanMasqueEndpoints(boolean ipv4, boolean ipv6, long port, long limit, String sni, String endpointV6);

public static native String scanMasqueEndpointsWithTransport(boolean ipv4, boolean ipv6, long port, long limit, String sni, String endpointV6, String initialPacket);

/**
 * Java handle for a protector that lives on the native side, identified by refnum.
 */
private static final class proxySocketProtector implements Seq.Proxy, SocketProtector {
	private final int refnum;

	/**
	 * Records one more reference with Seq before handing the number out.
	 */
	@Override public final int incRefnum() {
	    Seq.incGoRef(refnum, this);
	    return refnum;
	}

	proxySocketProtector(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	@Override public native boolean protect(long fd);
}

}

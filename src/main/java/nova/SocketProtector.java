/*
 * Callback that receives a socket descriptor to protect and answers with a boolean.
 */
package nova;

public interface SocketProtector {
	boolean protect(long fd);
}

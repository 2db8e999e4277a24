package go.nova.gojni;

/** @suppress */
public final class R {
	private R() {} // uninstantiable
}

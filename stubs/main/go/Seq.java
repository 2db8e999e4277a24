// Stand-in for go.Seq, the runtime that gomobile generates beside a Go binding. This project has no
// native library to load, so touch() does nothing; references handed to Go are only counted.
package go;

import java.util.HashMap;
import java.util.Map;

public final class Seq {
	private static final Map<Integer, Integer> goRefs = new HashMap<>();

	private Seq() {}

	/** Implemented by Java wrappers of Go objects. */
	public interface Proxy {
		int incRefnum();
	}

	public static void touch() {}

	/** Adds a reference to the Go object behind refnum. */
	public static synchronized void incGoRef(int refnum, Proxy proxy) {
		goRefs.merge(refnum, 1, Integer::sum);
	}

	/** Records a new Java wrapper of the Go object behind refnum. */
	public static void trackGoRef(int refnum, Proxy proxy) {
		incGoRef(refnum, proxy);
	}
}

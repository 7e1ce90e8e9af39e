package app.util;

import java.util.Hashtable;

/**
 * Lazily created table of String.hashCode values; Hashtable makes each get and put synchronized.
 */
public class HashCache {
	private static Hashtable<String, Integer> cache;

	public static Integer getHashCode(String key) {
		// A null key throws here, because Hashtable does not accept null keys.
		if (getCache().get(key) == null) {
			putHashCode(key);
		}
		return getCache().get(key);
	}

	/** Same as getHashCode; the list adapters and providers call it by this name. */
	public static Integer get(String key) {
		return getHashCode(key);
	}

	private static Hashtable<String, Integer> getCache() {
		if (HashCache.cache == null) {
			HashCache.cache = new Hashtable<String, Integer>();
		}

		return HashCache.cache;
	}

	public static void putHashCode(String key) {
		getCache().put(key, key.hashCode());
	}
}

/*
 * Per-key reference counts kept in a SparseArray that is created on the first retain. retain
 * creates an entry with count 1 or increments an existing one. release decrements the count and
 * removes the entry when it reaches zero. The Typeface is only checked for null and is never
 * stored. Both methods lock on the class.
 */
package font.cache;

import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Reference counts per typeface key.
 */
public class FontCache
{
	private static SparseArray<FontEntry> cache = null;
	static {
		FontCache.class.getSimpleName();
	}

	public static synchronized void release(int key)
	{
		// A release before any retain, or for an unknown key, does nothing.
		if(cache == null) {
			return;
		}
		FontEntry fe = cache.get(key);
		if(fe != null) {
			--fe.refCount;
			if(fe.refCount == 0) {
				cache.remove(key);
			}
		}
	}

	public static synchronized void retain(int key, Typeface typeface)
	{
		// A call with key 0 or a null typeface is ignored, so key 0 never gets an entry.
		if(key != 0 && typeface != null) {
			if(cache == null) {
				cache = new SparseArray<FontEntry>();
			}
			FontEntry fe = cache.get(key);
			if(fe == null) {
				fe = new FontEntry();
				++fe.refCount;
				cache.put(key, fe);
			} else {
				++fe.refCount;
			}
		}
	}
}

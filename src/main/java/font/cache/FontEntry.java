/*
 * Holds one mutable counter; FontCache reads and changes refCount only inside its synchronized
 * methods.
 */
package font.cache;

final class FontEntry
{
	int refCount = 0;
}

/*
 * Wraps a byte array without copying it; record equality compares the array reference, not its
 * contents.
 */
package unnamed;

/**
 * The bytes of one table.
 */
public record ByteSource(byte[] bytes) {

	public static ByteSource of(byte[] bytes) {
		return new ByteSource(bytes);
	}
}

/*
 * Block size is fixed at 4096 with no setter, so every instance matches.
 */
package unnamed;

/**
 * How reftables are written.
 */
public class ReftableOptions {

	private final int blockSize = 4096;

	public int getBlockSize() {
		return blockSize;
	}
}

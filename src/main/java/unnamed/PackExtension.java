/*
 * PACK has position 0 and bit 1, REFTABLE position 1 and bit 2; inserting a constant before
 * REFTABLE would shift its position and bit.
 */
package unnamed;

/**
 * The files a pack may have; the position is the declared order and the bit is 1 shifted by it.
 */
public enum PackExtension {
	PACK("pack"),
	REFTABLE("ref");

	private final String extension;

	PackExtension(String extension) {
		this.extension = extension;
	}

	public static PackExtension[] all() {
		return values();
	}

	public int getPosition() {
		return ordinal();
	}

	public String getExtension() {
		return extension;
	}

	public int getBit() {
		return 1 << ordinal();
	}
}

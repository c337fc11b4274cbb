/*
 * Pairs with the reader at the same index in TableStack, holding the pack record as given.
 */
package unnamed;

/**
 * One table of a stack, described by its pack.
 */
public class TableEntry {

	private final PackRecord description;

	public TableEntry(PackRecord description) {
		this.description = description;
	}

	public PackRecord getDescription() {
		return description;
	}
}

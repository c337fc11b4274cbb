/*
 * Holds one source type string, with no checks; the factory test gets no loader for a source of
 * type "other".
 */
package unnamed;

/**
 * One ad source of a position; its type picks the loader family.
 */
public class AdSourceConfig {

	private final String sourceType;

	public AdSourceConfig(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getSourceType() {
		return sourceType;
	}
}

/*
 * Record equality over all three components; Repository is itself a record, so equal names give
 * equal keys.
 */
package unnamed;

/**
 * The key of one file of a pack: keys of the same file are equal.
 */
public record RefEntry(Repository repository, String fileName, PackExtension extension) {

	public static RefEntry create(Repository repository, String fileName, PackExtension extension) {
		return new RefEntry(repository, fileName, extension);
	}
}

/*
 * Immutable holder of three longs, stored with no checks; PackRecordTest feeds one to
 * fromBlockInfo and expects a negative index time to read back as 0 there.
 */
package unnamed;

/**
 * Sizes and index time of one pack as its storage reports them.
 */
public class BlockInfo {

	private final long packSize;

	private final long fileSize;

	private final long indexTime;

	public BlockInfo(long packSize, long fileSize, long indexTime) {
		this.packSize = packSize;
		this.fileSize = fileSize;
		this.indexTime = indexTime;
	}

	public long getPackSize() {
		return packSize;
	}

	public long getFileSize() {
		return fileSize;
	}

	public long getIndexTime() {
		return indexTime;
	}
}

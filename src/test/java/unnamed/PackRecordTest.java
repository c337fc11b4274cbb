/*
 * Fixes the behaviour of PackRecord: names, sizes and counts per extension, stats taken from block
 * info and from reftable writes, flag bits, entry keys, and the three pack orderings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase.PackSource;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.ObjectId;
import org.junit.Test;

public class PackRecordTest {

	private final Repository repository = new Repository("repo");

	/**
	 * The name gets a ".pack" suffix; PACK size, object count and file size are set by chaining,
	 * since each setter returns the record.
	 */
	private PackRecord pack(String name, PackSource source, long packSize, long objects, long fileSize) {
		return new PackRecord(repository, name + ".pack", source).setSize(PackExtension.PACK, packSize)
				.setObjectCount(objects).setFileSize(fileSize);
	}

	@Test
	public void describesAPack() throws Exception {
		PackRecord pack = new PackRecord(repository, "pack-7.pack", PackSource.INSERT);
		assertEquals("pack-7.pack", pack.toString());
		// The qualified name swaps the suffix for the extension's own, "pack" to "ref".
		assertEquals("pack-7.ref", pack.qualifiedName(PackExtension.REFTABLE));

		pack.setSize(PackExtension.PACK, 120).setCount(PackExtension.PACK, 4).setSize(PackExtension.REFTABLE, -5)
				.setCount(PackExtension.REFTABLE, -1);
		assertEquals(120, pack.getSize(PackExtension.PACK));
		assertEquals(4, pack.getCount(PackExtension.PACK));
		// The negative values set above, -5 and -1, are expected back as 0.
		assertEquals(0, pack.getSize(PackExtension.REFTABLE));
		assertEquals(0, pack.getCount(PackExtension.REFTABLE));

		pack.fromBlockInfo(new BlockInfo(300, 310, -2));
		// fromBlockInfo copies pack size 300 into the PACK size and 310 into the file size; index
		// time -2 is expected to become 0.
		assertEquals(300, pack.getSize(PackExtension.PACK));
		assertEquals(310, pack.getFileSize());
		assertEquals(0, pack.getIndexTime());

		ReftableWriter writer = new ReftableWriter(new ReftableOptions(), new ByteArrayOutputStream());
		writer.writeRef("refs/heads/a", ObjectId.zeroId(), 3).writeRef("refs/heads/b", null, 5).finish();
		pack.setReftableStats(writer.getStats());
		// Records at indexes 3 and 5 give an update index of 5, the largest. Both records count,
		// the deletion included, so the REFTABLE count is 2.
		assertEquals(5, pack.getUpdateIndex());
		assertEquals(writer.getStats().refBytes(), pack.getDataSize());
		assertEquals(writer.getStats().totalBytes(), pack.getSize(PackExtension.REFTABLE));
		assertEquals(2, pack.getCount(PackExtension.REFTABLE));
		// The ref bytes are only part of the table, so the data size lies strictly between 0 and
		// the full REFTABLE size.
		assertTrue(pack.getDataSize() > 0 && pack.getDataSize() < pack.getSize(PackExtension.REFTABLE));

		pack.addFlags(PackExtension.REFTABLE);
		// REFTABLE has bit 2; PACK's bit 1 stays unset.
		assertTrue(pack.hasFlag(PackExtension.REFTABLE));
		assertFalse(pack.hasFlag(PackExtension.PACK));
		// Entries are expected to be equal for the same repository name and base name "pack-7",
		// whatever the suffix or pack source.
		assertEquals(pack.createEntry(PackExtension.REFTABLE), new PackRecord(new Repository("repo"), "pack-7.x", PackSource.GC)
				.createEntry(PackExtension.REFTABLE));
	}

	@Test
	public void ordersPacksBySourceThenSizes() {
		PackRecord bigFile = pack("big-file", PackSource.INSERT, 0, 5, 10);
		PackRecord smallFile = pack("small-file", PackSource.INSERT, 0, 5, 3);
		PackRecord manyObjects = pack("many-objects", PackSource.INSERT, 0, 9, 50);
		PackRecord bigGc = pack("big-gc", PackSource.GC, 100, 1, 1);
		PackRecord smallGc = pack("small-gc", PackSource.GC, 50, 1000, 1);
		PackRecord compact = pack("compact", PackSource.COMPACT, 0, 1, 1);
		List<PackRecord> packs = new ArrayList<>(Arrays.asList(bigGc, compact, bigFile, smallGc, smallFile, manyObjects));

		packs.sort(PackRecord.defaultComparator());
		// INSERT packs come first, then COMPACT, then GC. Among INSERT, 9 objects precede 5, and
		// of the two with 5, the smaller file size 3 precedes 10. Among GC, the 50-byte pack
		// precedes the 100-byte one.
		assertEquals(Arrays.asList(manyObjects, smallFile, bigFile, compact, smallGc, bigGc), packs);

		// Same GC source: larger PACK first; every other pair keeps its place.
		packs.sort(PackRecord.compareBySourceAndSize());
		assertEquals(Arrays.asList(manyObjects, smallFile, bigFile, compact, bigGc, smallGc), packs);
	}

	@Test
	public void reverseOrderIsSourceReversedThenDataSizeThenObjects() {
		PackRecord gc = pack("gc", PackSource.GC, 0, 1, 1);
		PackRecord bigData = pack("big-data", PackSource.INSERT, 0, 1, 1).setDataSize(90);
		PackRecord fewObjects = pack("few", PackSource.INSERT, 0, 2, 1).setDataSize(10);
		PackRecord moreObjects = pack("more", PackSource.INSERT, 0, 7, 1).setDataSize(10);
		List<PackRecord> packs = new ArrayList<>(Arrays.asList(bigData, moreObjects, gc, fewObjects));
		packs.sort(PackRecord.reverseDefaultComparator());
		// Reversed source order puts GC first. Among INSERT, data size 10 comes before 90, and at
		// equal data size, 2 objects come before 7.
		assertEquals(Arrays.asList(gc, fewObjects, moreObjects, bigData), packs);
	}

	@Test
	public void onlyGcSourcesCountAsGc() {
		for (PackSource source : PackSource.values()) {
			// Only the three GC sources count; every other PackSource must report false.
			boolean gc = source == PackSource.GC || source == PackSource.GC_REST || source == PackSource.GC_TXN;
			assertEquals(source.name(), gc, PackRecord.isGcSource(source));
		}
		// A GC_REST pair is ordered by PACK size too; a pair of different GC sources is not.
		PackRecord small = pack("small", PackSource.GC_REST, 1, 0, 0);
		PackRecord big = pack("big", PackSource.GC_REST, 9, 0, 0);
		// With PACK sizes 1 and 9, a positive result puts the smaller pack after the larger one.
		assertTrue(PackRecord.compareBySourceAndSize().compare(small, big) > 0);
		// GC_REST against GC compares equal even with sizes 1 and 9.
		assertEquals(0, PackRecord.compareBySourceAndSize().compare(small, pack("gc", PackSource.GC, 9, 0, 0)));
	}
}

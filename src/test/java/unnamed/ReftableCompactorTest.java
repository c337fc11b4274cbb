/*
 * Tests when ReftableCompactor merges a committed batch of refs into the newest reftable of a
 * RefStackDatabase and when it adds a new table instead, and tests TableMerger on two tables
 * written by ReftableWriter. Each compactRefs call takes the refs to write plus the
 * ReceiveCommands behind them. The tests then read the database's TableStack, whose entries carry
 * PackRecord descriptions and whose readers return the stored refs. Update indexes count batches
 * from 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdRef;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.junit.Test;

public class ReftableCompactorTest {

	private static final ObjectId ONE = ObjectId.fromString("1111111111111111111111111111111111111111");

	private static final ObjectId TWO = ObjectId.fromString("2222222222222222222222222222222222222222");

	private final Repository repository = new Repository("repo");

	private final DfsObjDatabase objDb = new DfsObjDatabase(repository);

	private static Ref ref(String name, ObjectId id) {
		return new ObjectIdRef.PeeledNonTag(Ref.Storage.NEW, name, id);
	}

	/**
	 * All point at ONE; the names sort as strings, so branch-10 comes before branch-2.
	 */
	private static List<Ref> branches(int count) {
		List<Ref> refs = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			refs.add(ref("refs/heads/branch-" + i, ONE));
		}
		return refs;
	}

	/**
	 * Commits first at update index 1, then lets changeTail alter the first table's PackRecord
	 * before the second batch (a to TWO, b deleted) decides whether to merge.
	 */
	private RefStackDatabase commitTwoBatches(boolean compactOnCommit, List<Ref> first, Consumer<PackRecord> changeTail)
			throws IOException {
		// Shadows the field: each case gets its own object database, so pack names and committed
		// files are not shared between cases.
		DfsObjDatabase objDb = new DfsObjDatabase(repository);
		RefStackDatabase refDb = new RefStackDatabase(objDb, repository, new ReftableOptions(), compactOnCommit);
		ReftableCompactor compactor = new ReftableCompactor(refDb, objDb);
		compactor.compactRefs(first, List.of());
		changeTail.accept(refDb.reftables.get(0));
		compactor.compactRefs(List.of(ref("refs/heads/a", TWO)),
				List.of(new ReceiveCommand(ONE, TWO, "refs/heads/a"), new ReceiveCommand(ONE, ObjectId.zeroId(), "refs/heads/b")));
		return refDb;
	}

	@Test
	public void secondBatchIsMergedIntoTheSmallTail() throws IOException {
		RefStackDatabase refDb = new RefStackDatabase(objDb, repository, new ReftableOptions(), true);
		ReftableCompactor compactor = new ReftableCompactor(refDb, objDb);
		// The first batch makes the only table, at update index 1 with both refs.
		compactor.compactRefs(List.of(ref("refs/heads/a", ONE), ref("refs/heads/b", ONE)), List.of());
		PackRecord first = refDb.getStack().entries().get(0).getDescription();
		assertEquals(1, first.getUpdateIndex());
		assertEquals(2, refDb.getStack().readers().get(0).refs().size());

		// One ref is written but two commands are given; b's deletion is expected as a ref with no
		// object id.
		compactor.compactRefs(List.of(ref("refs/heads/a", TWO)),
				List.of(new ReceiveCommand(ONE, TWO, "refs/heads/a"), new ReceiveCommand(ONE, ObjectId.zeroId(), "refs/heads/b")));
		TableStack stack = refDb.getStack();
		// Merging replaces the tail, so one table remains, described by a new INSERT PackRecord
		// whose reftable count is 2: a at TWO and b's deletion.
		assertEquals(1, stack.entries().size());
		PackRecord merged = stack.entries().get(0).getDescription();
		assertNotEquals(first, merged);
		assertEquals(DfsObjDatabase.PackSource.INSERT, merged.getSource());
		assertEquals(2, merged.getUpdateIndex());
		assertTrue(merged.hasFlag(PackExtension.REFTABLE));
		assertEquals(2, merged.getCount(PackExtension.REFTABLE));
		assertEquals(stack.readers().get(0).size(), merged.getSize(PackExtension.REFTABLE));
		List<Ref> refs = stack.readers().get(0).refs();
		assertEquals(TWO, refs.get(0).getObjectId());
		assertEquals("refs/heads/b", refs.get(1).getName());
		assertNull(refs.get(1).getObjectId());
		assertEquals(2, refs.get(1).getUpdateIndex());
		assertNull(objDb.read(first, PackExtension.REFTABLE));
	}

	@Test
	public void secondBatchAddsAPackWhenTheTailCannotTakeIt() throws IOException {
		List<Ref> ab = List.of(ref("refs/heads/a", ONE), ref("refs/heads/b", ONE));
		// Each case blocks merging one way: compaction off, a RECEIVE tail, a tail also flagged
		// PACK, or a 400-ref tail.
		List<RefStackDatabase> cases = List.of(
				commitTwoBatches(false, ab, tail -> { }),
				commitTwoBatches(true, ab, tail -> tail.setSource(DfsObjDatabase.PackSource.RECEIVE)),
				commitTwoBatches(true, ab, tail -> tail.addFlags(PackExtension.PACK)),
				// A tail of more than three blocks.
				commitTwoBatches(true, branches(400), tail -> { }));
		for (RefStackDatabase refDb : cases) {
			TableStack stack = refDb.getStack();
			assertEquals(2, stack.entries().size());
			assertEquals(2, stack.entries().get(1).getDescription().getUpdateIndex());
			assertEquals(2, stack.readers().get(1).refs().size());
		}
	}

	@Test
	public void batchTooLargeForOneBlockAddsAPack() throws IOException {
		RefStackDatabase refDb = new RefStackDatabase(objDb, repository, new ReftableOptions(), true);
		ReftableCompactor compactor = new ReftableCompactor(refDb, objDb);
		compactor.compactRefs(branches(2), List.of());
		// 114 refs are expected not to fit in one block, so they go to a new table even though the
		// two-ref tail is small.
		compactor.compactRefs(branches(114), List.of());
		assertEquals(2, refDb.getStack().entries().size());
		assertEquals(114, refDb.getStack().readers().get(1).refs().size());
	}

	@Test
	public void mergerKeepsTheNewestRecordAndDropsDeletionsUnlessIncluded() throws IOException {
		ByteArrayOutputStream older = new ByteArrayOutputStream();
		new ReftableWriter(new ReftableOptions(), older).writeRef("a", ONE, 1).writeRef("b", ONE, 1).writeRef("c", ONE, 1).finish();
		ByteArrayOutputStream newer = new ByteArrayOutputStream();
		// Newer deletes b and moves a to TWO; the writer sorts by name, so these out-of-order
		// calls still give a sorted table.
		new ReftableWriter(new ReftableOptions(), newer).writeRef("b", null, 2).writeRef("a", TWO, 2).finish();
		for (boolean includeDeletes : new boolean[] { false, true }) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			TableMerger merger = new TableMerger(out);
			merger.setIncludeDeletes(includeDeletes);
			merger.addAll(List.of(new TableReader(ByteSource.of(older.toByteArray())),
					new TableReader(ByteSource.of(newer.toByteArray()))));
			merger.compact();
			List<Ref> refs = new TableReader(ByteSource.of(out.toByteArray())).refs();
			// The newest record wins per name: a takes TWO from newer, b's deletion either drops b
			// or stays as a record, and c comes only from older, keeping index 1.
			assertEquals(includeDeletes ? "[a, b, c]" : "[a, c]", refs.stream().map(Ref::getName).toList().toString());
			assertEquals(TWO, refs.get(0).getObjectId());
			assertEquals(1, refs.get(refs.size() - 1).getUpdateIndex());
			assertEquals(2, merger.getResult().maxUpdateIndex());
			assertEquals(refs.size(), merger.getResult().refCount());
		}
	}
}

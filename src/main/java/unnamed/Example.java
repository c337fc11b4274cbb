/*
 * Runs three pieces in turn on sample values: a clock check, the ad loader factory, and the ref
 * stack. Packs are sorted and printed. Then two batches of ref changes go through
 * ReftableCompactor, and after each batch every table in the stack is listed with its records.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdRef;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ReceiveCommand;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Uses the library as a caller would, on sample values, and prints what comes back.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Prints one of the clock messages that ProbeTest accepts.
		new ClockChecker().reportClockFirst();

		PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
		item.setAdType(12);
		// The same source type the factory test uses, so with ad type 12 the factory yields
		// AdType12Loader; a null result would make getClass throw.
		AdSourceConfig source = new AdSourceConfig(TextHelper.decode("BD0t"));
		System.out.println("Loader: " + AdLoaderFactory.create(null, source, item, null, null, "request-1").getClass().getSimpleName());

		Repository repository = new Repository("example");
		List<PackRecord> packs = new ArrayList<>(Arrays.asList(
				new PackRecord(repository, "pack-gc.pack", DfsObjDatabase.PackSource.GC).setObjectCount(500),
				new PackRecord(repository, "pack-insert.pack", DfsObjDatabase.PackSource.INSERT).setObjectCount(3),
				new PackRecord(repository, "pack-compact.pack", DfsObjDatabase.PackSource.COMPACT).setObjectCount(40)));
		// With one pack per source, the order the comparator test pins down puts the INSERT pack
		// first, then COMPACT, then GC; toString prints each file name.
		packs.sort(PackRecord.defaultComparator());
		System.out.println("Packs in order: " + packs);

		DfsObjDatabase objDb = new DfsObjDatabase(repository);
		RefStackDatabase refDb = new RefStackDatabase(objDb, repository, new ReftableOptions(), true);
		ReftableCompactor compactor = new ReftableCompactor(refDb, objDb);
		ObjectId one = ObjectId.fromString("1111111111111111111111111111111111111111");
		ObjectId two = ObjectId.fromString("2222222222222222222222222222222222222222");
		// First batch: two new refs at one id and no commands, so nothing is deleted.
		compactor.compactRefs(List.of(ref("refs/heads/main", one), ref("refs/heads/topic", one)), List.of());
		printStack(refDb);
		// Second batch: main moves to id two. The command whose new id is the zero id is a DELETE,
		// which writeRefs records as a deletion of topic; the update command itself writes
		// nothing.
		compactor.compactRefs(List.of(ref("refs/heads/main", two)), List.of(
				new ReceiveCommand(one, two, "refs/heads/main"),
				new ReceiveCommand(one, ObjectId.zeroId(), "refs/heads/topic")));
		printStack(refDb);
	}

	private static Ref ref(String name, ObjectId id) {
		// Built without an update index; writeRefs writes the batch's own index instead.
		return new ObjectIdRef.PeeledNonTag(Ref.Storage.NEW, name, id);
	}

	private static void printStack(RefStackDatabase refDb) throws Exception {
		TableStack stack = refDb.getStack();
		// Reader i and entry i come from the same pack, so index i pairs a table's records with
		// its pack's name and update index.
		for (int i = 0; i < stack.readers().size(); i++) {
			PackRecord pack = stack.entries().get(i).getDescription();
			System.out.println("Table " + pack.qualifiedName(PackExtension.REFTABLE) + " at update index " + pack.getUpdateIndex() + ":");
			for (Ref ref : stack.readers().get(i).refs()) {
				// A record with no object id is a deletion and prints as "deleted".
				System.out.println("  " + ref.getName() + " " + (ref.getObjectId() == null ? "deleted" : ref.getObjectId().name()) + " @" + ref.getUpdateIndex());
			}
		}
	}
}

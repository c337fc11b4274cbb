/*
 * Writes one batch of ref changes into a ReftableWriter at a single update index. Subclasses
 * implement compactRefs and call writeRefs from it. The index is read under the lock the
 * constructor is given, from the list of committed packs, so it reflects whatever that list holds
 * when writeRefs runs.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.locks.Lock;

import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ReceiveCommand;

/**
 * Commits batches of ref updates to a stack of reftables.
 */
public abstract class AbstractReftableCompactor {

	/**
	 * Kept by reference and read only inside the lock, so packs added to the list later count
	 * toward the next index.
	 */
	private final List<PackRecord> reftables;

	private final Lock lock;

	protected AbstractReftableCompactor(RefStackDatabase refDb, List<PackRecord> reftables, Lock lock, Repository repository) {
		this.reftables = reftables;
		this.lock = lock;
	}

	public abstract void compactRefs(List<Ref> refs, List<ReceiveCommand> cmds) throws IOException;

	/**
	 * Writes each ref, and a deletion for each DELETE command, at one update index: one more than
	 * the highest among the committed reftable packs.
	 */
	protected void writeRefs(ReftableWriter writer, List<Ref> refs, List<ReceiveCommand> cmds) {
		long updateIndex;
		// Only finding the maximum is locked; the writes below run after unlock.
		lock.lock();
		try {
			// No packs gives 0 + 1 = 1; packs at indexes 1 and 2 give 3.
			updateIndex = reftables.stream().mapToLong(PackRecord::getUpdateIndex).max().orElse(0) + 1;
		} finally {
			lock.unlock();
		}
		for (Ref ref : refs) {
			writer.writeRef(ref.getName(), ref.getObjectId(), updateIndex);
		}
		// Only DELETE commands add records here, each with a null object id; other command types
		// write nothing, so an update reaches the table only through refs.
		for (ReceiveCommand cmd : cmds) {
			if (cmd.getType() == ReceiveCommand.Type.DELETE) {
				writer.writeRef(cmd.getRefName(), null, updateIndex);
			}
		}
	}
}

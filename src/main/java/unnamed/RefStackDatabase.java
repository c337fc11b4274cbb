/*
 * Keeps a repository's ref tables in memory as a TableStack, built lazily from the committed
 * reftable packs of the object database. getStack loads and caches the stack under a reentrant
 * lock, and onRefsCommitted drops it so the next getStack reads the packs again. getLock hands out
 * that same lock, so callers can hold off both while they work.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;

/**
 * The refs of a repository, kept as a stack of reftable packs in its object database.
 */
public class RefStackDatabase {

	/** The committed reftable packs, oldest first, as the object database holds them now. */
	public final List<PackRecord> reftables;

	private final DfsObjDatabase objDb;

	private final Repository repository;

	private final ReftableOptions config;

	private final boolean compactOnCommit;

	/**
	 * Reentrant, so a thread already holding it through getLock can still call getStack or
	 * onRefsCommitted.
	 */
	private final ReentrantLock lock = new ReentrantLock();

	private TableStack stack;

	public RefStackDatabase(DfsObjDatabase objDb, Repository repository, ReftableOptions config, boolean compactOnCommit) {
		this.objDb = objDb;
		this.repository = repository;
		this.config = config;
		this.compactOnCommit = compactOnCommit;
		this.reftables = objDb.getReftables();
	}

	public ReentrantLock getLock() {
		return lock;
	}

	public Repository getRepository() {
		return repository;
	}

	public ReftableOptions getConfig() {
		return config;
	}

	public boolean isCompactOnCommit() {
		return compactOnCommit;
	}

	/** Loaded once from the object database and kept until refs are committed. */
	public TableStack getStack() throws IOException {
		lock.lock();
		try {
			// The stack is assigned only after every table has been read, so if a read throws, the
			// cache stays null and the next call tries again.
			if (stack == null) {
				List<TableReader> readers = new ArrayList<>();
				List<TableEntry> entries = new ArrayList<>();
				for (PackRecord pack : reftables) {
					// Reader and entry are added together for each pack, keeping index i of both
					// lists on the same pack, in the list's order.
					readers.add(new TableReader(ByteSource.of(objDb.read(pack, PackExtension.REFTABLE))));
					entries.add(new TableEntry(pack));
				}
				stack = new TableStack(readers, entries);
			}
			return stack;
		} finally {
			lock.unlock();
		}
	}

	public void onRefsCommitted() {
		lock.lock();
		try {
			// Clearing under the lock means a getStack already running returns the old stack, and
			// the next call reloads.
			stack = null;
		} finally {
			lock.unlock();
		}
	}
}

package org.eclipse.jgit.internal.storage.dfs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PackExtension;
import unnamed.PackRecord;
import unnamed.PackWriteChannel;
import unnamed.RefEntry;
import unnamed.Repository;

/**
 * Stand-in for JGit's DfsObjDatabase, whose published form has no GC_TXN source and whose members
 * take JGit's own pack descriptions, not PackRecord: an in-memory object database of one repository. Files written for a pack
 * become readable once the pack is committed.
 */
public class DfsObjDatabase {

	public enum PackSource {
		INSERT, RECEIVE, COMPACT, GC, GC_REST, GC_TXN, UNREACHABLE_GARBAGE;

		/** The order declared above. */
		public static final Comparator<PackSource> DEFAULT_COMPARATOR = Comparator.naturalOrder();
	}

	private final Repository repository;

	private final Map<RefEntry, byte[]> pending = new HashMap<>();

	private final Map<RefEntry, byte[]> files = new HashMap<>();

	private final List<PackRecord> reftables = new ArrayList<>();

	private int packCount;

	public DfsObjDatabase(Repository repository) {
		this.repository = repository;
	}

	/** A new pack description with a fresh name. */
	public synchronized PackRecord newPack(PackSource source) {
		return new PackRecord(repository, "pack-" + (++packCount), source);
	}

	/** A channel whose bytes are kept as that file of the pack once it is closed. */
	public PackWriteChannel writeFile(PackRecord pack, PackExtension extension) {
		return new PackWriteChannel(bytes -> {
			synchronized (this) {
				pending.put(pack.createEntry(extension), bytes);
			}
		});
	}

	/** Commits the packs' files and drops those of the replaced packs. */
	public synchronized void commitPack(Collection<PackRecord> packs, Collection<PackRecord> replaced) {
		for (PackExtension extension : PackExtension.all()) {
			for (PackRecord old : replaced) {
				files.remove(old.createEntry(extension));
			}
			for (PackRecord pack : packs) {
				RefEntry entry = pack.createEntry(extension);
				byte[] bytes = pending.remove(entry);
				if (bytes != null) {
					files.put(entry, bytes);
				}
			}
		}
	}

	/** Puts the pack in the list of reftable packs in place of the replaced ones, else last. */
	public synchronized void addReftable(PackRecord pack, Collection<PackRecord> replaced) {
		int at = reftables.size();
		for (PackRecord old : replaced) {
			int i = reftables.indexOf(old);
			if (i >= 0) {
				at = Math.min(at, i);
			}
		}
		reftables.removeAll(replaced);
		reftables.add(at, pack);
	}

	/** The reftable packs, oldest first: a live view. */
	public List<PackRecord> getReftables() {
		return Collections.unmodifiableList(reftables);
	}

	/** A committed file of a pack, or null. */
	public synchronized byte[] read(PackRecord pack, PackExtension extension) {
		return files.get(pack.createEntry(extension));
	}
}

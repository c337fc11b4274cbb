/*
 * Each compactRefs call opens a new INSERT pack with a reftable file and fills it with the refs.
 * The refs are written either straight into the pack, or first into memory so they can be merged
 * with the stack's top table. The pack is then committed and registered as a reftable, and the
 * repository is notified. isLastPackSmall, compactTailWith and lastPackAsSet each take the
 * repository lock separately for their reads of the table stack.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.internal.storage.dfs.DfsPackCompactor;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ReceiveCommand;

/**
 * Writes ref updates as a new reftable pack, merging them into the newest
 * table of the stack when that table is small enough.
 */
public class ReftableCompactor extends AbstractReftableCompactor {

	/** Estimated bytes per ref when checking whether new refs fit in one block. */
	private static final int REFS_WEIGHT = 36;

	private final RefStackDatabase repo;

	private final DfsObjDatabase objDb;

	public ReftableCompactor(RefStackDatabase repo, DfsObjDatabase objDb) {
		super(repo, repo.reftables, repo.getLock(), repo.getRepository());
		this.repo = repo;
		this.objDb = objDb;
	}

	private boolean isLastPackSmall(ReftableOptions cfg) throws IOException {
		repo.getLock().lock();
		try {
			TableStack stack = repo.getStack();
			List<TableReader> readers = stack.readers();
			if (readers.isEmpty()) {
				return false;
			}
			int last = readers.size() - 1;
			PackRecord desc = stack.entries().get(last).getDescription();
			// Only a top table written by an earlier insert, carrying no file kind other than a
			// reftable, qualifies; packs from any other source are not merged here.
			if (desc.getSource() != DfsObjDatabase.PackSource.INSERT
					|| !onlyHasReftable(desc)) {
				return false;
			}
			// The limit is three blocks. With a 4096-byte block size, for example, the top table
			// may be at most 12288 bytes.
			return readers.get(last).size() <= cfg.getBlockSize() * 3;
		} finally {
			repo.getLock().unlock();
		}
	}

	private ReftableWriter.Stats compactTailWith(OutputStream out,
			ReftableOptions cfg, byte[] newTable) throws IOException {
		repo.getLock().lock();
		try {
			List<TableReader> readers = repo.getStack().readers();
			TableReader last = readers.get(readers.size() - 1);
			List<TableReader> tables = new ArrayList<>(2);
			// The existing top table goes in first and the freshly written bytes second, both read
			// while the lock is held.
			tables.add(last);
			tables.add(new TableReader(ByteSource.of(newTable)));
			TableMerger merger = new TableMerger(out);
			merger.setConfig(cfg);
			merger.setIncludeDeletes(true);
			merger.addAll(tables);
			merger.compact();
			return merger.getResult();
		} finally {
			repo.getLock().unlock();
		}
	}

	private boolean onlyHasReftable(PackRecord desc) {
		for (PackExtension kind : PackExtension.all()) {
			if (kind != PackExtension.REFTABLE && desc.hasFlag(kind)) {
				return false;
			}
		}
		return true;
	}

	private Set<PackRecord> lastPackAsSet() throws IOException {
		repo.getLock().lock();
		try {
			List<TableEntry> entries = repo.getStack().entries();
			return Collections.singleton(entries.get(entries.size() - 1).getDescription());
		} finally {
			repo.getLock().unlock();
		}
	}

	@Override
	public void compactRefs(List<Ref> refs, List<ReceiveCommand> cmds) throws IOException {
		Set<PackRecord> replaced = Collections.emptySet();
		PackRecord pack = objDb.newPack(DfsObjDatabase.PackSource.INSERT);
		try (PackWriteChannel ch = objDb.writeFile(pack, PackExtension.REFTABLE)) {
			ReftableOptions cfg = DfsPackCompactor
					.configureReftable(repo.getConfig(), ch);
			ReftableWriter.Stats result;
			// Merging requires the compact-on-commit setting, a batch estimated to fit in one
			// block (for example 100 refs times 36 gives 3600 bytes against a 4096-byte block),
			// and a small top table. The size check runs last, so the lock is taken only when the
			// first two tests pass.
			if (repo.isCompactOnCommit() && refs.size() * REFS_WEIGHT <= cfg.getBlockSize()
					&& isLastPackSmall(cfg)) {
				// Refs are written to memory first so the merger can read them back as a table
				// alongside the existing one.
				ByteArrayOutputStream bs = new ByteArrayOutputStream();
				ReftableWriter w = new ReftableWriter(cfg, bs);
				writeRefs(w, refs, cmds);
				w.finish();
				result = compactTailWith(ch, cfg, bs.toByteArray());
				// Marks the merged tail as replaced; on the other path nothing is.
				replaced = lastPackAsSet();
			} else {
				ReftableWriter w = new ReftableWriter(cfg, ch);
				writeRefs(w, refs, cmds);
				w.finish();
				result = w.getStats();
			}
			pack.addFlags(PackExtension.REFTABLE);
			pack.setReftableStats(result);
		}

		// Runs only after try-with-resources has closed the channel. An IOException inside that
		// block skips the commit, the registration and the notification.
		objDb.commitPack(Collections.singleton(pack), replaced);
		objDb.addReftable(pack, replaced);
		repo.onRefsCommitted();
	}
}

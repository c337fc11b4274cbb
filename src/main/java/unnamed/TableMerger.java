/*
 * Merges reftables by replaying their records into a map keyed by name, then writing the survivors
 * through a ReftableWriter. Callers set config and deletion handling, add readers oldest first,
 * call compact, then read the writer's stats from getResult.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.Ref;

/**
 * Merges tables, oldest first, into one: for each name the newest table's record stands.
 */
public class TableMerger {

	private final OutputStream out;

	private final List<TableReader> tables = new ArrayList<>();

	/**
	 * Defaults to a fresh ReftableOptions, with block size 4096, if setConfig is never called.
	 */
	private ReftableOptions config = new ReftableOptions();

	private boolean includeDeletes;

	/**
	 * Null until compact has finished.
	 */
	private ReftableWriter.Stats result;

	public TableMerger(OutputStream out) {
		this.out = out;
	}

	public void setConfig(ReftableOptions config) {
		this.config = config;
	}

	/** Whether a deletion that stands is written too, or dropped. */
	public void setIncludeDeletes(boolean includeDeletes) {
		this.includeDeletes = includeDeletes;
	}

	public void addAll(List<TableReader> readers) {
		tables.addAll(readers);
	}

	public void compact() throws IOException {
		Map<String, Ref> newest = new HashMap<>();
		for (TableReader table : tables) {
			for (Ref ref : table.refs()) {
				// A later table's record replaces an earlier one of the same name, and so does a
				// later record within one table. Example: main at index 1 in table one and deleted
				// at index 2 in table two leaves the deletion.
				newest.put(ref.getName(), ref);
			}
		}
		ReftableWriter writer = new ReftableWriter(config, out);
		for (Ref ref : newest.values()) {
			// With includeDeletes false, that deletion is dropped, so main vanishes from the
			// output; each kept record keeps its own update index.
			if (includeDeletes || ref.getObjectId() != null) {
				writer.writeRef(ref.getName(), ref.getObjectId(), ref.getUpdateIndex());
			}
		}
		writer.finish();
		// Stats are taken after finish, so they count the whole table.
		result = writer.getStats();
	}

	public ReftableWriter.Stats getResult() {
		return result;
	}
}

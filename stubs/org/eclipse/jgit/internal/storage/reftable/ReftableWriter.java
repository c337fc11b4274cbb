package org.eclipse.jgit.internal.storage.reftable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jgit.lib.ObjectId;

import unnamed.ReftableOptions;

/**
 * Stand-in for JGit's ReftableWriter, whose published form takes JGit's own config and refs, not
 * the ReftableOptions and names used here. It writes a simple table: a 4-byte record count, then
 * each record, sorted by name: the name and the object id in hex (an empty string for a
 * deletion), each as DataOutputStream.writeUTF writes it, and the 8-byte update index.
 */
public class ReftableWriter {

	private record Entry(String name, ObjectId id, long updateIndex) {
	}

	private final OutputStream out;

	private final List<Entry> entries = new ArrayList<>();

	private Stats result;

	public ReftableWriter(ReftableOptions options, OutputStream out) {
		// The options are ignored here; JGit's writer takes block size and alignment from its
		// config.
		this.out = out;
	}

	/** Takes one record; a null id records a deletion. */
	public ReftableWriter writeRef(String name, ObjectId id, long updateIndex) {
		// Records may come in any order and names may repeat, since finish sorts them, unlike
		// JGit's writer, whose refs must be given in name order.
		entries.add(new Entry(name, id, updateIndex));
		return this;
	}

	/** Finishes: writes the records taken onto the stream. */
	public void finish() throws IOException {
		entries.sort(Comparator.comparing(Entry::name));
		ByteArrayOutputStream records = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(records);
		long maxUpdateIndex = 0;
		for (Entry entry : entries) {
			data.writeUTF(entry.name());
			data.writeUTF(entry.id() == null ? "" : entry.id().name());
			data.writeLong(entry.updateIndex());
			maxUpdateIndex = Math.max(maxUpdateIndex, entry.updateIndex());
		}
		DataOutputStream table = new DataOutputStream(out);
		table.writeInt(entries.size());
		records.writeTo(table);
		table.flush();
		result = new Stats(maxUpdateIndex, records.size(), table.size(), entries.size());
	}

	/** The figures of what {@link #finish()} wrote. */
	public Stats getStats() {
		return result;
	}

	public static class Stats {

		private final long updateIndex;

		private final long dataSize;

		private final long tableSize;

		private final int count;

		Stats(long updateIndex, long dataSize, long tableSize, int count) {
			this.updateIndex = updateIndex;
			this.dataSize = dataSize;
			this.tableSize = tableSize;
			this.count = count;
		}

		/** The highest update index written. */
		public long maxUpdateIndex() {
			return updateIndex;
		}

		/** The bytes of the records. */
		public long refBytes() {
			return dataSize;
		}

		/** All bytes written. */
		public long totalBytes() {
			return tableSize;
		}

		/** The number of records. */
		public int refCount() {
			return count;
		}
	}
}

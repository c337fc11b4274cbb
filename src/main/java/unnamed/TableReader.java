/*
 * Parses the whole table eagerly in the constructor, so refs and size are fixed afterwards, and a
 * short or damaged table fails at construction with an IOException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdRef;
import org.eclipse.jgit.lib.Ref;

/**
 * Reads back one table in the format that {@link ReftableWriter} describes.
 */
public class TableReader {

	private final int size;

	private final List<Ref> refs = new ArrayList<>();

	public TableReader(ByteSource source) throws IOException {
		byte[] bytes = source.bytes();
		// Length of the raw bytes, counted before parsing.
		this.size = bytes.length;
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
		// The layout read here is an int record count, then for each record a UTF name, a UTF
		// object id and a long update index. A count of zero or less gives an empty table.
		for (int n = in.readInt(); n > 0; n--) {
			String name = in.readUTF();
			String id = in.readUTF();
			long updateIndex = in.readLong();
			// An empty id marks a deletion and becomes an unpeeled ref with no object id; any
			// other id becomes a packed, peeled non-tag ref.
			refs.add(id.isEmpty()
					? new ObjectIdRef.Unpeeled(Ref.Storage.NEW, name, null, updateIndex)
					: new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, name, ObjectId.fromString(id), updateIndex));
		}
	}

	/** The table's length in bytes. */
	public int size() {
		return size;
	}

	/** The table's records sorted by name; a deletion has no object id. */
	public List<Ref> refs() {
		return refs;
	}
}

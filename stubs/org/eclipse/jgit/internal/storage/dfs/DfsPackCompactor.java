package org.eclipse.jgit.internal.storage.dfs;

import unnamed.PackWriteChannel;
import unnamed.ReftableOptions;

/**
 * Stand-in for JGit's DfsPackCompactor, whose published {@link #configureReftable} is not public
 * and takes JGit's own config and stream types: only the choice of options for a reftable file.
 */
public class DfsPackCompactor {

	/** The options to write the channel with: in memory every channel takes the given ones. */
	public static ReftableOptions configureReftable(ReftableOptions options, PackWriteChannel channel) {
		// The channel is ignored; JGit's version instead takes the stream's block size, when set,
		// as the ref block size.
		return options;
	}
}

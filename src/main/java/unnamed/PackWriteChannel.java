/*
 * Buffers one file in memory. Each close hands the sink a fresh copy of everything written so far,
 * and writes after close still go into the buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.function.Consumer;

/**
 * The stream for one file of a pack; what was written is handed to the sink when it is closed.
 */
public class PackWriteChannel extends ByteArrayOutputStream {

	private final Consumer<byte[]> sink;

	public PackWriteChannel(Consumer<byte[]> sink) {
		this.sink = sink;
	}

	@Override
	public void close() {
		sink.accept(toByteArray());
	}
}

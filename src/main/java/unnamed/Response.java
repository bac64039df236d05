package unnamed;

import java.io.IOException;

import okio.Sink;

/**
 * Destination that a body is written into.
 */
public interface Response {
    /**
     * Throws IOException when the sink can't be opened.
     */
    Sink openSink(Options options, boolean mustCreate) throws IOException;
}

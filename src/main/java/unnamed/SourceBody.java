package unnamed;

import java.io.Closeable;
import java.io.IOException;

import kotlin.coroutines.Continuation;

import okio.Sink;

/**
 * A response body that can be written to a sink or into a response.
 */
interface SourceBody extends Closeable {
    Object writeTo(Sink sink, Continuation $completion) throws IOException;

    Object writeFromResponse(Response response, Options options, Continuation $completion);
}

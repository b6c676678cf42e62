/*
 * Encodes written text as UTF-8 through an OutputStreamWriter around the sink, buffered by
 * BufferedWriter, so text reaches the sink only on flush, close or a full buffer.
 */
package app.sinks;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/** Buffered UTF-8 text written to a sink. */
public final class BufferedOutput extends BufferedWriter {
    public BufferedOutput(OutputStream sink) {
        super(new OutputStreamWriter(sink, StandardCharsets.UTF_8));
    }
}

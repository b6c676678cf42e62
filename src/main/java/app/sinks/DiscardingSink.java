/*
 * Both write overrides return without using their arguments, so every write succeeds and stores
 * nothing.
 */
package app.sinks;

import java.io.OutputStream;

/** A sink that drops everything written to it. */
public final class DiscardingSink extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}

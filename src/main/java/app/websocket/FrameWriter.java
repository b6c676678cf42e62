/*
 * Holds the writer's shared state: the socket, a channel wrapped around the output stream so
 * ByteBuffers can be written, an unbounded thread-safe queue that other threads fill while the
 * writer drains it, and a volatile stop flag that is seen across threads.
 */
package app.websocket;

import com.google.firebase.database.tubesock.WebSocket;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** The web socket's writer: BackgroundTask kind 5 writes pendingFrames to channel until stopped. */
public final class FrameWriter {
    public final WebSocket webSocket;
    public final WritableByteChannel channel;
    public final BlockingQueue<ByteBuffer> pendingFrames = new LinkedBlockingQueue<>();
    public volatile boolean stopped;

    public FrameWriter(WebSocket webSocket, OutputStream output) {
        this.webSocket = webSocket;
        this.channel = Channels.newChannel(output);
    }
}

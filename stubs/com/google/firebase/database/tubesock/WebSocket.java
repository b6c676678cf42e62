// Stands in for the database's web socket: its reader keeps what arrives on the input, and a
// receiver error is kept.
package com.google.firebase.database.tubesock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebSocket {
    public final InputStream input;
    public final ByteArrayOutputStream received = new ByteArrayOutputStream();
    public volatile WebSocketException receiverError;

    public WebSocket(InputStream input) {
        this.input = input;
    }

    public void runReader() {
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = input.read(buffer)) != -1; ) {
                received.write(buffer, 0, n);
            }
        } catch (IOException e) {
            handleReceiverError(new WebSocketException("IO Error", e));
        }
    }

    public void handleReceiverError(WebSocketException error) {
        // This stub only stores the error, while tubesock reports it to its event handler and
        // closes the socket.
        receiverError = error;
    }
}

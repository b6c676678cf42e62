package com.google.firebase.database.tubesock;

// Stands in for the web socket's error.
public class WebSocketException extends RuntimeException {
    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}

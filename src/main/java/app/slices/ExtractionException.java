/*
 * An unchecked exception, so callers need not declare it; both constructors record the session id,
 * and the second also keeps the underlying cause.
 */
package app.slices;

// A failure while extracting a pack; carries the session it happened in.
public final class ExtractionException extends RuntimeException {
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }

    public ExtractionException(String message, Throwable cause, int sessionId) {
        super(message, cause);
        this.sessionId = sessionId;
    }
}

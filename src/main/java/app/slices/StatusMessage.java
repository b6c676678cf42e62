package app.slices;

// Base class holding a status code and a message.
public abstract class StatusMessage {
    /**
     * Both values are fixed at construction and never change.
     */
    public final int status;
    public final String message;

    public StatusMessage(int status, String message) {
        this.status = status;
        this.message = message;
    }
}

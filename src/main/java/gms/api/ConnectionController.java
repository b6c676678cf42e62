/*
 * Declares what a connection controller offers: connecting, either plainly or blocking for a
 * ConnectionOutcome, and disconnecting. It also covers enqueuing or executing ApiCalls, checking a
 * ConnectionCallback registration, signing out and dumping state to a writer.
 */
package gms.api;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import gms.callbacks.ConnectionCallback;
import gms.common.ConnectionOutcome;

public interface ConnectionController {

    void connect();

    boolean isConnected();

    ConnectionOutcome blockingConnect(TimeUnit unit);

    void disconnect();

    ApiCall enqueue(ApiCall call);

    boolean isRegistered(ConnectionCallback feature);

    ApiCall execute(ApiCall call);

    void signOut();

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}

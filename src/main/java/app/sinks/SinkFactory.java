/*
 * Holds one shared java.util.logging Logger named for the package.
 */
package app.sinks;

import java.util.logging.Logger;

public final class SinkFactory {
    public static final Logger logger = Logger.getLogger("app.sinks");
}

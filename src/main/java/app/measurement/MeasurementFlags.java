/*
 * Two constant flag names; Config.isFlagEnabled checks membership of such strings.
 */
package app.measurement;

// Names of the measurement flags.
public final class MeasurementFlags {
   public static final String backgroundSession = "session_background";
   public static final String sessionReferrer = "session_referrer";
}

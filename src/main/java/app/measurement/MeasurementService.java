/*
 * Bundles fixed prefs and config with its own in-memory logger and event logger, and the getters
 * hand out those same objects. Config answers flag questions from a fixed set, and the debug
 * channel appends text lines. EventLogger keeps user properties by name and events in arrival
 * order. Nothing is written out or limited in size.
 */
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// The app's measurement service: session prefs, flags, and the log and events it records.
public final class MeasurementService {
   public final PersistedPrefs prefs;
   public final Config config;
   public final Logger logger = new Logger();
   public final EventLogger eventLogger = new EventLogger();
   /**
    * Starts true and is only read inside this class; as a public field, other code may still
    * change it.
    */
   public boolean enabled = true;

   public MeasurementService(PersistedPrefs prefs, Config config) {
      this.prefs = prefs;
      this.config = config;
   }

   public PersistedPrefs getPrefs() {
      return prefs;
   }

   public Logger getLogger() {
      return logger;
   }

   public EventLogger getEventLogger() {
      return eventLogger;
   }

   public boolean isEnabled() {
      return enabled;
   }

   public static final class Config {
      public final Set<String> enabledFlags;

      public Config(Set<String> enabledFlags) {
         this.enabledFlags = enabledFlags;
      }

      public boolean isFlagEnabled(String appId, String flag) {
         // appId is not consulted, so a flag is either on for every app id or for none.
         return enabledFlags.contains(flag);
      }
   }

   public static final class Logger {
      public final Channel debug = new Channel();
   }

   public static final class Channel {
      public final List<String> lines = new ArrayList<>();

      public void log(String message) {
         lines.add(message);
      }

      public void logValue(Object value, String message) {
         // Example: logValue(42, "count") adds the line "count: 42".
         lines.add(message + ": " + value);
      }
   }

   public static final class EventLogger {
      public final Map<String, Object> userProperties = new HashMap<>();
      public final List<Event> events = new ArrayList<>();

      public void setUserProperty(long timeMillis, Object value, String origin, String name) {
         // Only the name keys the map, so a later value for the same name replaces the earlier one
         // whatever its origin; the time is not kept.
         userProperties.put(name, value);
      }

      public void logEvent(String origin, String name, Bundle params, long timeMillis) {
         events.add(new Event(origin, name, params, timeMillis));
      }
   }

   public static final class Event {
      public final String origin;
      public final String name;
      public final Bundle params;
      public final long timeMillis;

      /**
       * Package-private, so Events are made only in this package, here by EventLogger, not by
       * callers elsewhere.
       */
      Event(String origin, String name, Bundle params, long timeMillis) {
         this.origin = origin;
         this.name = name;
         this.params = params;
         this.timeMillis = timeMillis;
      }
   }
}

/*
 * Gathers string signals in a HashMap. reportFailure stores "1" under key and the reason under
 * reasonKey, so a repeated key overwrites its earlier value.
 */
package app.signals;

import java.util.HashMap;
import java.util.Map;

// Collects the signal values reported to it.
public final class SignalCollector {
   public final Map<String, String> signals = new HashMap<>();

   // Marks the failure under key and keeps its reason under reasonKey.
   public static void reportFailure(SignalCollector collector, String key, String reasonKey, String reason) {
      collector.signals.put(key, "1");
      collector.signals.put(reasonKey, reason);
   }
}

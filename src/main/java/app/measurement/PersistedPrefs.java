/*
 * Keeps session bookkeeping in one SharedPreferences instance. Each inner pref class binds one key
 * to typed get and set calls on the shared prefs field, and every set writes asynchronously
 * through apply. isSessionExpired compares a caller's time against the stored last-activity time
 * and the timeout given at construction.
 */
package app.measurement;

import android.content.SharedPreferences;

// Session state kept in SharedPreferences.
public final class PersistedPrefs {
   public final SharedPreferences prefs;
   public final long sessionTimeout;
   public final BooleanPref newSession = new BooleanPref("start_new_session", true);
   public final LongPref lastActivity = new LongPref("last_pause_time");
   public final StringPref referrer = new StringPref("session_referrer");

   public PersistedPrefs(SharedPreferences prefs, long sessionTimeout) {
      this.prefs = prefs;
      this.sessionTimeout = sessionTimeout;
   }

   // True when more than the timeout has passed since the last activity.
   public boolean isSessionExpired(long timeMillis) {
      // With lastActivity 1000 and a timeout of 500, time 1600 gives 600 > 500, so true, while
      // exactly 1500 gives false. An unset lastActivity reads 0, so any time beyond the timeout
      // counts as expired.
      return timeMillis - lastActivity.get() > sessionTimeout;
   }

   public final class BooleanPref {
      final String key;
      final boolean defaultValue;

      BooleanPref(String key, boolean defaultValue) {
         this.key = key;
         this.defaultValue = defaultValue;
      }

      public boolean get() {
         return prefs.getBoolean(key, defaultValue);
      }

      public void set(boolean value) {
         prefs.edit().putBoolean(key, value).apply();
      }
   }

   public final class LongPref {
      final String key;

      LongPref(String key) {
         this.key = key;
      }

      public long get() {
         return prefs.getLong(key, 0L);
      }

      public void set(long value) {
         prefs.edit().putLong(key, value).apply();
      }
   }

   public final class StringPref {
      final String key;

      StringPref(String key) {
         this.key = key;
      }

      public String get() {
         return prefs.getString(key, null);
      }

      public void set(String value) {
         prefs.edit().putString(key, value).apply();
      }
   }
}

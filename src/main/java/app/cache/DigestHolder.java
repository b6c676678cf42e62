/*
 * Carries one MessageDigest instance, fixed when the holder is made.
 */
package app.cache;

import java.security.MessageDigest;

public final class DigestHolder {
   public final MessageDigest digest;

   public DigestHolder(MessageDigest digest) {
      this.digest = digest;
   }
}

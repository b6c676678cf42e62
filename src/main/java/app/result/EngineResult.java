/*
 * Immutable pairing of an EngineConfig with a SupportContext, both fixed at construction.
 */
package app.result;

import app.engine.EngineConfig;
import app.support.SupportContext;

public final class EngineResult {
   public final EngineConfig config;
   public final SupportContext context;

   public EngineResult(EngineConfig config, SupportContext context) {
      this.config = config;
      this.context = context;
   }
}

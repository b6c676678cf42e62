/*
 * A mutable holder for one SourceRef, null until assigned.
 */
package app.state;

import app.work.SourceRef;

public final class SourceSlot {
   public SourceRef source;
}

/*
 * One method: attach takes a SourceRef and returns the resulting object.
 */
package app.component;

import app.work.SourceRef;

public interface Attachable {
   Object attach(SourceRef source);
}

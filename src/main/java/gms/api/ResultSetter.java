/*
 * Single-method callback that accepts a result as a plain Object.
 */
package gms.api;

public interface ResultSetter {
    void setResult(Object obj);
}

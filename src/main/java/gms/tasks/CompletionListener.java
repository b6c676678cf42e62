/*
 * Adds nothing to app.tasks.CompletionListener; it only names it in this package.
 */
package gms.tasks;

public interface CompletionListener extends app.tasks.CompletionListener {
}

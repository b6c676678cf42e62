/*
 * Marker interface: it declares no methods for implementers to supply.
 */
package app.manager;

public interface ManagerTreeNode {
}
